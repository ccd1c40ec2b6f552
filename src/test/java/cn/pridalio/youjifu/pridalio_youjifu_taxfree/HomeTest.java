/*
 * Runs the home page, the journal H5 pages, the message center, feedback, about and the service
 * line, and the app's version check, as a user would. Journal pages are checked two ways: h5Url
 * reads the URL last loaded into the WebView, and fetch downloads that URL over HTTP. The
 * JavaScript bridge is called by reflection. Message rows are swiped and tapped with synthetic
 * touch events sent to the ListView, and the main looper is idled after each. The version-check
 * scenarios set the taxfree.version and taxfree.apk system properties before starting the app and
 * clear them in a finally block.
 */
package cn.pridalio.youjifu.pridalio_youjifu_taxfree;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.FrameLayout;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import java.io.File;
import java.io.InputStream;
import java.lang.reflect.Method;
import java.net.URL;
import java.nio.file.Files;
import java.util.Calendar;
import java.util.Random;
import java.util.Scanner;

import cn.pridalio.youjifu.pridalio_youjifu_taxfree.activity.AboutOurActivity;
import cn.pridalio.youjifu.pridalio_youjifu_taxfree.activity.About_versionActivity;
import cn.pridalio.youjifu.pridalio_youjifu_taxfree.activity.CreateTouristActivity;
import cn.pridalio.youjifu.pridalio_youjifu_taxfree.activity.FeedBackActivity;
import cn.pridalio.youjifu.pridalio_youjifu_taxfree.activity.Home_MoreActivity;
import cn.pridalio.youjifu.pridalio_youjifu_taxfree.activity.LanMuJumpActivity;
import cn.pridalio.youjifu.pridalio_youjifu_taxfree.activity.LoginActivity;
import cn.pridalio.youjifu.pridalio_youjifu_taxfree.activity.MainActivity;
import cn.pridalio.youjifu.pridalio_youjifu_taxfree.activity.MessageActivity;
import cn.pridalio.youjifu.pridalio_youjifu_taxfree.activity.MessageDealsActivity;
import cn.pridalio.youjifu.pridalio_youjifu_taxfree.entity.responses.MessageResEntity;
import cn.pridalio.youjifu.pridalio_youjifu_taxfree.manager.UserInfoManager_1;
import cn.pridalio.youjifu.pridalio_youjifu_taxfree.protocol.ProtocolUtils;
import cn.pridalio.youjifu.utilsorview.view.HintView;
import cn.pridalio.youjifu.utilsorview.view.whell.ChangeDateDialog;

/**
 * Jobs 23 to 26 (home page and journals, messages, feedback, about and the service line) and the
 * version check of job 0, as a user runs them against the server replacement.
 */
public class HomeTest extends AppTestBase {
	/**
	 * The path under the web base where each journal's detail page sits, followed by the journal
	 * code, such as J001.
	 */
	private static final String JOURNAL = "/120/tax/callback/publication/";

