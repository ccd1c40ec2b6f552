/*
 * Lists companies as single-choice rows: each row shows the company name and a check mark that is
 * visible only when the entity's click flag is set. Tapping a row clears every flag, sets the
 * tapped one, rebuilds the adapter data and redraws, then reports the position to the registered
 * OnCountryListener.
 */
package cn.pridalio.youjifu.pridalio_youjifu_taxfree.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.pridalio.youjifu.pridalio_youjifu_taxfree.R;
import cn.pridalio.youjifu.pridalio_youjifu_taxfree.entity.responses.CompanyEntity;
import cn.pridalio.youjifu.utilsorview.adapter.BaseBaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 操作：公司适配器
 */
public class FirmAdapter extends BaseBaseAdapter<CompanyEntity> {
	private List<CompanyEntity> mList = new ArrayList<CompanyEntity>();
	private Context mContext;
	/**
	 * Receives the tapped position; it must be set before a row is tapped, because the click
	 * handler calls it without a check.
	 */
	private OnCountryListener onCountryListener;

	public FirmAdapter(Context mContext, List<CompanyEntity> mList) {
		super(mContext);
		this.mContext = mContext;
		setDataToAdapter(mList);
		this.mList = getDataList();
	}

	@Override
	public View getItemView(final int position, View converView, ViewGroup parent) {
		final ViewHolder holder;
		if (converView == null) {
			holder = new ViewHolder();
			converView = layoutInflater.inflate(R.layout.item_country, null);
			// 控件
			holder.mIv_logo = (ImageView) converView.findViewById(R.id.iv_country);
			holder.mIv_gouxuan = (ImageView) converView.findViewById(R.id.iv_gouxuan);
			holder.mTv_name = (TextView) converView.findViewById(R.id.tv_country);
			holder.mRl_1 = (RelativeLayout) converView.findViewById(R.id.rl_1);
			converView.setTag(holder);
		} else {
			holder = (ViewHolder) converView.getTag();
		}
		holder.mTv_name.setText(mList.get(position).getCompanyName());
		// Visibility is set in both branches because a reused row may still show the mark from the
		// company it displayed before.
		if (mList.get(position).isClick()) {
			holder.mIv_gouxuan.setVisibility(View.VISIBLE);
		} else {
			holder.mIv_gouxuan.setVisibility(View.GONE);
		}
		holder.mRl_1.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				List<CompanyEntity> tmp = new ArrayList<CompanyEntity>();
				// Selection is updated before the listener runs, so the listener already sees the
				// new flags.
				clearGouxuan(position);
				onCountryListener.onCountryListener(position);

			}
		});
		return converView;
	}

	class ViewHolder {
		ImageView mIv_logo;
		ImageView mIv_gouxuan;
		TextView mTv_name;
		RelativeLayout mRl_1;
	}

	/**
	 * 初始化所有被选中的item
	 */
	public void clearGouxuan(int position) {
		// Copies the entities into temp first, so clearing mList below doesn't lose them; position
		// must lie within the list or get throws.
		List<CompanyEntity> temp = new ArrayList<CompanyEntity>();
		for (CompanyEntity entity : mList) {
			entity.setClick(false);
			temp.add(entity);
		}
		temp.get(position).setClick(true);
		mList.clear();
		// 这是正确的先设置数据再通知适配器缷新
		setDataToAdapter(temp);
		mList = getDataList();
		notifyDataSetChanged();
	}

	public void setOnCountryListener(OnCountryListener onCountryListener) {
		this.onCountryListener = onCountryListener;
	}

	public interface OnCountryListener {
		void onCountryListener(int position);
	}

}
