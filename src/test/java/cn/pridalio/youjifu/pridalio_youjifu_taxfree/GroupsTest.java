/*
 * Drives the guide's profile, tour-group, passenger, invoice and bank-card screens end to end
 * under Robolectric. Each scenario starts from logIn, and most reach their page by tapping through
 * the app; where setup through screens would be long, the server is seeded directly with post.
 * Private step helpers are chained in the order the app needs. startCreate, then named, then
 * finishCreate yields a group's passenger page. addPassenger yields the bank-card page, and
 * skipCard and details then reach the passenger details. Lists are read two ways: rows asks the
 * unwrapped adapter for fresh views, and shown reads the views the ListView has actually laid out.
 * waitFor polls for results that arrive asynchronously.
 */
package cn.pridalio.youjifu.pridalio_youjifu_taxfree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.HeaderViewListAdapter;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.imageio.ImageIO;

import cn.pridalio.youjifu.pridalio_youjifu_taxfree.activity.AcquirDealsActivity;
import cn.pridalio.youjifu.pridalio_youjifu_taxfree.activity.AddCreditCardActivity;
import cn.pridalio.youjifu.pridalio_youjifu_taxfree.activity.AddGuestActivity;
import cn.pridalio.youjifu.pridalio_youjifu_taxfree.activity.AddGuestDealsActivity;
import cn.pridalio.youjifu.pridalio_youjifu_taxfree.activity.AddGuest_1Activity;
import cn.pridalio.youjifu.pridalio_youjifu_taxfree.activity.CitySelectActivity;
import cn.pridalio.youjifu.pridalio_youjifu_taxfree.activity.CreateTouristActivity;
import cn.pridalio.youjifu.pridalio_youjifu_taxfree.activity.EditorGroupActivity;
import cn.pridalio.youjifu.pridalio_youjifu_taxfree.activity.MainActivity;
import cn.pridalio.youjifu.pridalio_youjifu_taxfree.activity.SheZhiNiChengActivity;
import cn.pridalio.youjifu.pridalio_youjifu_taxfree.activity.SheZhiTouXiangActivity;
import cn.pridalio.youjifu.pridalio_youjifu_taxfree.activity.SheZhiXingMingActivity;
import cn.pridalio.youjifu.pridalio_youjifu_taxfree.activity.UserDealsActivity;
import cn.pridalio.youjifu.pridalio_youjifu_taxfree.activity.Writer_enterActivity;
import cn.pridalio.youjifu.pridalio_youjifu_taxfree.entity.requestEntity.TaxOrderEntity;
import cn.pridalio.youjifu.pridalio_youjifu_taxfree.entity.responses.ToristResEntity;
import cn.pridalio.youjifu.pridalio_youjifu_taxfree.fragment.Fragment_tourist;
import cn.pridalio.youjifu.pridalio_youjifu_taxfree.manager.UserInfoManager_1;
import cn.pridalio.youjifu.utilsorview.view.HintView;

/**
 * Jobs 8 to 14: the guide's profile, tour groups and their passengers (details, invoices, bank
 * cards), each from the screen a logged-in user reaches, against the server replacement. Pictures
 * come from files written here, handed back as the album's answer.
 */
public class GroupsTest extends AppTestBase {