	@Test
	public void homeShowsJournalsCountriesGroupsAndOpensH5Pages() throws Exception {
		MainActivity main = logIn("home@guide.cn");
		// The home page's own create button opens the create page.
		click(main, R.id.tv_create_tourist);
		CreateTouristActivity create = next(main, CreateTouristActivity.class);
		// Both groups are made on the same create page; createGroup resets the toast log each
		// time, so the second call waits for its own success toast.
		createGroup(create, "巴黎团");
		createGroup(create, "米兰团");

		// The app opened again: the guide's groups (newest first), the recommended journals, the first country.
		final MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
		final ViewPager pager = (ViewPager) home.findViewById(R.id.vp_1);
		final TextView journal3 = (TextView) home.findViewById(R.id.tv_title_3);
		// Waits for both group pages and for the third journal's title, so the checks below read
		// loaded data.
		waitFor(() -> pager.getAdapter() != null && pager.getAdapter().getCount() == 2
				&& journal3.getText().length() > 0);
		assertEquals("法国", text(home, R.id.tv_adress));
		assertEquals("巴黎购物退税指南", text(home, R.id.tv_title_1));
		assertEquals("法国·巴黎", text(home, R.id.tv_message_1));
		assertEquals("柏林圣诞市集", journal3.getText().toString());
		// Pages are found by group name instead of by child index.
		View first = page(pager, "米兰团");
		assertEquals("0.00", text(first, R.id.tv_tax_money));
		assertEquals("0.00", text(first, R.id.tv_fee_money));
		assertEquals("0.00", text(first, R.id.tv_money));
		// The eye toggle masks the amounts with stars, six for the total and five for the tax
		// amount; a second tap restores them.
		first.findViewById(R.id.iv_eye).performClick();
		assertEquals("******", text(first, R.id.tv_money));
		assertEquals("*****", text(first, R.id.tv_tax_money));
		first.findViewById(R.id.iv_eye).performClick();
		assertEquals("0.00", text(first, R.id.tv_money));
		// The right arrow of the first page moves the pager to item 1, and the left arrow of the
		// second page moves it back.
		first.findViewById(R.id.iv_scrool_right).performClick();
		assertEquals(1, pager.getCurrentItem());
		page(pager, "巴黎团").findViewById(R.id.iv_scrool_left).performClick();
		assertEquals(0, pager.getCurrentItem());

		// A journal of the home page: its H5 page with the user's token; the page's back link calls the bridge.
		Shadows.shadowOf(home).clearNextStartedActivities();
		// rl_1 is the first recommended journal, whose page is J001.
		click(home, R.id.rl_1);
		LanMuJumpActivity h5 = next(home, LanMuJumpActivity.class);
		String url = h5Url(h5);
		assertTrue(url, url.startsWith(ProtocolUtils.WEB_BASE + JOURNAL + "J001/publicationDetilpage.htm?"));
		// The URL carries the logged-in user's token as tokenId.
		assertTrue(url, url.contains("tokenId=" + UserInfoManager_1.getInstance().getUserInfoEntity().getToken()));
		// The served page must hold the journal's title and the call to the bridge's wv_goback.
		String page = fetch(url);
		assertTrue(page, page.contains("<title>巴黎购物退税指南</title>") && page.contains("TaxFree_WEB.wv_goback()"));
		// A link to another site opens in the browser, not in the page that has the bridge.
		WebView web = (WebView) h5.findViewById(R.id.content_view);
		// The WebView client is called directly, as the WebView would be on a link tap.
		Shadows.shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "https://shop.example/offer.htm");
		// The browser is started with the link as its data.
		assertEquals("https://shop.example/offer.htm", Shadows.shadowOf(h5).getNextStartedActivity().getDataString());
		// The WebView keeps the journal page loaded.
		assertEquals(url, h5Url(h5));
		// Back does not finish the page; it loads javascript:a_back() so the page's own script
		// decides.
		h5.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertEquals("javascript:a_back()", h5Url(h5));
		// Calling wv_goback as the page's script would finishes the H5 page.
		bridge(h5, "wv_goback");
		assertTrue(h5.isFinishing());

		click(home, R.id.rl_tax_flow);
		// The tax-flow row opens its own H5 page, checked only by its title.
		assertTrue(fetch(h5Url(next(home, LanMuJumpActivity.class))).contains("<title>退税流程</title>"));

