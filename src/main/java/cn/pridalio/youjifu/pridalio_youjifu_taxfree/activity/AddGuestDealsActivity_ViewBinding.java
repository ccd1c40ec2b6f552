/*
 * Binds the views of an AddGuestDealsActivity layout to the activity's fields, sends their clicks
 * and text changes to its handlers, and undoes all of this in unbind. The constructor looks up
 * each view by resource id through the ButterKnife Finder. If a required view is missing or has
 * the wrong type, the Finder fails with the description string, which names the field or method.
 * Every click listener is debounced and forwards to target.onClick, so the activity has to tell
 * the views apart by id. Views that carry a listener are also kept in private fields so unbind can
 * detach those listeners later.
 */
package cn.pridalio.youjifu.pridalio_youjifu_taxfree.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import cn.pridalio.youjifu.pridalio_youjifu_taxfree.R;
import cn.pridalio.youjifu.utilsorview.view.xlist.XListView;

public class AddGuestDealsActivity_ViewBinding<T extends AddGuestDealsActivity> implements Unbinder {
  /**
   * Holds the activity until unbind clears it; a null value marks bindings that were already
   * released.
   */
  protected T target;

  /**
   * Each viewNNNN field keeps a view that received a listener, because unbind has no other way to
   * reach it to remove that listener.
   */
  private View view2131493031;

  /**
   * The watcher instance is kept because removeTextChangedListener only removes the exact object
   * that was added.
   */
  private TextWatcher view2131493036TextWatcher;

  private View view2131493036;

  private View view2131493028;

  private View view2131493032;

  private View view2131493056;

  private View view2131493055;

  private View view2131493052;

  public AddGuestDealsActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.mTv_right = finder.findRequiredViewAsType(source, R.id.tv_title_right, "field 'mTv_right'", TextView.class);
    target.mLl_data = finder.findRequiredViewAsType(source, R.id.ll_data, "field 'mLl_data'", LinearLayout.class);
    target.mTv_Title = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'mTv_Title'", TextView.class);
    target.mTv_Time = finder.findRequiredViewAsType(source, R.id.tv_time, "field 'mTv_Time'", TextView.class);
    target.mTv_add = finder.findRequiredViewAsType(source, R.id.tv_add_people, "field 'mTv_add'", TextView.class);
    target.mTv_name = finder.findRequiredViewAsType(source, R.id.tv_englishname, "field 'mTv_name'", TextView.class);
    target.mTv_pass = finder.findRequiredViewAsType(source, R.id.tv_pass_num, "field 'mTv_pass'", TextView.class);
    target.mTv_pass_type = finder.findRequiredViewAsType(source, R.id.textView, "field 'mTv_pass_type'", TextView.class);
    target.mTv_country = finder.findRequiredViewAsType(source, R.id.tv_country, "field 'mTv_country'", TextView.class);
    target.mTv_bank = finder.findRequiredViewAsType(source, R.id.tv_bank_card, "field 'mTv_bank'", TextView.class);
    target.mListView = finder.findRequiredViewAsType(source, R.id.xlist_view, "field 'mListView'", XListView.class);
    // The view is fetched and cast in two steps because it both fills a field and gets a click
    // handler, so the description names both uses.
    view = finder.findRequiredView(source, R.id.btn_add_tourist, "field 'mLl_tourist' and method 'onClick'");
    target.mLl_tourist = finder.castView(view, R.id.btn_add_tourist, "field 'mLl_tourist'", LinearLayout.class);
    view2131493031 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mRl_search = finder.findRequiredViewAsType(source, R.id.rl_search, "field 'mRl_search'", RelativeLayout.class);
    view = finder.findRequiredView(source, R.id.et_search, "field 'mEt_search' and method 'afterTextChangeds'");
    target.mEt_search = finder.castView(view, R.id.et_search, "field 'mEt_search'", EditText.class);
    view2131493036 = view;
    view2131493036TextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        // The handler is driven from onTextChanged rather than afterTextChanged, so it runs on
        // every edit. castParam converts the CharSequence argument to the Editable type the
        // handler declares.
        target.afterTextChangeds(finder.<Editable>castParam(p0, "onTextChanged", 0, "afterTextChangeds", 0));
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(view2131493036TextWatcher);
    target.mIv_last = finder.findRequiredViewAsType(source, R.id.iv_last, "field 'mIv_last'", ImageView.class);
    // This view, like the four that follow, is only wired to onClick and is not stored on the
    // activity, so unbind just detaches its listener.
    view = finder.findRequiredView(source, R.id.back, "method 'onClick'");
    view2131493028 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_search, "method 'onClick'");
    view2131493032 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_data, "method 'onClick'");
    view2131493056 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_edit, "method 'onClick'");
    view2131493055 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_title_right, "method 'onClick'");
    view2131493052 = view;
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
    // A second unbind call lands here, because the last step of the first call sets target to
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the activity's fields drops its references to the views once bindings are released.
    target.mTv_right = null;
    target.mLl_data = null;
    target.mTv_Title = null;
    target.mTv_Time = null;
    target.mTv_add = null;
    target.mTv_name = null;
    target.mTv_pass = null;
    target.mTv_pass_type = null;
    target.mTv_country = null;
    target.mTv_bank = null;
    target.mListView = null;
    target.mLl_tourist = null;
    target.mRl_search = null;
    target.mEt_search = null;
    target.mIv_last = null;

    // Listeners are removed before the fields are cleared, since these fields are the only handles
    // to the views.
    view2131493031.setOnClickListener(null);
    view2131493031 = null;
    ((TextView) view2131493036).removeTextChangedListener(view2131493036TextWatcher);
    view2131493036TextWatcher = null;
    view2131493036 = null;
    view2131493028.setOnClickListener(null);
    view2131493028 = null;
    view2131493032.setOnClickListener(null);
    view2131493032 = null;
    view2131493056.setOnClickListener(null);
    view2131493056 = null;
    view2131493055.setOnClickListener(null);
    view2131493055 = null;
    view2131493052.setOnClickListener(null);
    view2131493052 = null;

    // Cleared last so that the guard above rejects any repeated call.
    this.target = null;
  }
}
