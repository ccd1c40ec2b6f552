/*
 * Wires the save button, email field and cancel text of Login_forgetpassActivity to its fields, to
 * click and to afterTextChangeds; unbind reverses this. The views and the watcher are held in
 * fields so unbind can detach them, null the activity's two fields and then refuse a repeat call.
 */
package cn.pridalio.youjifu.pridalio_youjifu_taxfree.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import cn.pridalio.youjifu.pridalio_youjifu_taxfree.R;

public class Login_forgetpassActivity_ViewBinding<T extends Login_forgetpassActivity> implements Unbinder {
  protected T target;

  private View btnSaveView;

  private View etEmailView;

  private TextWatcher etEmailTextWatcher;

  private View tvCancelView;

  public Login_forgetpassActivity_ViewBinding(final T target, final Finder finder, Object source) {
    this.target = target;

    View view;
    // The save button gets both a field and a click route. The cancel text gets only a click
    // route, so it is not cast.
    view = finder.findRequiredView(source, R.id.btn_save, "field 'mBtn_save' and method 'click'");
    target.mBtn_save = finder.castView(view, R.id.btn_save, "field 'mBtn_save'", Button.class);
    btnSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.et_email, "field 'mEt_emalis' and method 'afterTextChangeds'");
    target.mEt_emalis = finder.castView(view, R.id.et_email, "field 'mEt_emalis'", EditText.class);
    etEmailView = view;
    // Despite its name, afterTextChangeds runs from onTextChanged, during each edit. The other two
    // callbacks do nothing.
    etEmailTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.afterTextChangeds(finder.<Editable>castParam(p0, "onTextChanged", 0, "afterTextChangeds", 0));
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(etEmailTextWatcher);
    view = finder.findRequiredView(source, R.id.tv_cancel, "method 'click'");
    tvCancelView = view;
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
    // A second unbind throws rather than touching views that were already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mBtn_save = null;
    target.mEt_emalis = null;

    btnSaveView.setOnClickListener(null);
    btnSaveView = null;
    ((TextView) etEmailView).removeTextChangedListener(etEmailTextWatcher);
    etEmailTextWatcher = null;
    etEmailView = null;
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;

    this.target = null;
  }
}
