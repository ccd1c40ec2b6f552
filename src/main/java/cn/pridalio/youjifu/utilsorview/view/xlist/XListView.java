/*
 * Adds a pull-down header and a load-more footer to a ListView. At the top of the list, touch
 * moves change the height of the header's inner container, damped by OFFSET_RADIO. Releasing
 * beyond the full header height starts a refresh, and resetHeaderHeight then animates the header
 * to full height while refreshing, or to 0 otherwise. The footer starts loading on a click or when
 * scrolling stops on the last row. startLoadMore ignores the request while a load or refresh is
 * running. Callers end each phase with stopRefresh and stopLoadMore.
 */
package cn.pridalio.youjifu.utilsorview.view.xlist;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * 下拉刷新、上拉加载更多的ListView。
 * 头部是第0项（点击回调里的position要减1），尾部是最后一项。
 * 下拉超过头部高度后松手调用onRefresh；点击尾部或滑到底部调用onLoadMore。
 */
public class XListView extends ListView implements AbsListView.OnScrollListener {

    /**
     * Each pixel of finger travel changes the header by 1/1.8 px; a 90 px drag grows it by 50 px.
     */
    private static final float OFFSET_RADIO = 1.8f; // 下拉阻尼

    private IXListViewListener mListener;
    private LinearLayout mHeaderContainer;
    private TextView mHeaderHint;
    private ProgressBar mHeaderProgress;
    private LinearLayout mFooterContent;
    private TextView mFooterHint;
    private ProgressBar mFooterProgress;
    private int mHeaderHeight;
    /**
     * Raw Y of the previous touch event, or -1 when no gesture is tracked, in which case the next
     * move starts from its own position.
     */
    private float mLastY = -1;
    private boolean mEnablePullRefresh = true;
    private boolean mPullRefreshing = false;
    private boolean mEnablePullLoad = false;
    private boolean mPullLoading = false;
    private boolean mFooterShown = true;
    private ValueAnimator mResetAnimator;

    public XListView(Context context) {
        super(context);
        init(context);
    }

