/*
 * Binds a Fragment_home's view fields and event handlers to views looked up in source through
 * Finder, and later releases them. The constructor finds each required view, casts it to the
 * field's type and stores it on the target. It also hooks a page listener on the pager and click
 * listeners on three views, all forwarding to the target. It keeps the views that carry listeners
 * so that unbind can detach those same listeners. unbind then clears every field, and a second
 * call throws.
 */
package cn.pridalio.youjifu.pridalio_youjifu_taxfree.fragment;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import cn.pridalio.youjifu.pridalio_youjifu_taxfree.R;

public class Fragment_home_ViewBinding<T extends Fragment_home> implements Unbinder {
  /**
   * Set in the constructor and nulled at the end of unbind, so null means the bindings were
   * already cleared.
   */
  protected T target;

  /**
   * The pager is kept along with the exact listener instance, because removeOnPageChangeListener
   * in unbind needs that same object to detach it.
   */
  private View vp1View;

  private ViewPager.OnPageChangeListener vp1PageChangeListener;

  private View tvCreateTouristView;

  private View tvMoreView;

  private View rlTaxFlowView;

  public Fragment_home_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.mTv_adress = finder.findRequiredViewAsType(source, R.id.tv_adress, "field 'mTv_adress'", TextView.class);
    View view;
    // The view is looked up once and then cast, so the field and the listener both refer to the
    // same pager.
    view = finder.findRequiredView(source, R.id.vp_1, "field 'mVp_1' and method 'onPageSelected'");
    target.mVp_1 = finder.castView(view, R.id.vp_1, "field 'mVp_1'", ViewPager.class);
    vp1View = view;
    // Only page selection is forwarded to the target; the scroll and scroll-state callbacks are
    // left empty.
    vp1PageChangeListener = new ViewPager.OnPageChangeListener() {
      @Override
      public void onPageSelected(int p0) {
        target.onPageSelected(p0);
      }

      @Override
      public void onPageScrolled(int p0, float p1, int p2) {
      }

      @Override
      public void onPageScrollStateChanged(int p0) {
      }
    };
    ((ViewPager) view).addOnPageChangeListener(vp1PageChangeListener);
    target.mRl_1 = finder.findRequiredViewAsType(source, R.id.rl_1, "field 'mRl_1'", RelativeLayout.class);
    target.mIv_Title_1 = finder.findRequiredViewAsType(source, R.id.iv_icon_1, "field 'mIv_Title_1'", ImageView.class);
    target.mTv_title_1 = finder.findRequiredViewAsType(source, R.id.tv_title_1, "field 'mTv_title_1'", TextView.class);
    target.mTv_msg_1 = finder.findRequiredViewAsType(source, R.id.tv_message_1, "field 'mTv_msg_1'", TextView.class);
    target.mRl_2 = finder.findRequiredViewAsType(source, R.id.rl_2, "field 'mRl_2'", RelativeLayout.class);
    target.mIv_Title_2 = finder.findRequiredViewAsType(source, R.id.iv_icon_2, "field 'mIv_Title_2'", ImageView.class);
    target.mTv_title_2 = finder.findRequiredViewAsType(source, R.id.tv_title_2, "field 'mTv_title_2'", TextView.class);
    target.mTv_msg_2 = finder.findRequiredViewAsType(source, R.id.tv_message_2, "field 'mTv_msg_2'", TextView.class);
    target.mRl_3 = finder.findRequiredViewAsType(source, R.id.rl_3, "field 'mRl_3'", RelativeLayout.class);
    target.mIv_Title_3 = finder.findRequiredViewAsType(source, R.id.iv_icon_3, "field 'mIv_Title_3'", ImageView.class);
    target.mTv_title_3 = finder.findRequiredViewAsType(source, R.id.tv_title_3, "field 'mTv_title_3'", TextView.class);
    target.mTv_msg_3 = finder.findRequiredViewAsType(source, R.id.tv_message_3, "field 'mTv_msg_3'", TextView.class);
    // All three clickable views forward to the same target.onClick, so the target has to tell them
    // apart by the view it receives.
    view = finder.findRequiredView(source, R.id.tv_create_tourist, "method 'onClick'");
    tvCreateTouristView = view;
    // ButterKnife's debouncing listener filters rapid repeat clicks before calling doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_more, "method 'onClick'");
    tvMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_tax_flow, "method 'onClick'");
    rlTaxFlowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind, or one after clearing, fails here instead of dereferencing the null views
    // below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTv_adress = null;
    target.mVp_1 = null;
    target.mRl_1 = null;
    target.mIv_Title_1 = null;
    target.mTv_title_1 = null;
    target.mTv_msg_1 = null;
    target.mRl_2 = null;
    target.mIv_Title_2 = null;
    target.mTv_title_2 = null;
    target.mTv_msg_2 = null;
    target.mRl_3 = null;
    target.mIv_Title_3 = null;
    target.mTv_title_3 = null;
    target.mTv_msg_3 = null;

    ((ViewPager) vp1View).removeOnPageChangeListener(vp1PageChangeListener);
    vp1PageChangeListener = null;
    vp1View = null;
    tvCreateTouristView.setOnClickListener(null);
    tvCreateTouristView = null;
    tvMoreView.setOnClickListener(null);
    tvMoreView = null;
    rlTaxFlowView.setOnClickListener(null);
    rlTaxFlowView = null;

    // Clearing target last makes any later unbind hit the check above.
    this.target = null;
  }
}
