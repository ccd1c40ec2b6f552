/*
 * Lists tax orders with passenger name, group name, code, creation time and a status label. Rows
 * are reused through a holder in the view tag, and the status label is shown only while the
 * order's status text is the pending-collection text 待收单.
 */
package cn.pridalio.youjifu.pridalio_youjifu_taxfree.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.pridalio.youjifu.pridalio_youjifu_taxfree.R;
import cn.pridalio.youjifu.pridalio_youjifu_taxfree.entity.requestEntity.TaxOrderEntity;
import cn.pridalio.youjifu.utilsorview.adapter.BaseBaseAdapter;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class TaxOrderAdapter extends BaseBaseAdapter<TaxOrderEntity>{
	private List<TaxOrderEntity> mList=new ArrayList<TaxOrderEntity>();    
	private Context mContext;
	public TaxOrderAdapter(Context mContext, List<TaxOrderEntity> mList) {
		super(mContext);
		this.mContext=mContext;
		setDataToAdapter(mList);
		this.mList=getDataList();
	}

	@Override
	public View getItemView(int position, View converView, ViewGroup parent) {
		ViewHolder holder;
		
		if(converView ==null){
			holder = new ViewHolder();
			converView = layoutInflater.inflate(R.layout.item_taxorder, null );
			holder.mTv_name = (TextView)converView.findViewById(R.id.tv_name);
			holder.mTv_tax_name = (TextView)converView.findViewById(R.id.tv_tax_name);
			holder.mTv_taxnum = (TextView)converView.findViewById(R.id.tv_tax_num);
			holder.mTv_time = (TextView)converView.findViewById(R.id.tv_time);
			holder.mTv_status = (TextView)converView.findViewById(R.id.tv_collection_order);
			converView.setTag(holder);
		}else{
			holder = (ViewHolder) converView.getTag();
		}
			holder.mTv_time.setText(getDates(mList.get(position).getCreateDate()));
			holder.mTv_name.setText(mList.get(position).getExtPassengerName());
			holder.mTv_taxnum.setText(mList.get(position).getDebentureCode());
			// A null or empty status hides the label and leaves its old text out of sight; a
			// non-empty status sets the text, and the block below decides visibility.
			if(mList.get(position).getStatuStr() == null || mList.get(position).getStatuStr().isEmpty()) {
				holder.mTv_status.setVisibility(View.GONE);
			}else {
				holder.mTv_status.setText(mList.get(position).getStatuStr());
			}
			
			holder.mTv_tax_name.setText(mList.get(position).getGroupName());

			if(mList.get(position).getStatuStr() == null || mList.get(position).getStatuStr().isEmpty()) {
			}else {
				// Visibility is set in both branches so a reused row that showed a pending order
				// doesn't keep the label for a different status.
				if(mList.get(position).getStatuStr().equals("待收单")) {
					holder.mTv_status.setVisibility(View.VISIBLE);
				} else {
					holder.mTv_status.setVisibility(View.GONE);
				}
			}
		return converView;
	}
	
	
	class ViewHolder{
		TextView mTv_name;
		TextView mTv_status;
		TextView mTv_tax_name;
		TextView mTv_taxnum;
		TextView mTv_time;
	}
	/**
	 * 24小时制
	 */
	private String getDates(String times) {
		// Parses a 14-digit timestamp and formats it as a dashed date plus 24-hour time; null
		// input or text the pattern can't parse is caught and returns the format-error text.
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
}
