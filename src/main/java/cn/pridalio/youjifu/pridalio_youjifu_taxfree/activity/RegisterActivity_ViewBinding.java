/*
 * Wires RegisterActivity's views: the constructor finds each required view in source, casts it
 * into the matching activity field and attaches a listener that forwards to the activity. Clicks
 * on the register button, both clear icons and tv_beuser all reach onClick; text changes in the
 * two fields reach befores and beforespass. Each view is also kept privately so unbind can detach
 * exactly the listeners added here and null the activity's fields.
 */
package cn.pridalio.youjifu.pridalio_youjifu_taxfree.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import cn.pridalio.youjifu.pridalio_youjifu_taxfree.R;

public class RegisterActivity_ViewBinding<T extends RegisterActivity> implements Unbinder {
  /**
   * Cleared by unbind, which is how a second unbind is detected.
   */
  protected T target;

  private View btnRegisterView;

  private View etEmailView;

  private TextWatcher etEmailTextWatcher;

  private View etPassView;

  private TextWatcher etPassTextWatcher;

  private View ivUserClearView;

  private View ivPassClearView;

  private View tvBeuserView;

  /**
   * findRequiredView throws when an id is absent from the layout, so every view listed must exist;
   * the string names the field or method for that error.
   */
  public RegisterActivity_ViewBinding(final T target, final Finder finder, Object source) {
    this.target = target;

    View view;
    view = finder.findRequiredView(source, R.id.btn_register, "field 'mBtn_register' and method 'onClick'");
    target.mBtn_register = finder.castView(view, R.id.btn_register, "field 'mBtn_register'", Button.class);
    btnRegisterView = view;
    // DebouncingOnClickListener suppresses rapid repeat taps before calling doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.et_email, "field 'mEt_Emils' and method 'befores'");
    target.mEt_Emils = finder.castView(view, R.id.et_email, "field 'mEt_Emils'", EditText.class);
    etEmailView = view;
    // Only onTextChanged forwards; its buffer is cast to Editable, which is what an EditText
    // passes, so the handlers see the live text. The other two callbacks do nothing.
    etEmailTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.befores(finder.<Editable>castParam(p0, "onTextChanged", 0, "befores", 0));
      }
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }
      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(etEmailTextWatcher);
    view = finder.findRequiredView(source, R.id.et_pass, "field 'mEt_Pass' and method 'beforespass'");
    target.mEt_Pass = finder.castView(view, R.id.et_pass, "field 'mEt_Pass'", EditText.class);
    etPassView = view;
    etPassTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.beforespass(finder.<Editable>castParam(p0, "onTextChanged", 0, "beforespass", 0));
      }
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }
      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(etPassTextWatcher);
    view = finder.findRequiredView(source, R.id.iv_user_clear, "field 'mIv_user_clear' and method 'onClick'");
    target.mIv_user_clear = finder.castView(view, R.id.iv_user_clear, "field 'mIv_user_clear'", ImageView.class);
    ivUserClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_pass_clear, "field 'mIv_pass_clear' and method 'onClick'");
    target.mIv_pass_clear = finder.castView(view, R.id.iv_pass_clear, "field 'mIv_pass_clear'", ImageView.class);
    ivPassClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tv_beuser has no field in the activity, so only its view reference and click listener are
    // kept.
    view = finder.findRequiredView(source, R.id.tv_beuser, "method 'onClick'");
    tvBeuserView = view;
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
    // A second unbind fails here because the first one cleared target at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mBtn_register = null;
    target.mEt_Emils = null;
    target.mEt_Pass = null;
    target.mIv_user_clear = null;
    target.mIv_pass_clear = null;

    // Listeners and watchers are removed from the same view objects they were added to, then the
    // references are dropped so the views and activity are no longer held.
    btnRegisterView.setOnClickListener(null);
    btnRegisterView = null;
    ((TextView) etEmailView).removeTextChangedListener(etEmailTextWatcher);
    etEmailTextWatcher = null;
    etEmailView = null;
    ((TextView) etPassView).removeTextChangedListener(etPassTextWatcher);
    etPassTextWatcher = null;
    etPassView = null;
    ivUserClearView.setOnClickListener(null);
    ivUserClearView = null;
    ivPassClearView.setOnClickListener(null);
    ivPassClearView = null;
    tvBeuserView.setOnClickListener(null);
    tvBeuserView = null;

    this.target = null;
  }
}
