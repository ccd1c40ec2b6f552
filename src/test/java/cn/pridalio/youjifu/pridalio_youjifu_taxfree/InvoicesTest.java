/*
 * Robolectric tests that drive the tax-invoice screens as a guide would use them: writing and
 * editing an invoice, listing my tax orders, collecting an invoice by scanning it, and the scan
 * tab and H5 scan. Each test logs in a guide of its own, then creates the group, passenger and
 * invoices it needs by posting to the server endpoints. After that it works only through clicks,
 * typing and activity results. The checks read back both the views and the server's stored
 * invoice. The private helpers at the end build fixtures, read list rows, answer choosers, sign
 * the pad and feed a generated QR image to the scanner.
 */
package cn.pridalio.youjifu.pridalio_youjifu_taxfree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import cn.pridalio.youjifu.pridalio_youjifu_taxfree.activity.AcquirDealsActivity;
import cn.pridalio.youjifu.pridalio_youjifu_taxfree.activity.AddGuestDealsActivity;
import cn.pridalio.youjifu.pridalio_youjifu_taxfree.activity.CountryActivity;
import cn.pridalio.youjifu.pridalio_youjifu_taxfree.activity.FirmActivity;
import cn.pridalio.youjifu.pridalio_youjifu_taxfree.activity.LanMuJumpActivity;
import cn.pridalio.youjifu.pridalio_youjifu_taxfree.activity.MainActivity;
import cn.pridalio.youjifu.pridalio_youjifu_taxfree.activity.MyTaxOrderActivity;
import cn.pridalio.youjifu.pridalio_youjifu_taxfree.activity.TaxFreeOrderActivity;
import cn.pridalio.youjifu.pridalio_youjifu_taxfree.activity.WriteTaxActivity;
import cn.pridalio.youjifu.pridalio_youjifu_taxfree.entity.requestEntity.TaxOrderEntity;
import cn.pridalio.youjifu.pridalio_youjifu_taxfree.entity.responses.ToristResEntity;
import cn.pridalio.youjifu.pridalio_youjifu_taxfree.manager.UserInfoManager_1;
import cn.pridalio.youjifu.pridalio_youjifu_taxfree.protocol.ProtocolUtils;
import cn.pridalio.youjifu.pridalio_youjifu_taxfree.view.zxing.CaptureActivity;
import cn.pridalio.youjifu.utilsorview.view.MyPopupWindow;
import cn.pridalio.youjifu.utilsorview.view.xlist.XListView;

/**
 * Jobs 15-18: write, edit and see a tax invoice; my tax orders; collect an invoice by scanning it; the
 * scan of the bottom tab and of the H5 page. The group, passenger and invoices a job only starts from
 * are set up through the server replacement's endpoints; the job itself goes through the screens.
 */
public class InvoicesTest extends AppTestBase {

