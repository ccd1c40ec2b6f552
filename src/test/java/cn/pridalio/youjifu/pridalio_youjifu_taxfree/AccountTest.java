/*
 * Drives the app's account screens end to end under Robolectric against the stub server. Each test
 * types into fields, clicks views and dialogs, and waits on the main looper for server answers. It
 * then checks toasts, screen texts and the forms the app sent, which it reads back from HttpNet's
 * log entries filed under each URL. The helpers below build a registered or logged-in user, draw
 * gestures by feeding touch events to the lock view, and split log entries into requests and
 * answers. Calls must come in order: next() takes the intent the given activity started most
 * recently, so it must follow the click that starts it.
 */
package cn.pridalio.youjifu.pridalio_youjifu_taxfree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import cn.pridalio.youjifu.pridalio_youjifu_taxfree.activity.ChangeBindEmailActivity;
import cn.pridalio.youjifu.pridalio_youjifu_taxfree.activity.EmailActivity;
import cn.pridalio.youjifu.pridalio_youjifu_taxfree.activity.ForgetPay_SettingActivity;
import cn.pridalio.youjifu.pridalio_youjifu_taxfree.activity.GuestureSetActivity;
import cn.pridalio.youjifu.pridalio_youjifu_taxfree.activity.IdentityActivity;
import cn.pridalio.youjifu.pridalio_youjifu_taxfree.activity.LoginActivity;
import cn.pridalio.youjifu.pridalio_youjifu_taxfree.activity.Login_forgetpassActivity;
import cn.pridalio.youjifu.pridalio_youjifu_taxfree.activity.MainActivity;
import cn.pridalio.youjifu.pridalio_youjifu_taxfree.activity.PwdSettingAcitivity;
import cn.pridalio.youjifu.pridalio_youjifu_taxfree.activity.ReSettingPaypwdActivity;
import cn.pridalio.youjifu.pridalio_youjifu_taxfree.activity.RegisterActivity;
import cn.pridalio.youjifu.pridalio_youjifu_taxfree.activity.SafeSettingActivity;
import cn.pridalio.youjifu.pridalio_youjifu_taxfree.activity.SetPayPasswordActivity_JiDe_2;
import cn.pridalio.youjifu.pridalio_youjifu_taxfree.activity.SetPayPasswordActivity_JiDe_3;
import cn.pridalio.youjifu.pridalio_youjifu_taxfree.activity.SetPwdActivity;
import cn.pridalio.youjifu.pridalio_youjifu_taxfree.activity.SettingActivity;
import cn.pridalio.youjifu.pridalio_youjifu_taxfree.activity.Setting_PaypwdActivity;
import cn.pridalio.youjifu.pridalio_youjifu_taxfree.manager.UserInfoManager_1;
import cn.pridalio.youjifu.pridalio_youjifu_taxfree.protocol.ProtocolUtils;
import cn.pridalio.youjifu.pridalio_youjifu_taxfree.utils.ComplexUtil;
import cn.pridalio.youjifu.pridalio_youjifu_taxfree.view.GesturePassWordDialog;
import cn.pridalio.youjifu.utilsorview.utils.MD5Util;
import cn.pridalio.youjifu.utilsorview.view.gesturepassword.GestureContentView;
import stubs.server.StubServer;

/**
 * Jobs 1-7 of SCOPE.md: register, log in with the first login's gesture, the forgotten login password,
 * log out, the login and pay passwords, the bound e-mail and the gesture password; then the rules they
 * rest on. Requests are read from the log that HttpNet writes (tag: the URL).
 */
public class AccountTest extends AppTestBase {
	/**
	 * The dots drawn as the gesture, read by draw(): 1, 2 and 3 across the top row, then 5 in the
	 * centre. The tests expect the app to send MD5Util.md5 of this same string wherever a gesture
	 * goes to the server.
	 */
	private static final String GESTURE = "1235";

