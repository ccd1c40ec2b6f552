package cn.pridalio.youjifu.utilsorview.view.pullableview;

/**
 * 表明View具有可下拉的属性的接口
 * 
 */
public interface Pullable {
	/**
	 * 判断是否可以下拉
	 */
	boolean canPullDown();

	/**
	 * 判断是否可以上拉
	 */
	boolean canPullUp();
}
