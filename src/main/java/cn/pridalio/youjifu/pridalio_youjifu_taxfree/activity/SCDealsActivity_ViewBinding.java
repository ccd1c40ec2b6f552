/*
 * Attaches the views of a deal-detail screen to fields of the target activity and detaches them
 * again. The constructor looks up eleven LinearLayout rows and eleven TextViews in the given
 * source by resource id and stores each one on the target. unbind later clears every one of those
 * fields and the held target. Construction must come first, and unbind may run only once per
 * instance.
 */
package cn.pridalio.youjifu.pridalio_youjifu_taxfree.activity;

import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import cn.pridalio.youjifu.pridalio_youjifu_taxfree.R;

public class SCDealsActivity_ViewBinding<T extends SCDealsActivity> implements Unbinder {
  /**
   * Held only so unbind can clear the target's fields. It becomes null after unbind, which is how
   * a second unbind is detected.
   */
  protected T target;

  public SCDealsActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from the source or the view is not a
    // LinearLayout, and the quoted field name goes into that error message. A layout lacking any
    // of these ids therefore fails at bind time rather than later.
    target.mLl_1 = finder.findRequiredViewAsType(source, R.id.ll_transaction, "field 'mLl_1'", LinearLayout.class);
    target.mLl_2 = finder.findRequiredViewAsType(source, R.id.ll_type, "field 'mLl_2'", LinearLayout.class);
    target.mLl_3 = finder.findRequiredViewAsType(source, R.id.ll_jiangli, "field 'mLl_3'", LinearLayout.class);
    target.mLl_4 = finder.findRequiredViewAsType(source, R.id.ll_rate, "field 'mLl_4'", LinearLayout.class);
    target.mLl_5 = finder.findRequiredViewAsType(source, R.id.ll_raws_total, "field 'mLl_5'", LinearLayout.class);
    target.mLl_6 = finder.findRequiredViewAsType(source, R.id.ll_pay_people, "field 'mLl_6'", LinearLayout.class);
    target.mLl_7 = finder.findRequiredViewAsType(source, R.id.ll_pay_mothed, "field 'mLl_7'", LinearLayout.class);
    target.mLl_8 = finder.findRequiredViewAsType(source, R.id.ll_time, "field 'mLl_8'", LinearLayout.class);
    target.mLl_9 = finder.findRequiredViewAsType(source, R.id.ll_balance, "field 'mLl_9'", LinearLayout.class);
    target.mLl_10 = finder.findRequiredViewAsType(source, R.id.ll_anarchy, "field 'mLl_10'", LinearLayout.class);
    target.mLl_11 = finder.findRequiredViewAsType(source, R.id.ll_note, "field 'mLl_11'", LinearLayout.class);
    // Text views are looked up with the same required check, in their own set of fields separate
    // from the row layouts.
    target.mTv_Tra = finder.findRequiredViewAsType(source, R.id.tv_transaction, "field 'mTv_Tra'", TextView.class);
    target.mTv_Type = finder.findRequiredViewAsType(source, R.id.tv_type, "field 'mTv_Type'", TextView.class);
    target.mTv_Rws = finder.findRequiredViewAsType(source, R.id.tv_raws, "field 'mTv_Rws'", TextView.class);
    target.mTv_Rate = finder.findRequiredViewAsType(source, R.id.tv_rate, "field 'mTv_Rate'", TextView.class);
    target.mTv_total = finder.findRequiredViewAsType(source, R.id.tv_total, "field 'mTv_total'", TextView.class);
    target.mTv_Pay = finder.findRequiredViewAsType(source, R.id.tv_pay_people, "field 'mTv_Pay'", TextView.class);
    target.mTv_Moth = finder.findRequiredViewAsType(source, R.id.tv_pay_mothed, "field 'mTv_Moth'", TextView.class);
    target.mTv_time = finder.findRequiredViewAsType(source, R.id.tv_time, "field 'mTv_time'", TextView.class);
    target.mTv_Balance = finder.findRequiredViewAsType(source, R.id.tv_balance, "field 'mTv_Balance'", TextView.class);
    target.mTv_anarchy = finder.findRequiredViewAsType(source, R.id.tv_anarchy, "field 'mTv_anarchy'", TextView.class);
    target.mTv_note = finder.findRequiredViewAsType(source, R.id.tv_note, "field 'mTv_note'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so a repeated call fails here instead of doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling each field drops the activity's references to the views, so they are no longer
    // reachable through it after unbinding.
    target.mLl_1 = null;
    target.mLl_2 = null;
    target.mLl_3 = null;
    target.mLl_4 = null;
    target.mLl_5 = null;
    target.mLl_6 = null;
    target.mLl_7 = null;
    target.mLl_8 = null;
    target.mLl_9 = null;
    target.mLl_10 = null;
    target.mLl_11 = null;
    target.mTv_Tra = null;
    target.mTv_Type = null;
    target.mTv_Rws = null;
    target.mTv_Rate = null;
    target.mTv_total = null;
    target.mTv_Pay = null;
    target.mTv_Moth = null;
    target.mTv_time = null;
    target.mTv_Balance = null;
    target.mTv_anarchy = null;
    target.mTv_note = null;

    // Clearing the target last releases the activity and marks this binding as spent for the check
    // above.
    this.target = null;
  }
}
