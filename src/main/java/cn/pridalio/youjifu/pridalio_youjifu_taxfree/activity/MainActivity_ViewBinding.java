/*
 * Fills MainActivity's nine bound view fields and routes the four tab containers' clicks to its
 * Click method. Each container is kept in a field so unbind can detach its listener and clear
 * every reference. unbind works once; the null target marks it as done.
 */
package cn.pridalio.youjifu.pridalio_youjifu_taxfree.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import cn.pridalio.youjifu.pridalio_youjifu_taxfree.R;
import cn.pridalio.youjifu.utilsorview.view.MyViewPager;

/**
 * ButterKnife {@link Unbinder}.
 *
 *
 * @see ButterKnife
 */
public class MainActivity_ViewBinding<T extends MainActivity> implements Unbinder {
  /**
   * Set to null by unbind; a second unbind call finds null and throws.
   */
  protected T target;

  /**
   * Each clickable container is kept so unbind can remove its listener.
   */
  private View viewHome;

  private View viewTourist;

  private View viewMy;

  private View viewSys;

  public MainActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails when the id is missing or the view has another type. The quoted
    // string names the field in that error.
    target.mViewPager = finder.findRequiredViewAsType(source, R.id.mvp_home, "field 'mViewPager'", MyViewPager.class);
    target.mIv_home = finder.findRequiredViewAsType(source, R.id.iv_home, "field 'mIv_home'", ImageView.class);
    target.mIv_sys = finder.findRequiredViewAsType(source, R.id.iv_sys, "field 'mIv_sys'", ImageView.class);
    target.mIv_tourist = finder.findRequiredViewAsType(source, R.id.iv_tourist, "field 'mIv_tourist'", ImageView.class);
    target.mIv_my = finder.findRequiredViewAsType(source, R.id.iv_my, "field 'mIv_my'", ImageView.class);
    target.mTv_home = finder.findRequiredViewAsType(source, R.id.tv_home, "field 'mTv_home'", TextView.class);
    target.mTv_sys = finder.findRequiredViewAsType(source, R.id.tv_sys, "field 'mTv_sys'", TextView.class);
    target.mTv_tourist = finder.findRequiredViewAsType(source, R.id.tv_tourist, "field 'mTv_tourist'", TextView.class);
    target.mTv_my = finder.findRequiredViewAsType(source, R.id.tv_my, "field 'mTv_my'", TextView.class);
    view = finder.findRequiredView(source, R.id.rl_home, "method 'Click'");
    viewHome = view;
    // ButterKnife's DebouncingOnClickListener drops clicks that arrive before it re-enables
    // itself, so a burst of taps reaches Click once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_tourist, "method 'Click'");
    viewTourist = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_my, "method 'Click'");
    viewMy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_sys, "method 'Click'");
    viewSys = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Click(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mViewPager = null;
    target.mIv_home = null;
    target.mIv_sys = null;
    target.mIv_tourist = null;
    target.mIv_my = null;
    target.mTv_home = null;
    target.mTv_sys = null;
    target.mTv_tourist = null;
    target.mTv_my = null;

    // Listeners are removed before the references are cleared, so the views no longer hold the
    // activity.
    viewHome.setOnClickListener(null);
    viewHome = null;
    viewTourist.setOnClickListener(null);
    viewTourist = null;
    viewMy.setOnClickListener(null);
    viewMy = null;
    viewSys.setOnClickListener(null);
    viewSys = null;

    this.target = null;
  }
}
