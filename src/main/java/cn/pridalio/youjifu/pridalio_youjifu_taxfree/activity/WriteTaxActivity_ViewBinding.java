/*
 * Binds the views of a tax-form screen to the fields of a WriteTaxActivity, sends their events to
 * its methods, and undoes all of this on unbind. The constructor finds each view by resource id
 * through the Finder, which throws if a required view is missing or has the wrong type. One edit
 * text gets a text watcher that forwards each change to forgetText, and four views send debounced
 * clicks to onClick. The private view and listener fields are kept only so unbind can detach those
 * same listeners, and unbind may run once.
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

public class WriteTaxActivity_ViewBinding<T extends WriteTaxActivity> implements Unbinder {
  protected T target;

  /**
   * The watcher instance is stored because removeTextChangedListener must be given the same object
   * that was added.
   */
  private View feeTotalView;
  private TextWatcher feeTotalTextWatcher;
  private View buildTaxView;
  private View signView;
  private View taxCountryView;
  private View taxFirmView;

  public WriteTaxActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.mTv_rmb = finder.findRequiredViewAsType(source, R.id.tv_rmb, "field 'mTv_rmb'", TextView.class);
    target.mTv_country = finder.findRequiredViewAsType(source, R.id.tv_country, "field 'mTv_country'", TextView.class);
    target.mTv_firm = finder.findRequiredViewAsType(source, R.id.tv_firm, "field 'mTv_firm'", TextView.class);
    target.mEt_shop_num = finder.findRequiredViewAsType(source, R.id.et_shop_num, "field 'mEt_shop_num'", EditText.class);
    // One lookup serves both the field and the watcher, so the description names both uses for the
    // error message.
    View view = finder.findRequiredView(source, R.id.et_fee_total, "field 'mEt_total' and method 'forgetText'");
    target.mEt_total = finder.castView(view, R.id.et_fee_total, "field 'mEt_total'", EditText.class);
    feeTotalView = view;
    // Only onTextChanged forwards, so forgetText runs on every edit, before afterTextChanged, with
    // the text cast from CharSequence to Editable by castParam.
    feeTotalTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.forgetText(finder.<Editable>castParam(p0, "onTextChanged", 0, "forgetText", 0));
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(feeTotalTextWatcher);
    // This field is typed EditText, unlike the TextView fields around it, so the layout view with
    // this id must be an EditText.
    target.mTv_shopname = finder.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'mTv_shopname'", EditText.class);
    target.mTv_lastname = finder.findRequiredViewAsType(source, R.id.tv_lastname, "field 'mTv_lastname'", TextView.class);
    target.mTv_firstname = finder.findRequiredViewAsType(source, R.id.tv_firstname, "field 'mTv_firstname'", TextView.class);
    target.mTv_adress = finder.findRequiredViewAsType(source, R.id.tv_adress, "field 'mTv_adress'", EditText.class);
    target.mTv_email = finder.findRequiredViewAsType(source, R.id.tv_e_email, "field 'mTv_email'", EditText.class);
    target.mTv_port = finder.findRequiredViewAsType(source, R.id.tv_passport, "field 'mTv_port'", TextView.class);
    target.mIv_sign = finder.findRequiredViewAsType(source, R.id.iv_sign, "field 'mIv_sign'", ImageView.class);
    target.mTv_all = finder.findRequiredViewAsType(source, R.id.tv_heji, "field 'mTv_all'", TextView.class);
    // The local view is reused, so each clickable view is saved to its own field first; without
    // that, unbind could not reach the earlier ones.
    view = finder.findRequiredView(source, R.id.btn_build_tax, "method 'onClick'");
    buildTaxView = view;
    // The debouncing listener ignores a click that comes before the previous click's reset has
    // run, so a quick double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_sign, "method 'onClick'");
    signView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_tax_country, "method 'onClick'");
    taxCountryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_tax_firm, "method 'onClick'");
    taxFirmView = view;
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
    // Target is nulled at the end of unbind, so a second call fails here and does not throw a
    // NullPointerException further down.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling these fields drops the activity's references to its views once the binding is
    // released.
    target.mTv_rmb = null;
    target.mTv_country = null;
    target.mTv_firm = null;
    target.mEt_shop_num = null;
    target.mEt_total = null;
    target.mTv_shopname = null;
    target.mTv_lastname = null;
    target.mTv_firstname = null;
    target.mTv_adress = null;
    target.mTv_email = null;
    target.mTv_port = null;
    target.mIv_sign = null;
    target.mTv_all = null;

    ((TextView) feeTotalView).removeTextChangedListener(feeTotalTextWatcher);
    feeTotalTextWatcher = null;
    feeTotalView = null;

    // Clearing each click listener drops the anonymous listener, which holds a reference to the
    // target.
    buildTaxView.setOnClickListener(null);
    buildTaxView = null;
    signView.setOnClickListener(null);
    signView = null;
    taxCountryView.setOnClickListener(null);
    taxCountryView = null;
    taxFirmView.setOnClickListener(null);
    taxFirmView = null;

    this.target = null;
  }
}