	@Test
	public void profileChangesShowOnTheProfilePage() throws Exception {
		// Each test logs in under a different address; the nickname the details page is expected
		// to show first is the part before the @, here "profile".
		MainActivity main = logIn("profile@guide.cn");
		click(main, R.id.rl_my);
		click(main, R.id.rl_user_deals);
		// open returns the controller rather than just the activity, because giveBack later pauses
		// and resumes it to deliver the results of child pages.
		ActivityController<UserDealsActivity> page = open(main, UserDealsActivity.class);
		final UserDealsActivity deals = page.get();
		assertEquals("profile", text(deals, R.id.tv_nick));

		click(deals, R.id.rl_adress);
		// The started intent is only peeked, not taken, before next opens the city page, so
		// giveBack can hand the city page's result back against this same request.
		Intent asked = Shadows.shadowOf(deals).peekNextStartedActivity();
		CitySelectActivity city = next(deals, CitySelectActivity.class);
		// Confirms the city dialog as it stands; the test expects the choice to come out as 北京市,
		// which the wait below reads from the stored user info.
		clickInDialog(R.id.btn_enter);
		giveBack(page, asked, city);
		// The city is saved asynchronously, so the test polls the user info manager until the new
		// city appears.
		waitFor(() -> "北京市".equals(UserInfoManager_1.getInstance().getUserInfoEntity().getCity()));

		click(deals, R.id.rl_nichen);
		final SheZhiNiChengActivity nick = next(deals, SheZhiNiChengActivity.class);
		assertEquals("profile", text(nick, R.id.et_ps));
		type(nick, R.id.et_ps, "小王导游");
		click(nick, R.id.rl_title_right);
		// Saving finishes the nickname page; no result is delivered to the details page, so the
		// pause and resume that follows is what makes it show the new nickname.
		waitFor(nick::isFinishing);
		page.pause().resume();

		click(deals, R.id.rl_name);
		final SheZhiXingMingActivity name = next(deals, SheZhiXingMingActivity.class);
		type(name, R.id.et_ps, "王小明");
		click(name, R.id.rl_title_right);
		// Same pattern as the nickname: wait for the page to finish, then cycle the details page
		// through pause and resume.
		waitFor(name::isFinishing);
		page.pause().resume();

		click(deals, R.id.rl_touxiang);
		// Peeked again so the head page's result can be given back to the details page at the end
		// of this block.
		asked = Shadows.shadowOf(deals).peekNextStartedActivity();
		final SheZhiTouXiangActivity head = next(deals, SheZhiTouXiangActivity.class);
		click(head, R.id.rl_from_picture);
		// A 120 by 80 picture written to external storage, which the album answer below points at
		// by file address.
		File file = picture("head.png", 0x3366CC);
		// Answers the head page's request for content with the file's address, as an album app
		// would.
		answer(head, Intent.ACTION_GET_CONTENT, new Intent().setData(Uri.fromFile(file)));
		// The album's picture goes through the system's cropper, which hands back the cut picture.
		answer(head, "com.android.camera.action.CROP",
				new Intent().putExtra("data", BitmapFactory.decodeFile(file.getPath())));
		// The upload counts as done once the stored head picture address contains the server's
		// upload path.
		waitFor(() -> UserInfoManager_1.getInstance().getUserInfoEntity().getHeadPic().contains("/taxacc/upload/"));
		assertEquals(head.getString(R.string.update_head), ShadowToast.getTextOfLatestToast());
		// A cropper that hands back the cut picture's address instead.
		final String first = UserInfoManager_1.getInstance().getUserInfoEntity().getHeadPic();
		click(head, R.id.rl_from_picture);
		answer(head, Intent.ACTION_GET_CONTENT, new Intent().setData(Uri.fromFile(file)));
		answer(head, "com.android.camera.action.CROP", new Intent().setData(Uri.fromFile(file)));
		// Waits for the stored address to differ from the first upload's, which shows the second,
		// address-based crop was uploaded as well.
		waitFor(() -> !first.equals(UserInfoManager_1.getInstance().getUserInfoEntity().getHeadPic()));
		// Back finishes the head page; giveBack then checks it is finishing and returns its result
		// against the request peeked when it was opened.
		head.findViewById(R.id.back).performClick();
		giveBack(page, asked, head);

		// All three edits and the city show together once the details page has received the head
		// page's result and resumed.
		assertEquals("小王导游", text(deals, R.id.tv_nick));
		assertEquals("王小明", text(deals, R.id.tv_name));
		assertEquals("北京市", text(deals, R.id.tv_adress));
		// A real name once set stays.
		click(deals, R.id.rl_name);
		SheZhiXingMingActivity again = next(deals, SheZhiXingMingActivity.class);
		type(again, R.id.et_ps, "李四");
		click(again, R.id.rl_title_right);
		// The second save is refused with the name_yishezhi toast, and the stored Chinese name
		// keeps the first value.
		assertEquals(again.getString(R.string.name_yishezhi), ShadowToast.getTextOfLatestToast());
		assertEquals("王小明", UserInfoManager_1.getInstance().getUserInfoEntity().getChineseName());

		// The app started again shows the stored changes.
		freshProcess();
		// relaunch builds MainActivity without logging in again, so these checks see only what the
		// app kept across freshProcess.
		MainActivity later = relaunch();
		click(later, R.id.rl_my);
		assertEquals("小王导游", text(later, R.id.tv_nick));
		click(later, R.id.rl_user_deals);
		UserDealsActivity shown = open(later, UserDealsActivity.class).get();
		assertEquals("王小明", text(shown, R.id.tv_name));
		assertEquals("北京市", text(shown, R.id.tv_adress));
		// The head picture address is expected to come back from storage too, still pointing at
		// the upload path.
		assertTrue(UserInfoManager_1.getInstance().getUserInfoEntity().getHeadPic().contains("/taxacc/upload/"));
	}

	@Test
	public void createdGroupOpensItsPassengerPage() throws Exception {
		// A separate address keeps this guide's group list free of the other tests' groups.
		MainActivity main = logIn("create@guide.cn");
		CreateTouristActivity create = startCreate(main);
		type(create, R.id.et_tourist, "巴黎春季团");
		// The later date first: the page puts them in order.
		pickDate(create, R.id.rl_start_time, 2030, 5, 10);
		// pickDate takes 1-based months; here the end date chosen is earlier than the start date
		// chosen just before.
		pickDate(create, R.id.rl_end_time, 2030, 5, 1);
		// After the swap, the start row shows the earlier day, 1 May, as 05月01日, and the end row
		// shows 10 May.
		assertEquals("05月01日", text(create, R.id.tv_start_time));
		assertEquals("05月10日", text(create, R.id.tv_end_time));
		AddGuestActivity group = finishCreate(create);
		assertEquals("巴黎春季团", text(group, R.id.tv_title));
		// The group page shows both dates with the year, dotted, joined by 至.
		assertEquals("2030.05.01 至 2030.05.10", text(group, R.id.tv_time));
		// A new group has no passengers, so the wrapped adapter yields no rows.
		assertEquals(0, rows(group.findViewById(R.id.xlist_view)).size());
	}