	@Test
	public void registerThenLogInWithTheEmailFilledIn() throws Exception {
		final LoginActivity login = registered("tour-guide@guide.cn");
		assertEquals("tour-guide@guide.cn", text(login, R.id.et_user));
		type(login, R.id.et_pass, PASSWORD);
		click(login, R.id.btn_login);
		// The dialog field is set only after the login answer comes back on another thread, so
		// polling is needed; a plain idle of the looper could check too early.
		waitFor(() -> login.mGesturePassWordDialog != null);
		assertTrue(login.mGesturePassWordDialog.isShowing());
		assertEquals("请绘制手势图案", tip(login.mGesturePassWordDialog));
		assertTrue(UserInfoManager_1.getInstance().isLogin());
	}

	@Test
	public void firstLoginSetsTheGestureThatALaterStartAsksFor() throws Exception {
		logInSettingGesture("gesture@guide.cn");
		// sent(...).get(0) is the first request logged for that URL in this test, and field()
		// parses it as a JSON form.
		assertEquals(MD5Util.md5(GESTURE), field(sent(ProtocolUtils.URL_SETGESTUREPASSWORD).get(0), "gesturePassword"));
		// laterStart resets the process-wide singletons, so the e-mail checked next cannot come
		// from the manager the login filled in.
		MainActivity main = laterStart();
		assertEquals("gesture@guide.cn", UserInfoManager_1.getInstance().getUserInfoEntity().getEmail());
		final GesturePassWordDialog dialog = main.mGesturePassWordDialog;
		assertTrue(dialog.isShowing());
		draw(dialog, GESTURE);
		waitFor(() -> !dialog.isShowing());
		assertTrue(UserInfoManager_1.getInstance().isLogin());
	}

	@Test
	public void forgottenLoginPasswordMailsALinkAndReturnsToLogin() throws Exception {
		LoginActivity login = registered("forgot@guide.cn");
		click(login, R.id.tv_help);
		// clickInDialog acts on the latest dialog, here the help dialog that the tv_help click
		// opened.
		clickInDialog(R.id.btn_forget_pass);
		Login_forgetpassActivity forget = next(login, Login_forgetpassActivity.class);
		type(forget, R.id.et_email, "forgot@guide.cn");
		click(forget, R.id.btn_save);
		// Waits for the first sendEmail answer, then checks that the mail-sent dialog is showing
		// with its title.
		mailSent(1);
		assertEquals("01", field(sent(ProtocolUtils.URL_SENDEMAIL).get(0), "businessType"));
		// The stub server keeps an activation code per address, so a non-null code shows the mail
		// went to this address.
		assertTrue(StubServer.lastCode("forgot@guide.cn") != null);
		clickInDialog(R.id.tv_enter);
		assertEquals("forgot@guide.cn", text(next(forget, LoginActivity.class), R.id.et_user));
	}

	@Test
	public void logOutReturnsToLoginAndForgetsTheStoredUser() throws Exception {
		MainActivity main = logIn("logout@guide.cn");
		final SettingActivity setting = settings(main);
		click(setting, R.id.rl_exit_login);
		clickInDialog(R.id.tv_enter);
		waitFor(() -> setting.isFinishing());
		final LoginActivity login = next(setting, LoginActivity.class);
		assertFalse(UserInfoManager_1.getInstance().isLogin());
		// After the reset, getInstance builds a new manager, so the null entity below is not the
		// one logout changed.
		freshProcess();
		assertNull(UserInfoManager_1.getInstance().getUserInfoEntity());

		// Logged in again, leaving the app from the new home page closes the one under the login too.
		type(login, R.id.et_user, "logout@guide.cn");
		type(login, R.id.et_pass, PASSWORD);
		click(login, R.id.btn_login);
		waitFor(() -> login.mGesturePassWordDialog != null);
		// Dismissing the first login's gesture dialog without drawing still moves on to
		// MainActivity, as logIn() relies on.
		login.mGesturePassWordDialog.dismiss();
		ShadowLooper.idleMainLooper();
		MainActivity again = next(login, MainActivity.class);
		// Back is pressed twice; only after the second is the exit dialog confirmed through
		// bt_phone.
		again.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		again.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		clickInDialog(R.id.bt_phone);
		assertTrue(again.isFinishing());
		// main belongs to the earlier login, so this checks that leaving also finishes home pages
		// started before the logout.
		assertTrue(main.isFinishing());
	}