	@Test
	public void writeAnInvoiceThenEditItAndSeeIt() throws Exception {
		logIn("write@guide.cn");
		ToristResEntity passenger = passenger();
		// The passenger's page, as the group's passenger list opens it; its button writes an invoice.
		final AddGuestDealsActivity guest = Robolectric.buildActivity(AddGuestDealsActivity.class,
				new Intent(app(), AddGuestDealsActivity.class).putExtra("RESENTITY", passenger)).setup().get();
		// The passenger page loads its data after setup, so the test waits for the bank card text
		// before pressing the button that writes an invoice.
		waitFor(() -> text(guest, R.id.tv_bank_card).length() > 0);
		click(guest, R.id.btn_add_tourist);
		final WriteTaxActivity write = next(guest, WriteTaxActivity.class);
		// The form's country, company and shop lists and its rate arrive asynchronously; picking
		// or typing before ready returns could be overwritten when they land.
		ready(write);
		assertEquals("E12345678", text(write, R.id.tv_passport));
		// pick answers each chooser with the row at that index of its wrapped adapter and returns
		// that row's text, so the form must show the same text afterwards.
		assertEquals("意大利", pick(write, R.id.rl_tax_country, CountryActivity.class, 1));
		assertEquals("意大利", text(write, R.id.tv_country));
		assertEquals("免税通退税公司", pick(write, R.id.rl_tax_firm, FirmActivity.class, 2));
		assertEquals("免税通退税公司", text(write, R.id.tv_firm));
		type(write, R.id.tv_adress, "Via Roma 2");
		type(write, R.id.et_shop_num, "S002");
		type(write, R.id.tv_shop_name, "春天百货");
		type(write, R.id.et_fee_total, "1000");
		// The signature is uploaded before the invoice is built; the check on the sign picture URL
		// below depends on that upload.
		sign(write);
		click(write, R.id.btn_build_tax);

		// Building the invoice starts the order page, which then loads the invoice; tv_black holds
		// the invoice code once the load finishes.
		final TaxFreeOrderActivity order = started(write, TaxFreeOrderActivity.class);
		waitFor(() -> text(order, R.id.tv_black).length() > 0);
		String code = text(order, R.id.tv_black);
		assertEquals("意大利", text(order, R.id.tv_tax_country));
		assertEquals("免税通退税公司", text(order, R.id.tv_firm));
		assertEquals("S002", text(order, R.id.tv_shop_num));
		assertEquals("春天百货", text(order, R.id.tv_shop_name));
		// The amount typed as 1000 is shown with two decimals, as 1000.00.
		assertEquals("1000.00", text(order, R.id.tv_fee_total));
		assertEquals("110.00", text(order, R.id.tv_tax_money));
		assertEquals("Via Roma 2", text(order, R.id.tv_adress));
		assertEquals("LI", text(order, R.id.tv_lastname));
		// The stored sign picture is an address under the server's upload path, which proves the
		// pad drawing was uploaded and linked to the invoice.
		assertTrue(onServer(code).getPassengerSignPic().startsWith(ProtocolUtils.URL_BASE + "/upload/"));

		// The title's right button edits it: the form comes filled in, the change is saved and shown.
		click(order, R.id.rl_title_right);
		final WriteTaxActivity edit = next(order, WriteTaxActivity.class);
		ready(edit);
		// Editing reopens the same form class; the amount comes back without decimals, as typed.
		assertEquals("1000", text(edit, R.id.et_fee_total));
		assertEquals("S002", text(edit, R.id.et_shop_num));
		// The order's shop, country and company stay when the form's lists come.
		assertEquals("春天百货", text(edit, R.id.tv_shop_name));
		assertEquals("意大利", text(edit, R.id.tv_country));
		assertEquals("免税通退税公司", text(edit, R.id.tv_firm));
		type(edit, R.id.et_fee_total, "2500");
		click(edit, R.id.btn_build_tax);
		final TaxFreeOrderActivity edited = started(edit, TaxFreeOrderActivity.class);
		// The save toast is checked before waiting, because it belongs to the edit just sent.
		assertEquals(edit.getString(R.string.edit_tax_soccer), ShadowToast.getTextOfLatestToast());
		waitFor(() -> text(edited, R.id.tv_fee_total).length() > 0);
		// The code is unchanged, so the edit updated the existing invoice rather than creating a
		// second one.
		assertEquals(code, text(edited, R.id.tv_black));
		assertEquals("2500.00", text(edited, R.id.tv_fee_total));
		assertEquals("意大利", text(edited, R.id.tv_tax_country));
		assertEquals("春天百货", text(edited, R.id.tv_shop_name));
		// The server keeps the amount in cents: 2500 typed becomes 250000.
		assertEquals("250000", onServer(code).getConsumeAmount());
		// The form fetched the country list once.
		assertEquals(GSON.fromJson(post("contry/countryList"), List.class).size(), ((List<?>) field(edit, "mAdress")).size());
	}

