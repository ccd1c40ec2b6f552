/*
 * Fills the four @BindView fields of FirmActivity from the given source and clears them on unbind.
 * findRequiredViewAsType throws when an id is missing or the view has a different type, so the
 * layout and the field types must stay in step.
 */
package cn.pridalio.youjifu.pridalio_youjifu_taxfree.activity;

import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import cn.pridalio.youjifu.pridalio_youjifu_taxfree.R;
import cn.pridalio.youjifu.utilsorview.view.xlist.XListView;

public class FirmActivity_ViewBinding<T extends FirmActivity> implements Unbinder {
  protected T target;

  public FirmActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.mListView = finder.findRequiredViewAsType(source, R.id.xlist_view, "field 'mListView'", XListView.class);
    target.mRl_NoData = finder.findRequiredViewAsType(source, R.id.rl_nodata, "field 'mRl_NoData'", LinearLayout.class);
    target.mRl_NoData_a = finder.findRequiredViewAsType(source, R.id.rl_nodata_a, "field 'mRl_NoData_a'", LinearLayout.class);
    target.mLl_all = finder.findRequiredViewAsType(source, R.id.ll_all, "field 'mLl_all'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // unbind may run only once, because target is nulled at its end and a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mListView = null;
    target.mRl_NoData = null;
    target.mRl_NoData_a = null;
    target.mLl_all = null;

    this.target = null;
  }
}
