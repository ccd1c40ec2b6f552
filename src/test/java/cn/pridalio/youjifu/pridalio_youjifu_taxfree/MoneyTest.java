/*
 * Drives the money screens end to end under Robolectric. Each test logs a guide in and seeds state
 * by posting straight to the server replacement: invoices through earn, a card through bindCard, a
 * pay password through setPayPassword. It then opens screens and waits for their asynchronous
 * loads with waitFor. Screens are reached from the "my" tab of MainActivity or built directly, as
 * cashScreen does, and one test keeps several screens alive and returns to them after posting more
 * data. The helpers at the end count XListView rows apart from header and footer views, pick title
 * drop-down entries by their generated ids, and idle the main looper after clicks so posted work
 * runs before the assertions.
 */
package cn.pridalio.youjifu.pridalio_youjifu_taxfree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ListAdapter;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.Arrays;

import javax.imageio.ImageIO;

import cn.pridalio.youjifu.pridalio_youjifu_taxfree.activity.Addup_cashActivity;
import cn.pridalio.youjifu.pridalio_youjifu_taxfree.activity.BalanceActivity;
import cn.pridalio.youjifu.pridalio_youjifu_taxfree.activity.BalanceCashActivity;
import cn.pridalio.youjifu.pridalio_youjifu_taxfree.activity.BalanceDealsActivity;
import cn.pridalio.youjifu.pridalio_youjifu_taxfree.activity.MainActivity;
import cn.pridalio.youjifu.pridalio_youjifu_taxfree.activity.MyBankCardActivity;
import cn.pridalio.youjifu.pridalio_youjifu_taxfree.activity.My_Bank_addActivity;
import cn.pridalio.youjifu.pridalio_youjifu_taxfree.activity.My_Bind_BankCardActivity;
import cn.pridalio.youjifu.pridalio_youjifu_taxfree.activity.SCDealsActivity;
import cn.pridalio.youjifu.pridalio_youjifu_taxfree.activity.SetPayPasswordActivity_JiDe_3;
import cn.pridalio.youjifu.pridalio_youjifu_taxfree.activity.Setting_PaypwdActivity;
import cn.pridalio.youjifu.pridalio_youjifu_taxfree.activity.SheZhiXingMingActivity;
import cn.pridalio.youjifu.pridalio_youjifu_taxfree.activity.SwingCardDealsActivity;
import cn.pridalio.youjifu.pridalio_youjifu_taxfree.activity.SwingDealsActivity;
import cn.pridalio.youjifu.pridalio_youjifu_taxfree.activity.UBiDetailsActivity;
import cn.pridalio.youjifu.utilsorview.utils.MD5Util;
import cn.pridalio.youjifu.utilsorview.view.xlist.XListView;

/**
 * Jobs 19-22: the balance and commission, withdrawing, the money records and the bank card. A balance
 * comes from invoices collected by posting to the server replacement (setup); the jobs go through the
 * screens. Money is in cents on the wire and shown with two decimals.
 */
public class MoneyTest extends AppTestBase {
	/**
	 * Card number used by bindCard and by the later rebind; its last four digits, 2233, are what
	 * the masked card texts and the search checks look for.
	 */
	private static final String CARD = "6222020200112233";

	/**
	 * 12051 commission cents show as 120.51 on my page, and on the balance screen as both balance
	 * and cumulative total because nothing has been withdrawn. No card is bound, so the card count
	 * reads 0.
	 */
	@Test
	public void balanceAndCommissionShowOnMyPageAndBalanceScreen() throws Exception {
		logIn("balance@guide.cn");
		earn(member(), 1004250); // refund 12% = 120510, commission 10% = 12051 cents
		final MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		click(main, R.id.rl_my);
		waitFor(() -> "120.51".equals(text(main, R.id.tv_balance)));
		assertEquals("0", text(main, R.id.tv_card_num));

		click(main, R.id.rl_banace);
		final BalanceActivity balance = next(main, BalanceActivity.class);
		waitFor(() -> "120.51".equals(text(balance, R.id.tv_balance)) && "120.51".equals(text(balance, R.id.tv_leiji)));
	}

