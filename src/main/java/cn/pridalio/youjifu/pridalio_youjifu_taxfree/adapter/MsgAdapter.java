/*
 * Backs a swipeable message list: each row shows type, title and time, and swiping it open exposes
 * a menu whose tap deletes the message. Row views are created in generateView and filled in
 * fillValues, which stores the row's index on the menu view so the shared click handler knows
 * which entry to remove. The adapter keeps its own copy of the messages, tells the
 * OnDeleteMsglistener before removing one, and remembers the most recently opened swipe layout for
 * callers.
 */
package cn.pridalio.youjifu.pridalio_youjifu_taxfree.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.pridalio.youjifu.pridalio_youjifu_taxfree.R;
import cn.pridalio.youjifu.pridalio_youjifu_taxfree.entity.responses.MessageResEntity;
import cn.pridalio.youjifu.utilsorview.view.swipe.SimpleSwipeListener;
import cn.pridalio.youjifu.utilsorview.view.swipe.SwipeLayout;
import cn.pridalio.youjifu.utilsorview.view.swipe.adapters.BaseSwipeAdapter;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 操作: 消息列表适配器
 */
public class MsgAdapter extends BaseSwipeAdapter{
	/**
	 * Filled by copying, so deletions here don't touch the caller's list and later changes to the
	 * caller's list don't reach the adapter.
	 */
	private List<MessageResEntity> mList=new ArrayList<MessageResEntity>();
	private Context context;
	public Integer index;
	private final LayoutInflater inflater;
	private final float defH;

	/**
	 * Set on each open event and not cleared in this class, so it may refer to a layout that has
	 * since closed.
	 */
	private SwipeLayout currentSwipeLayout;
	private OnDeleteMsglistener onDeleteMsglistener;
	
	public MsgAdapter(Context context,List<MessageResEntity> msg){
		this.context=context;
		mList.size();
		this.mList.addAll(msg);
		inflater = LayoutInflater.from(context);
		defH = context.getResources().getDimension(R.dimen.padding_100dp);
	}
	
	public void setOnDeleteMsglistener(OnDeleteMsglistener onDeleteMsglistener) {
		this.onDeleteMsglistener = onDeleteMsglistener;
	}

	public SwipeLayout getCurrentSwipeLayout() {
		return currentSwipeLayout;
	}

	@Override
	public int getItemViewType(int position) {
		// The first row gets its own view type, so the list never recycles its view into other
		// rows or theirs into it.
		if (position == 0) {
			return 0;
		} else {
			return 1;
		}
	}

	@Override
	public int getViewTypeCount() {
		return 2;
	}

	@Override
	public int getCount() {
		return mList.size();
	}

	@Override
	public Object getItem(int position) {
		return mList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public int getSwipeLayoutResourceId(int position) {
		return R.id.swipe;
	}

	@Override
	public View generateView(final int position, ViewGroup parent) {
		// The row view is generated once and then recycled for other rows: fillValues puts the
		// row's current index on the delete button, and the delete below removes by it.
		View temp = inflater.inflate(R.layout.item_swipe, null);
		final SwipeLayout swipeLayout=(SwipeLayout) temp.findViewById(getSwipeLayoutResourceId(position));
		swipeLayout.addSwipeListener(new SimpleSwipeListener() {
			@Override
			public void onOpen(SwipeLayout layout) {
				currentSwipeLayout = layout;

			}
		});

		swipeLayout.setOnDoubleClickListener(new SwipeLayout.DoubleClickListener() {
			@Override
			public void onDoubleClick(SwipeLayout layout, boolean surface) {
			}
		});

		temp.findViewById(R.id.ll_menu).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) { 
				// The listener runs before removal and receives the index the row had at that
				// moment; it must be set before any delete tap.
				int count = (Integer) arg0.getTag();
				onDeleteMsglistener.onDeletemsg(count);
				mList.remove(count);
				// Refreshing rebinds the remaining rows, which rewrites each menu tag to its
				// shifted index.
				MsgAdapter.this.notifyDataSetChanged();
				swipeLayout.close();
			}
		});
		return temp;
	}

	@Override
	public void fillValues(int position, View convertView) {
		MessageResEntity entity = mList.get(position);
			TextView tv1 = (TextView) convertView.findViewById(R.id.tv_1);// 类型
			TextView tv2 = (TextView) convertView.findViewById(R.id.tv_2);// 标题
			TextView tv4 = (TextView) convertView.findViewById(R.id.tv_4);// 时间
			tv1.setText(entity.getType());
			tv2.setText(entity.getTitle());
			tv4.setText(getDates(entity.getCreateDate()));
			convertView.findViewById(R.id.ll_menu).setTag(position);
	}

	private String getDates(String times) {
		// Turns a 14-digit timestamp into a dotted date and 24-hour time; null or bad input
		// returns the format-error text.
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
	public interface OnDeleteMsglistener{
		void onDeletemsg(int position);
	}
}