	@Test
	public void groupsListedOnHomeAndGroupPagesAndADeletedOneLeaves() throws Exception {
		MainActivity main = logIn("groups@guide.cn");
		// named picks default dates of 1 to 8 July 2030 because these create pages have none set
		// yet.
		finishCreate(named(startCreate(main), "罗马一团"));
		finishCreate(named(startCreate(main), "米兰二团"));

		// The guide opens the app again: the home page pages through the groups, newest first.
		main = relaunch();
		// homeGroups reads the pager's pages in child order; the newer group, 米兰二团, comes first.
		assertEquals("[米兰二团, 罗马一团]", homeGroups(main).toString());
		// A group, on either page, opens its passengers.
		((ViewGroup) main.findViewById(R.id.vp_1)).getChildAt(0).performClick();
		assertEquals("米兰二团", text(next(main, AddGuestActivity.class), R.id.tv_title));
		click(main, R.id.rl_tourist);
		// The group tab's list lives in the Fragment_tourist view, found through touristPage.
		final ListView list = touristPage(main).findViewById(R.id.xlist_view);
		List<View> shown = rows(list);
		assertEquals(2, shown.size());
		// performItemClick takes a list position, which counts header views, so the second data
		// row sits at header count plus one.
		list.performItemClick(shown.get(1), list.getHeaderViewsCount() + 1, 0);
		assertEquals("罗马一团", text(next(main, AddGuestActivity.class), R.id.tv_title));
		// rows builds fresh row views from the adapter, so these checks still read the same data
		// after the click opened another page.
		assertEquals("罗马一团", text(shown.get(1), R.id.tv_tours));
		assertEquals("(0人)", text(shown.get(1), R.id.tv_people_num));
		// The close button asks first: a dialog with the jingao_1 warning must be confirmed before
		// anything is deleted.
		shown.get(1).findViewById(R.id.tv_close).performClick();
		// Lets the dialog come up before its message is read.
		ShadowLooper.idleMainLooper();
		assertEquals(main.getString(R.string.jingao_1), dialogText(R.id.tv_message));
		clickInDialog(R.id.tv_enter);
		// After the confirm, the list reloads; the wait ends once only one row is left.
		waitFor(() -> rows(list).size() == 1);
		assertEquals("米兰二团", text(rows(list).get(0), R.id.tv_tours));
		// The home page of a fresh launch shows only the remaining group.
		assertEquals("[米兰二团]", homeGroups(relaunch()).toString());
	}