	@Test
	public void myTaxOrdersByStatusWithSearchAndDetails() throws Exception {
		MainActivity main = logIn("orders@guide.cn");
		ToristResEntity passenger = passenger();
		final List<String> codes = new ArrayList<>();
		// Twelve invoices, amounts 10000 to 120000 cents; adding each at index 0 leaves codes
		// newest first, the order the list shows.
		for (int i = 1; i <= 12; i++) {
			codes.add(0, invoice(passenger, i + "0000"));
		}
		// The newest invoice is collected, so it is the only one the collected filter should show.
		final String collected = codes.get(0);
		post("debenture/incomeDebenture", "memberCode", member(), "debentureCode", collected);
		final MyTaxOrderActivity orders = openFromMyTab(main, R.id.rl_debenture, MyTaxOrderActivity.class);
		final XListView list = (XListView) orders.findViewById(R.id.listview);
		// The first page holds ten rows, so two invoices stay for the next page.
		waitFor(() -> rows(list).size() == 10);
		assertEquals(codes.subList(0, 10), rows(list));
		// Pulled up, the list brings the next page.
		orders.onLoadMore();
		waitFor(() -> rows(list).size() == 12);
		assertEquals(codes, rows(list));

		// Menu item 2 is the collected status (02), per the title menu listed in
		// invoiceStatesAreToldApart; item 0 brings back the full list.
		choose(orders, 2);
		assertEquals(orders.getString(R.string.received_single), text(orders, R.id.tv_title));
		waitFor(() -> rows(list).equals(Collections.singletonList(collected)));
		choose(orders, 0);
		waitFor(() -> rows(list).equals(codes.subList(0, 10)));

		// codes.get(9) is the invoice made with i = 3, that is 30000 cents: 300.00, and a 12%
		// refund of 36.00 for France.
		String found = codes.get(9);
		type(orders, R.id.et_search, found);
		// No wait is needed: the search filters the rows already loaded.
		assertEquals(Collections.singletonList(found), rows(list));
		// Position 1 is the first data row; position 0 is the list's header.
		list.performItemClick(null, 1, 0);
		AcquirDealsActivity details = next(orders, AcquirDealsActivity.class);
		assertEquals(found, text(details, R.id.tv_tax_order));
		assertEquals("300.00", text(details, R.id.tv_fee_total));
		assertEquals("36.00", text(details, R.id.tv_tax_money));
		assertEquals("LI LEI", text(details, R.id.tv_name));
		assertEquals("法国", text(details, R.id.tv_tax_country));
		assertEquals(View.VISIBLE, details.findViewById(R.id.rl_tax_country).getVisibility());
		// Another status keeps the search: no collected order matches it.
		choose(orders, 2);
		waitFor(() -> rows(list).isEmpty());
		choose(orders, 0);
		waitFor(() -> rows(list).equals(Collections.singletonList(found)));
		// Clearing the search restores the first page of ten without a new wait.
		click(orders, R.id.iv_clear);
		assertEquals(codes.subList(0, 10), rows(list));
	}

	@Test
	public void aRefusedLoadOfMyOrdersIsRetried() throws Exception {
		logIn("retry@guide.cn");
		final String code = invoice(passenger(), "10000");
		// The server refuses an unknown guide: the list gives way to the retry button.
		String member = member();
		// Swapping in an unknown member code makes the server refuse the list request, which is
		// what brings up the no-data panel.
		UserInfoManager_1.getInstance().getUserInfoEntity().setMemberCode("M-unknown");
		final MyTaxOrderActivity orders = Robolectric.buildActivity(MyTaxOrderActivity.class).setup().get();
		final XListView list = (XListView) orders.findViewById(R.id.listview);
		waitFor(() -> orders.findViewById(R.id.rl_nodata).getVisibility() == View.VISIBLE);
		assertEquals(View.GONE, list.getVisibility());
		// The real code is restored before the retry button is pressed, so the retry's request is
		// accepted.
		UserInfoManager_1.getInstance().getUserInfoEntity().setMemberCode(member);
		click(orders, R.id.bt_cxjz);
		waitFor(() -> rows(list).contains(code));
		assertEquals(View.GONE, orders.findViewById(R.id.rl_nodata).getVisibility());
		assertEquals(View.VISIBLE, list.getVisibility());
	}

	@Test
	public void collectAnInvoiceByScanningIt() throws Exception {
		logIn("collect@guide.cn");
		String code = invoice(passenger(), "50000");
		final AcquirDealsActivity details = details(code);
		assertEquals(details.getString(R.string.collection_order), text(details, R.id.tv_acquir_title));
		click(details, R.id.btn_lijishoudan);
		// Pressing the collect button first asks for confirmation in a dialog; only its enter
		// button starts the scanner.
		assertEquals(details.getString(R.string.acqiris), dialogText(R.id.tv_message));
		clickInDialog(R.id.tv_enter);
		// Leaving the scan without a code collects nothing.
		Intent scanning = Shadows.shadowOf(details).peekNextStartedActivity();
		Shadows.shadowOf(details).receiveResult(scanning, Activity.RESULT_CANCELED, null);
		// A cancelled scan leaves the invoice waiting, status 01.
		assertEquals("01", onServer(code).getStatus());

		CaptureActivity capture = scan(details, code);
		// A scan of the invoice's own code finishes the scanner with a result, which is then
		// delivered to the details page as its activity result.
		assertTrue(capture.isFinishing());
		Shadows.shadowOf(details).receiveResult(scanning, Shadows.shadowOf(capture).getResultCode(),
				Shadows.shadowOf(capture).getResultIntent());
		waitFor(() -> text(details, R.id.tv_acquir_title).equals(details.getString(R.string.received_single)));
		assertEquals(View.GONE, details.findViewById(R.id.rl_btn).getVisibility());
		// After the result the page reloads as collected: the title changes, the button row hides
		// and the server holds status 02.
		assertEquals("02", onServer(code).getStatus());
	}

