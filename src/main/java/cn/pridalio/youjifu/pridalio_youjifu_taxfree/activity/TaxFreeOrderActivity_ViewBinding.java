/*
 * Connects a TaxFreeOrderActivity to its layout. The constructor looks up thirteen text views by
 * id, stores them in the activity's fields, and attaches listeners to the add-order and back
 * buttons that forward to the activity's click method. unbind reverses this by clearing every
 * field and listener. It can run only once per binding, because a second call finds target null
 * and throws.
 */
package cn.pridalio.youjifu.pridalio_youjifu_taxfree.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import cn.pridalio.youjifu.pridalio_youjifu_taxfree.R;

public class TaxFreeOrderActivity_ViewBinding<T extends TaxFreeOrderActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so that unbind can remove the listener from the add_taxorder view.
   */
  private View view2131493230;

  /**
   * Kept so that unbind can remove the listener from the back view.
   */
  private View view2131493028;

  public TaxFreeOrderActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // Each lookup is required; the description string names the field in the error raised when the
    // id is missing or the view is not a TextView.
    target.mTv_country = finder.findRequiredViewAsType(source, R.id.tv_tax_country, "field 'mTv_country'", TextView.class);
    target.mTv_company = finder.findRequiredViewAsType(source, R.id.tv_firm, "field 'mTv_company'", TextView.class);
    target.mTv_shopnum = finder.findRequiredViewAsType(source, R.id.tv_shop_num, "field 'mTv_shopnum'", TextView.class);
    target.mTv_shopname = finder.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'mTv_shopname'", TextView.class);
    target.mTv_total = finder.findRequiredViewAsType(source, R.id.tv_fee_total, "field 'mTv_total'", TextView.class);
    target.mTv_taxmoney = finder.findRequiredViewAsType(source, R.id.tv_tax_money, "field 'mTv_taxmoney'", TextView.class);
    target.mTv_lastname = finder.findRequiredViewAsType(source, R.id.tv_lastname, "field 'mTv_lastname'", TextView.class);
    target.mTv_firstname = finder.findRequiredViewAsType(source, R.id.tv_firstname, "field 'mTv_firstname'", TextView.class);
    target.mTv_adress = finder.findRequiredViewAsType(source, R.id.tv_adress, "field 'mTv_adress'", TextView.class);
    target.mTv_email = finder.findRequiredViewAsType(source, R.id.tv_e_email, "field 'mTv_email'", TextView.class);
    target.mTv_passport = finder.findRequiredViewAsType(source, R.id.tv_passport, "field 'mTv_passport'", TextView.class);
    target.mTv_card = finder.findRequiredViewAsType(source, R.id.tv_bank_card, "field 'mTv_card'", TextView.class);
    target.mTv_tax_num = finder.findRequiredViewAsType(source, R.id.tv_black, "field 'mTv_tax_num'", TextView.class);
    view = finder.findRequiredView(source, R.id.add_taxorder, "method 'click'");
    view2131493230 = view;
    // DebouncingOnClickListener drops clicks that arrive right after one it has accepted, so a
    // fast double tap cannot start two screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.back, "method 'click'");
    view2131493028 = view;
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
    // Guards against a second unbind, since target is set to null at the end of this method.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTv_country = null;
    target.mTv_company = null;
    target.mTv_shopnum = null;
    target.mTv_shopname = null;
    target.mTv_total = null;
    target.mTv_taxmoney = null;
    target.mTv_lastname = null;
    target.mTv_firstname = null;
    target.mTv_adress = null;
    target.mTv_email = null;
    target.mTv_passport = null;
    target.mTv_card = null;
    target.mTv_tax_num = null;

    // Removing the listeners drops their references to the activity, so it is not held after
    // unbinding.
    view2131493230.setOnClickListener(null);
    view2131493230 = null;
    view2131493028.setOnClickListener(null);
    view2131493028 = null;

    this.target = null;
  }
}