	/**
	 * Withdraws 20.51 of 120.51, so the balance becomes 12051 - 2051 = 10000 cents, shown as
	 * 100.00. The pay password is set on the server as the MD5 of the six digits typed later on
	 * the pay screen.
	 */
	@Test
	public void withdrawAsksThePayPasswordAndLowersTheBalance() throws Exception {
		MainActivity main = logIn("withdraw@guide.cn");
		String member = member();
		earn(member, 1004250);
		bindCard(member);
		post("member/setPayPassword", "memberCode", member, "payPassword", MD5Util.md5("123456"));

		final BalanceActivity balance = openFromMyTab(main, R.id.rl_banace, BalanceActivity.class);
		waitFor(() -> "120.51".equals(text(balance, R.id.tv_balance)));
		// No real name yet: the app asks for it first.
		click(balance, R.id.btn_next);
		// Confirming the dialog opens the real-name screen; once the name is saved, the same
		// button opens the cash screen instead.
		clickInDialog(R.id.tv_enter);
		final SheZhiXingMingActivity name = next(balance, SheZhiXingMingActivity.class);
		type(name, R.id.et_ps, "张三");
		click(name, R.id.rl_title_right);
		// The name screen finishing is the sign the name was accepted; balance is still alive and
		// is clicked again.
		waitFor(() -> name.isFinishing());

		click(balance, R.id.btn_next);
		final BalanceCashActivity cash = next(balance, BalanceCashActivity.class);
		// Bank name and balance arrive from the server, so both are awaited together; the card
		// text is built from bindCard's last four digits and card type.
		waitFor(() -> "中国银行".equals(text(cash, R.id.et_1)) && "120.51".equals(text(cash, R.id.tv_2)));
		assertEquals("尾号2233借记卡", text(cash, R.id.et_3));
		type(cash, R.id.et_2, "20.51");
		click(cash, R.id.btn_next);
		final SetPayPasswordActivity_JiDe_3 pay = next(cash, SetPayPasswordActivity_JiDe_3.class);
		type(pay, R.id.mEdt_num, "123456");
		// Typing six digits submits on its own; the pay screen finishes once the server answers.
		waitFor(() -> pay.isFinishing());

		// A result screen follows the pay screen, and its confirm opens a new BalanceActivity that
		// reloads the lowered balance.
		BalanceCashActivity done = next(pay, BalanceCashActivity.class);
		clickInDialog(R.id.tv_enter);
		final BalanceActivity after = next(done, BalanceActivity.class);
		waitFor(() -> "100.00".equals(text(after, R.id.tv_balance)));
	}

