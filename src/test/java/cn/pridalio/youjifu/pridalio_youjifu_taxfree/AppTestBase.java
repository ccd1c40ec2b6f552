package cn.pridalio.youjifu.pridalio_youjifu_taxfree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.android.volley.RequestQueue;
import com.google.gson.Gson;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.InputStreamReader;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Map;
import java.util.concurrent.Callable;

import cn.pridalio.youjifu.pridalio_youjifu_taxfree.activity.LoginActivity;
import cn.pridalio.youjifu.pridalio_youjifu_taxfree.activity.MainActivity;
import cn.pridalio.youjifu.pridalio_youjifu_taxfree.activity.RegisterActivity;
import cn.pridalio.youjifu.pridalio_youjifu_taxfree.manager.UserInfoManager_1;
import cn.pridalio.youjifu.pridalio_youjifu_taxfree.protocol.ProtocolUtils;
import cn.pridalio.youjifu.utilsorview.net.HttpNet;
import stubs.server.StubServer;

/**
 * Runs the app under Robolectric against the server replacement of stubs/, started once on a free
 * port of 127.0.0.1 before ProtocolUtils reads the setting taxfree.server.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
	protected static final StubServer SERVER;
	protected static final String PASSWORD = "secret123";
	protected static final Gson GSON = new Gson();

	static {
		try {
			SERVER = StubServer.start(0);
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
		System.setProperty("taxfree.server", "http://127.0.0.1:" + SERVER.port());
	}

	/**
	 * The user manager and the request queue are process-wide singletons; each test starts as a
	 * fresh process would, with the permissions that the app asks for granted. (A queue finishes a
	 * request on the main looper, which each test starts empty: an old queue would hold back the
	 * requests that share a URL with one whose answer a test left undelivered.)
	 */
	@Before
	public void freshProcess() throws Exception {
		Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
				Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CALL_PHONE,
				Manifest.permission.ACCESS_COARSE_LOCATION);
		process(UserInfoManager_1.class, "userInfoMan").set(null, null);
		Field queue = process(HttpNet.class, "mQueue");
		if (queue.get(null) != null) {
			((RequestQueue) queue.get(null)).stop();
		}
		queue.set(null, null);
	}

	private static Field process(Class<?> owner, String name) throws Exception {
		Field field = owner.getDeclaredField(name);
		field.setAccessible(true);
		return field;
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
		return open(from, type).get();
	}

	/** As next(from, type), but gives the controller, to pause, resume or finish the activity. */
	protected static <T extends Activity> ActivityController<T> open(Activity from, Class<T> type) {
		Intent intent = Shadows.shadowOf(from).getNextStartedActivity();
		if (intent == null || !type.getName().equals(intent.getComponent().getClassName())) {
			fail("expected " + type.getSimpleName() + " to start, got " + intent);
		}
		return Robolectric.buildActivity(type, intent).setup();
	}

	/** Waits until the given activity starts another, then returns that one as next(from, type) does. */
	protected static <T extends Activity> T started(final Activity from, Class<T> type) throws Exception {
		waitFor(() -> Shadows.shadowOf(from).peekNextStartedActivity() != null);
		return next(from, type);
	}

	/** Taps the "my" tab of the home activity, then its row; returns the screen the row opened. */
	protected static <T extends Activity> T openFromMyTab(MainActivity main, int row, Class<T> type) {
		click(main, R.id.rl_my);
		click(main, row);
		return next(main, type);
	}

	/** Answers the activity's last request (by its action) with a result, as the other app would. */
	protected static void answer(Activity activity, String action, Intent result) {
		Intent asked = Shadows.shadowOf(activity).getNextStartedActivity();
		assertEquals(action, asked.getAction());
		Shadows.shadowOf(activity).receiveResult(asked, Activity.RESULT_OK, result);
		ShadowLooper.idleMainLooper();
	}

	/** The text of a TextView of the activity. */
	protected static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	/** The text of a TextView inside the view. */
	protected static String text(View view, int id) {
		return ((TextView) view.findViewById(id)).getText().toString();
	}

	/** The text of a TextView of the dialog shown last. */
	protected static String dialogText(int id) {
		return ((TextView) ShadowDialog.getLatestDialog().findViewById(id)).getText().toString();
	}

	protected static void type(Activity activity, int id, String text) {
		((EditText) activity.findViewById(id)).setText(text);
	}

	/** Clicks a view of the dialog shown last. */
	protected static void clickInDialog(int id) {
		ShadowDialog.getLatestDialog().findViewById(id).performClick();
		ShadowLooper.idleMainLooper();
	}

	/**
	 * Registers the e-mail and logs in with it, as a user does (RegisterActivity, its dialog, then
	 * LoginActivity with the e-mail filled in), leaving the first login's gesture dialog unset.
	 */
	protected static MainActivity logIn(String email) throws Exception {
		final RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
		type(register, R.id.et_email, email);
		type(register, R.id.et_pass, PASSWORD);
		click(register, R.id.btn_register);
		waitFor(() -> ShadowDialog.getLatestDialog().findViewById(R.id.tv_enter) != null);
		clickInDialog(R.id.tv_enter);
		final LoginActivity login = next(register, LoginActivity.class);
		type(login, R.id.et_pass, PASSWORD);
		click(login, R.id.btn_login);
		waitFor(() -> login.mGesturePassWordDialog != null);
		login.mGesturePassWordDialog.dismiss();
		ShadowLooper.idleMainLooper();
		return next(login, MainActivity.class);
	}

	/** The member code of the user logged in. */
	protected static String member() {
		return UserInfoManager_1.getInstance().getUserInfoEntity().getMemberCode();
	}

	/**
	 * Posts the form fields (name, value, ...) to an endpoint of the server replacement, as the app or a
	 * mailed link's page would; fails unless footer.respStatus is true. Returns body.paraORrest.
	 */
	protected static String post(String api, String... fields) throws Exception {
		StringBuilder form = new StringBuilder();
		for (int i = 0; i < fields.length; i += 2) {
			form.append(i == 0 ? "" : "&").append(fields[i]).append('=').append(URLEncoder.encode(fields[i + 1], "UTF-8"));
		}
		HttpURLConnection c = (HttpURLConnection) new URL(ProtocolUtils.URL_BASE + "/api/" + api + ".htm").openConnection();
		c.setDoOutput(true);
		try (OutputStream out = c.getOutputStream()) {
			out.write(form.toString().getBytes("UTF-8"));
		}
		Map<?, ?> answer = GSON.fromJson(new InputStreamReader(c.getInputStream(), "UTF-8"), Map.class);
		assertEquals(answer.toString(), true, ((Map<?, ?>) answer.get("footer")).get("respStatus"));
		return (String) ((Map<?, ?>) answer.get("body")).get("paraORrest");
	}

	/** A text field of a JSON object (a server answer or a form the app sent). */
	protected static String field(String json, String name) {
		return (String) GSON.fromJson(json, Map.class).get(name);
	}
}
