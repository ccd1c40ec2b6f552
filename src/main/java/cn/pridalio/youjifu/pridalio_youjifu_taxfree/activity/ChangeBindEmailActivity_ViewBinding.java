/*
 * Connects the change-email screen through ButterKnife. The constructor assigns the email input to
 * the activity and routes debounced clicks on the send button to the activity's click method.
 * unbind reverses both steps and clears the target last.
 */
package cn.pridalio.youjifu.pridalio_youjifu_taxfree.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import cn.pridalio.youjifu.pridalio_youjifu_taxfree.R;

public class ChangeBindEmailActivity_ViewBinding<T extends ChangeBindEmailActivity> implements Unbinder {
  protected T target;

  private View btnSendEmailView;

  public ChangeBindEmailActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent from the layout, and the error message
    // names the field.
    target.mEt_email = finder.findRequiredViewAsType(source, R.id.et_email, "field 'mEt_email'", EditText.class);
    view = finder.findRequiredView(source, R.id.btn_send_email, "method 'click'");
    btnSendEmailView = view;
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

    target.mEt_email = null;

    btnSendEmailView.setOnClickListener(null);
    btnSendEmailView = null;

    this.target = null;
  }
}