	/**
	 * Checks the gates before a withdrawal in order: a bound card, then a pay password, then a
	 * usable amount. It also checks that a wrong password leaves the server balance at 12051
	 * cents.
	 */
	@Test
	public void withdrawRules() throws Exception {
		MainActivity main = logIn("moneyrules@guide.cn");
		String member = member();
		earn(member, 1004250);
		// Without a bank card the balance screen sends the user to bind one.
		final BalanceActivity balance = openFromMyTab(main, R.id.rl_banace, BalanceActivity.class);
		waitFor(() -> "120.51".equals(text(balance, R.id.tv_balance)));
		click(balance, R.id.btn_next);
		assertEquals(balance.getString(R.string.bindcard_2), dialogText(R.id.tv_message));
		clickInDialog(R.id.tv_enter);
		next(balance, MyBankCardActivity.class);

		// Without a pay password the user is sent to set one.
		bindCard(member);
		// The cash screen is opened directly, with a card now bound but no pay password set.
		final BalanceCashActivity noPay = cashScreen();
		type(noPay, R.id.et_2, "10");
		click(noPay, R.id.btn_next);
		assertEquals(noPay.getString(R.string.pay_pass_noset), dialogText(R.id.tv_title_1));
		clickInDialog(R.id.tv_enter);
		next(noPay, Setting_PaypwdActivity.class);

		post("member/setPayPassword", "memberCode", member, "payPassword", MD5Util.md5("123456"));
		// A fresh cash screen is built so the password just set is seen.
		final BalanceCashActivity cash = cashScreen();
		// An empty amount goes nowhere; one that is no number says so; one past the balance becomes the balance.
		click(cash, R.id.btn_next);
		assertNull(Shadows.shadowOf(cash).getNextStartedActivity());
		// Typing alone triggers the check, so the toast comes without pressing next.
		type(cash, R.id.et_2, ".");
		assertEquals(cash.getString(R.string.qingshuru), ShadowToast.getTextOfLatestToast());
		// 500 exceeds the 120.51 balance, so the field is replaced by the balance itself.
		type(cash, R.id.et_2, "500");
		assertEquals("120.51", text(cash, R.id.et_2));
		click(cash, R.id.btn_next);
		final SetPayPasswordActivity_JiDe_3 pay = next(cash, SetPayPasswordActivity_JiDe_3.class);
		// The amount handed to the pay screen is in cents: 120.51 becomes 12051.
		assertEquals("12051", pay.getIntent().getStringExtra("tixianjine"));
		// A wrong pay password is refused and nothing is withdrawn.
		type(pay, R.id.mEdt_num, "654321");
		waitFor(() -> pay.isFinishing());
		assertEquals("支付密码错误", ShadowToast.getTextOfLatestToast());
		assertNull(Shadows.shadowOf(pay).getNextStartedActivity());
		// queryAccount reads the account straight from the server, proving nothing was withdrawn.
		assertEquals("12051", field(post("personalCenter/queryAccount", "memberCode", member), "balanceAmount"));
	}