	@Test
	public void payPasswordIsSetByMailChangedWithTheOldOneAndResetByMail() throws Exception {
		SettingActivity setting = settings(logIn("pay@guide.cn"));
		click(setting, R.id.rl_pass_setting);
		PwdSettingAcitivity pwd = next(setting, PwdSettingAcitivity.class);
		click(pwd, R.id.rl_setting_paypwd);
		Setting_PaypwdActivity set = next(pwd, Setting_PaypwdActivity.class);
		assertEquals("pay@guide.cn", text(set, R.id.tv_email_adress));
		click(set, R.id.btn_send_link);
		mailSent(1);
		// Sets the pay password on the server as the mailed link's page would, using the code the
		// mail carried; post() fails the test unless respStatus is true.
		post("member/setPayPassword", "memberCode", member(), "activationCode", StubServer.lastCode("pay@guide.cn"),
				"payPassword", MD5Util.md5("123456"));

		click(pwd, R.id.rl_resetting_paypwd);
		ReSettingPaypwdActivity reset = next(pwd, ReSettingPaypwdActivity.class);
		click(reset, R.id.rl_recall_pwd);
		IdentityActivity identity = next(reset, IdentityActivity.class);
		// Typing six digits is enough to send the check; no button is clicked before waiting for
		// its one answer.
		type(identity, R.id.mEdt_num, "123456");
		waitFor(() -> answers(ProtocolUtils.URL_TESTPAYPASS) == 1);
		click(identity, R.id.btn_next);
		SetPayPasswordActivity_JiDe_2 second = next(identity, SetPayPasswordActivity_JiDe_2.class);
		type(second, R.id.mEdt_num, "654321");
		// Filling the second screen starts the third by itself, so next() can follow the typing
		// directly.
		SetPayPasswordActivity_JiDe_3 third = next(second, SetPayPasswordActivity_JiDe_3.class);
		type(third, R.id.mEdt_num, "111111");
		// A confirmation that differs asks for the new password again.
		second = next(third, SetPayPasswordActivity_JiDe_2.class);
		assertEquals("两次密码不匹配，请重新设置", text(second, R.id.tv_tishi));
		type(second, R.id.mEdt_num, "654321");
		third = next(second, SetPayPasswordActivity_JiDe_3.class);
		type(third, R.id.mEdt_num, "654321");
		waitFor(() -> answers(ProtocolUtils.URL_UPDATEPAYPASSWORDBYOLD) == 1);
		assertEquals(third.getString(R.string.soccer_pay), ShadowToast.getTextOfLatestToast());
		next(third, ReSettingPaypwdActivity.class);
		// The old pay password reaches the server hashed with MD5Util.md5, the same way the
		// setting above stored it.
		assertEquals(MD5Util.md5("123456"), field(sent(ProtocolUtils.URL_UPDATEPAYPASSWORDBYOLD).get(0), "oldPayPassword"));

		// reset is still a live activity, so its row can be clicked after the nested screens
		// returned to it.
		click(reset, R.id.rl_forget_pwd);
		ForgetPay_SettingActivity forgetPay = next(reset, ForgetPay_SettingActivity.class);
		assertEquals(reset.getString(R.string.resetting_pay_pwd), text(forgetPay, R.id.btn_resetting_pass));
		click(forgetPay, R.id.btn_resetting_pass);
		mailSent(2);
		click(pwd, R.id.rl_resetting_loginpwd);
		ForgetPay_SettingActivity forgetLogin = next(pwd, ForgetPay_SettingActivity.class);
		click(forgetLogin, R.id.btn_resetting_pass);
		mailSent(3);
		List<String> mails = sent(ProtocolUtils.URL_SENDEMAIL);
		// The three mails are logged in send order: the set-pay link, the pay reset, then the
		// login reset.
		assertEquals("02 03 01", field(mails.get(0), "businessType") + " " + field(mails.get(1), "businessType") + " "
				+ field(mails.get(2), "businessType"));
	}