	@Test
	public void scanTabAndH5ScanOpenTheScannedPage() throws Exception {
		MainActivity main = logIn("scan@guide.cn");
		click(main, R.id.rl_sys);
		// A page under the app's web base; the scanner should open it in LanMuJumpActivity with
		// the address in the Url extra.
		String page = ProtocolUtils.WEB_BASE + "/120/tax/callback/publication/flowpage.htm";
		CaptureActivity capture = scan(main, page);
		Intent opened = Shadows.shadowOf(capture).getNextStartedActivity();
		assertEquals(LanMuJumpActivity.class.getName(), opened.getComponent().getClassName());
		assertEquals(page, opened.getStringExtra("Url"));
		assertTrue(capture.isFinishing());

		// The H5 page's scan (wv_scan of its TaxFree_WEB interface) opens the scanner; a code that is no
		// address is refused there.
		LanMuJumpActivity h5 = Robolectric.buildActivity(LanMuJumpActivity.class, opened).setup().get();
		Object js = Shadows.shadowOf((WebView) h5.findViewById(R.id.content_view)).getJavascriptInterface("TaxFree_WEB");
		// The bridge method is looked up on the interface object's own class and made accessible,
		// then called as the page's script would call it.
		Method scanMethod = js.getClass().getDeclaredMethod("wv_scan");
		scanMethod.setAccessible(true);
		scanMethod.invoke(js);
		CaptureActivity other = scan(h5, "D202401010001");
		// A code that is not an address brings the toast; the scanner stays open and starts
		// nothing.
		assertEquals("无效二维码", ShadowToast.getTextOfLatestToast());
		assertFalse(other.isFinishing());
		assertNull(Shadows.shadowOf(other).getNextStartedActivity());

		// A shop's page scanned from the tab opens without the app's bridge.
		click(main, R.id.rl_sys);
		// An address outside the web base still opens in LanMuJumpActivity, but no TaxFree_WEB
		// interface is registered on its WebView.
		Intent shop = Shadows.shadowOf(scan(main, "https://shop.example/offer.htm")).getNextStartedActivity();
		h5 = Robolectric.buildActivity(LanMuJumpActivity.class, shop).setup().get();
		assertNull(Shadows.shadowOf((WebView) h5.findViewById(R.id.content_view)).getJavascriptInterface("TaxFree_WEB"));
	}

	@Test
	public void refundFollowsTheRateAndAMissingCountryOrAmountSendsNothing() throws Exception {
		logIn("taxrules@guide.cn");
		ToristResEntity passenger = passenger();
		// The form is started directly with the passenger and create_type 1, skipping the
		// passenger page.
		WriteTaxActivity write = Robolectric.buildActivity(WriteTaxActivity.class, new Intent(app(), WriteTaxActivity.class)
				.putExtra("ADD_TOURIST", passenger).putExtra("create_type", 1)).setup().get();
		ready(write);
		// The server's rate 780 is 7.80 yuan a unit.
		type(write, R.id.et_fee_total, "1234");
		// 1234 × 7.80 = 9625.20, the RMB value shown beside the 1234.00 total.
		assertEquals("1234.00", text(write, R.id.tv_heji));
		assertEquals("9625.20", text(write, R.id.tv_rmb));

		type(write, R.id.tv_adress, "Via Roma 2");
		// An empty amount is refused with the jingao_2 toast before anything is sent.
		type(write, R.id.et_fee_total, "");
		click(write, R.id.btn_build_tax);
		assertEquals(write.getString(R.string.jingao_2), ShadowToast.getTextOfLatestToast());
		// No country, as when the country list did not come.
		type(write, R.id.et_fee_total, "1234");
		((TextView) write.findViewById(R.id.tv_country)).setText("");
		click(write, R.id.btn_build_tax);
		assertEquals(write.getString(R.string.tax_country_null), ShadowToast.getTextOfLatestToast());

		// Gives any background request time to run; the checks below then prove no invoice was
		// built or saved.
		Thread.sleep(500);
		ShadowLooper.idleMainLooper();
		assertNull(Shadows.shadowOf(write).getNextStartedActivity());
		// The guide has no invoice, and the typed address never reached the passenger record, so
		// neither refusal sent a request.
		assertEquals("[]", post("debenture/queryDebentureListByMemberCode", "memberCode", member(), "status", "all"));
		assertNull(GSON.fromJson(post("passenger/getPassengerByPassengerCode", "passengerCode",
				passenger.getPassengerCode()), ToristResEntity.class).getAddress());
	}