	/** A tall screen, which lays out four group rows at once. */
	@Test
	@Config(qualifiers = "+h1000dp")
	public void groupPagePagedAndReloadedOnReturn() throws Exception {
		// The activity from logIn is not used; the twelve groups are made directly through the
		// server with post.
		logIn("paging@guide.cn");
		// Setup: twelve groups, newest first 柏林 (a passenger), 巴黎 (one with an invoice), 维也纳 (a
		// passenger), then nine without passengers.
		for (String name : "团1 团2 团3 团4 团5 团6 团7 团8 布拉格团 维也纳团 巴黎团 柏林团".split(" ")) {
			// field picks groupCode out of the server's JSON answer, and the passenger post below
			// uses it the same way.
			String group = field(post("group/createGroup", "memberCode", member(), "groupName", name, "startDate",
					"20300101", "endDate", "20300110"), "groupCode");
			if (name.endsWith("团") && !name.equals("布拉格团")) {
				String passenger = field(post("passenger/createPassenger", "memberCode", member(), "groupCode", group,
						"idCode", "E1234567", "chineseName", "游客"), "passengerCode");
				if (name.equals("巴黎团")) {
					// Only 巴黎团's passenger gets an invoice, which the list later marks as 待收单.
					post("debenture/createDebenture", "memberCode", member(), "passengerCode", passenger,
							"consumeAmount", "50000", "drawbackCountry", "法国");
				}
			}
		}
		// A new MainActivity under the same login; its controller is kept so pause and resume can
		// bring the group page back.
		ActivityController<MainActivity> app = Robolectric.buildActivity(MainActivity.class).setup();
		click(app.get(), R.id.rl_tourist);
		final ListView list = touristPage(app.get()).findViewById(R.id.xlist_view);
		// The first load brings ten rows; on the tall screen four of them get laid out.
		waitFor(() -> rows(list).size() == 10);
		waitFor(() -> shown(list).size() == 4);
		// The rest come with "more"; back on the page, it shows the first ten again, each once.
		ListAdapter adapter = list.getAdapter();
		((ViewGroup) adapter.getView(adapter.getCount() - 1, null, list)).getChildAt(0).performClick();
		// The second page adds the remaining two groups: 10 + 2 = 12.
		waitFor(() -> rows(list).size() == 12);
		// A new group goes on top, so each row view on screen is bound to the group below it.
		post("group/createGroup", "memberCode", member(), "groupName", "罗马团", "startDate", "20300101", "endDate",
				"20300110");
		// Pause and resume make the page reload from its first page, so the list should hold ten
		// rows again, not twelve or thirteen.
		app.pause().resume();
		// All three conditions are needed because the row count, the layout and the text bound
		// into reused views change at different moments of the reload.
		waitFor(() -> rows(list).size() != 12 && shown(list).size() == 4 && "罗马团".equals(text(shown(list).get(0), R.id.tv_tours)));
		assertEquals(10, rows(list).size());
		assertEquals("柏林团", text(shown(list).get(1), R.id.tv_tours));
		// With 罗马团 on top, laid-out row 1 is 柏林团, whose passenger has no invoice, so its order
		// label is empty.
		assertEquals("", text(shown(list).get(1), R.id.tv_collection_order));
		// Row 2 is 巴黎团, whose invoice gives it the 待收单 label and the btn_3761c8 background behind
		// its number.
		assertEquals("待收单", text(shown(list).get(2), R.id.tv_collection_order));
		assertEquals(R.drawable.btn_3761c8, drawn(shown(list).get(2).findViewById(R.id.tv_num)));
		assertEquals("维也纳团", text(shown(list).get(3), R.id.tv_tours));
		// Row 3, 维也纳团, has a passenger but no invoice, and keeps the plain tours background.
		assertEquals(R.drawable.tours, drawn(shown(list).get(3).findViewById(R.id.ll_all)));
	}

	@Test
	public void groupPassengersListedAndOneEdited() throws Exception {
		MainActivity main = logIn("passengers@guide.cn");
		AddGuestActivity group = finishCreate(named(startCreate(main), "柏林团"));
		// Adds 张三 from the group page's add button, skips the card, and waits until the details
		// page has loaded the passport number.
		AddGuestDealsActivity deals = details(skipCard(addPassenger(group, R.id.btn_add_tourist, "张三", "E1234567")));
		click(deals, R.id.tv_edit);
		EditorGroupActivity edit = next(deals, EditorGroupActivity.class);
		assertEquals("张三", text(edit, R.id.et_chinaname));
		// The edit page opens filled with the passenger's current name and passport number.
		assertEquals("E1234567", text(edit, R.id.et_2));
		type(edit, R.id.et_chinaname, "张三丰");
		// et_3 holds the refund country, which the details page shows as tv_country after the
		// save.
		type(edit, R.id.et_3, "意大利");
		click(edit, R.id.btn_save);
		// Saving finishes the edit page, and details then takes the details page it opened.
		waitFor(edit::isFinishing);
		deals = details(edit);
		assertEquals("意大利", text(deals, R.id.tv_country));
		// Another passenger, from the title button of this page.
		deals = details(skipCard(addPassenger(deals, R.id.rl_title_right, "李四", "E7777777")));
		// A passenger the server holds without English names.
		post("passenger/createPassenger", "memberCode", member(), "groupCode", ((ToristResEntity) deals.getIntent()
				.getSerializableExtra("RESENTITY")).getGroupCode(), "chineseName", "王五", "idCode", "G5555555");

		// Back goes to the group's page, which lists its passengers afresh.
		click(deals, R.id.back);
		final AddGuestActivity again = next(deals, AddGuestActivity.class);
		// The title and the row count are waited for together because the group page fills both
		// from separate loads.
		waitFor(() -> "柏林团".equals(text(again, R.id.tv_title)) && rows(again.findViewById(R.id.xlist_view)).size() == 3);
		// The row view is kept from before the searches so it can be clicked later as the first
		// data row.
		View row = rows(again.findViewById(R.id.xlist_view)).get(0);
		assertEquals("张三丰", text(row, R.id.tv_name));
		assertEquals("李四", text(rows(again.findViewById(R.id.xlist_view)).get(1), R.id.tv_name));
		// The search is expected to match on the pinyin of the Chinese name: zhangsan finds 张三丰
		// although the name has a third character.
		type(again, R.id.et_search, "zhangsan");
		assertEquals(1, rows(again.findViewById(R.id.xlist_view)).size());
		assertEquals("张三丰", text(rows(again.findViewById(R.id.xlist_view)).get(0), R.id.tv_name));
		// 王五 was created without English names, so this match can only come from the Chinese name.
		type(again, R.id.et_search, "wangwu");
		assertEquals(1, rows(again.findViewById(R.id.xlist_view)).size());
		assertEquals("王五", text(rows(again.findViewById(R.id.xlist_view)).get(0), R.id.tv_name));
		// An empty search brings back all three passengers.
		type(again, R.id.et_search, "");
		assertEquals(3, rows(again.findViewById(R.id.xlist_view)).size());
		ListView list = again.findViewById(R.id.xlist_view);
		// A position equal to the header count is the first data row, 张三丰.
		list.performItemClick(row, list.getHeaderViewsCount(), 0);
		AddGuestDealsActivity opened = details(again);
		// The opened details show 张三's passport number, which the edit kept.
		assertEquals("E1234567", text(opened, R.id.tv_pass_num));
	}