	@Test
	public void boundEmailChangeMailsALinkToTheNewAddress() throws Exception {
		SettingActivity setting = settings(logIn("old@guide.cn"));
		click(setting, R.id.rl_emils);
		EmailActivity email = next(setting, EmailActivity.class);
		assertEquals("old@guide.cn", text(email, R.id.tv_email));
		click(email, R.id.btn_change);
		ChangeBindEmailActivity change = next(email, ChangeBindEmailActivity.class);
		click(change, R.id.btn_send_email);
		// With the address field empty, clicking send must log no sendEmail request at all.
		assertTrue(sent(ProtocolUtils.URL_SENDEMAIL).isEmpty());
		type(change, R.id.et_email, "new@guide.cn");
		click(change, R.id.btn_send_email);
		mailSent(1);
		assertTrue(StubServer.lastCode("new@guide.cn") != null);
		clickInDialog(R.id.tv_enter);
		assertTrue(change.isFinishing());
	}

	@Test
	public void gestureIsSetChangedSwitchedOffAndOnAndAskedForOnReturn() throws Exception {
		SettingActivity setting = settings(logIn("safe@guide.cn"));
		click(setting, R.id.rl_safe_setting);
		SafeSettingActivity safe = next(setting, SafeSettingActivity.class);
		click(safe, R.id.rl_shoushi);
		// open() keeps the controller so the activity can be taken through pause, stop and restart
		// later in the test.
		ActivityController<GuestureSetActivity> controller = open(safe, GuestureSetActivity.class);
		final GuestureSetActivity set = controller.get();
		View change = set.findViewById(R.id.rl_change_gesture_password);
		// The change row stays hidden while the gesture is off, and becomes visible once one is
		// set.
		assertEquals(View.GONE, change.getVisibility());

		toggle(set);
		// Two equal drawings in the dialog that toggle() opened set the gesture.
		draw(set.mGesturePassWordDialog, GESTURE);
		draw(set.mGesturePassWordDialog, GESTURE);
		waitFor(() -> !set.mGesturePassWordDialog.isShowing());
		assertEquals(View.VISIBLE, change.getVisibility());
		assertTrue(ComplexUtil.getGestureState(set));

		click(set, R.id.rl_change_gesture_password);
		final GesturePassWordDialog changing = set.mGesturePassWordDialog;
		draw(changing, GESTURE);
		// Changing first checks the old drawing; the tip then returns to the first-drawing prompt
		// before the new gesture is drawn twice.
		waitFor(() -> "请绘制手势图案".equals(tip(changing)));
		draw(changing, "7895");
		draw(changing, "7895");
		waitFor(() -> !changing.isShowing());
		assertEquals(MD5Util.md5(GESTURE), field(sent(ProtocolUtils.URL_UPDATEGESTUREPASSWORDBYOLD).get(0), "oldGesturePassword"));

		toggle(set);
		// Switching off asks for the current gesture, now 7895; the status request then carries
		// isUse "02".
		draw(set.mGesturePassWordDialog, "7895");
		waitFor(() -> answers(ProtocolUtils.URL_GUESTURESTATUS) == 1);
		assertEquals(View.GONE, change.getVisibility());
		assertEquals("02", field(sent(ProtocolUtils.URL_GUESTURESTATUS).get(0), "isUse"));
		toggle(set);
		draw(set.mGesturePassWordDialog, "7895");
		waitFor(() -> answers(ProtocolUtils.URL_GUESTURESTATUS) == 2);
		assertEquals(View.VISIBLE, change.getVisibility());
		assertTrue(ComplexUtil.getGestureState(set));

		// The app goes to the background and comes back after half an hour (the clock here is the real
		// one, so the time of leaving that BaseActivity stored is put back).
		controller.userLeaving().pause().stop();
		SharedPreferences left = set.getSharedPreferences("gesturepassword", Context.MODE_PRIVATE);
		// Moves the stored leaving time back 31 * 60 * 1000 = 1,860,000 ms, 31 minutes, so the
		// return counts as longer than half an hour.
		left.edit().putLong("dateForBackground", left.getLong("dateForBackground", 0) - 31 * 60 * 1000).commit();
		controller.restart().resume();
		// The dialog is read after resume because returning puts a new dialog into the field.
		final GesturePassWordDialog back = set.mGesturePassWordDialog;
		assertTrue(back.isShowing());
		draw(back, "7895");
		waitFor(() -> !back.isShowing());
		// last() takes the newest gesture login request, the one this return sent.
		assertEquals(MD5Util.md5("7895"), field(last(sent(ProtocolUtils.URL_LOGINBYGESTURE)), "gesturePassword"));
	}