	@Test
	public void invoiceStatesAreToldApart() throws Exception {
		logIn("states@guide.cn");
		ToristResEntity passenger = passenger();
		String waiting = invoice(passenger, "10000");
		String collected = invoice(passenger, "20000");
		String discarded = invoice(passenger, "30000");
		post("debenture/incomeDebenture", "memberCode", member(), "debentureCode", collected);
		post("debenture/discardDebenture", "memberCode", member(), "debentureCode", discarded);
		final MyTaxOrderActivity orders = Robolectric.buildActivity(MyTaxOrderActivity.class).setup().get();
		final XListView list = (XListView) orders.findViewById(R.id.listview);
		// Three invoices in three states, all shown in the full list.
		waitFor(() -> rows(list).size() == 3);

		// The title menu: 待收单 01, 已收单 02, 已废弃 03, 退税成功 07 (none yet).
		choose(orders, 4);
		waitFor(() -> orders.findViewById(R.id.rl_nodata_a).getVisibility() == View.VISIBLE);
		assertEquals(0, rows(list).size());
		// Index 0 is unused, so byItem[item] is the only invoice expected for menu items 1 to 3.
		String[] byItem = {null, waiting, collected, discarded};
		for (int item = 1; item <= 3; item++) {
			final List<String> only = Collections.singletonList(byItem[item]);
			choose(orders, item);
			waitFor(() -> rows(list).equals(only));
			assertEquals(View.GONE, orders.findViewById(R.id.rl_nodata_a).getVisibility());
			// Only a waiting invoice shows its state in the list.
			View row = ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter().getView(0, null, list);
			assertEquals(item == 1 ? View.VISIBLE : View.GONE, row.findViewById(R.id.tv_collection_order).getVisibility());
			list.performItemClick(null, 1, 0);
			AcquirDealsActivity details = next(orders, AcquirDealsActivity.class);
			// Only a waiting invoice gets the collect button; only a discarded one shows the
			// discarded panel.
			assertEquals(item == 1 ? View.VISIBLE : View.GONE, details.findViewById(R.id.rl_btn).getVisibility());
			assertEquals(item == 3 ? View.VISIBLE : View.GONE, details.findViewById(R.id.ll_feiqi).getVisibility());
			// The discarded case is skipped here; the title checks cover only the waiting and
			// collected titles.
			if (item < 3) {
				assertEquals(orders.getString(item == 1 ? R.string.collection_order : R.string.received_single),
						text(details, R.id.tv_acquir_title));
			}
		}

		// Refunded or refused by the office (07 / 08, page 3 / 4), with the office's reason.
		TaxOrderEntity refused = GSON.fromJson("{\"debentureCode\":\"" + waiting
				+ "\",\"status\":\"08\",\"extStatuJump\":\"4\",\"description\":\"海关未盖章\"}", TaxOrderEntity.class);
		AcquirDealsActivity details = Robolectric.buildActivity(AcquirDealsActivity.class,
				new Intent(app(), AcquirDealsActivity.class).putExtra("MyTaxOrder", refused)).setup().get();
		assertEquals(details.getString(R.string.tax_fail), text(details, R.id.tv_acquir_title));
		assertEquals("海关未盖章", text(details, R.id.tv_tishi));
		// A refused invoice shows the office's reason and, like every state but waiting, no
		// collect button.
		assertEquals(View.GONE, details.findViewById(R.id.rl_btn).getVisibility());
	}

	// ---------------------------------------------------------------- helpers

	private static android.app.Application app() {
		return RuntimeEnvironment.getApplication();
	}