	@Test
	public void passengerFromDocumentPhotoJoinsTheGroup() throws Exception {
		MainActivity main = logIn("photo@guide.cn");
		AddGuestActivity group = finishCreate(named(startCreate(main), "马德里团"));
		click(group, R.id.btn_add_tourist);
		AddGuest_1Activity add = next(group, AddGuest_1Activity.class);
		click(add, R.id.iv_photo);
		// In the photo dialog, rl_photo chooses the album, which the next answer serves.
		clickInDialog(R.id.rl_photo);
		answer(add, Intent.ACTION_GET_CONTENT, new Intent().setData(Uri.fromFile(picture("passport.jpg", 0xCC9933))));
		// Reading the photo opens the check page and finishes the add page.
		Writer_enterActivity check = started(add, Writer_enterActivity.class);
		assertTrue(add.isFinishing());
		// The check page is expected to be filled from the photo: a name starting 游客, GUEST as the
		// English name, and a passport of E plus eight digits.
		assertTrue(text(check, R.id.et_name).startsWith("游客"));
		assertEquals("GUEST", text(check, R.id.et_english_name));
		assertTrue(text(check, R.id.et_pass).matches("E\\d{8}"));
		assertTrue(((ImageView) check.findViewById(R.id.iv_huzhao)).getDrawable() instanceof BitmapDrawable);
		// Kept to check that the number passes through both later pages unchanged.
		String passport = text(check, R.id.et_pass);
		// The guide corrects what the photo gave.
		type(check, R.id.et_name, "李雷");
		click(check, R.id.btn_save);
		// Saving the check page opens a new add page filled with the corrected name and the
		// photo's number.
		AddGuest_1Activity filled = next(check, AddGuest_1Activity.class);
		assertEquals("李雷", text(filled, R.id.et_guest_name));
		assertEquals(passport, text(filled, R.id.et_paper_num));
		click(filled, R.id.btn_save);
		// The add page saves asynchronously; the wait ends when it starts its next page.
		waitFor(() -> Shadows.shadowOf(filled).peekNextStartedActivity() != null);
		assertEquals(filled.getString(R.string.add_tourist_soccer), ShadowToast.getTextOfLatestToast());
		AddGuestDealsActivity deals = details(skipCard(next(filled, AddCreditCardActivity.class)));
		// The details page labels the number 护照号 for a passport.
		assertEquals("护照号", text(deals, R.id.textView));
		click(deals, R.id.back);
		final AddGuestActivity listed = next(deals, AddGuestActivity.class);
		waitFor(() -> rows(listed.findViewById(R.id.xlist_view)).size() == 1);
		View row = rows(listed.findViewById(R.id.xlist_view)).get(0);
		assertEquals("李雷", text(row, R.id.tv_name));
		// The list row is expected to show the passport number followed by a closing bracket.
		assertEquals(passport + ")", text(row, R.id.tv_pass));
	}

