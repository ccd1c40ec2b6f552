/*
 * Connects SwingCardDealsActivity's annotated fields and handlers to its views. The constructor
 * looks up each required view, stores it in the matching activity field, and attaches item-click,
 * text-change and click listeners that forward to the activity's methods. The views and the text
 * watcher are also kept here so that unbind can detach every listener and null the fields; unbind
 * can succeed only once.
 */
package cn.pridalio.youjifu.pridalio_youjifu_taxfree.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import cn.pridalio.youjifu.pridalio_youjifu_taxfree.R;
import cn.pridalio.youjifu.utilsorview.view.xlist.XListView;

public class SwingCardDealsActivity_ViewBinding<T extends SwingCardDealsActivity> implements Unbinder {
  protected T target;

  private View view2131493168;

  private View view2131493036;

  private TextWatcher view2131493036TextWatcher;

  private View view2131493101;

  public SwingCardDealsActivity_ViewBinding(final T target, final Finder finder, Object source) {
    this.target = target;

    View view;
    // A required lookup fails, with the quoted field or method description, when the id is absent
    // from the layout.
    target.mRl_NoData = finder.findRequiredViewAsType(source, R.id.rl_nodata, "field 'mRl_NoData'", LinearLayout.class);
    target.mRl_NoData_a = finder.findRequiredViewAsType(source, R.id.rl_nodata_a, "field 'mRl_NoData_a'", LinearLayout.class);
    view = finder.findRequiredView(source, R.id.listview, "field 'mListView' and method 'itemClick'");
    target.mListView = finder.castView(view, R.id.listview, "field 'mListView'", XListView.class);
    view2131493168 = view;
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> p0, View p1, int p2, long p3) {
        target.itemClick(p0, p1, p2, p3);
      }
    });
    view = finder.findRequiredView(source, R.id.et_search, "field 'mEt_Search' and method 'afterTextChangeds'");
    target.mEt_Search = finder.castView(view, R.id.et_search, "field 'mEt_Search'", EditText.class);
    view2131493036 = view;
    // Only onTextChanged forwards to the activity, so afterTextChangeds runs during the change,
    // before afterTextChanged; castParam casts the CharSequence to Editable.
    view2131493036TextWatcher = new TextWatcher() {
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
    ((TextView) view).addTextChangedListener(view2131493036TextWatcher);
    view = finder.findRequiredView(source, R.id.iv_clear, "method 'click'");
    view2131493101 = view;
    // Clicks on iv_clear reach the activity through ButterKnife's DebouncingOnClickListener, which
    // calls doClick.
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
    // A second call throws because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRl_NoData = null;
    target.mRl_NoData_a = null;
    target.mListView = null;
    target.mEt_Search = null;

    ((AdapterView<?>) view2131493168).setOnItemClickListener(null);
    view2131493168 = null;
    ((TextView) view2131493036).removeTextChangedListener(view2131493036TextWatcher);
    view2131493036TextWatcher = null;
    view2131493036 = null;
    view2131493101.setOnClickListener(null);
    view2131493101 = null;

    this.target = null;
  }
}
