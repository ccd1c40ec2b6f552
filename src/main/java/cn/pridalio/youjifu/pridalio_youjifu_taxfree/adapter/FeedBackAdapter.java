/*
 * Shows feedback entries in a list, one row per FeedbackEntity with its content and a reformatted
 * creation time. Rows are inflated once and then reused through a holder kept in the view tag, and
 * each bind reads the entity at the row's position from the list held by the base adapter.
 */
package cn.pridalio.youjifu.pridalio_youjifu_taxfree.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.pridalio.youjifu.pridalio_youjifu_taxfree.R;
import cn.pridalio.youjifu.pridalio_youjifu_taxfree.entity.responses.FeedbackEntity;
import cn.pridalio.youjifu.utilsorview.adapter.BaseBaseAdapter;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class FeedBackAdapter extends BaseBaseAdapter<FeedbackEntity>{
	private List<FeedbackEntity> mList=new ArrayList<FeedbackEntity>();
	private Context mContext;
	/**
	 * Hands the list to the base adapter first and then keeps the list the base adapter returns,
	 * so later binds read the data as the base adapter holds it.
	 */
	public FeedBackAdapter(Context mContext, List<FeedbackEntity> mList) {
		super(mContext);
		this.mContext=mContext;
		setDataToAdapter(mList);
		this.mList = getDataList();
	}

	@Override
	public View getItemView(int position, View converView, ViewGroup parent) {
		ViewHolder holder;
		if(converView ==null){
			holder = new ViewHolder();
			converView = layoutInflater.inflate(R.layout.item_feedback, null );
			holder.mTv_content = (TextView)converView.findViewById(R.id.tv_content);
			holder.mTv_time = (TextView)converView.findViewById(R.id.tv_time);
			converView.setTag(holder);
		}else{
			holder = (ViewHolder) converView.getTag();
		}
		holder.mTv_content.setText(mList.get(position).getContent());
		holder.mTv_time.setText(getDates(mList.get(position).getCreateDate()));
		return converView;
	}

	/**
	 * 24小时制
	 */
	private String getDates(String times) {
		// Parses a compact 14-digit timestamp (year, month, day, hour, minute, second) and
		// rewrites it as a dashed date plus 24-hour time; null or unparseable input is caught and
		// shown as the format-error text.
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
	
	class ViewHolder{
		TextView mTv_content;
		TextView mTv_time;
	}
}