	private static Object field(Object target, String name) throws Exception {
		// getDeclaredField looks only at the target's own class, so a field declared in a
		// superclass throws NoSuchFieldException.
		Field f = target.getClass().getDeclaredField(name);
		f.setAccessible(true);
		return f.get(target);
	}

	/** A passenger with a bank card in a new group of the guide logged in. */
	private static ToristResEntity passenger() throws Exception {
		// Each call makes a new group, so passengers from separate calls never share a group.
		Map<?, ?> group = GSON.fromJson(post("group/createGroup", "memberCode", member(), "groupName", "意大利团",
				"startDate", "20240101", "endDate", "20240110"), Map.class);
		ToristResEntity p = GSON.fromJson(post("passenger/createPassenger", "memberCode", member(), "groupCode",
				(String) group.get("groupCode"), "englishSurname", "LI", "englishName", "LEI", "idCode", "E12345678"),
				ToristResEntity.class);
		// The bank card is added separately; the passenger is then fetched again so the returned
		// entity is the server's record after the card was added.
		post("passenger/addBackcard", "passengerCode", p.getPassengerCode(), "cardCode", "6222000011112222",
				"accountName", "LI LEI", "bank", "中国银行");
		return GSON.fromJson(post("passenger/getPassengerByPassengerCode", "passengerCode", p.getPassengerCode()),
				ToristResEntity.class);
	}

	/** A waiting invoice (France, 12%) for the passenger; returns its code. */
	private static String invoice(ToristResEntity passenger, String cents) throws Exception {
		// The amount is given in cents, so "30000" makes a 300.00 invoice; the country is always
		// France.
		return GSON.fromJson(post("debenture/createDebenture", "memberCode", member(), "passengerCode",
				passenger.getPassengerCode(), "drawbackCountry", "法国", "countryCode", "FR", "consumeAmount", cents),
				TaxOrderEntity.class).getDebentureCode();
	}

	private static TaxOrderEntity onServer(String code) throws Exception {
		return GSON.fromJson(post("debenture/queryDebentureByDebentureCode", "debentureCode", code), TaxOrderEntity.class);
	}

	/** The invoice codes the list shows. */
	private static List<String> rows(XListView list) {
		// Without an adapter, as before the first load, the list counts as empty rather than
		// failing.
		List<String> codes = new ArrayList<>();
		if (list.getAdapter() != null) {
			// XListView wraps its adapter with a header, so the rows are read from the wrapped
			// adapter, whose positions have no header offset.
			ListAdapter adapter = ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter();
			for (int i = 0; i < adapter.getCount(); i++) {
				// Each row is built new with getView, so every loaded row is read, not only those
				// on screen.
				codes.add(text(adapter.getView(i, null, list), R.id.tv_tax_num));
			}
		}
		return codes;
	}

	/** Chooses an item of MyTaxOrderActivity's title menu. */
	private static void choose(MyTaxOrderActivity orders, int item) throws Exception {
		click(orders, R.id.rl_title);
		// The menu object is read from the activity's mPopup field; the menu must be showing after
		// the title click.
		MyPopupWindow menu = (MyPopupWindow) field(orders, "mPopup");
		assertTrue(menu.isShowing());
		// Menu item views have ids counted up from menu.getID(), so item n is found at that id
		// plus n.
		menu.getPopupWindow().getContentView().findViewById(menu.getID() + item).performClick();
		// Runs what the click posted to the main looper before the caller checks the list.
		ShadowLooper.idleMainLooper();
	}

	/** The details of an invoice, opened from my tax orders. */
	private static AcquirDealsActivity details(final String code) throws Exception {
		MyTaxOrderActivity orders = Robolectric.buildActivity(MyTaxOrderActivity.class).setup().get();
		final XListView list = (XListView) orders.findViewById(R.id.listview);
		waitFor(() -> rows(list).contains(code));
		// The list's positions count the header, so the row index is shifted by one.
		list.performItemClick(null, rows(list).indexOf(code) + 1, 0);
		return next(orders, AcquirDealsActivity.class);
	}

	/** Waits until the form has its country, company, shop and the rate from the server. */
	private static void ready(final WriteTaxActivity write) throws Exception {
		// A rate of 0 means the server's rate has not arrived; the amount conversions need it.
		waitFor(() -> text(write, R.id.tv_country).length() > 0 && text(write, R.id.tv_firm).length() > 0
				&& !((List<?>) field(write, "mPanyList")).isEmpty() && !((List<?>) field(write, "mShopNameList")).isEmpty()
				&& (Double) field(write, "mRate") != 0);
	}