	@Test
	public void passengerInvoicesShownAndOneDiscarded() throws Exception {
		MainActivity main = logIn("invoices@guide.cn");
		AddGuestActivity group = finishCreate(named(startCreate(main), "巴黎秋季团"));
		AddCreditCardActivity card = addPassenger(group, R.id.btn_add_tourist, "韩梅梅", "E7654321");
		// The passenger code comes from the RESENTITY extra the bank card page was started with.
		String passenger = ((ToristResEntity) card.getIntent().getSerializableExtra("RESENTITY")).getPassengerCode();
		// Invoices are written on the invoice screen (job 15); here the server is given them directly.
		for (int i = 0; i < 10; i++) {
			// Ten invoices of 50000 fill exactly the list's first page.
			post("debenture/createDebenture", "memberCode", member(), "passengerCode", passenger, "consumeAmount", "50000",
					"drawbackCountry", "法国");
		}
		// An eleventh invoice, of 80000; its code is read from the server's answer so it can be
		// searched for.
		final String found = GSON.fromJson(post("debenture/createDebenture", "memberCode", member(), "passengerCode",
				passenger, "consumeAmount", "80000", "drawbackCountry", "法国"), TaxOrderEntity.class).getDebentureCode();
		final AddGuestDealsActivity deals = details(skipCard(card));
		// fill gave every passenger the English names SMITH and JOHN.
		assertEquals("SMITH JOHN", text(deals, R.id.tv_englishname));
		final ListView list = deals.findViewById(R.id.xlist_view);
		waitFor(() -> rows(list).size() == 10);
		// onLoadMore is called directly to fetch the second page, which holds the eleventh
		// invoice.
		deals.onLoadMore();
		waitFor(() -> rows(list).size() == 11);
		// The invoice found by its code opens, and its close button discards that one.
		type(deals, R.id.et_search, found);
		// Searching by the invoice code narrows the list to that one invoice.
		assertEquals(1, rows(list).size());
		View row = rows(list).get(0);
		assertEquals("待收单", text(row, R.id.tv_tax_status));
		// The 80000 sent shows as 800.00, so the amount is held in hundredths.
		assertEquals("800.00", text(row, R.id.tv_fee_total));
		row.findViewById(R.id.ll_all).performClick();
		// Tapping the row's ll_all area opens the invoice's page with its code.
		assertEquals(found, text(next(deals, AcquirDealsActivity.class), R.id.tv_tax_order));
		row.findViewById(R.id.iv_close).performClick();
		// Lets the confirmation dialog come up before its enter button is clicked.
		ShadowLooper.idleMainLooper();
		clickInDialog(R.id.tv_enter);
		// The list comes again from its first page, still searched.
		waitFor(() -> statuses(list).equals("已作废"));
		type(deals, R.id.et_search, "");
		// With the search cleared, the first page of ten comes back.
		assertEquals(10, rows(list).size());
		for (View shown : rows(list)) {
			// A row is marked 已作废 exactly when its code is the discarded invoice's.
			assertEquals(text(shown, R.id.tv_tax_num).equals(found), "已作废".equals(text(shown, R.id.tv_tax_status)));
		}

		// With no bank card a new invoice first asks for one.
		click(deals, R.id.btn_add_tourist);
		// The passenger has no bank card, so adding an invoice shows the add_tishi warning with a
		// liji_bind button.
		assertEquals(deals.getString(R.string.add_tishi), dialogText(R.id.tv_message));
		assertEquals(deals.getString(R.string.liji_bind), dialogText(R.id.tv_enter));
		clickInDialog(R.id.tv_enter);
		// The bind button leads to the bank card page.
		next(deals, AddCreditCardActivity.class);
	}

	@Test
	public void passengerBankCardFromCardPhoto() throws Exception {
		MainActivity main = logIn("groupcard@guide.cn");
		AddGuestActivity group = finishCreate(named(startCreate(main), "维也纳团"));
		final AddCreditCardActivity card = addPassenger(group, R.id.btn_add_tourist, "李明", "E2468013");
		click(card, R.id.btn_add);
		// Saving with no card number shows the add_bank toast and stays on the page.
		assertEquals(card.getString(R.string.add_bank), ShadowToast.getTextOfLatestToast());
		click(card, R.id.rl_photo);
		clickInDialog(R.id.rl_photo);
		// The card photo is served the same way as the passport photo, through the album answer.
		answer(card, Intent.ACTION_GET_CONTENT, new Intent().setData(Uri.fromFile(picture("card.png", 0x228844))));
		// The number read from the photo is expected to be 6222 and twelve more digits, sixteen in
		// all.
		waitFor(() -> text(card, R.id.et_bank_num).matches("6222\\d{12}"));
		String number = text(card, R.id.et_bank_num);
		click(card, R.id.btn_add);
		waitFor(() -> card.getString(R.string.add_bankcard_socce).equals(ShadowToast.getTextOfLatestToast()));
		// After the success toast, two seconds of looper time let the page move on to the
		// passenger details.
		ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
		AddGuestDealsActivity deals = details(card);
		// Only the last four digits show: substring(12) of the sixteen-digit number, after three
		// groups of stars.
		assertEquals("**** **** **** " + number.substring(12), text(deals, R.id.tv_bank_card));
	}