	/**
	 * Eleven invoices of 100000 cents earn 11 × 1200 = 13200 cents (132.00). One withdrawal of
	 * 1050 leaves 12150 (121.50) and makes 12 balance records: eleven incomes and one expense.
	 * Screens opened here stay alive and are revisited after more posts.
	 */
	@Test
	public void moneyRecordsListFilterPageAndOpen() throws Exception {
		MainActivity main = logIn("records@guide.cn");
		String member = member();
		long[] invoices = new long[11];
		Arrays.fill(invoices, 100000); // commission 12.00 each
		earn(member, invoices);
		bindCard(member);
		post("member/setPayPassword", "memberCode", member, "payPassword", MD5Util.md5("123456"));
		// Each withdrawal post is preceded by a pay password verification post, the same pairing
		// the loop below keeps.
		post("member/veriPayPassword", "memberCode", member, "payPassword", MD5Util.md5("123456"));
		post("personalCenter/withdrawals", "memberCode", member, "amount", "1050");

		BalanceActivity balance = openFromMyTab(main, R.id.rl_banace, BalanceActivity.class);
		// Balance details: 12 records, 10 a page; filter "expense"; open the withdrawal.
		click(balance, R.id.rl_title_right);
		final UBiDetailsActivity details = next(balance, UBiDetailsActivity.class);
		final XListView flows = (XListView) details.findViewById(R.id.xlist_view);
		// Ten rows come first, then the more footer loads the other two.
		nextPage(flows, 12);
		// A further load with nothing left shows the all-loaded toast.
		loadMore(flows);
		assertEquals(details.getString(R.string.all_data_soccer), ShadowToast.getTextOfLatestToast());
		// Drop-down entry 1 leaves a single record, the withdrawal.
		filter(details, 1);
		waitFor(() -> rows(flows) == 1);
		assertEquals(details.getString(R.string.zhichu), text(details, R.id.tv_title));
		openRow(flows, 0);
		final SwingDealsActivity withdrawal = next(details, SwingDealsActivity.class);
		waitFor(() -> "10.50".equals(text(withdrawal, R.id.tv_tax_money)));
		// 121.50 is the balance after the withdrawal: 13200 - 1050 cents.
		assertEquals("121.50", text(withdrawal, R.id.tv_shop_name));
		assertEquals(withdrawal.getString(R.string.daozhang_soccer), text(withdrawal, R.id.tv_acquir_title));

		// Withdrawal records, filtered by their result.
		click(balance, R.id.ll_postal);
		final BalanceDealsActivity cashList = next(balance, BalanceDealsActivity.class);
		final XListView cashes = (XListView) cashList.findViewById(R.id.xlist_view);
		waitFor(() -> rows(cashes) == 1);
		// Entry 2 matches no withdrawal, so the empty placeholder shows; entry 1 matches it again.
		filter(cashList, 2);
		waitFor(() -> cashList.findViewById(R.id.rl_nodata_a).getVisibility() == View.VISIBLE);
		filter(cashList, 1);
		waitFor(() -> cashList.findViewById(R.id.rl_nodata_a).getVisibility() == View.GONE);
		assertEquals("10.50", text(row(cashes, 0), R.id.tv_ubi));
		// The card number is masked down to its first and last four digits.
		assertEquals("6222**** ****2233", text(row(cashes, 0), R.id.tv_bank_card));
		openRow(cashes, 0);
		SwingDealsActivity cashDeal = next(cashList, SwingDealsActivity.class);
		assertEquals("10.50", text(cashDeal, R.id.tv_tax_money));

		// Commission: the sum earned, and the records filtered to "to the bank card".
		click(balance, R.id.ll_cashing);
		final Addup_cashActivity addup = next(balance, Addup_cashActivity.class);
		final XListView adds = (XListView) addup.findViewById(R.id.xlist_view);
		// The commission sum counts income only: 11 × 12.00 = 132.00, with the withdrawal not
		// subtracted.
		waitFor(() -> "132.00".equals(text(addup, R.id.tv_money)));
		// Twelve commission records load as ten plus two before the filter is applied.
		nextPage(adds, 12);
		filter(addup, 2);
		waitFor(() -> rows(adds) == 1);
		openRow(adds, 0);
		SCDealsActivity deal = next(addup, SCDealsActivity.class);
		assertEquals("10.50", text(deal, R.id.tv_raws));
		assertEquals(deal.getString(R.string.tixian), text(deal, R.id.tv_type));

		// Withdrawals of "my" page, searched by the card's last digits and by amount. The card is bound
		// again with no bank name, as the app binds it when the card's lookup gives none.
		post("member/addBackcardForGuide", "memberCode", member, "cardCode", CARD, "accountName", "张三", "bank", "",
				"bankcardType", "");
		// The withdrawal of 725 cents is made after the card is rebound with an empty bank and
		// type.
		post("member/veriPayPassword", "memberCode", member, "payPassword", MD5Util.md5("123456"));
		post("personalCenter/withdrawals", "memberCode", member, "amount", "725");
		// Back on the balance details, the row on screen that showed the first withdrawal shows this one,
		// with no payee.
		filter(details, 1);
		// getChildAt reads the view actually on screen, unlike row, which builds a new one from
		// the adapter; the first child after the headers is checked.
		waitFor(() -> flows.getChildCount() > flows.getHeaderViewsCount()
				&& "7.25".equals(text(flows.getChildAt(flows.getHeaderViewsCount()), R.id.tv_balance_money)));
		assertEquals("", text(flows.getChildAt(flows.getHeaderViewsCount()), R.id.tv_money_type));
		click(main, R.id.rl_credit);
		final SwingCardDealsActivity swing = next(main, SwingCardDealsActivity.class);
		final XListView swings = (XListView) swing.findViewById(R.id.listview);
		// Two withdrawals so far: 1050 and 725 cents.
		waitFor(() -> rows(swings) == 2);
		// Search filters as it is typed: 0000 matches neither card, 2233 matches both, and an
		// amount in cents matches its one withdrawal.
		type(swing, R.id.et_search, "0000");
		assertEquals(0, rows(swings));
		type(swing, R.id.et_search, "2233");
		assertEquals(2, rows(swings));
		type(swing, R.id.et_search, "725");
		assertEquals(1, rows(swings));
		assertEquals("7.25", text(row(swings, 0), R.id.tv_money_2));
		type(swing, R.id.et_search, "1050");
		assertEquals(1, rows(swings));
		assertEquals("10.50", text(row(swings, 0), R.id.tv_money_2));
		openRow(swings, 0);
		// The details screen shows raw cents, 1050, not 10.50.
		assertEquals("1050", text(next(swing, SCDealsActivity.class), R.id.tv_total));
		click(swing, R.id.iv_clear);
		// Clearing the search brings both rows back.
		assertEquals(2, rows(swings));

		// Eleven withdrawals: both lists page by ten; a filter after the second page starts at the first.
		for (int i = 0; i < 9; i++) {
			post("member/veriPayPassword", "memberCode", member, "payPassword", MD5Util.md5("123456"));
			post("personalCenter/withdrawals", "memberCode", member, "amount", "100");
		}
		click(main, R.id.rl_credit);
		// A new swing screen is opened, so its eleven rows load fresh as ten plus one.
		nextPage((XListView) next(main, SwingCardDealsActivity.class).findViewById(R.id.listview), 11);
		click(balance, R.id.ll_postal);
		final BalanceDealsActivity cashPages = next(balance, BalanceDealsActivity.class);
		final XListView cashRows = (XListView) cashPages.findViewById(R.id.xlist_view);
		nextPage(cashRows, 11);
		filter(cashPages, 1);
		// After paging to eleven rows, a filter reloads from the first page, so only ten show.
		waitFor(() -> rows(cashRows) == 10);
	}

