/*
 * Binds the views of a BalanceCashActivity into its fields and wires two callbacks. Each text
 * change in the et_2 field is passed to afterTextChangeds. Clicks on btn_next go to click through
 * a debouncing listener. The constructor does all the wiring at once, and unbind reverses it by
 * nulling the fields and detaching both listeners. unbind can run only once, because it clears
 * target and throws when target is already null.
 */
package cn.pridalio.youjifu.pridalio_youjifu_taxfree.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import cn.pridalio.youjifu.pridalio_youjifu_taxfree.R;

public class BalanceCashActivity_ViewBinding<T extends BalanceCashActivity> implements Unbinder {
  protected T target;

  private View etTwoView;

  private TextWatcher etTwoWatcher;

  private View btnNextView;

  public BalanceCashActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.mTv_3 = finder.findRequiredViewAsType(source, R.id.et_3, "field 'mTv_3'", TextView.class);
    target.mIv_1 = finder.findRequiredViewAsType(source, R.id.iv_1, "field 'mIv_1'", ImageView.class);
    target.mTv_2 = finder.findRequiredViewAsType(source, R.id.tv_2, "field 'mTv_2'", TextView.class);
    target.mEt_1 = finder.findRequiredViewAsType(source, R.id.et_1, "field 'mEt_1'", TextView.class);
    // The view is fetched as a plain View first, so the same reference can be cast into mEt_2 and
    // also kept in etTwoView for detaching the watcher later.
    view = finder.findRequiredView(source, R.id.et_2, "field 'mEt_2' and method 'afterTextChangeds'");
    target.mEt_2 = finder.castView(view, R.id.et_2, "field 'mEt_2'", EditText.class);
    etTwoView = view;
    etTwoWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        // This fires from onTextChanged, not afterTextChanged, so afterTextChangeds gets the text
        // on every change; castParam converts the CharSequence to that method's parameter type.
        target.afterTextChangeds(finder.castParam(p0, "onTextChanged", 0, "afterTextChangeds", 0));
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(etTwoWatcher);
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

    target.mTv_3 = null;
    target.mIv_1 = null;
    target.mTv_2 = null;
    target.mEt_1 = null;
    target.mEt_2 = null;

    ((TextView) etTwoView).removeTextChangedListener(etTwoWatcher);
    // The watcher is nulled only after it has been removed above, since removeTextChangedListener
    // must receive the same instance that was added.
    etTwoWatcher = null;
    etTwoView = null;

    btnNextView.setOnClickListener(null);
    btnNextView = null;

    this.target = null;
  }
}