	@Test
	public void emptyGroupNameOrPassengerFieldIsRefusedAndNothingSent() throws Exception {
		MainActivity main = logIn("grouprules@guide.cn");
		CreateTouristActivity create = startCreate(main);
		pickDate(create, R.id.rl_start_time, 2030, 6, 1);
		pickDate(create, R.id.rl_end_time, 2030, 6, 9);
		// The dates are set but the name is empty, so creation is refused with the
		// create_tourist_time_name toast.
		click(create, R.id.btn_start_create);
		assertEquals(create.getString(R.string.create_tourist_time_name), ShadowToast.getTextOfLatestToast());
		// assertNothingSent checks that no page was started and no HintView is left showing.
		assertNothingSent(create);
		AddGuestActivity group = finishCreate(named(create, "布拉格团"));

		click(group, R.id.btn_add_tourist);
		AddGuest_1Activity add = next(group, AddGuest_1Activity.class);
		// fields and messages are paired by index, in the order the page checks them.
		int[] fields = {R.id.et_guest_name, R.id.et_paper_type, R.id.et_paper_num, R.id.et_contry, R.id.et_english_name,
				R.id.et_english_name_first};
		int[] messages = {R.string.name_notnull, R.string.pass_type_notnull, R.string.pass_num_notnull,
				R.string.country_notnull, R.string.add_guset_1, R.string.add_guset_2};
		for (int i = 0; i < fields.length; i++) {
			// Each round fills all six fields and then clears one, so exactly that field's message
			// is expected.
			fill(add, "王五", "E1357913");
			type(add, fields[i], "");
			click(add, R.id.btn_save);
			assertEquals(add.getString(messages[i]), ShadowToast.getTextOfLatestToast());
			assertNothingSent(add);
		}
		// One group, still without passengers.
		MainActivity again = relaunch();
		click(again, R.id.rl_tourist);
		final ListView list = touristPage(again).findViewById(R.id.xlist_view);
		// The refused passengers left the one group created above without passengers.
		waitFor(() -> rows(list).size() == 1);
		assertEquals("(0人)", text(rows(list).get(0), R.id.tv_people_num));
	}

	// ---------------------------------------------------------------- steps a user takes

	/** The group page's create button (the title's right button). */
	private static CreateTouristActivity startCreate(MainActivity main) {
		click(main, R.id.rl_tourist);
		// The create button is looked up in the group fragment's view, so it is that page's title
		// button that is pressed.
		touristPage(main).findViewById(R.id.rl_title_right).performClick();
		return next(main, CreateTouristActivity.class);
	}

	private static CreateTouristActivity named(CreateTouristActivity create, String name) {
		type(create, R.id.et_tourist, name);
		// Dates are picked only when none is shown yet, so dates the caller chose are kept.
		if (text(create, R.id.tv_start_time).isEmpty()) {
			pickDate(create, R.id.rl_start_time, 2030, 7, 1);
			pickDate(create, R.id.rl_end_time, 2030, 7, 8);
		}
		return create;
	}

	/** Creates the group; a second later the page moves on to the group's passengers. */
	private static AddGuestActivity finishCreate(final CreateTouristActivity create) throws Exception {
		// Clears the toast log so the wait below cannot match a success toast left by an earlier
		// group.
		ShadowToast.reset();
		click(create, R.id.btn_start_create);
		waitFor(() -> create.getString(R.string.create_tourist_soccer).equals(ShadowToast.getTextOfLatestToast()));
		// Advances the main looper by one second so the page's delayed move to the passenger page
		// runs.
		ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
		return next(create, AddGuestActivity.class);
	}

	/** Taps a date row; the date dialog must come up, and its enter button takes the date. */
	private static void pickDate(Activity activity, int row, int year, int month, int day) {
		click(activity, row);
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		View root = dialog.getWindow().getDecorView();
		((DatePicker) find(root, DatePicker.class, null)).updateDate(year, month - 1, day);
		// The enter button is found by its lib_enter text among the dialog's views.
		find(root, Button.class, activity.getString(R.string.lib_enter)).performClick();
		ShadowLooper.idleMainLooper();
	}

	/** The page's add button, then a passenger typed in and saved: the bank card page comes next. */
	private static AddCreditCardActivity addPassenger(Activity page, int button, String name, String passport)
			throws Exception {
		click(page, button);
		final AddGuest_1Activity add = next(page, AddGuest_1Activity.class);
		fill(add, name, passport);
		click(add, R.id.btn_save);
		// started takes the bank card page, which the add page opens once the passenger is saved.
		return started(add, AddCreditCardActivity.class);
	}

	/**
	 * Fills all six fields the add page checks: the paper type as the passport string, the country
	 * as 法国, and the English names SMITH and JOHN.
	 */
	private static void fill(Activity add, String name, String passport) {
		type(add, R.id.et_guest_name, name);
		type(add, R.id.et_paper_type, add.getString(R.string.huzhao));
		type(add, R.id.et_paper_num, passport);
		type(add, R.id.et_contry, "法国");
		type(add, R.id.et_english_name, "SMITH");
		type(add, R.id.et_english_name_first, "JOHN");
	}

	/** "Not now" on the bank card page. */
	private static AddCreditCardActivity skipCard(AddCreditCardActivity card) {
		click(card, R.id.tv_noadd);
		return card;
	}

	/** The passenger details page the given one opened, once the passenger has loaded. */
	private static AddGuestDealsActivity details(Activity from) throws Exception {
		final AddGuestDealsActivity deals = next(from, AddGuestDealsActivity.class);
		// An empty passport number means the details page has not finished loading the passenger.
		waitFor(() -> text(deals, R.id.tv_pass_num).length() > 0);
		return deals;
	}

