/*
 * Checks start-up from the launcher intent. It covers the application class and its database
 * handle, MainActivity's three pager pages switched by the tab buttons, the login screen a
 * logged-out user is sent to, a denied camera permission not being asked for again, and a second
 * start adding fewer than five threads. A second test logs in and checks the home prompt with no
 * login redirect. visibleTexts walks the window's view tree to print what the first screen shows.
 */
package cn.pridalio.youjifu.pridalio_youjifu_taxfree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity.PermissionsRequest;

import cn.pridalio.youjifu.pridalio_youjifu_taxfree.activity.LoginActivity;
import cn.pridalio.youjifu.pridalio_youjifu_taxfree.activity.MainActivity;
import cn.pridalio.youjifu.pridalio_youjifu_taxfree.view.zxing.CaptureActivity;
import cn.pridalio.youjifu.utilsorview.view.MyViewPager;

/**
 * Job 0: the launcher starts Mapplication and MainActivity with its three pages. Run alone, it is
 * the README's start command and prints what the first screen holds.
 */
public class StartTest extends AppTestBase {
	/**
	 * Text colour of the selected tab, compared with each tab's current colour after a switch.
	 */
	private static final int SELECTED = Color.rgb(55, 96, 200);

	@Test
	public void launcherShowsHomeAndTabsSwitchPages() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		assertTrue(app instanceof Mapplication);
		assertNotNull(Mapplication.dbUtils);
		Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());

		ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, launch).setup();
		final MainActivity main = controller.get();
		final TextView country = (TextView) main.findViewById(R.id.tv_adress);
		final TextView journal = (TextView) main.findViewById(R.id.tv_title_1);
		// Country and title texts load asynchronously; both must be non-empty before the screen is
		// printed.
		waitFor(() -> country.getText().length() > 0 && journal.getText().length() > 0);
		MyViewPager pager = (MyViewPager) main.findViewById(R.id.mvp_home);
		assertEquals(0, pager.getCurrentItem());
		assertEquals(SELECTED, ((TextView) main.findViewById(R.id.tv_home)).getCurrentTextColor());
		System.out.println("First screen: " + visibleTexts(main.getWindow().getDecorView()));
		System.out.println("Selected tab: " + ((TextView) main.findViewById(R.id.tv_home)).getText());
		// Nobody is logged in: the home page asks for a login.
		next(main, LoginActivity.class);

		click(main, R.id.rl_tourist);
		assertEquals(1, pager.getCurrentItem());
		assertEquals(SELECTED, ((TextView) main.findViewById(R.id.tv_tourist)).getCurrentTextColor());
		click(main, R.id.rl_my);
		assertEquals(2, pager.getCurrentItem());
		// The balance of "my" page needs a login.
		click(main, R.id.rl_banace);
		next(main, LoginActivity.class);
		click(main, R.id.rl_sys);
		// The scan button starts the capture screen, matched by its class name.
		assertEquals(CaptureActivity.class.getName(),
				Shadows.shadowOf(main).getNextStartedActivity().getComponent().getClassName());
		click(main, R.id.rl_home);
		assertEquals(0, pager.getCurrentItem());

		// A permission the user denies is not asked for again as the screen comes back from the question.
		Shadows.shadowOf(app).denyPermissions(Manifest.permission.CAMERA);
		// Pausing and resuming makes the screen request its permissions again, now with the camera
		// denied.
		controller.pause().resume();
		PermissionsRequest asked = Shadows.shadowOf(main).getLastRequestedPermission();
		controller.pause();
		// The results array answers three requested permissions, with the first one refused and
		// the other two granted.
		main.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
				new int[] {PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
		controller.resume();
		// The same request object still being the last one shows the resume asked for nothing new.
		assertSame(asked, Shadows.shadowOf(main).getLastRequestedPermission());

		// Started again, the app sends its requests on the threads already running.
		int threads = Thread.activeCount();
		// Threads were counted before this second start; fewer than five new ones shows its
		// requests ran on threads already running.
		MainActivity again = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
		final TextView journalAgain = (TextView) again.findViewById(R.id.tv_title_1);
		waitFor(() -> journalAgain.getText().length() > 0);
		assertTrue(Thread.activeCount() < threads + 5);
	}

	@Test
	public void loggedInHomeShowsTheGuidesGroups() throws Exception {
		MainActivity main = logIn("start@guide.cn");
		final TextView groups = (TextView) main.findViewById(R.id.tv_tourist_num);
		waitFor(() -> groups.getText().length() > 0);
		assertEquals(main.getString(R.string.home_tishi), groups.getText().toString());
		// A logged-in user is not sent to the login screen.
		assertEquals(null, Shadows.shadowOf(main).getNextStartedActivity());
	}

	/**
	 * Returns the bracketed texts of visible, non-empty TextViews in tree order. A hidden view
	 * hides its whole subtree, and a TextView's children are never searched.
	 */
	private static String visibleTexts(View view) {
		if (view.getVisibility() != View.VISIBLE) {
			return "";
		}
		if (view instanceof TextView) {
			CharSequence text = ((TextView) view).getText();
			return text.length() > 0 ? "[" + text + "] " : "";
		}
		StringBuilder texts = new StringBuilder();
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				texts.append(visibleTexts(((ViewGroup) view).getChildAt(i)));
			}
		}
		return texts.toString();
	}
}
