package cn.pridalio.youjifu.pridalio_youjifu_taxfree;

import static org.junit.Assert.fail;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.util.concurrent.Callable;

import cn.pridalio.youjifu.pridalio_youjifu_taxfree.manager.UserInfoManager_1;
import stubs.server.StubServer;

/**
 * Runs the app under Robolectric against the server replacement of stubs/, started once on a free
 * port of 127.0.0.1 before ProtocolUtils reads the setting taxfree.server.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
	protected static final StubServer SERVER;

	static {
		try {
			SERVER = StubServer.start(0);
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
		System.setProperty("taxfree.server", "http://127.0.0.1:" + SERVER.port());
	}

	/** The user manager is a process-wide singleton; each test starts as a fresh process would. */
	@Before
	public void freshProcess() throws Exception {
		Field instance = UserInfoManager_1.class.getDeclaredField("userInfoMan");
		instance.setAccessible(true);
		instance.set(null, null);
	}

	/** Runs the main looper until the condition holds (the server answers on other threads). */
	protected static void waitFor(Callable<Boolean> condition) throws Exception {
		long end = System.currentTimeMillis() + 15000;
		while (true) {
			ShadowLooper.idleMainLooper();
			if (condition.call()) {
				return;
			}
			if (System.currentTimeMillis() > end) {
				fail("timed out waiting");
			}
			Thread.sleep(20);
		}
	}

	protected static void click(Activity activity, int id) {
		View view = activity.findViewById(id);
		view.performClick();
		ShadowLooper.idleMainLooper();
	}

	/** The activity the given one started last, created and shown as Android would. */
	protected static <T extends Activity> T next(Activity from, Class<T> type) {
		Intent intent = Shadows.shadowOf(from).getNextStartedActivity();
		if (intent == null || !type.getName().equals(intent.getComponent().getClassName())) {
			fail("expected " + type.getSimpleName() + " to start, got " + intent);
		}
		return Robolectric.buildActivity(type, intent).setup().get();
	}
}