	/** The finished child's result goes back to the page, which then shows again. */
	private static void giveBack(ActivityController<?> page, Intent asked, Activity child) {
		assertTrue(child.isFinishing());
		// The page is paused before the result and resumed after, as the system delivers results,
		// so the page's resume work sees the result.
		page.pause();
		Shadows.shadowOf(page.get()).receiveResult(asked, Shadows.shadowOf(child).getResultCode(),
				Shadows.shadowOf(child).getResultIntent());
		page.resume();
		ShadowLooper.idleMainLooper();
	}

	private static void assertNothingSent(Activity activity) {
		ShadowLooper.idleMainLooper();
		assertNull(Shadows.shadowOf(activity).peekNextStartedActivity());
		for (Dialog dialog : ShadowDialog.getShownDialogs()) {
			// Dialogs of other types, and HintViews that are no longer showing, are allowed.
			assertTrue(!(dialog instanceof HintView) || !dialog.isShowing());
		}
	}

	/** The app started again from the launcher, still logged in. */
	private static MainActivity relaunch() {
		// setup runs create, start and resume on a new MainActivity.
		return Robolectric.buildActivity(MainActivity.class).setup().get();
	}

	private static List<String> homeGroups(MainActivity main) throws Exception {
		final android.support.v4.view.ViewPager pager = main.findViewById(R.id.vp_1);
		// Two pages at most here: the pager holds both, in order.
		waitFor(() -> pager.getAdapter() != null && pager.getChildCount() == pager.getAdapter().getCount());
		List<String> names = new ArrayList<>();
		for (int i = 0; i < pager.getChildCount(); i++) {
			// Each page shows its group's name in tv_tourist_num.
			names.add(text(pager.getChildAt(i), R.id.tv_tourist_num));
		}
		return names;
	}

	private static View touristPage(MainActivity main) {
		// Returns the view of the first attached Fragment_tourist, and fails the test when the
		// group tab has not added one.
		for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
			if (fragment instanceof Fragment_tourist) {
				return fragment.getView();
			}
		}
		throw new AssertionError("no group page");
	}

	// ---------------------------------------------------------------- small tools

	private static String statuses(ListView list) {
		StringBuilder s = new StringBuilder();
		for (View row : rows(list)) {
			s.append(s.length() == 0 ? "" : " ").append(text(row, R.id.tv_tax_status));
		}
		return s.toString();
	}

	/** The rows a list's adapter makes, without the list's header and footer. */
	private static List<View> rows(View list) {
		ListAdapter adapter = ((ListView) list).getAdapter();
		List<View> rows = new ArrayList<>();
		if (adapter instanceof HeaderViewListAdapter) {
			// Unwrapped so the count and positions cover only data rows.
			adapter = ((HeaderViewListAdapter) adapter).getWrappedAdapter();
		}
		for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
			// With no view to reuse, each call makes new row views, so they reflect the adapter's
			// current data rather than what is on screen.
			rows.add(adapter.getView(i, null, (ViewGroup) list));
		}
		return rows;
	}

	/** The first rows the list has laid out on screen (row views it reuses), without its header. */
	private static List<View> shown(ListView list) {
		List<View> shown = new ArrayList<>();
		for (int i = 0; i < list.getChildCount() && shown.size() < 4; i++) {
			// Header and footer children have no tv_tours and are skipped; at most four are kept,
			// the count the tall screen lays out.
			if (list.getChildAt(i).findViewById(R.id.tv_tours) != null) {
				shown.add(list.getChildAt(i));
			}
		}
		return shown;
	}

	/** The drawable resource a view's background was made from. */
	private static int drawn(View view) {
		// Reads, from Robolectric's shadow of the background, which resource it was created from.
		return Shadows.shadowOf(view.getBackground()).getCreatedFromResId();
	}

	private static View find(View view, Class<?> type, String text) {
		// Depth-first search for the first view of the given type and, when text is given, with
		// exactly that text; a given text needs a TextView type because of the cast. Returns null
		// when nothing matches.
		if (type.isInstance(view) && (text == null || text.equals(((TextView) view).getText().toString()))) {
			return view;
		}
		for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
			View found = find(((ViewGroup) view).getChildAt(i), type, text);
			if (found != null) {
				return found;
			}
		}
		return null;
	}

	/** A picture file in external storage, one colour. */
	private static File picture(String name, int rgb) throws Exception {
		BufferedImage image = new BufferedImage(120, 80, BufferedImage.TYPE_INT_RGB);
		for (int x = 0; x < 120; x++) {
			for (int y = 0; y < 80; y++) {
				// Each column adds its x to the given value, so the 120 columns differ slightly.
				image.setRGB(x, y, rgb + x);
			}
		}
		File file = new File(Environment.getExternalStorageDirectory(), name);
		// The format follows the file's ending: png for .png, jpg for anything else.
		ImageIO.write(image, name.endsWith(".png") ? "png" : "jpg", file);
		return file;
	}
}
