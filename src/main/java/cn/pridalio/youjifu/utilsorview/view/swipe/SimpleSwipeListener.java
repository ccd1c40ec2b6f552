package cn.pridalio.youjifu.utilsorview.view.swipe;

/**
 * SwipeListener that does nothing; override only the events you need.
 */
public class SimpleSwipeListener implements SwipeLayout.SwipeListener {
    @Override
    public void onOpen(SwipeLayout layout) {
    }
}
