/*
 * Maps a list position to the resource id of its swipe layout.
 */
package cn.pridalio.youjifu.utilsorview.view.swipe.interfaces;

public interface SwipeAdapterInterface {
    int getSwipeLayoutResourceId(int position);
}
