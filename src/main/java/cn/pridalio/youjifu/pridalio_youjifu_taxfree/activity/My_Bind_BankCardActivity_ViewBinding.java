/*
 * Binds the bank-card entry screen. The cardholder-name and card-number inputs go into the
 * activity's fields. Two views, iv_2 and the next button, route debounced clicks to the activity's
 * click method along with the tapped view. Neither clickable view is exposed to the activity; the
 * binding keeps them only to detach their listeners in unbind, which may run once.
 */
package cn.pridalio.youjifu.pridalio_youjifu_taxfree.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import cn.pridalio.youjifu.pridalio_youjifu_taxfree.R;

public class My_Bind_BankCardActivity_ViewBinding<T extends My_Bind_BankCardActivity> implements Unbinder {
  protected T target;

  private View iv2View;

  private View btnNextView;

  public My_Bind_BankCardActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.mEt_name = finder.findRequiredViewAsType(source, R.id.et_cardholder_name, "field 'mEt_name'", EditText.class);
    target.mEt_num = finder.findRequiredViewAsType(source, R.id.et_bank_num, "field 'mEt_num'", EditText.class);
    // Both listeners call the same click method; the only thing that tells them apart is the view
    // passed in.
    view = finder.findRequiredView(source, R.id.iv_2, "method 'click'");
    iv2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_next, "method 'click'");
    btnNextView = view;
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mEt_name = null;
    target.mEt_num = null;

    iv2View.setOnClickListener(null);
    iv2View = null;
    btnNextView.setOnClickListener(null);
    btnNextView = null;

    this.target = null;
  }
}