	/** Opens a list screen from a row of the form, taps its item and hands the answer back. */
	private static String pick(Activity form, int row, Class<? extends Activity> type, int index) throws Exception {
		click(form, row);
		Activity chooser = next(form, type);
		final XListView list = (XListView) chooser.findViewById(R.id.xlist_view);
		waitFor(() -> list.getAdapter() != null);
		// The item view is made from the wrapped adapter at index, so index counts data rows only.
		View item = ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter().getView(index, null, list);
		item.findViewById(R.id.rl_1).performClick();
		// The chooser finishes itself on the tap; its result code and intent are then handed back
		// to the form as the answer to its request.
		assertTrue(chooser.isFinishing());
		Shadows.shadowOf(form).receiveResult(chooser.getIntent(), Shadows.shadowOf(chooser).getResultCode(),
				Shadows.shadowOf(chooser).getResultIntent());
		return text(item, R.id.tv_country);
	}

	/** Draws on the signature pad and confirms; waits for the upload to close the dialog. */
	private static void sign(WriteTaxActivity write) throws Exception {
		click(write, R.id.tv_sign);
		final Dialog dialog = ShadowDialog.getLatestDialog();
		View pad = dialog.findViewById(R.id.stp);
		// A press at (20, 20), a move to (90, 60) and a release draw one stroke on the pad before
		// it is confirmed.
		pad.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 20, 20, 0));
		pad.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 90, 60, 0));
		pad.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, 90, 60, 0));
		dialog.findViewById(R.id.btn_sign_enter).performClick();
		// The dialog closes only after the upload, so waiting for that makes the signature
		// available to the build that follows.
		waitFor(() -> !dialog.isShowing());
	}

	/**
	 * Runs the scanner that the activity started (for a result or not, as it asked), picking from the album a
	 * QR code of the text (zxing's QRCodeWriter, drawn into a PNG).
	 */
	private static CaptureActivity scan(Activity from, String text) throws Exception {
		// The for-result queue shows whether a request code was asked; the plain queue holds the
		// same start and is emptied too, so later getNextStartedActivity calls see only later
		// starts.
		ShadowActivity.IntentForResult started = Shadows.shadowOf(from).getNextStartedActivityForResult();
		Shadows.shadowOf(from).getNextStartedActivity();
		assertEquals(CaptureActivity.class.getName(), started.intent.getComponent().getClassName());
		ActivityController<CaptureActivity> controller = Robolectric.buildActivity(CaptureActivity.class, started.intent);
		// A launch with startActivity has a negative request code; only a for-result launch gets
		// the calling activity, so the scanner's result can go back to it.
		if (started.requestCode >= 0) {
			Shadows.shadowOf(controller.get()).setCallingActivity(from.getComponentName());
		}
		CaptureActivity capture = controller.setup().get();
		ViewGroup screen = (ViewGroup) ((ViewGroup) capture.findViewById(android.R.id.content)).getChildAt(0);
		// The second child of the scanner layout's root opens the album; the next check proves it
		// asked for content.
		screen.getChildAt(1).performClick();
		Intent album = Shadows.shadowOf(capture).getNextStartedActivity();
		assertEquals(Intent.ACTION_GET_CONTENT, album.getAction());

		// The text is encoded as a 240 × 240 QR matrix, copied pixel by pixel to a black and white
		// bitmap.
		BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 240, 240);
		Bitmap bitmap = Bitmap.createBitmap(matrix.getWidth(), matrix.getHeight(), Bitmap.Config.ARGB_8888);
		for (int x = 0; x < matrix.getWidth(); x++) {
			for (int y = 0; y < matrix.getHeight(); y++) {
				bitmap.setPixel(x, y, matrix.get(x, y) ? Color.BLACK : Color.WHITE);
			}
		}
		// The file name is made from the text's hash, so scans of different texts normally write
		// different files in the cache directory.
		File png = new File(app().getCacheDir(), "qr-" + Math.abs(text.hashCode()) + ".png");
		try (FileOutputStream out = new FileOutputStream(png)) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		// The PNG's file URI is delivered as the album's result, so the scanner decodes the image
		// as if picked by the user.
		Shadows.shadowOf(capture).receiveResult(album, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));
		return capture;
	}
}
