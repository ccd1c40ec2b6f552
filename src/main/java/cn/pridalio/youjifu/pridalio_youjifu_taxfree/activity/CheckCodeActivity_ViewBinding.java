/*
 * Looks up the retry button, the next button, the phone number field and the clear icon in a
 * CheckCodeActivity's view source, and stores the first three in the activity's fields. Taps on
 * the two buttons and on the icon all go to the activity's single click method. The tapped views
 * are also held here so that unbind can detach their listeners. unbind then clears the activity's
 * fields and this binding's references, and it can be called only once.
 */
package cn.pridalio.youjifu.pridalio_youjifu_taxfree.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import cn.pridalio.youjifu.pridalio_youjifu_taxfree.R;

public class CheckCodeActivity_ViewBinding<T extends CheckCodeActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so that unbind can remove the listener set on this view.
   */
  private View view2131493103;

  private View view2131493079;

  private View view2131493101;

  public CheckCodeActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    view = finder.findRequiredView(source, R.id.btn_agin, "field 'mBtn_agin' and method 'click'");
    target.mBtn_agin = finder.castView(view, R.id.btn_agin, "field 'mBtn_agin'", Button.class);
    view2131493103 = view;
    // click receives the tapped view, so it has to tell the two buttons and the icon apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_next, "field 'mBtn_next' and method 'click'");
    target.mBtn_next = finder.castView(view, R.id.btn_next, "field 'mBtn_next'", Button.class);
    view2131493079 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.mEt_Num = finder.findRequiredViewAsType(source, R.id.et_phone_num, "field 'mEt_Num'", EditText.class);
    // The clear icon is looked up only for its click listener and is not stored in a field of the
    // activity.
    view = finder.findRequiredView(source, R.id.iv_clear, "method 'click'");
    view2131493101 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is set to null at the end of the first unbind, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mBtn_agin = null;
    target.mBtn_next = null;
    target.mEt_Num = null;

    view2131493103.setOnClickListener(null);
    view2131493103 = null;
    view2131493079.setOnClickListener(null);
    view2131493079 = null;
    view2131493101.setOnClickListener(null);
    view2131493101 = null;

    this.target = null;
  }
}
