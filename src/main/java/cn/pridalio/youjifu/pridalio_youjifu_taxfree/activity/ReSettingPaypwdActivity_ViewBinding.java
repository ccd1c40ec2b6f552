/*
 * Connects ReSettingPaypwdActivity's two menu rows to its click method. The constructor looks up
 * rl_recall_pwd and rl_forget_pwd in source, keeps each view, and gives it a listener that
 * forwards the clicked view to target.click. unbind clears both listeners, both view references
 * and the target, after which a second unbind throws.
 */
package cn.pridalio.youjifu.pridalio_youjifu_taxfree.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import cn.pridalio.youjifu.pridalio_youjifu_taxfree.R;

public class ReSettingPaypwdActivity_ViewBinding<T extends ReSettingPaypwdActivity> implements Unbinder {
	protected T target;
	private View recallPwdView;
	private View forgetPwdView;

	public ReSettingPaypwdActivity_ViewBinding(final T target,Finder finder,Object source){
		this.target=target;
		View view=finder.findRequiredView(source,R.id.rl_recall_pwd,"method 'click'");
		recallPwdView=view;
		// DebouncingOnClickListener drops rapid repeat clicks before calling doClick.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.click(v);
			}
		});
		view=finder.findRequiredView(source,R.id.rl_forget_pwd,"method 'click'");
		forgetPwdView=view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.click(v);
			}
		});
	}

	@Override
	public void unbind() {
		if (target==null) throw new IllegalStateException("Bindings already cleared.");
		recallPwdView.setOnClickListener(null);
		recallPwdView=null;
		forgetPwdView.setOnClickListener(null);
		forgetPwdView=null;
		target=null;
	}
}
