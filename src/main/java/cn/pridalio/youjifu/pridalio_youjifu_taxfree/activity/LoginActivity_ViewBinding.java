/*
 * Connects the views in LoginActivity's layout to its fields and handlers, and later disconnects
 * them. The constructor looks up each view by id, assigns the five annotated fields, attaches a
 * text watcher to each input and adds a click listener to five clickable views, all routed to the
 * activity's methods. Each view and watcher is kept in a field so that unbind can detach exactly
 * what was attached and then null everything. After that the binding cannot be used again.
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

public class LoginActivity_ViewBinding<T extends LoginActivity> implements Unbinder {
  /**
   * Null after unbind; unbind checks it to reject a second call.
   */
  protected T target;

  private View etUserView;

  private TextWatcher etUserTextWatcher;

  private View etPassView;

  private TextWatcher etPassTextWatcher;

  private View ivUserClearView;

  private View ivPassClearView;

  private View btnLoginView;

  private View tvHelpView;

  private View tvRegisterView;

  public LoginActivity_ViewBinding(final T target, final Finder finder, Object source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing from the layout. The description string names
    // the field and method in that error.
    view = finder.findRequiredView(source, R.id.et_user, "field 'mEt_User' and method 'afterTextChangeds'");
    target.mEt_User = finder.castView(view, R.id.et_user, "field 'mEt_User'", EditText.class);
    etUserView = view;
    // Only onTextChanged forwards, so the activity sees each change while it happens. The
    // CharSequence is cast to Editable, which holds because an EditText's text is Editable.
    etUserTextWatcher = new TextWatcher() {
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
    ((TextView) view).addTextChangedListener(etUserTextWatcher);
    view = finder.findRequiredView(source, R.id.et_pass, "field 'mEt_Pass' and method 'afterTextChangedse'");
    target.mEt_Pass = finder.castView(view, R.id.et_pass, "field 'mEt_Pass'", EditText.class);
    etPassView = view;
    etPassTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.afterTextChangedse(finder.<Editable>castParam(p0, "onTextChanged", 0, "afterTextChangedse", 0));
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(etPassTextWatcher);
    view = finder.findRequiredView(source, R.id.iv_user_clear, "field 'mIv_User' and method 'onClick'");
    target.mIv_User = finder.castView(view, R.id.iv_user_clear, "field 'mIv_User'", ImageView.class);
    ivUserClearView = view;
    // The debouncing listener drops a click that arrives before the reset posted by the previous
    // click has run. A quick double tap therefore yields one onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_pass_clear, "field 'mIv_Pass' and method 'onClick'");
    target.mIv_Pass = finder.castView(view, R.id.iv_pass_clear, "field 'mIv_Pass'", ImageView.class);
    ivPassClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_login, "field 'mBtn_login' and method 'onClick'");
    target.mBtn_login = finder.castView(view, R.id.btn_login, "field 'mBtn_login'", Button.class);
    btnLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tv_help and tv_register get no field, only a click route, so they are looked up without a
    // cast.
    view = finder.findRequiredView(source, R.id.tv_help, "method 'onClick'");
    tvHelpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_register, "method 'onClick'");
    tvRegisterView = view;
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
    // A second unbind throws instead of working on views that were already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // From here on the activity's view fields are null, so no code may touch them after unbind.
    target.mEt_User = null;
    target.mEt_Pass = null;
    target.mIv_User = null;
    target.mIv_Pass = null;
    target.mBtn_login = null;

    ((TextView) etUserView).removeTextChangedListener(etUserTextWatcher);
    etUserTextWatcher = null;
    etUserView = null;

    ((TextView) etPassView).removeTextChangedListener(etPassTextWatcher);
    etPassTextWatcher = null;
    etPassView = null;

    // Removing the listeners lets the views drop their references to the binding and the target
    // activity.
    ivUserClearView.setOnClickListener(null);
    ivUserClearView = null;
    ivPassClearView.setOnClickListener(null);
    ivPassClearView = null;
    btnLoginView.setOnClickListener(null);
    btnLoginView = null;
    tvHelpView.setOnClickListener(null);
    tvHelpView = null;
    tvRegisterView.setOnClickListener(null);
    tvRegisterView = null;

    this.target = null;
  }
}
