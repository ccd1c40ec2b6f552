/*
 * Finds each view by id in source, stores it in the matching MyTaxOrderActivity field, and
 * attaches listeners that forward to the activity's click, itemclick and afterTextChangeds. Each
 * findRequiredView call fails, naming the description string, when the id is absent. Every view
 * that gets a listener is kept in a field so unbind can detach it. Unbind then nulls the
 * activity's fields and can run only once.
 */
package cn.pridalio.youjifu.pridalio_youjifu_taxfree.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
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

public class MyTaxOrderActivity_ViewBinding<T extends MyTaxOrderActivity> implements Unbinder {
  protected T target;

  private View rlTitleView;
  private View listviewView;
  private View etSearchView;
  private TextWatcher etSearchTextWatcher;
  private View ivClearView;
  private View rlLeftView;
  private View btCxjzView;

  public MyTaxOrderActivity_ViewBinding(final T target, final Finder finder, Object source) {
    this.target = target;

    View view;
    // The description string names the field and method that need this view, and it appears in the
    // error when the view is missing or has the wrong type.
    view = finder.findRequiredView(source, R.id.rl_title, "field 'mRl_Title' and method 'click'");
    target.mRl_Title = finder.castView(view, R.id.rl_title, "field 'mRl_Title'", RelativeLayout.class);
    rlTitleView = view;
    // Clicks go through ButterKnife's debouncing listener, which drops a click arriving right
    // after another one, before reaching the activity's click.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.mIv_Title = finder.findRequiredViewAsType(source, R.id.iv_title, "field 'mIv_Title'", ImageView.class);
    target.mTv_Title = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'mTv_Title'", TextView.class);
    target.mLl_Black = finder.findRequiredViewAsType(source, R.id.ll_black, "field 'mLl_Black'", LinearLayout.class);
    target.mRl_Search = finder.findRequiredViewAsType(source, R.id.rl_search, "field 'mRl_Search'", RelativeLayout.class);
    view = finder.findRequiredView(source, R.id.listview, "field 'mListView' and method 'itemclick'");
    target.mListView = finder.castView(view, R.id.listview, "field 'mListView'", XListView.class);
    listviewView = view;
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(
        AdapterView<?> p0,
        View p1,
        int p2,
        long p3
      ) {
        target.itemclick(p0, p1, p2, p3);
      }
    });
    target.mRl_NoData = finder.findRequiredViewAsType(source, R.id.rl_nodata, "field 'mRl_NoData'", LinearLayout.class);
    target.mRl_NoData_a = finder.findRequiredViewAsType(source, R.id.rl_nodata_a, "field 'mRl_NoData_a'", LinearLayout.class);
    view = finder.findRequiredView(source, R.id.et_search, "field 'mEt_Search' and method 'afterTextChangeds'");
    target.mEt_Search = finder.castView(view, R.id.et_search, "field 'mEt_Search'", EditText.class);
    etSearchView = view;
    // Only onTextChanged forwards, so afterTextChangeds runs while each change is made despite its
    // name; castParam casts the CharSequence, which an EditText supplies as an Editable.
    etSearchTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.afterTextChangeds(finder.<Editable>castParam(p0, "onTextChanged", 0, "afterTextChangeds", 0));
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(etSearchTextWatcher);
    // These three views bind only a method, so just the view is kept, for removing the listener in
    // unbind.
    view = finder.findRequiredView(source, R.id.iv_clear, "method 'click'");
    ivClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_left, "method 'click'");
    rlLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.bt_cxjz, "method 'click'");
    btCxjzView = view;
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
    // A second unbind throws because target is set to null at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRl_Title = null;
    target.mIv_Title = null;
    target.mTv_Title = null;
    target.mLl_Black = null;
    target.mRl_Search = null;
    target.mListView = null;
    target.mRl_NoData = null;
    target.mRl_NoData_a = null;
    target.mEt_Search = null;

    // Listeners are detached so the views no longer call into the activity once bindings are
    // cleared.
    rlTitleView.setOnClickListener(null);
    rlTitleView = null;
    ((AdapterView<?>) listviewView).setOnItemClickListener(null);
    listviewView = null;
    ((TextView) etSearchView).removeTextChangedListener(etSearchTextWatcher);
    etSearchTextWatcher = null;
    etSearchView = null;
    ivClearView.setOnClickListener(null);
    ivClearView = null;
    rlLeftView.setOnClickListener(null);
    rlLeftView = null;
    btCxjzView.setOnClickListener(null);
    btCxjzView = null;

    this.target = null;
  }
}