	@Test
	public void emptyFieldsGiveTheirMessageAndSendNothing() throws Exception {
		// Built directly rather than through registered(), since no account is needed to check the
		// empty-field messages.
		RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
		click(register, R.id.btn_register);
		assertEquals(register.getString(R.string.tishi_register), ShadowToast.getTextOfLatestToast());
		type(register, R.id.et_email, "empty@guide.cn");
		click(register, R.id.btn_register);
		assertEquals(register.getString(R.string.tishi_register_1), ShadowToast.getTextOfLatestToast());
		LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
		click(login, R.id.btn_login);
		assertEquals(login.getString(R.string.login_tishi_1), ShadowToast.getTextOfLatestToast());
		type(login, R.id.et_user, "empty@guide.cn");
		click(login, R.id.btn_login);
		assertEquals(login.getString(R.string.login_tishi_2), ShadowToast.getTextOfLatestToast());
		assertTrue(sent(ProtocolUtils.URL_REGISTER).isEmpty());
		assertTrue(sent(ProtocolUtils.URL_LOGIN).isEmpty());
	}

	@Test
	public void wrongPasswordsAreRefusedAndShown() throws Exception {
		final LoginActivity login = registered("wrong@guide.cn");
		type(login, R.id.et_pass, "notmine123");
		click(login, R.id.btn_login);
		// Counting answers rather than requests waits until the refusal has been handled and its
		// toast shown.
		waitFor(() -> answers(ProtocolUtils.URL_LOGIN) == 1);
		assertEquals("密码错误", ShadowToast.getTextOfLatestToast());
		// The refused password is cleared from its field and no gesture dialog is created.
		assertEquals("", text(login, R.id.et_pass));
		assertNull(login.mGesturePassWordDialog);
		assertFalse(UserInfoManager_1.getInstance().isLogin());

		logIn("wrongpay@guide.cn");
		// Sets the pay password without an activation code; the test only goes on if the stub
		// server accepts it.
		post("member/setPayPassword", "memberCode", member(), "payPassword", MD5Util.md5("123456"));
		IdentityActivity identity = Robolectric.buildActivity(IdentityActivity.class).setup().get();
		type(identity, R.id.mEdt_num, "111111");
		waitFor(() -> answers(ProtocolUtils.URL_TESTPAYPASS) == 1);
		assertEquals("支付密码错误", ShadowToast.getTextOfLatestToast());
		// After the refusal the field keeps one digit fewer than was typed, so it no longer holds
		// a full password.
		assertEquals("11111", text(identity, R.id.mEdt_num));
		click(identity, R.id.btn_next);
		// With the check failed, btn_next starts no activity.
		assertNull(Shadows.shadowOf(identity).getNextStartedActivity());
	}

	@Test
	public void payPasswordIsSetInTheAppWhenItsLinkCannotBeSent() throws Exception {
		MainActivity main = logIn("stale@guide.cn");
		// The bound e-mail changed elsewhere (its link opened), so the stored one is stale.
		post("member/sendEmail", "memberCode", member(), "businessType", "04", "email", "fresh@guide.cn");
		post("member/activation", "memberCode", member(), "email", "fresh@guide.cn", "activationCode",
				StubServer.lastCode("fresh@guide.cn"));
		SettingActivity setting = settings(main);
		click(setting, R.id.rl_pass_setting);
		PwdSettingAcitivity pwd = next(setting, PwdSettingAcitivity.class);
		click(pwd, R.id.rl_setting_paypwd);
		Setting_PaypwdActivity set = next(pwd, Setting_PaypwdActivity.class);
		click(set, R.id.btn_send_link);
		// Only the answer is awaited, since this case is expected to open SetPwdActivity instead
		// of the mail-sent dialog that mailSent() checks.
		waitFor(() -> answers(ProtocolUtils.URL_SENDEMAIL) == 1);
		SetPwdActivity direct = next(set, SetPwdActivity.class);
		assertEquals(set.getString(R.string.setting_pay_pwd), text(direct, R.id.tv_title));
		// An empty or mistyped password gives its message and sends nothing.
		click(direct, R.id.btn_enter);
		assertEquals(set.getString(R.string.login_tishi_2), ShadowToast.getTextOfLatestToast());
		type(direct, R.id.et_1, "123456");
		type(direct, R.id.et_2, "123465");
		click(direct, R.id.btn_enter);
		assertEquals("两次密码不匹配，请重新设置", ShadowToast.getTextOfLatestToast());
		// Neither the empty nor the mismatched attempt may send a set-pay request.
		assertTrue(sent(ProtocolUtils.URL_SETPAYPASSWORD).isEmpty());
		type(direct, R.id.et_2, "123456");
		click(direct, R.id.btn_enter);
		waitFor(() -> answers(ProtocolUtils.URL_SETPAYPASSWORD) == 1);
		// A new IdentityActivity proves that the password set in the app is the one the server now
		// checks against.
		IdentityActivity identity = Robolectric.buildActivity(IdentityActivity.class).setup().get();
		type(identity, R.id.mEdt_num, "123456");
		waitFor(() -> answers(ProtocolUtils.URL_TESTPAYPASS) == 1);
		click(identity, R.id.btn_next);
		next(identity, SetPayPasswordActivity_JiDe_2.class);
	}

