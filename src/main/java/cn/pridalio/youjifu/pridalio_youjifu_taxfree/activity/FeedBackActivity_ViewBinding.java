/*
 * Binds the feedback screen. An XListView and a content view are stored in the activity's fields.
 * The submit button gets a debounced listener that calls the activity's click method with the
 * tapped view. unbind clears both fields, then detaches the listener.
 */
package cn.pridalio.youjifu.pridalio_youjifu_taxfree.activity;

import android.view.View;
import android.widget.TextView;
import cn.pridalio.youjifu.utilsorview.view.xlist.XListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import cn.pridalio.youjifu.pridalio_youjifu_taxfree.R;

public class FeedBackActivity_ViewBinding<T extends FeedBackActivity> implements Unbinder {
  protected T target;

  private View btnNextView;

  public FeedBackActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.mListView = finder.findRequiredViewAsType(source, R.id.xlist_view, "field 'mListView'", XListView.class);
    // The view is cast to TextView, so whatever widget the layout puts at this id must be a
    // TextView or a subclass of it, or binding fails.
    target.mTv_content = finder.findRequiredViewAsType(source, R.id.et_content, "field 'mTv_content'", TextView.class);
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

    target.mListView = null;
    target.mTv_content = null;

    btnNextView.setOnClickListener(null);
    btnNextView = null;

    this.target = null;
  }
}
