/*
 * Assigns Writer_enterActivity's five edit texts and its picture view by resource id and sends
 * debounced clicks on the save button to its click method. Each lookup throws if a view is missing
 * or has another type. unbind clears all of these fields, and after that the binding cannot be
 * used again.
 */
package cn.pridalio.youjifu.pridalio_youjifu_taxfree.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import cn.pridalio.youjifu.pridalio_youjifu_taxfree.R;

public class Writer_enterActivity_ViewBinding<T extends Writer_enterActivity> implements Unbinder {
  protected T target;

  /**
   * The save button is kept only so unbind can remove the listener that holds the target.
   */
  private View btnSaveView;

  public Writer_enterActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.mEt_name = finder.findRequiredViewAsType(source, R.id.et_name, "field 'mEt_name'", EditText.class);
    target.mEt_englishname = finder.findRequiredViewAsType(source, R.id.et_english_name, "field 'mEt_englishname'", EditText.class);
    target.mEt_englishfirst = finder.findRequiredViewAsType(source, R.id.et_englishfirst, "field 'mEt_englishfirst'", EditText.class);
    target.mEt_pass = finder.findRequiredViewAsType(source, R.id.et_pass, "field 'mEt_pass'", EditText.class);
    target.mEt_country = finder.findRequiredViewAsType(source, R.id.et_country, "field 'mEt_country'", EditText.class);
    target.mIv_photo = finder.findRequiredViewAsType(source, R.id.iv_huzhao, "field 'mIv_photo'", ImageView.class);
    View view = finder.findRequiredView(source, R.id.btn_save, "method 'click'");
    btnSaveView = view;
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
    // Target is nulled at the end, so a second unbind fails here with a clear message.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mEt_name = null;
    target.mEt_englishname = null;
    target.mEt_englishfirst = null;
    target.mEt_pass = null;
    target.mEt_country = null;
    target.mIv_photo = null;

    // Removing the listener stops later clicks from calling click on an activity that has been
    // released.
    btnSaveView.setOnClickListener(null);
    btnSaveView = null;

    this.target = null;
  }
}