	@Test
	public void wrongOrShortGestureIsRefusedAndForgettingItLogsOut() throws Exception {
		logInSettingGesture("forgetful@guide.cn");
		final MainActivity main = laterStart();
		final GesturePassWordDialog dialog = main.mGesturePassWordDialog;
		// Two dots are too few: a toast is shown and no gesture login request is logged.
		draw(dialog, "12");
		assertEquals("手势图案最少经过四个圆", ShadowToast.getTextOfLatestToast());
		assertTrue(sent(ProtocolUtils.URL_LOGINBYGESTURE).isEmpty());
		draw(dialog, "9876");
		waitFor(() -> answers(ProtocolUtils.URL_LOGINBYGESTURE) == 1);
		assertTrue(dialog.isShowing());
		// Runs of whitespace in the tip are folded to single spaces before comparing, so line
		// breaks in the text do not matter.
		assertEquals("剩余错误次数 4", tip(dialog).replaceAll("\\s+", " "));

		// The forget link opens a confirmation dialog; bt_phone confirms it and sends the forget
		// request.
		dialog.findViewById(R.id.ll_forget_gesture).performClick();
		ShadowLooper.idleMainLooper();
		clickInDialog(R.id.bt_phone);
		waitFor(() -> answers(ProtocolUtils.URL_FORGETGUESTURE) == 1);
		assertFalse(dialog.isShowing());
		assertFalse(UserInfoManager_1.getInstance().isLogin());
		// Advances the looper 600 ms so that activity starts posted with a delay have run.
		ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS);
		Intent started;
		List<String> opened = new ArrayList<>();
		// Each getNextStartedActivity call removes the newest started intent, so the loop drains
		// them newest first.
		while ((started = Shadows.shadowOf(main).getNextStartedActivity()) != null) {
			opened.add(started.getComponent().getShortClassName());
		}
		// Newest first: the home page, then the login (every BaseActivity still resumed here asks for it).
		assertEquals(".activity.LoginActivity", opened.get(0));
		assertEquals(".activity.MainActivity", last(opened));
	}

	// ------------------------------------------------------------------ helpers

	/** Registers through RegisterActivity and its dialog; returns the LoginActivity it opens. */
	private static LoginActivity registered(String email) throws Exception {
		RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
		type(register, R.id.et_email, email);
		type(register, R.id.et_pass, PASSWORD);
		click(register, R.id.btn_register);
		// Any answer is enough here; the dialog it opens is confirmed next and leads to
		// LoginActivity.
		waitFor(() -> answers(ProtocolUtils.URL_REGISTER) > 0);
		clickInDialog(R.id.tv_enter);
		return next(register, LoginActivity.class);
	}

	/** Registers and logs in, drawing the gesture twice in the first login's dialog. */
	private static MainActivity logInSettingGesture(String email) throws Exception {
		final LoginActivity login = registered(email);
		type(login, R.id.et_pass, PASSWORD);
		click(login, R.id.btn_login);
		waitFor(() -> login.mGesturePassWordDialog != null);
		draw(login.mGesturePassWordDialog, GESTURE);
		// After one drawing the tip changes to the confirm prompt, so the second drawing confirms
		// rather than starts over.
		assertEquals("再次绘制手势图案", tip(login.mGesturePassWordDialog));
		draw(login.mGesturePassWordDialog, GESTURE);
		waitFor(() -> !login.mGesturePassWordDialog.isShowing());
		// The gesture switch is read from the app's local state, set once both drawings match.
		assertTrue(ComplexUtil.getGestureState(login));
		return next(login, MainActivity.class);
	}

	/** The app started again in a new process (the launcher activity). */
	private MainActivity laterStart() throws Exception {
		freshProcess();
		// MainActivity is the launcher activity, so building it stands in for the user starting
		// the app.
		return Robolectric.buildActivity(MainActivity.class).setup().get();
	}

	private static SettingActivity settings(MainActivity main) {
		return openFromMyTab(main, R.id.rl_setting, SettingActivity.class);
	}

	/** Taps the gesture switch; its dialog opens half a second later. */
	private static void toggle(GuestureSetActivity set) {
		click(set, R.id.iv_switch_gesture_password);
		// Moves the looper clock forward half a second so the delayed dialog is shown before
		// draw() is called.
		ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
	}

	/** Draws through the dots (1-9, left to right, top to bottom) of the dialog's lock view. */
	private static void draw(Dialog dialog, String dots) {
		// Idling first runs the dialog's pending work so the lock view is in place and measured.
		ShadowLooper.idleMainLooper();
		ViewGroup box = (ViewGroup) dialog.findViewById(R.id.fl_gesture_container);
		View line = null;
		for (int i = 0; i < box.getChildCount(); i++) {
			// The touch target is the first child of the GestureContentView found among the
			// container's children; if several match, the last one wins.
			if (box.getChildAt(i) instanceof GestureContentView) {
				line = ((ViewGroup) box.getChildAt(i)).getChildAt(0);
			}
		}
		// One third of the shorter side gives a 3x3 grid of square cells; a 300x300 view gives
		// cells of 100.
		float cell = Math.min(line.getWidth(), line.getHeight()) / 3f;
		long t = SystemClock.uptimeMillis();
		float x = 0, y = 0;
		for (int i = 0; i < dots.length(); i++) {
			// '5' gives index 4, that is column 4 % 3 = 1 and row 4 / 3 = 1, so with cells of 100
			// the touch lands on the centre point (150, 150).
			int dot = dots.charAt(i) - '1';
			x = cell * (dot % 3 + 0.5f);
			y = cell * (dot / 3 + 0.5f);
			// The first dot starts the stroke with ACTION_DOWN and the later dots continue it with
			// ACTION_MOVE, all stamped with the same time t.
			line.dispatchTouchEvent(MotionEvent.obtain(t, t, i == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE, x, y, 0));
		}
		// ACTION_UP at the last dot ends the stroke so the view can judge the drawing.
		line.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, x, y, 0));
		ShadowLooper.idleMainLooper();
	}

	private static String tip(Dialog dialog) {
		return ((TextView) dialog.findViewById(R.id.tv_text_tip)).getText().toString();
	}

	/** Waits for the n-th answer to member/sendEmail, which shows the "mail sent" dialog. */
	private static void mailSent(final int n) throws Exception {
		waitFor(() -> answers(ProtocolUtils.URL_SENDEMAIL) == n);
		// Checks both that the latest dialog is showing and that its title is the forget_1 string.
		assertTrue(ShadowDialog.getLatestDialog().isShowing());
		assertEquals(RuntimeEnvironment.getApplication().getString(R.string.forget_1), dialogText(R.id.tv_title_1));
	}

	/** What the app sent to the URL (HttpNet logs each request and each answer under the URL). */
	private static List<String> sent(String url) {
		return logged(url, false);
	}

	private static int answers(String url) {
		return logged(url, true).size();
	}

	private static List<String> logged(String url, boolean answers) {
		List<String> found = new ArrayList<>();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(url)) {
			// Answers are logged as JSON starting with {"body"; anything else under the URL is a
			// request, and the flag picks which kind to keep.
			if (item.msg.startsWith("{\"body\"") == answers) {
				found.add(item.msg);
			}
		}
		return found;
	}

	private static String last(List<String> list) {
		// Throws on an empty list, so the caller must already know something was logged.
		return list.get(list.size() - 1);
	}

}