		// More journals: all of them, each opening its page.
		click(home, R.id.tv_more);
		Home_MoreActivity more = next(home, Home_MoreActivity.class);
		final ListView list = (ListView) more.findViewById(R.id.xlist_view);
		// The full list holds all four journals.
		waitFor(() -> rows(list) != null && rows(list).getCount() == 4);
		View row = rows(list).getView(3, null, list);
		assertEquals("巴塞罗那建筑之旅", text(row, R.id.tv_title));
		assertEquals("西班牙·巴塞罗那", text(row, R.id.tv_adress));
		// The fourth journal's row is clicked; its detail page is expected to be J004.
		list.performItemClick(row, 4, 3);
		String detail = h5Url(next(more, LanMuJumpActivity.class));
		assertTrue(detail, detail.startsWith(ProtocolUtils.WEB_BASE + JOURNAL + "J004/publicationDetilpage.htm?"));
		assertTrue(fetch(detail).contains("<title>巴塞罗那建筑之旅</title>"));
	}

	@Test
	public void messageCenterShowsTheWelcomeAndItsDetails() throws Exception {
		MessageActivity messages = openMessages(logIn("messages@guide.cn"));
		final ListView list = (ListView) messages.findViewById(R.id.xlist_view);
		// A new guide has exactly one message, the welcome.
		waitFor(() -> rows(list) != null && rows(list).getCount() == 1);
		View row = rows(list).getView(0, null, list);
		assertEquals("欢迎使用", text(row, R.id.tv_2));
		assertEquals("系统消息", text(row, R.id.tv_1));
		// The time shows as year.month.day, two spaces, then hours:minutes.
		assertTrue(text(row, R.id.tv_4).matches("\\d{4}\\.\\d\\d\\.\\d\\d  \\d\\d:\\d\\d"));
		// A tap on the right end of the closed row opens the message and deletes nothing.
		View shown = laidOutRow(list);
		// x is 10 pixels inside the row's right edge and y its middle; a down and an up 50 ms
		// apart with no move make a tap.
		float x = shown.getRight() - 10, y = (shown.getTop() + shown.getBottom()) / 2f;
		touch(list, MotionEvent.ACTION_DOWN, x, y, 0);
		touch(list, MotionEvent.ACTION_UP, x, y, 50);
		MessageDealsActivity deals = next(messages, MessageDealsActivity.class);
		assertEquals("欢迎使用", text(deals, R.id.tv_1));
		assertTrue(text(deals, R.id.tv_2).startsWith("欢迎注册成为导游会员"));
		// The tap deleted nothing: the list still holds one message.
		assertEquals(1, rows(list).getCount());
	}

	@Test
	public void aDeletedMessageLeavesTheList() throws Exception {
		MainActivity main = logIn("deletes@guide.cn");
		MessageActivity messages = openMessages(main);
		final ListView list = (ListView) messages.findViewById(R.id.xlist_view);
		waitFor(() -> rows(list) != null && rows(list).getCount() == 1);
		final ListAdapter shown = rows(list);
		// laidOutRow gives the laid-out row view, whose bounds the swipe needs.
		swipeOpenAndDelete(list, laidOutRow(list));
		// The wait ends once the list's wrapped adapter is a different object, which the test
		// expects once the delete has reloaded the list.
		waitFor(() -> rows(list) != shown);
		assertEquals(0, rows(list).getCount());
		// It is gone on the server too: the message center opened again has nothing to show.
		final MessageActivity again = openMessages(main);
		// The empty-list view shows once the reload finds no messages.
		waitFor(() -> again.findViewById(R.id.rl_nodata_a).getVisibility() == View.VISIBLE);
		// A message that comes later (a card bound) shows when the empty list is pulled down.
		post("member/addBackcardForGuide", "memberCode", member(), "cardCode", "6222020200112233", "accountName", "张三",
				"bank", "中国银行", "bankcardType", "借记卡");
		final ListView empty = (ListView) again.findViewById(R.id.xlist_view);
		// A pull-down: a down at y 10, then ten moves of 30 pixels 16 ms apart, then an up at y
		// 310, 176 ms after the start.
		touch(empty, MotionEvent.ACTION_DOWN, 100, 10, 0);
		for (int i = 1; i <= 10; i++) {
			touch(empty, MotionEvent.ACTION_MOVE, 100, 10 + 30 * i, 16 * i);
		}
		touch(empty, MotionEvent.ACTION_UP, 100, 310, 176);
		waitFor(() -> rows(empty) != null && rows(empty).getCount() == 1);
		// Binding a card leaves a message titled 银行卡已绑定.
		assertEquals("银行卡已绑定", text(rows(empty).getView(0, null, empty), R.id.tv_2));

		// Nine more cards bound make ten messages. Scrolled down to the oldest, whose row view the
		// list made for an earlier row, the guide deletes it, and that one goes.
		for (int i = 11; i < 20; i++) {
			// The card numbers end in 11 to 19, so each of the nine is different.
			post("member/addBackcardForGuide", "memberCode", member(), "cardCode", "62220202001122" + i, "accountName",
					"张三", "bank", "中国银行", "bankcardType", "借记卡");
		}
		// Opened again, the center shows the ten messages: the first card's and the nine new ones.
		final ListView many = (ListView) openMessages(main).findViewById(R.id.xlist_view);
		waitFor(() -> rows(many) != null && rows(many).getCount() == 10);
		laidOutRow(many);
		// The list position of the tenth, oldest message is the header count plus index 9.
		int oldest = many.getHeaderViewsCount() + 9;
		// Scrolls a third of the list's height at a time, at most twenty times, until a position
		// past the oldest is visible, so the oldest row is on screen.
		for (int i = 0; i < 20 && many.getLastVisiblePosition() <= oldest; i++) {
			many.scrollListBy(many.getHeight() / 3);
			ShadowLooper.idleMainLooper();
		}
		final ListAdapter before = rows(many);
		// The oldest message's code is kept to check afterwards that it is gone.
		String code = ((MessageResEntity) before.getItem(9)).getMessageCode();
		// The child index is the position minus the first visible position, which picks the view
		// now showing the oldest row even though the list reuses views.
		swipeOpenAndDelete(many, many.getChildAt(oldest - many.getFirstVisiblePosition()));
		waitFor(() -> rows(many) != before);
		// One message of ten is deleted, leaving nine.
		assertEquals(9, rows(many).getCount());
		for (int i = 0; i < 9; i++) {
			assertFalse(code.equals(((MessageResEntity) rows(many).getItem(i)).getMessageCode()));
		}
	}

	@Test
	public void feedbackSentShowsInTheListAndEmptyFeedbackIsRefused() throws Exception {
		MainActivity main = logIn("feedback@guide.cn");
		final FeedBackActivity empty = openFeedback(main);
		click(empty, R.id.btn_next);
		// Sending empty feedback shows a toast asking for content and keeps the page open.
		waitFor(() -> "请输入反馈内容".equals(ShadowToast.getTextOfLatestToast()));
		assertFalse(empty.isFinishing());

		final FeedBackActivity feedback = openFeedback(main);
		type(feedback, R.id.et_content, "希望增加英文界面");
		click(feedback, R.id.btn_next);
		// A sent feedback finishes its page with the commit_soccer toast.
		waitFor(feedback::isFinishing);
		assertEquals(main.getString(R.string.commit_soccer), ShadowToast.getTextOfLatestToast());

		// Only the one sent is in the list.
		FeedBackActivity list = openFeedback(main);
		final ListView rows = (ListView) list.findViewById(R.id.xlist_view);
		waitFor(() -> rows(rows) != null && rows(rows).getCount() > 0);
		// The guide's list holds only the feedback sent here.
		assertEquals(1, rows(rows).getCount());
		View row = rows(rows).getView(0, null, rows);
		assertEquals("希望增加英文界面", text(row, R.id.tv_content));
		// Feedback times use dashes and two spaces, unlike message times.
		assertTrue(text(row, R.id.tv_time).matches("\\d{4}-\\d\\d-\\d\\d  \\d\\d:\\d\\d"));
	}

	@Test
	public void aboutShowsTheVersionAndTheServiceLineDials() throws Exception {
		// Nobody is logged in, so the app opens the login page over the main page.
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		LoginActivity login = next(main, LoginActivity.class);
		AboutOurActivity about = openFromMyTab(main, R.id.rl_my_about, AboutOurActivity.class);
		// The about page shows the version name 1.1.
		assertEquals("版本号：1.1", text(about, R.id.textView1));
		click(about, R.id.rl_ban_ben_jie_shao);
		About_versionActivity version = next(about, About_versionActivity.class);
		assertEquals(main.getString(R.string.version_present), text(version, R.id.tv_title));
		assertEquals(main.getString(R.string.tishi_version), text(version, R.id.tv_1));
		// The version page hides rl_1; the contact page below shows it.
		assertEquals(View.GONE, version.findViewById(R.id.rl_1).getVisibility());
		click(about, R.id.rl_lian_xi_wo_men);
		About_versionActivity contact = next(about, About_versionActivity.class);
		assertEquals(main.getString(R.string.ujifu), text(contact, R.id.tv_1));
		assertEquals(View.VISIBLE, contact.findViewById(R.id.rl_1).getVisibility());

		// The service line from the login page's help: its dialog shows the number and dials it.
		click(login, R.id.tv_help);
		// The help dialog's btn_kefu opens the service-line dialog.
		clickInDialog(R.id.btn_kefu);
		Dialog call = ShadowDialog.getLatestDialog();
		assertEquals(main.getString(R.string.phone_num), dialogText(R.id.tv_phone));
		clickInDialog(R.id.bt_phone);
		// Dialing closes the service-line dialog.
		assertFalse(call.isShowing());
		Intent dial = Shadows.shadowOf(login).getNextStartedActivity();
		// The login page starts a call to the phone_num string, through tel:, not just the dialer.
		assertEquals(Intent.ACTION_CALL, dial.getAction());
		assertEquals("tel:" + main.getString(R.string.phone_num), dial.getDataString());
	}

	@Test
	public void versionCheckOffersANewerVersionAndDownloadsIt() throws Exception {
		// The server holds the version the app has (2, "1.1"): nothing to do.
		final MainActivity same = Robolectric.buildActivity(MainActivity.class).setup().get();
		// A loaded journal title means the start-up requests have come back.
		waitFor(() -> ((TextView) same.findViewById(R.id.tv_title_1)).getText().length() > 0);
		// Idles the main looper for one real second in 20 ms steps, so a late version dialog would
		// have shown by now.
		long end = System.currentTimeMillis() + 1000;
		while (System.currentTimeMillis() < end) {
			ShadowLooper.idleMainLooper();
			Thread.sleep(20);
		}
		for (Dialog d : ShadowDialog.getShownDialogs()) {
			// No dialog shows the update info view, so no update was offered.
			assertNull(d.findViewById(R.id.tv_hint_update_info));
		}

		// A 100 KB file of random bytes from a fixed seed; its path goes into the taxfree.apk
		// property, and the bytes are compared after the download.
		File apk = File.createTempFile("taxfree", ".apk");
		byte[] bytes = new byte[100 * 1024];
		new Random(3).nextBytes(bytes);
		Files.write(apk.toPath(), bytes);
		System.setProperty("taxfree.apk", apk.getPath());
		// The download's expected place under external storage.
		File got = new File(Environment.getExternalStorageDirectory(), "pridalio/app/youjifu3.apk");
		try {
			// A forced update whose file storage can't take (a file where its folder goes, then a folder
			// where it goes): the download fails and its blocking hint goes away.
			System.setProperty("taxfree.version", "3:1.2:Y");
			// Makes the grandparent folder, so that the parent can be made as a file in the first
			// round.
			got.getParentFile().getParentFile().mkdirs();
			for (boolean fileForFolder : new boolean[]{true, false}) {
				// First round: the app folder is an empty file. Second round: that file is deleted
				// and a folder is made at the apk's own path.
				assertTrue(fileForFolder ? got.getParentFile().createNewFile() : got.getParentFile().delete() && got.mkdirs());
				update();
				final Dialog blocking = ShadowDialog.getLatestDialog();
				assertTrue(blocking instanceof HintView);
				// A failed download takes the blocking HintView away.
				waitFor(() -> !blocking.isShowing());
			}
			// Clears the folder at the apk path before the real download.
			assertTrue(got.delete());

			// The same newer version without the trailing Y.
			System.setProperty("taxfree.version", "3:1.2");
			final MainActivity main = update();
			assertEquals("正在后台下载客户端", ShadowToast.getTextOfLatestToast());
			NotificationManager nm = (NotificationManager) main.getSystemService(Context.NOTIFICATION_SERVICE);
			// The download's notification is expected under id 0.
			final Notification notification = Shadows.shadowOf(nm).getNotification(0);
			assertNotNull(notification);
			assertEquals("下载", notification.tickerText.toString());
			// The progress text reads 下载完成 with a trailing space when the download ends.
			waitFor(() -> "下载完成 ".equals(progressText(main, notification)));
			// The saved file must match the file given to the server byte for byte.
			assertArrayEquals(bytes, Files.readAllBytes(got.toPath()));
			// The file is no signed package of this app: nothing is installed.
			for (Intent i; (i = Shadows.shadowOf(main).getNextStartedActivity()) != null; ) {
				assertFalse(Intent.ACTION_VIEW.equals(i.getAction()));
			}
		} finally {
			// Cleared even when a check fails, so later tests start the app without these
			// properties set.
			System.clearProperty("taxfree.version");
			System.clearProperty("taxfree.apk");
		}
	}

	/** Starts the app, which offers the newer version, and taps update; returns the home activity. */
	private static MainActivity update() throws Exception {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		// Waits for a dialog that has the update info view.
		waitFor(() -> ShadowDialog.getLatestDialog() != null
				&& ShadowDialog.getLatestDialog().findViewById(R.id.tv_hint_update_info) != null);
		Dialog hint = ShadowDialog.getLatestDialog();
		assertEquals("最新版本 1.2", dialogText(R.id.tv_hint_update_info));
		clickInDialog(R.id.btn_update);
		// Tapping update closes the offer.
		assertFalse(hint.isShowing());
		return main;
	}

	private static MessageActivity openMessages(MainActivity main) {
		return openFromMyTab(main, R.id.rl_message, MessageActivity.class);
	}

	private static FeedBackActivity openFeedback(MainActivity main) {
		return openFromMyTab(main, R.id.rl_feedback, FeedBackActivity.class);
	}

	/** Picks today as start and tomorrow as end in the date dialog, names the group and creates it. */
	private static void createGroup(final CreateTouristActivity create, String name) throws Exception {
		for (int id : new int[]{R.id.rl_start_time, R.id.rl_end_time}) {
			click(create, id);
			Dialog dialog = ShadowDialog.getLatestDialog();
			// The dialog must be the app's ChangeDateDialog, showing.
			assertTrue(dialog instanceof ChangeDateDialog && dialog.isShowing());
			// The content frame's first child is a panel, and the first child of that panel holds
			// the date picker at index 0 and a button row at index 1.
			ViewGroup panel = (ViewGroup) ((FrameLayout) dialog.findViewById(android.R.id.content)).getChildAt(0);
			panel = (ViewGroup) panel.getChildAt(0);
			// Only the end date is moved, one day on from now; the start keeps the picker's own
			// date.
			if (id == R.id.rl_end_time) {
				Calendar c = Calendar.getInstance();
				c.add(Calendar.DAY_OF_MONTH, 1);
				((DatePicker) panel.getChildAt(0)).updateDate(c.get(Calendar.YEAR), c.get(Calendar.MONTH),
						c.get(Calendar.DAY_OF_MONTH));
			}
			((Button) ((ViewGroup) panel.getChildAt(1)).getChildAt(1)).performClick();
			ShadowLooper.idleMainLooper();
		}
		type(create, R.id.et_tourist, name);
		click(create, R.id.btn_start_create);
		final String done = create.getString(R.string.create_tourist_soccer);
		waitFor(() -> done.equals(ShadowToast.getTextOfLatestToast()));
		// Cleared so the next call's wait cannot match this success toast.
		ShadowToast.reset();
	}

	/** The page of the pager that shows this group. */
	private static View page(ViewPager pager, String group) {
		// The pager's children are searched, so only pages the pager holds can be found; the test
		// fails if none matches.
		for (int i = 0; i < pager.getChildCount(); i++) {
			View v = pager.getChildAt(i);
			if (group.equals(text(v, R.id.tv_tourist_num))) {
				return v;
			}
		}
		throw new AssertionError("no page for " + group);
	}

	/** The message row, once the list has laid it out. */
	private static View laidOutRow(final ListView list) throws Exception {
		// A width above zero means layout has run on the row.
		waitFor(() -> list.findViewById(R.id.swipe) != null && list.findViewById(R.id.swipe).getWidth() > 0);
		return list.findViewById(R.id.swipe);
	}

	/** Swipes the row open, which shows its delete button, and taps that. */
	private static void swipeOpenAndDelete(ListView list, View row) {
		// The count before the swipe, to show that opening the row deletes nothing.
		int count = rows(list).getCount();
		float y = (row.getTop() + row.getBottom()) / 2f;
		// Drags from 10 pixels inside the right edge 300 pixels to the left over ten moves, which
		// opens the row.
		touch(list, MotionEvent.ACTION_DOWN, row.getRight() - 10, y, 0);
		for (int i = 1; i <= 10; i++) {
			touch(list, MotionEvent.ACTION_MOVE, row.getRight() - 10 - 30 * i, y, 16 * i);
		}
		touch(list, MotionEvent.ACTION_UP, row.getRight() - 310, y, 176);
		assertEquals(count, rows(list).getCount());
		// A tap at the starting point then lands on the delete button the open row shows there.
		touch(list, MotionEvent.ACTION_DOWN, row.getRight() - 10, y, 0);
		touch(list, MotionEvent.ACTION_UP, row.getRight() - 10, y, 50);
	}

	/** A touch event given to the list at (x, y) of the list, ms after the gesture began. */
	private static void touch(ListView list, int action, float x, float y, long ms) {
		long t = SystemClock.uptimeMillis();
		// ms shifts the event time after now, so the moves of one gesture have rising times.
		list.dispatchTouchEvent(MotionEvent.obtain(t, t + ms, action, x, y, 0));
		ShadowLooper.idleMainLooper();
	}

	/** The list's own adapter, inside the header and footer of the XListView. */
	private static ListAdapter rows(ListView list) {
		ListAdapter a = list.getAdapter();
		return a instanceof HeaderViewListAdapter ? ((HeaderViewListAdapter) a).getWrappedAdapter() : a;
	}

	private static String h5Url(LanMuJumpActivity h5) {
		ShadowWebView web = Shadows.shadowOf((WebView) h5.findViewById(R.id.content_view));
		// The last loaded URL includes javascript: URLs, which is how the back key's script call
		// is seen.
		return web.getLastLoadedUrl();
	}

	/** Calls a method of the page's JavaScript bridge (TaxFree_WEB) as the page's script does. */
	private static void bridge(LanMuJumpActivity h5, String method) throws Exception {
		Object js = Shadows.shadowOf((WebView) h5.findViewById(R.id.content_view)).getJavascriptInterface("TaxFree_WEB");
		// Looked up by name with no parameters; setAccessible allows the call even when the bridge
		// class is not public.
		Method m = js.getClass().getMethod(method);
		m.setAccessible(true);
		m.invoke(js);
		ShadowLooper.idleMainLooper();
	}

	private static String fetch(String url) throws Exception {
		try (InputStream in = new URL(url).openStream(); Scanner s = new Scanner(in, "UTF-8")) {
			// The \A delimiter makes the whole body one token; an empty body makes next throw
			// NoSuchElementException.
			return s.useDelimiter("\\A").next();
		}
	}

	private static String progressText(Activity activity, Notification n) {
		// Applies the notification's remote views to build a real view tree, so the progress text
		// can be read.
		View v = n.contentView.apply(activity, null);
		return text(v, R.id.update_notification_progresstext);
	}
}