	/**
	 * Checks that a card is bound only with a holder name and a number the server accepts, and
	 * that a gallery photo fills in the number. cardCount from queryAccount confirms each outcome
	 * on the server.
	 */
	@Test
	public void bindABankCardFromItsPhoto() throws Exception {
		MainActivity main = logIn("moneycard@guide.cn");
		String member = member();
		final MyBankCardActivity cards = openFromMyTab(main, R.id.rl_bank_card, MyBankCardActivity.class);
		waitFor(() -> cards.findViewById(R.id.ll_nodata).getVisibility() == View.VISIBLE);
		click(cards, R.id.btn_liji_bind);
		final My_Bind_BankCardActivity bind = next(cards, My_Bind_BankCardActivity.class);

		// Without a holder nothing is sent; a wrong number is refused by the server.
		type(bind, R.id.et_bank_num, "1234");
		// No holder name yet, so the click sends nothing.
		click(bind, R.id.btn_next);
		type(bind, R.id.et_cardholder_name, "张三");
		click(bind, R.id.btn_next);
		waitFor(() -> "银行卡号格式不正确".equals(ShadowToast.getTextOfLatestToast()));
		assertNull(Shadows.shadowOf(bind).getNextStartedActivity());
		// The refused number left no card on the server.
		assertEquals("0", field(post("personalCenter/queryAccount", "memberCode", member), "cardCount"));

		// The number is read from a photo of the card picked from the gallery.
		type(bind, R.id.et_bank_num, "");
		// The field was emptied first, so the wait below sees only the number read from the photo.
		click(bind, R.id.iv_2);
		clickInDialog(R.id.rl_photo);
		File photo = new File(RuntimeEnvironment.getApplication().getExternalCacheDir(), "card.png");
		// A blank 64 × 40 image is written to the app's external cache so the picker has a real
		// file to return.
		ImageIO.write(new BufferedImage(64, 40, BufferedImage.TYPE_INT_RGB), "png", photo);
		// answer replies to the screen's GET_CONTENT request with the photo's file URI.
		answer(bind, Intent.ACTION_GET_CONTENT, new Intent().setData(Uri.fromFile(photo)));
		waitFor(() -> text(bind, R.id.et_bank_num).startsWith("6222"));
		final String number = text(bind, R.id.et_bank_num);
		click(bind, R.id.btn_next);
		My_Bank_addActivity added = started(bind, My_Bank_addActivity.class);
		click(added, R.id.rl_title_right);
		final MyBankCardActivity after = next(added, MyBankCardActivity.class);
		final XListView list = (XListView) after.findViewById(R.id.xlist_view);
		waitFor(() -> rows(list) == 1);
		// The card row ends with the last four digits of the number read from the photo.
		assertTrue(text(row(list, 0), R.id.tv_bottom).endsWith(number.substring(number.length() - 4)));
		assertEquals("1", field(post("personalCenter/queryAccount", "memberCode", member), "cardCount"));
	}

