/*
 * Lists tax refund orders for customers, each row showing codes, status, shop, country, time and
 * two amounts stored in fen and shown in yuan. Rows are reused through a holder in the view tag.
 * Row taps and, for orders pending collection, taps on the close icon report the position to one
 * OnCloses listener, which must be set before any tap. Money and date strings are converted by
 * local helpers that return a fallback text instead of throwing.
 */
package cn.pridalio.youjifu.pridalio_youjifu_taxfree.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.pridalio.youjifu.pridalio_youjifu_taxfree.R;
import cn.pridalio.youjifu.pridalio_youjifu_taxfree.entity.requestEntity.TaxOrderEntity;
import cn.pridalio.youjifu.utilsorview.adapter.BaseBaseAdapter;
import cn.pridalio.youjifu.utilsorview.utils.Arith;

import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 操作: 顾客数据列表
 */
public class GusetDataAdapter extends BaseBaseAdapter<TaxOrderEntity>{
	private List<TaxOrderEntity> mList=new ArrayList<TaxOrderEntity>();
	private Context mContext;
	private OnCloses onCloses;
	public GusetDataAdapter(Context mContext, List<TaxOrderEntity> mList) {
		super(mContext);
		this.mContext=mContext;
		setDataToAdapter(mList);
		this.mList=getDataList();
	}

	@Override
	public View getItemView(final int position, View converView, ViewGroup parent) {
		ViewHodler hodler;
		
		if(converView ==null){
			hodler = new ViewHodler();
			converView = layoutInflater.inflate(R.layout.item_guest, null );
			hodler.mLl_all = (LinearLayout)converView.findViewById(R.id.ll_all);
			hodler.mTv_taxnum = (TextView)converView.findViewById(R.id.tv_tax_num);
			hodler.mTv_Status= (TextView)converView.findViewById(R.id.tv_tax_status);
			hodler.mTv_Shopnum= (TextView)converView.findViewById(R.id.tv_shop_num);
			hodler.mTv_FeeTotal= (TextView)converView.findViewById(R.id.tv_fee_total);
			hodler.mTv_Country= (TextView)converView.findViewById(R.id.tv_country);
			hodler.mTv_Time= (TextView)converView.findViewById(R.id.tv_time);
			hodler.mIv_close = (ImageView) converView.findViewById(R.id.iv_close);
			hodler.mTv_feeMoney = (TextView) converView.findViewById(R.id.tv_fee_money);
			hodler.mBtn_print = (Button) converView.findViewById(R.id.btn_print);
			converView.setTag(hodler);
           
		}else{
			hodler = (ViewHodler) converView.getTag();
		}
		hodler.mTv_taxnum.setText(mList.get(position).getDebentureCode());
		hodler.mTv_Status.setText(mList.get(position).getStatuStr());
		hodler.mTv_Shopnum.setText(mList.get(position).getShopCode());
		// Consume and drawback amounts pass through getMoney, so a value such as 12345 fen is
		// shown as 123.45.
		hodler.mTv_FeeTotal.setText(getMoney(mList.get(position).getConsumeAmount()));
		hodler.mTv_Country.setText(mList.get(position).getDrawbackCountry());
		hodler.mTv_Time.setText(getDates(mList.get(position).getCreateDate()));
		hodler.mTv_feeMoney.setText(getMoney(mList.get(position).getDrawbackAmount()));
		
		// Only the pending-collection status text 待收单 gets the orange colour and a live close
		// icon; other statuses are grey with the icon hidden, which also resets reused rows that
		// showed a pending order before.
		if("待收单".equals(mList.get(position).getStatuStr())){
			hodler.mTv_Status.setTextColor(Color.rgb(255, 84, 0));
			hodler.mIv_close.setVisibility(View.VISIBLE);
			hodler.mIv_close.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					// Passes the position captured when this row was bound; rebinding replaces the
					// listener, so the value follows the row's current item.
					onCloses.oncloses(position);
				}
			});
		}else{
			hodler.mTv_Status.setTextColor(Color.rgb(153, 153, 153));
			hodler.mIv_close.setVisibility(View.GONE);
		}
		hodler.mLl_all.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				onCloses.onItemclick(position);
			}
		});
		return converView;
	}
	public void setOnCloses(OnCloses onCloses){
		this.onCloses=onCloses;
	}
	
	public interface OnCloses{
		void oncloses(int position);
		void onItemclick(int position);
	}
	class ViewHodler{
	LinearLayout mLl_all;
	TextView mTv_taxnum;
	TextView mTv_Status;
	TextView mTv_Shopnum;
	TextView mTv_FeeTotal;
	TextView mTv_Country;
	TextView mTv_Time;
	ImageView mIv_close;
	TextView mTv_feeMoney;
	Button mBtn_print;
	}
	
	/**
	 * 获取订单状态
	 */
	private String getStatus(String status){
		// Maps a numeric status code to display text: 1, 2 and 0 read string resources, 100000
		// gives a fixed data-error text, any other number gives null and a non-numeric value gives
		// a parse-error text.
		String statuses = null;
		try {
			Integer tmp = Integer.parseInt(status);
			switch (tmp) {
			case 1:// '状态:收单',
				statuses = mContext.getResources().getString(R.string.collection_order);
				break;
			case 2:// '状态:已收单',
				statuses = mContext.getResources().getString(R.string.received_single);
				break;
			case 0:// '已作废',
				statuses = mContext.getResources().getString(R.string.obsolete);
				break;
			case 100000:
				statuses = "数据异常";
				break;
			default:
				break;
			}
		} catch (NumberFormatException e) {
			e.printStackTrace();
			return "数据解析异常";
		}
		return statuses;
	}
	/**
	 * 24小时制
	 */
	private String getDates(String times) {
		// Reads a 14-digit timestamp and shows it as a dotted date plus 24-hour time; null or
		// malformed input falls into the catch and returns the format-error text.
		DateFormat dformat=new SimpleDateFormat("yyyyMMddHHmmss");
		SimpleDateFormat dformat1=new SimpleDateFormat("yyyy.MM.dd  HH:mm");  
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
	
	/**
	 * 分转换为元
	 */
	private String getMoney(String money) {
		// Divides the fen amount by 100 and formats it with two decimals; a null or non-numeric
		// string makes parsing throw, leaving result null so the no-data text is returned.
		DecimalFormat myformat =new DecimalFormat("0.00");// 元
		String result = null;
		try {
			Double tmpDouble = Double.parseDouble(money);
			Double fen = 100.0;
			result = myformat.format(Arith.div(tmpDouble,fen));// 元
		} catch (Exception e) {
			e.printStackTrace();
		}
		if (result==null) {
			result = "暂无数据";
		}
		return result;
	}
}
