/*
 * Looks up the activity's views by id from source and assigns its three annotated fields. It also
 * wires the add button, photo row and skip text to click, and the card-number field to
 * afterTextChangedse. Each view that gets a listener is kept in a field so unbind can detach it.
 * findRequiredView throws if a layout lacks one of these ids.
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

public class AddCreditCardActivity_ViewBinding<T extends AddCreditCardActivity> implements Unbinder {
  protected T target;

  private View btnAddView;

  private View etBankNumView;
  private TextWatcher etBankNumTextWatcher;

  private View rlPhotoView;

  private View tvNoaddView;

  public AddCreditCardActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    view = finder.findRequiredView(source, R.id.btn_add, "field 'mBtn_add' and method 'click'");
    target.mBtn_add = finder.castView(view, R.id.btn_add, "field 'mBtn_add'", Button.class);
    btnAddView = view;
    // DebouncingOnClickListener filters rapid repeat clicks, so a double tap does not call click
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.et_bank_num, "field 'mEt_num' and method 'afterTextChangedse'");
    target.mEt_num = finder.castView(view, R.id.et_bank_num, "field 'mEt_num'", EditText.class);
    etBankNumView = view;
    etBankNumTextWatcher = new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        // The handler is called from onTextChanged, not afterTextChanged, so it sees every edit;
        // castParam casts the CharSequence to the Editable it expects.
        target.afterTextChangedse(finder.castParam(s, "onTextChanged", 0, "afterTextChangedse", 0));
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(etBankNumTextWatcher);
    // The ImageView gets no listener, so no reference to it is kept for unbind.
    target.mIv_photo = finder.findRequiredViewAsType(source, R.id.iv_photo, "field 'mIv_photo'", ImageView.class);
    view = finder.findRequiredView(source, R.id.rl_photo, "method 'click'");
    rlPhotoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_noadd, "method 'click'");
    tvNoaddView = view;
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
    // A second unbind call fails here because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mBtn_add = null;
    target.mEt_num = null;
    target.mIv_photo = null;

    btnAddView.setOnClickListener(null);
    btnAddView = null;
    ((TextView) etBankNumView).removeTextChangedListener(etBankNumTextWatcher);
    etBankNumTextWatcher = null;
    etBankNumView = null;
    rlPhotoView.setOnClickListener(null);
    rlPhotoView = null;
    tvNoaddView.setOnClickListener(null);
    tvNoaddView = null;

    this.target = null;
  }
}