    public XListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public XListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private void init(Context context) {
        float density = context.getResources().getDisplayMetrics().density;
        mHeaderHeight = (int) (60 * density);
        // Registered through super, so the list's own scroll callback drives load-more.
        super.setOnScrollListener(this);

        // 头部：外层高度随下拉变化，内容贴底显示
        LinearLayout header = new LinearLayout(context);
        mHeaderContainer = new LinearLayout(context);
        mHeaderContainer.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM);
        LinearLayout headerContent = row(context, mHeaderHeight);
        mHeaderProgress = progress(context);
        mHeaderHint = hint(context, "下拉刷新");
        headerContent.addView(mHeaderProgress);
        headerContent.addView(mHeaderHint);
        mHeaderContainer.addView(headerContent);
        // The container starts at height 0, so the header stays hidden until pulled; its content
        // row has a fixed height and sits at the bottom, so a growing container reveals it from
        // below.
        header.addView(mHeaderContainer, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0));
        // Added as not selectable, yet it still takes position 0 among the rows.
        addHeaderView(header, null, false);

        // 尾部
        LinearLayout footer = new LinearLayout(context);
        mFooterContent = row(context, (int) (50 * density));
        mFooterProgress = progress(context);
        mFooterHint = hint(context, "查看更多");
        mFooterContent.addView(mFooterProgress);
        mFooterContent.addView(mFooterHint);
        mFooterContent.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                startLoadMore();
            }
        });
        footer.addView(mFooterContent);
        addFooterView(footer, null, false);
        // The footer starts hidden because pull-load is off by default.
        updateFooter();
    }

    private LinearLayout row(Context context, int height) {
        LinearLayout row = new LinearLayout(context);
        row.setGravity(Gravity.CENTER);
        row.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, height));
        return row;
    }

    private ProgressBar progress(Context context) {
        ProgressBar bar = new ProgressBar(context, null, android.R.attr.progressBarStyleSmall);
        bar.setVisibility(View.GONE);
        return bar;
    }

    private TextView hint(Context context, String text) {
        TextView tv = new TextView(context);
        tv.setText(text);
        tv.setTextColor(0xFF666666);
        tv.setPadding(20, 0, 0, 0);
        return tv;
    }

    public void setXListViewListener(IXListViewListener l) {
        mListener = l;
    }

    /**
     * 是否可以下拉刷新
     */
    public void setPullRefreshEnable(boolean enable) {
        mEnablePullRefresh = enable;
        // While a refresh runs the header is left open; stopRefresh closes it later.
        if (!enable && !mPullRefreshing) {
            setHeaderHeight(0);
        }
    }

    /**
     * 是否可以加载更多
     */
    public void setPullLoadEnable(boolean enable) {
        mEnablePullLoad = enable;
        if (!enable) {
            mPullLoading = false;
        }
        updateFooter();
    }

    /**
     * 显示(true)或隐藏(false)加载更多的尾部；隐藏时不再触发onLoadMore
     */
    public void hideFooter(boolean show) {
        mFooterShown = show;
        updateFooter();
    }

    public void stopRefresh() {
        if (mPullRefreshing) {
            mPullRefreshing = false;
            resetHeaderHeight();
        }
    }

    public void stopLoadMore() {
        if (mPullLoading) {
            mPullLoading = false;
            updateFooter();
        }
    }

    private void updateFooter() {
        mFooterContent.setVisibility(mEnablePullLoad && mFooterShown ? View.VISIBLE : View.GONE);
        mFooterProgress.setVisibility(mPullLoading ? View.VISIBLE : View.GONE);
        mFooterHint.setText(mPullLoading ? "正在加载..." : "查看更多");
    }

    private void startLoadMore() {
        // Each guard blocks a second onLoadMore: loading disabled, footer hidden, a load already
        // running, or a refresh in progress.
        if (!mEnablePullLoad || !mFooterShown || mPullLoading || mPullRefreshing) {
            return;
        }
        mPullLoading = true;
        updateFooter();
        if (mListener != null) {
            mListener.onLoadMore();
        }
    }

    private int getHeaderHeight() {
        return mHeaderContainer.getLayoutParams().height;
    }

    private void setHeaderHeight(int height) {
        // Negative heights are clamped to 0, so pushing up on a closed header changes nothing
        // visible.
        mHeaderContainer.getLayoutParams().height = Math.max(height, 0);
        mHeaderContainer.requestLayout();
        if (!mPullRefreshing) {
            // While refreshing, the hint keeps its loading text; otherwise it switches to the
            // release text only once the height passes the full header height.
            mHeaderHint.setText(height > mHeaderHeight ? "松开刷新数据" : "下拉刷新");
        }
    }

    private void resetHeaderHeight() {
        // A running animation is cancelled first, so two animators never set the height at the
        // same time.
        if (mResetAnimator != null) {
            mResetAnimator.cancel();
        }
        int target = mPullRefreshing ? mHeaderHeight : 0;
        if (!mPullRefreshing) {
            mHeaderProgress.setVisibility(View.GONE);
        }
        mResetAnimator = ValueAnimator.ofInt(getHeaderHeight(), target);
        mResetAnimator.setDuration(300);
        mResetAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                setHeaderHeight((Integer) animation.getAnimatedValue());
            }
        });
        mResetAnimator.start();
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mLastY = ev.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                if (mLastY == -1) {
                    mLastY = ev.getRawY();
                }
                // Raw screen Y is used, so the delta does not depend on where the list content has
                // moved.
                float deltaY = ev.getRawY() - mLastY;
                mLastY = ev.getRawY();
                // Pulling applies only at the top of the list, either growing the header or
                // shrinking it while it is still open; any other move falls to normal scrolling.
                if (mEnablePullRefresh && !mPullRefreshing && getFirstVisiblePosition() == 0
                        && (getHeaderHeight() > 0 || deltaY > 0)) {
                    if (mResetAnimator != null) {
                        mResetAnimator.cancel();
                    }
                    setHeaderHeight((int) (getHeaderHeight() + deltaY / OFFSET_RADIO));
                    // setSelection(0) keeps the header in view while it grows, and returning true
                    // keeps the list from also scrolling on this move.
                    setSelection(0);
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mLastY = -1;
                // On release with an open header, a pull beyond full height starts the refresh and
                // the header settles at full height; a shorter pull animates back to 0.
                if (getFirstVisiblePosition() == 0 && getHeaderHeight() > 0 && !mPullRefreshing) {
                    if (mEnablePullRefresh && getHeaderHeight() > mHeaderHeight) {
                        mPullRefreshing = true;
                        mHeaderHint.setText("正在加载...");
                        mHeaderProgress.setVisibility(View.VISIBLE);
                        if (mListener != null) {
                            mListener.onRefresh();
                        }
                    }
                    resetHeaderHeight();
                }
                break;
        }
        return super.onTouchEvent(ev);
    }

    /**
     * getCount includes header and footer, so the last position is the footer row; 10 items give
     * 12 rows, and load-more needs last visible position 11.
     */
    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // 停止滚动且尾部已显示时加载更多
        if (scrollState == SCROLL_STATE_IDLE && getLastVisiblePosition() == getCount() - 1) {
            startLoadMore();
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    }

    /**
     * 下拉刷新和加载更多的回调
     */
    public interface IXListViewListener {
        void onRefresh();

        void onLoadMore();
    }
}
