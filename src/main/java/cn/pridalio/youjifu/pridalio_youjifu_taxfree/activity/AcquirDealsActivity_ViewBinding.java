/*
 * Connects AcquirDealsActivity's annotated fields and click method to its inflated views, and
 * undoes that on request. The constructor looks up each view by id in source, casts it to the
 * field's type and writes it straight into the activity. It then attaches a click listener to the
 * collect button that forwards to clikc. unbind reverses every step: it nulls the fields, detaches
 * the listener and drops the activity, and it may run only once.
 */
package cn.pridalio.youjifu.pridalio_youjifu_taxfree.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import cn.pridalio.youjifu.pridalio_youjifu_taxfree.R;

public class AcquirDealsActivity_ViewBinding<T extends AcquirDealsActivity> implements Unbinder {
  /**
   * Activity being bound; it becomes null after unbind, which is how a second unbind is detected.
   */
  protected T target;

  /**
   * Keeps the collect button so unbind can remove its click listener.
   */
  private View view2131493020;

  /**
   * Every lookup is required: a missing view, or one of another type, is an error, and the quoted
   * text names the field or method in that error. Some field names differ from their ids, such as
   * mTv_groupname reading tv_tourist_name and mRl_1 reading rl_tax_num, so match by id when
   * changing the layout.
   */
  public AcquirDealsActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.mRl_btn = finder.findRequiredViewAsType(source, R.id.rl_btn, "field 'mRl_btn'", RelativeLayout.class);
    target.mIv_1 = finder.findRequiredViewAsType(source, R.id.iv_1, "field 'mIv_1'", ImageView.class);
    target.mIv_2 = finder.findRequiredViewAsType(source, R.id.iv_2, "field 'mIv_2'", ImageView.class);
    target.mIv_3 = finder.findRequiredViewAsType(source, R.id.iv_3, "field 'mIv_3'", ImageView.class);
    target.mIv_4 = finder.findRequiredViewAsType(source, R.id.iv_4, "field 'mIv_4'", ImageView.class);
    target.mTv_taxmoney = finder.findRequiredViewAsType(source, R.id.tv_tax_money, "field 'mTv_taxmoney'", TextView.class);
    target.mTv_taxorder = finder.findRequiredViewAsType(source, R.id.tv_tax_order, "field 'mTv_taxorder'", TextView.class);
    target.mTv_groupname = finder.findRequiredViewAsType(source, R.id.tv_tourist_name, "field 'mTv_groupname'", TextView.class);
    target.mTv_name = finder.findRequiredViewAsType(source, R.id.tv_name, "field 'mTv_name'", TextView.class);
    target.mTv_shopnum = finder.findRequiredViewAsType(source, R.id.tv_shop_num, "field 'mTv_shopnum'", TextView.class);
    target.mTv_shopname = finder.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'mTv_shopname'", TextView.class);
    target.mTv_total = finder.findRequiredViewAsType(source, R.id.tv_fee_total, "field 'mTv_total'", TextView.class);
    target.mTv_country = finder.findRequiredViewAsType(source, R.id.tv_tax_country, "field 'mTv_country'", TextView.class);
    target.mTv_time = finder.findRequiredViewAsType(source, R.id.tv_tax_time, "field 'mTv_time'", TextView.class);
    target.mRl_1 = finder.findRequiredViewAsType(source, R.id.rl_tax_num, "field 'mRl_1'", RelativeLayout.class);
    target.mRl_2 = finder.findRequiredViewAsType(source, R.id.rl_tax_money, "field 'mRl_2'", RelativeLayout.class);
    target.mRl_3 = finder.findRequiredViewAsType(source, R.id.rl_tax_group, "field 'mRl_3'", RelativeLayout.class);
    target.mRl_4 = finder.findRequiredViewAsType(source, R.id.rl_group_name, "field 'mRl_4'", RelativeLayout.class);
    target.mRl_5 = finder.findRequiredViewAsType(source, R.id.rl_shop_num, "field 'mRl_5'", RelativeLayout.class);
    target.mRl_6 = finder.findRequiredViewAsType(source, R.id.rl_shop_name, "field 'mRl_6'", RelativeLayout.class);
    target.mRl_7 = finder.findRequiredViewAsType(source, R.id.rl_fee_total, "field 'mRl_7'", RelativeLayout.class);
    target.mRl_8 = finder.findRequiredViewAsType(source, R.id.rl_tax_country, "field 'mRl_8'", RelativeLayout.class);
    target.mRl_9 = finder.findRequiredViewAsType(source, R.id.rl_tax_time, "field 'mRl_9'", RelativeLayout.class);
    target.mLl_daishou = finder.findRequiredViewAsType(source, R.id.ll_daishou, "field 'mLl_daishou'", LinearLayout.class);
    target.mLl_feiqi = finder.findRequiredViewAsType(source, R.id.ll_feiqi, "field 'mLl_feiqi'", LinearLayout.class);
    target.mTv_title = finder.findRequiredViewAsType(source, R.id.tv_acquir_title, "field 'mTv_title'", TextView.class);
    target.mTv_tishi = finder.findRequiredViewAsType(source, R.id.tv_tishi, "field 'mTv_tishi'", TextView.class);
    // v_1 to v_3 are plain View fields, so they need no cast.
    target.v_1 = finder.findRequiredView(source, R.id.v_1, "field 'v_1'");
    target.v_2 = finder.findRequiredView(source, R.id.v_2, "field 'v_2'");
    target.v_3 = finder.findRequiredView(source, R.id.v_3, "field 'v_3'");
    target.mRl_tuishuichenggong = finder.findRequiredViewAsType(source, R.id.rl_5, "field 'mRl_tuishuichenggong'", RelativeLayout.class);
    target.mRl_daishoudan = finder.findRequiredViewAsType(source, R.id.rl_daishoudan, "field 'mRl_daishoudan'", RelativeLayout.class);
    target.mTv_daishoudan = finder.findRequiredViewAsType(source, R.id.tv_daishoudan, "field 'mTv_daishoudan'", TextView.class);
    target.mTv_yihsoudan = finder.findRequiredViewAsType(source, R.id.tv_yishoudan, "field 'mTv_yihsoudan'", TextView.class);
    target.mTv_shenhezhong = finder.findRequiredViewAsType(source, R.id.tv_shenhezhong, "field 'mTv_shenhezhong'", TextView.class);
    target.mTv_tuishuichenggong = finder.findRequiredViewAsType(source, R.id.tv_tuishuichenggong, "field 'mTv_tuishuichenggong'", TextView.class);
    // The button has no field of its own on the activity; only the listener and the kept reference
    // use it.
    view = finder.findRequiredView(source, R.id.btn_lijishoudan, "method 'clikc'");
    view2131493020 = view;
    // The debouncing listener ignores further clicks until it re-enables itself after handling
    // one, so a rapid double tap reaches clikc once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clikc(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second call fails here, because the last step sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields releases the views; the activity must not touch them after unbinding.
    target.mRl_btn = null;
    target.mIv_1 = null;
    target.mIv_2 = null;
    target.mIv_3 = null;
    target.mIv_4 = null;
    target.mTv_taxmoney = null;
    target.mTv_taxorder = null;
    target.mTv_groupname = null;
    target.mTv_name = null;
    target.mTv_shopnum = null;
    target.mTv_shopname = null;
    target.mTv_total = null;
    target.mTv_country = null;
    target.mTv_time = null;
    target.mRl_1 = null;
    target.mRl_2 = null;
    target.mRl_3 = null;
    target.mRl_4 = null;
    target.mRl_5 = null;
    target.mRl_6 = null;
    target.mRl_7 = null;
    target.mRl_8 = null;
    target.mRl_9 = null;
    target.mLl_daishou = null;
    target.mLl_feiqi = null;
    target.mTv_title = null;
    target.mTv_tishi = null;
    target.v_1 = null;
    target.v_2 = null;
    target.v_3 = null;
    target.mRl_tuishuichenggong = null;
    target.mRl_daishoudan = null;
    target.mTv_daishoudan = null;
    target.mTv_yihsoudan = null;
    target.mTv_shenhezhong = null;
    target.mTv_tuishuichenggong = null;

    // Detaching the listener stops the button from calling into an activity that is no longer
    // bound.
    view2131493020.setOnClickListener(null);
    view2131493020 = null;

    this.target = null;
  }
}
