/*
 * Wires AddGuestActivity's annotated fields and handlers: the constructor looks up each required
 * view in the source, assigns it to the target's field and attaches listeners that forward to the
 * target's methods. References to the views that carry listeners are kept so unbind can detach
 * each listener and null the target's fields; unbind may be called only once per binding.
 */
package cn.pridalio.youjifu.pridalio_youjifu_taxfree.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import cn.pridalio.youjifu.pridalio_youjifu_taxfree.R;
import cn.pridalio.youjifu.utilsorview.view.xlist.XListView;

public class AddGuestActivity_ViewBinding<T extends AddGuestActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can remove the listener attached to each view.
   */
  private View listView;

  private View addTouristButton;

  private View etSearchView;

  private TextWatcher etSearchWatcher;

  private View backButton;

  private View searchButton;

  public AddGuestActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with the quoted field description if the id is missing or the
    // view has the wrong type.
    target.mTv_Title = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'mTv_Title'", TextView.class);
    target.mTv_Time = finder.findRequiredViewAsType(source, R.id.tv_time, "field 'mTv_Time'", TextView.class);
    target.mTv_add = finder.findRequiredViewAsType(source, R.id.tv_add_people, "field 'mTv_add'", TextView.class);
    view = finder.findRequiredView(source, R.id.xlist_view, "field 'mListView' and method 'itemclick'");
    target.mListView = finder.castView(view, R.id.xlist_view, "field 'mListView'", XListView.class);
    listView = view;
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override public void onItemClick(
        AdapterView<?> p0,
        View p1,
        int p2,
        long p3
      ) {
        target.itemclick(p0, p1, p2, p3);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_add_tourist, "field 'mLl_tourist' and method 'onClick'");
    target.mLl_tourist = finder.castView(view, R.id.btn_add_tourist, "field 'mLl_tourist'", LinearLayout.class);
    addTouristButton = view;
    // Debounced listeners drop rapid repeated clicks; back, add-tourist and search all go to the
    // one onClick, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mRl_search = finder.findRequiredViewAsType(source, R.id.rl_search, "field 'mRl_search'", RelativeLayout.class);
    view = finder.findRequiredView(source, R.id.et_search, "field 'mEt_search' and method 'afterTextChangeds'");
    target.mEt_search = finder.castView(view, R.id.et_search, "field 'mEt_search'", EditText.class);
    etSearchView = view;
    // Only onTextChanged forwards to the activity, so afterTextChangeds runs on every edit, with
    // the CharSequence cast to Editable by castParam.
    etSearchWatcher = new TextWatcher() {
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
    ((TextView) view).addTextChangedListener(etSearchWatcher);
    view = finder.findRequiredView(source, R.id.back, "method 'onClick'");
    backButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_search, "method 'onClick'");
    searchButton = view;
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
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTv_Title = null;
    target.mTv_Time = null;
    target.mTv_add = null;
    target.mListView = null;
    target.mLl_tourist = null;
    target.mRl_search = null;
    target.mEt_search = null;

    ((AdapterView<?>) listView).setOnItemClickListener(null);
    listView = null;

    addTouristButton.setOnClickListener(null);
    addTouristButton = null;
    ((TextView) etSearchView).removeTextChangedListener(etSearchWatcher);
    etSearchWatcher = null;
    etSearchView = null;
    backButton.setOnClickListener(null);
    backButton = null;
    searchButton.setOnClickListener(null);
    searchButton = null;

    // Clearing target marks this binding as unbound.
    this.target = null;
  }
}
