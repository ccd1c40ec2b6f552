/*
 * Lists card payments, each row showing a masked card number, exchange rate, time and the trade
 * amount in two currencies. Amounts and rate arrive as numeric strings and are divided by 100
 * before display, amounts with two decimals and the rate with four. Rows are reused through a
 * holder in the view tag, and every helper falls back to a placeholder text instead of throwing.
 */
package cn.pridalio.youjifu.pridalio_youjifu_taxfree.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.pridalio.youjifu.pridalio_youjifu_taxfree.R;
import cn.pridalio.youjifu.pridalio_youjifu_taxfree.entity.requestEntity.SwingCardEntity;
import cn.pridalio.youjifu.utilsorview.adapter.BaseBaseAdapter;
import cn.pridalio.youjifu.utilsorview.utils.Arith;

import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 操作: 刷卡数据列表
 */
public class SwingCardAdapter extends BaseBaseAdapter<SwingCardEntity>{
	private List<SwingCardEntity> mList=new ArrayList<SwingCardEntity>();
	private Context mContext;
	public SwingCardAdapter(Context mContext, List<SwingCardEntity> mList) {
		super(mContext);
		this.mContext = mContext;
		setDataToAdapter(mList);
		this.mList=getDataList();
	}

	@Override
	public View getItemView(int position, View converView, ViewGroup parent) {
		ViewHolder holder ;
		if (converView==null) {
			holder = new ViewHolder();
			converView=layoutInflater.inflate(R.layout.item_swing_card, null);
			holder.mTv_card_num = (TextView) converView.findViewById(R.id.tv_card_num);
			holder.mTv_rate = (TextView) converView.findViewById(R.id.tv_rate);
			holder.mTv_time  = (TextView) converView.findViewById(R.id.tv_time);
			holder.mTv_money_rmb  = (TextView) converView.findViewById(R.id.tv_money_2);
			holder.mTv_money_1  = (TextView) converView.findViewById(R.id.tv_money_1);
			converView.setTag(holder);
		}else{
			holder=(ViewHolder) converView.getTag();
		}
		holder.mTv_time .setText(getDates(mList.get(position).getCreateDate()));
		holder.mTv_card_num .setText(getConver_num(mList.get(position).getCardCode()));
		holder.mTv_rate .setText(getMoney_1(mList.get(position).getExchangeRate()));
		holder.mTv_money_rmb .setText(getMoney(mList.get(position).getTradeAmountR()));
		holder.mTv_money_1 .setText(getMoney(mList.get(position).getTradeAmountE()));
		return converView;
	}
	class ViewHolder{
		TextView mTv_card_num;
		TextView mTv_rate;
		TextView mTv_time;
		TextView mTv_money_rmb;
		TextView mTv_money_1;
	}
	
	/**
	 * 隐藏卡号中间部分,只显示前四位和后四位
	 */
	public String getConver_num(String num) {
		// Keeps the first and last four characters around a fixed mask: 1234567890123456 becomes
		// 1234**** ****3456. Null or empty input returns the no-information text, and input under
		// four characters makes substring throw, which is caught for the same text; with 4 to 7
		// characters the two ends overlap, so 12345 becomes 1234**** ****2345.
		StringBuffer buff=new StringBuffer();
		if (num==null) {
			return mContext.getResources().getString(R.string.no_information);
		}else if (num.isEmpty()) {
			return mContext.getResources().getString(R.string.no_information);
		}else {
			try {
				String s1=num.substring(0,4);
				buff.append(s1);
				buff.append("**** ****");
				String s2=num.substring(num.length()-4);
				buff.append(s2);
			} catch (Exception e) {
				e.printStackTrace();
				return mContext.getResources().getString(R.string.no_information);
			}
			return buff.toString();
		}
	}
	/**
	 * 24小时制
	 */
	private String getDates(String times) {
		// Turns a 14-digit timestamp into a dashed date and 24-hour time; null or bad input
		// returns the format-error text.
		DateFormat dformat=new SimpleDateFormat("yyyyMMddHHmmss");
		SimpleDateFormat dformat1=new SimpleDateFormat("yyyy-MM-dd  HH:mm");  
        String time=null;  
        try {  
            Date date=dformat.parse(times);  
             time=dformat1.format(date);  
            if(time==null){  
                time="时间解析错误";  
            }  
        } catch (Exception e) {  
            e.printStackTrace();  
            time="时间格式错误";  
        }  
		return time;
	
	}
	
	
	private String getMoney(String money) {
		// Divides by 100 and keeps two decimals, so 12345 becomes 123.45; a null or non-numeric
		// value leaves result null and returns the no-data text.
		DecimalFormat myformat =new DecimalFormat("0.00");// 元
		String result = null;
		try {
			Double dm=Double.parseDouble(money);
			Double fen =100.00;
			result = myformat.format(Arith.div(dm,fen));// 元
		} catch (Exception e) {
			e.printStackTrace();
		}
		if (result==null) {
			result = "暂无数据";
		}
		return result;
	}
	
	private String getMoney_1(String money) {
		// Same division by 100 but with four decimals, so 65432 becomes 654.3200; failures give
		// the no-data text.
		DecimalFormat myformat =new DecimalFormat("0.0000");
		String result = null;
		try {
			Double dm=Double.parseDouble(money);
			Double fen =100.00;
			result = myformat.format(Arith.div(dm,fen));
		} catch (Exception e) {
			e.printStackTrace();
		}
		if (result==null) {
			result = "暂无数据";
		}
		return result;
	}
}
