package cn.pridalio.youjifu.utilsorview.view.swipe;

import android.content.Context;
import android.support.v4.view.ViewCompat;
import android.support.v4.widget.ViewDragHelper;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewParent;
import android.widget.AdapterView;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Row that slides open sideways. First child: the bottom view (e.g. a delete menu), laid at the
 * right edge; its width is how far the row opens. Second child: the surface, which a horizontal
 * drag moves left to reveal the bottom view. A tap on a closed row clicks the list item it sits in;
 * a tap on an open row closes it.
 */
public class SwipeLayout extends FrameLayout {
    private final ViewDragHelper mDragHelper;
    private final GestureDetector mGestureDetector;
    private final int mTouchSlop;
    private final List<SwipeListener> mSwipeListeners = new ArrayList<SwipeListener>();
    private DoubleClickListener mDoubleClickListener;
    private float mDownX, mDownY;
    private boolean mIsBeingDragged;
    /** Left edge of the surface: 0 when closed, minus the bottom view's width when open. */
    private int mSurfaceLeft;
    private boolean mOpen;

    public SwipeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mDragHelper = ViewDragHelper.create(this, mDragCallback);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mGestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                if (mSurfaceLeft != 0) {
                    close();
                } else {
                    performAdapterViewItemClick();
                }
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                if (mDoubleClickListener != null) {
                    View surface = getSurfaceView();
                    mDoubleClickListener.onDoubleClick(SwipeLayout.this,
                            e.getX() >= surface.getLeft() && e.getX() < surface.getRight());
                }
                return true;
            }
        });
    }

    private View getBottomView() {
        return getChildAt(0);
    }

    private View getSurfaceView() {
        return getChildAt(1);
    }

    private final ViewDragHelper.Callback mDragCallback = new ViewDragHelper.Callback() {
        @Override
        public boolean tryCaptureView(View child, int pointerId) {
            return child == getSurfaceView();
        }

        @Override
        public int getViewHorizontalDragRange(View child) {
            return getBottomView().getWidth();
        }

        @Override
        public int clampViewPositionHorizontal(View child, int left, int dx) {
            return Math.max(-getBottomView().getWidth(), Math.min(0, left));
        }

        @Override
        public void onViewPositionChanged(View changedView, int left, int top, int dx, int dy) {
            mSurfaceLeft = left;
        }

        @Override
        public void onViewReleased(View releasedChild, float xvel, float yvel) {
            // A fling decides; otherwise the row opens if dragged past half of the bottom view.
            int range = getBottomView().getWidth();
            float minVel = mDragHelper.getMinVelocity();
            boolean open = xvel < -minVel || (xvel <= minVel && mSurfaceLeft < -range / 2);
            mDragHelper.settleCapturedViewAt(open ? -range : 0, 0);
            ViewCompat.postInvalidateOnAnimation(SwipeLayout.this);
        }

        @Override
        public void onViewDragStateChanged(int state) {
            if (state == ViewDragHelper.STATE_IDLE) {
                boolean open = mSurfaceLeft != 0;
                if (open && !mOpen) {
                    for (SwipeListener l : mSwipeListeners) {
                        l.onOpen(SwipeLayout.this);
                    }
                }
                mOpen = open;
            }
        }
    };

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        View bottomView = getBottomView();
        View surface = getSurfaceView();
        int w = right - left;
        bottomView.layout(w - bottomView.getMeasuredWidth(), 0, w, bottomView.getMeasuredHeight());
        surface.layout(mSurfaceLeft, 0, mSurfaceLeft + surface.getMeasuredWidth(), surface.getMeasuredHeight());
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        track(ev);
        // While the row is closed the bottom view is covered: its touches are this row's.
        return mIsBeingDragged || mSurfaceLeft == 0;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        boolean dragged = mIsBeingDragged;
        // ACTION_DOWN has already gone through onInterceptTouchEvent.
        if (ev.getActionMasked() != MotionEvent.ACTION_DOWN) {
            track(ev);
        }
        // Taps are looked for only in gestures that do not drag the row.
        if (!dragged && !mIsBeingDragged) {
            mGestureDetector.onTouchEvent(ev);
        }
        return true;
    }

    private void track(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = ev.getX();
                mDownY = ev.getY();
                mIsBeingDragged = false;
                mDragHelper.processTouchEvent(ev);
                break;
            case MotionEvent.ACTION_MOVE:
                if (!mIsBeingDragged) {
                    float dx = ev.getX() - mDownX;
                    float dy = ev.getY() - mDownY;
                    // Only a mainly sideways move drags the row; a vertical one is left to the list.
                    if (Math.abs(dx) > mTouchSlop && Math.abs(dx) > Math.abs(dy)) {
                        mIsBeingDragged = true;
                        getParent().requestDisallowInterceptTouchEvent(true);
                        if (mDragHelper.getCapturedView() != getSurfaceView()) {
                            mDragHelper.captureChildView(getSurfaceView(), ev.getPointerId(0));
                        }
                    }
                }
                if (mIsBeingDragged) {
                    mDragHelper.processTouchEvent(ev);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mIsBeingDragged = false;
                mDragHelper.processTouchEvent(ev);
                break;
            default:
                mDragHelper.processTouchEvent(ev);
        }
    }

    @Override
    public void computeScroll() {
        if (mDragHelper.continueSettling(true)) {
            ViewCompat.postInvalidateOnAnimation(this);
        }
    }

    /**
     * Clicks the list item this row belongs to, as a plain list row would on a tap.
     */
    private void performAdapterViewItemClick() {
        ViewParent t = getParent();
        while (t != null && !(t instanceof AdapterView)) {
            t = t.getParent();
        }
        if (t != null) {
            AdapterView<?> view = (AdapterView<?>) t;
            int p = view.getPositionForView(this);
            if (p != AdapterView.INVALID_POSITION) {
                view.performItemClick(view.getChildAt(p - view.getFirstVisiblePosition()), p,
                        view.getAdapter().getItemId(p));
            }
        }
    }

    /**
     * Slides the surface back over the bottom view.
     */
    public void close() {
        if (mDragHelper.smoothSlideViewTo(getSurfaceView(), 0, 0)) {
            ViewCompat.postInvalidateOnAnimation(this);
        }
    }

    public void addSwipeListener(SwipeListener l) {
        mSwipeListeners.add(l);
    }

    public void setOnDoubleClickListener(DoubleClickListener doubleClickListener) {
        mDoubleClickListener = doubleClickListener;
    }

    public interface SwipeListener {
        /** The row has settled fully open. */
        void onOpen(SwipeLayout layout);
    }

    public interface DoubleClickListener {
        /**
         * @param surface whether the double tap was on the surface (not on the revealed bottom view)
         */
        void onDoubleClick(SwipeLayout layout, boolean surface);
    }
}