	// ---------------------------------------------------------------- helpers

	/** Setup: collects an invoice of each amount (cents bought in France) for one passenger. */
	private static void earn(String member, long... consume) throws Exception {
		// One group and one passenger serve every invoice; with no amounts given, only those two
		// are created. Each invoice is created for FR and then collected by incomeDebenture, which
		// is what credits the account.
		String group = field(post("group/createGroup", "memberCode", member, "groupName", "团", "startDate",
				"20240101", "endDate", "20240110"), "groupCode");
		String passenger = field(post("passenger/createPassenger", "memberCode", member, "groupCode", group,
				"idCode", "E1234567", "chineseName", "游客"), "passengerCode");
		for (long c : consume) {
			String debenture = field(post("debenture/createDebenture", "memberCode", member, "passengerCode",
					passenger, "countryCode", "FR", "consumeAmount", "" + c), "debentureCode");
			post("debenture/incomeDebenture", "memberCode", member, "debentureCode", debenture);
		}
	}

	private static void bindCard(String member) throws Exception {
		// Binds CARD as a debit card under the holder name the tests use throughout.
		post("member/addBackcardForGuide", "memberCode", member, "cardCode", CARD, "accountName", "张三",
				"bank", "中国银行", "bankcardType", "借记卡");
	}

	/** The withdraw screen as BalanceActivity opens it, once it has the user's card and balance. */
	private static BalanceCashActivity cashScreen() throws Exception {
		// The className extra names the opener, as BalanceActivity does when it starts this
		// screen.
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), BalanceCashActivity.class)
				.putExtra("className", "BalanceActivity");
		final BalanceCashActivity cash = Robolectric.buildActivity(BalanceCashActivity.class, intent).setup().get();
		// Waits for the loaded bank name and balance; the 120.51 ties this helper to accounts
		// seeded by earn(member, 1004250).
		waitFor(() -> text(cash, R.id.et_1).length() > 0 && "120.51".equals(text(cash, R.id.tv_2)));
		return cash;
	}

	/** Picks an entry of the title's drop-down (MyPopupWindow ids are 10000 + index). */
	private static void filter(Activity activity, int index) {
		// Clicking the title opens the drop-down, which Robolectric records as the latest popup
		// window.
		click(activity, R.id.rl_title);
		Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
				.findViewById(10000 + index).performClick();
		// Runs the work the click posted, so the list reloads before the caller checks it.
		ShadowLooper.idleMainLooper();
	}

	private static int rows(XListView list) {
		ListAdapter a = list.getAdapter();
		// Adapter counts include header and footer views; subtracting them gives the data rows,
		// and 0 before an adapter is set.
		return a == null ? 0 : a.getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount();
	}

	private static View row(XListView list, int index) {
		// Builds a fresh row view from the adapter with nothing to recycle, so it reflects the
		// data rather than what is on screen.
		return list.getAdapter().getView(list.getHeaderViewsCount() + index, null, list);
	}

	private static void openRow(XListView list, int index) {
		int position = list.getHeaderViewsCount() + index;
		// performItemClick takes the adapter position with headers included; the same position is
		// passed as the id.
		list.performItemClick(row(list, index), position, position);
		ShadowLooper.idleMainLooper();
	}

	/** Waits for the list's first page of ten rows, then loads the next: all rows show. */
	private static void nextPage(final XListView list, final int all) throws Exception {
		// Exactly ten first, which also shows a page holds at most ten rows.
		waitFor(() -> rows(list) == 10);
		loadMore(list);
		waitFor(() -> rows(list) == all);
	}

	/** Clicks the list's "more" footer. */
	private static void loadMore(XListView list) {
		ListAdapter a = list.getAdapter();
		((android.view.ViewGroup) a.getView(a.getCount() - 1, null, list)).getChildAt(0).performClick();
		ShadowLooper.idleMainLooper();
	}
}
