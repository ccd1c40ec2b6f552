/*
 * A replacement of the app's servers for runs and tests: the taxacc API (/taxacc/api/...), the taxWeb H5 pages
 * (/taxWeb/...) and the version server (/webserver/...), all in one small HTTP server on 127.0.0.1 that keeps
 * its state in memory. Start it with `StubServer.main(new String[]{"8080"})` or `StubServer.start(port)`, and
 * point the app at it with the system property taxfree.server=http://127.0.0.1:PORT (see ProtocolUtils).
 * Countries, companies, shops, banks, the rate and the journals come from stubs/data.json (property taxfree.data).
 */
package stubs.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.ToNumberPolicy;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

public class StubServer {

	/** An endpoint: takes the request's fields, answers the object that goes into body.paraORrest. */
	interface Api {
		Object call(Map<String, String> p) throws Fail;
	}

	/** A refusal: footer.respStatus false with this code and message. */
	static class Fail extends Exception {
		final String code;

		Fail(String code, String message) {
			super(message);
			this.code = code;
		}
	}

	/** A successful answer with its own footer message. */
	static class Ok {
		final Object data;
		final String message;

		Ok(Object data, String message) {
			this.data = data;
			this.message = message;
		}
	}

	/** One page of a list and the size of the whole list (body.totalCount). */
	static class Page {
		final List<?> rows;
		final int total;

		Page(List<?> rows, int total) {
			this.rows = rows;
			this.total = total;
		}
	}

	/** A registered guide: the fields the app reads (v) and what only the server knows. */
	static class Member {
		final Map<String, Object> v = new LinkedHashMap<>();
		String password, payPassword, gesture;
		boolean payChecked;
		long balance, earned;

		String code() {
			return (String) v.get("memberCode");
		}
	}

	private static volatile StubServer current;

	private final Gson gson = new GsonBuilder().setObjectToNumberStrategy(ToNumberPolicy.LONG_OR_DOUBLE).create();
	private final Map<String, Api> api = new HashMap<>();
	private final Map<String, Object> data;
	private final Map<String, Member> members = new LinkedHashMap<>();
	private final Map<String, Map<String, Object>> groups = new LinkedHashMap<>();
	private final Map<String, Map<String, Object>> passengers = new LinkedHashMap<>();
	private final Map<String, Map<String, Object>> debentures = new LinkedHashMap<>();
	private final List<Map<String, Object>> flows = new ArrayList<>();
	private final List<Map<String, Object>> messages = new ArrayList<>();
	private final List<Map<String, Object>> opinions = new ArrayList<>();
	/** Codes sent by e-mail (or to a bank card's phone), by address: {code, businessType, memberCode, used}. */
	private final Map<String, String[]> mails = new HashMap<>();
	private final Map<String, byte[]> files = new HashMap<>();
	private final SecureRandom random = new SecureRandom();
	private HttpServer http;
	private String base;
	private int seq;

	private StubServer() throws IOException {
		String path = System.getProperty("taxfree.data", "stubs/data.json");
		try (Reader r = new InputStreamReader(new java.io.FileInputStream(path), StandardCharsets.UTF_8)) {
			data = gson.fromJson(r, Map.class);
		}
		for (Map<String, Object> j : list("journals")) {
			files.put("cover-" + j.get("coverCode") + ".png", cover((String) j.get("coverCode")));
		}
		routes();
	}

	/** Starts a fresh server (empty state) on 127.0.0.1:port. */
	public static StubServer start(int port) throws IOException {
		StubServer s = new StubServer();
		s.http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		s.base = "http://127.0.0.1:" + s.http.getAddress().getPort();
		s.http.createContext("/", new com.sun.net.httpserver.HttpHandler() {
			@Override
			public void handle(HttpExchange ex) throws IOException {
				s.serve(ex);
			}
		});
		s.http.start();
		current = s;
		return s;
	}

	public void stop() {
		http.stop(0);
	}

	/** The port it listens on (useful after start(0)). */
	public int port() {
		return http.getAddress().getPort();
	}

	/** The last code sent to this e-mail address (or, by bie/getVerifybankcard, for this card number); null if none. */
	public static String lastCode(String to) {
		StubServer s = current;
		synchronized (s) {
			String[] m = s.mails.get(to);
			return m == null ? null : m[0];
		}
	}

	public static void main(String[] args) throws IOException {
		StubServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
		System.out.println("Stub server on " + s.base + "  (run the app with -Dtaxfree.server=" + s.base + ")");
	}

	// ---------------------------------------------------------------- HTTP

	private void serve(HttpExchange ex) throws IOException {
		byte[] out = null;
		String type = "application/json;charset=UTF-8";
		try {
			String path = ex.getRequestURI().getPath();
			Map<String, String> p = params(ex);
			synchronized (this) {
				String host = ex.getRequestHeaders().getFirst("Host");
				if (host != null) {
					base = "http://" + host;
				}
				if (path.startsWith("/taxacc/api/") || path.startsWith("/webserver/api/")) {
					String name = path.substring(path.indexOf("/api/") + 5).replaceAll("\\.htm$", "");
					out = api.containsKey(name) ? reply(api.get(name), p) : null;
				} else if (path.startsWith("/taxacc/upload/")) {
					out = files.get(path.substring(15));
					type = path.endsWith(".png") ? "image/png" : "image/jpeg";
				} else if (path.startsWith("/taxWeb/")) {
					out = h5(path);
					type = "text/html;charset=UTF-8";
				} else if (path.startsWith("/webserver/download/") && System.getProperty("taxfree.apk") != null) {
					File apk = new File(System.getProperty("taxfree.apk"));
					out = path.endsWith("/" + apk.getName()) && apk.isFile() ? Files.readAllBytes(apk.toPath()) : null;
					type = "application/vnd.android.package-archive";
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		int status = out == null ? 404 : 200;
		if (out == null) {
			out = "not found".getBytes(StandardCharsets.UTF_8);
			type = "text/plain";
		}
		ex.getResponseHeaders().set("Content-Type", type);
		// A download is streamed (chunked, no Content-Length), as web servers send large files.
		ex.sendResponseHeaders(status, status == 200 && type.endsWith("archive") ? 0 : out.length);
		try (OutputStream os = ex.getResponseBody()) {
			os.write(out);
		}
	}

	/** The fields of a request: query string, then a form body (or a JSON object body). */
	private Map<String, String> params(HttpExchange ex) throws IOException {
		Map<String, String> p = new HashMap<>();
		form(ex.getRequestURI().getRawQuery(), p);
		String body;
		try (InputStream in = ex.getRequestBody()) {
			ByteArrayOutputStream b = new ByteArrayOutputStream();
			byte[] buf = new byte[8192];
			for (int n; (n = in.read(buf)) > 0; ) {
				b.write(buf, 0, n);
			}
			body = new String(b.toByteArray(), StandardCharsets.UTF_8).trim();
		}
		if (body.startsWith("{")) {
			Map<?, ?> m = gson.fromJson(body, Map.class);
			for (Map.Entry<?, ?> e : m.entrySet()) {
				p.put(String.valueOf(e.getKey()), String.valueOf(e.getValue()));
			}
		} else {
			form(body, p);
		}
		return p;
	}

	private static void form(String s, Map<String, String> p) throws IOException {
		if (s == null || s.isEmpty()) {
			return;
		}
		for (String kv : s.split("&")) {
			int i = kv.indexOf('=');
			if (i > 0) {
				p.put(URLDecoder.decode(kv.substring(0, i), "UTF-8"), URLDecoder.decode(kv.substring(i + 1), "UTF-8"));
			}
		}
	}

	/** Runs an endpoint and wraps its answer as the app reads it (utilsorview/net/ResultEnity). */
	private byte[] reply(Api a, Map<String, String> p) {
		Map<String, Object> body = new LinkedHashMap<>();
		Map<String, Object> footer = new LinkedHashMap<>();
		try {
			Object r = a.call(p);
			String message = "成功";
			if (r instanceof Ok) {
				message = ((Ok) r).message;
				r = ((Ok) r).data;
			}
			if (r instanceof Page) {
				body.put("paraORrest", gson.toJson(((Page) r).rows));
				body.put("totalCount", ((Page) r).total);
			} else {
				body.put("paraORrest", r == null ? "" : gson.toJson(r));
				body.put("totalCount", r instanceof List ? ((List<?>) r).size() : 0);
			}
			footer.put("respStatus", true);
			footer.put("respCode", "000000");
			footer.put("respMessage", message);
		} catch (Fail f) {
			footer.put("respStatus", false);
			footer.put("respCode", f.code);
			footer.put("respMessage", f.getMessage());
		}
		Map<String, Object> all = new LinkedHashMap<>();
		all.put("body", body);
		all.put("footer", footer);
		return gson.toJson(all).getBytes(StandardCharsets.UTF_8);
	}

	// ---------------------------------------------------------------- helpers

	@SuppressWarnings("unchecked")
	private List<Map<String, Object>> list(String key) {
		return (List<Map<String, Object>>) data.get(key);
	}

	private static Map<String, Object> map(Object... kv) {
		Map<String, Object> m = new LinkedHashMap<>();
		for (int i = 0; i < kv.length; i += 2) {
			m.put((String) kv[i], kv[i + 1]);
		}
		return m;
	}

	private static String s(Map<String, ?> m, String k) {
		Object o = m.get(k);
		return o == null ? "" : String.valueOf(o);
	}

	private static long money(Object o) {
		try {
			return Long.parseLong(String.valueOf(o).trim());
		} catch (NumberFormatException e) {
			return 0;
		}
	}

	private static Fail fail(String message) {
		return new Fail("000001", message);
	}

	private static String need(Map<String, String> p, String key, String message) throws Fail {
		String v = p.get(key);
		if (v == null || v.trim().isEmpty()) {
			throw fail(message);
		}
		return v.trim();
	}

	private static String now() {
		return new SimpleDateFormat("yyyyMMddHHmmss").format(new Date());
	}

	private String next(String prefix) {
		return prefix + now().substring(0, 8) + String.format("%04d", ++seq);
	}

	private String digits(int n) {
		StringBuilder b = new StringBuilder();
		while (b.length() < n) {
			b.append(random.nextInt(10));
		}
		return b.toString();
	}

	/** Copies the given fields that the request carries into a record. */
	private static void copy(Map<String, String> p, Map<String, Object> to, String... keys) {
		for (String k : keys) {
			if (p.containsKey(k)) {
				to.put(k, p.get(k));
			}
		}
	}

	/** One page of rows (page is 1-based; rows is the page size, all when 0). */
	private static Page page(List<Map<String, Object>> all, Map<String, String> p) {
		int page = (int) Math.max(1, money(p.getOrDefault("page", "1")));
		int rows = (int) money(p.getOrDefault("rows", "0"));
		if (rows <= 0) {
			return new Page(all, all.size());
		}
		int from = Math.min(all.size(), (page - 1) * rows);
		return new Page(new ArrayList<>(all.subList(from, Math.min(all.size(), from + rows))), all.size());
	}

	private static <T> List<T> newestFirst(java.util.Collection<T> c) {
		List<T> l = new ArrayList<>(c);
		Collections.reverse(l);
		return l;
	}

	private Member member(Map<String, String> p) throws Fail {
		for (String k : new String[]{"memberCode", "userId", "tokenId"}) {
			Member m = members.get(p.get(k));
			if (m != null) {
				return m;
			}
		}
		throw fail("用户不存在，请重新登录");
	}

	private Member byEmail(String email) {
		for (Member m : members.values()) {
			if (email.equalsIgnoreCase(s(m.v, "email"))) {
				return m;
			}
		}
		return null;
	}

	private static Map<String, Object> find(Map<String, Map<String, Object>> in, String code, String what) throws Fail {
		Map<String, Object> r = code == null ? null : in.get(code);
		if (r == null) {
			throw fail(what + "不存在");
		}
		return r;
	}

	private Map<String, Object> debenture(Map<String, String> p, Member m) throws Fail {
		Map<String, Object> d = find(debentures, p.get("debentureCode"), "退税单");
		if (!s(d, "memberCode").equals(m.code())) {
			throw fail("无权操作该退税单");
		}
		return d;
	}

	private void message(Member m, String type, String title, String content) {
		messages.add(map("messageCode", next("N"), "memberCode", m.code(), "type", type, "title", title,
				"content", content, "createDate", now()));
	}

	/** Sends (records) a fresh 6-digit code to an address. */
	private String send(String to, String type, String memberCode) {
		String code = digits(6);
		mails.put(to, new String[]{code, type, memberCode, ""});
		return code;
	}

	/** Uses up the code last sent to the address; it must match and be of one of the given business types. */
	private String[] useCode(String to, String code, String... types) throws Fail {
		String[] m = mails.get(to);
		if (m == null || !m[3].isEmpty() || !m[0].equals(code) || !Arrays.asList(types).contains(m[1])) {
			throw new Fail("000004", "验证码错误或已失效");
		}
		m[3] = "used";
		return m;
	}

	private byte[] picture(Map<String, String> p, String key) throws Fail {
		try {
			return Base64.getMimeDecoder().decode(need(p, key, "请上传图片"));
		} catch (IllegalArgumentException e) {
			throw fail("图片数据无法识别");
		}
	}

	private static String sha(byte[] b) {
		try {
			StringBuilder h = new StringBuilder();
			for (byte x : MessageDigest.getInstance("SHA-256").digest(b)) {
				h.append(String.format("%02X", x));
			}
			return h.toString();
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}

	/** n decimal digits taken from a hex hash. */
	private static String hashDigits(String hex, int n) {
		StringBuilder b = new StringBuilder();
		for (int i = 0; b.length() < n; i++) {
			b.append(Character.digit(hex.charAt(i % hex.length()), 16) % 10);
		}
		return b.toString();
	}

	private static byte[] cover(String code) throws IOException {
		BufferedImage img = new BufferedImage(120, 150, BufferedImage.TYPE_INT_RGB);
		java.awt.Graphics g = img.getGraphics();
		// Journal covers are not pictures read from data.json but plain 120 by 150 PNG fills.
		// Their hue comes from the low byte of the cover code's hashCode, so a given code always
		// gets the same colour.
		g.setColor(Color.getHSBColor((code.hashCode() & 0xff) / 255f, 0.5f, 0.8f));
		g.fillRect(0, 0, 120, 150);
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		ImageIO.write(img, "png", out);
		return out.toByteArray();
	}

	// ---------------------------------------------------------------- views with the figures that follow from the state

	private static final String[][] STATES = {
			// status, text, the page AcquirDealsActivity shows (extStatuJump)
			{"01", "待收单", "1"}, {"02", "已收单", "2"}, {"07", "退税成功", "3"}, {"08", "退税失败", "4"}, {"03", "已作废", "5"}};

	private Map<String, Object> debView(Map<String, Object> d) {
		Map<String, Object> v = new LinkedHashMap<>(d);
		for (String[] st : STATES) {
			if (st[0].equals(d.get("status"))) {
				v.put("statuStr", st[1]);
				v.put("extStatuJump", st[2]);
			}
		}
		Map<String, Object> ps = passengers.get(s(d, "passengerCode"));
		Map<String, Object> g = groups.get(s(d, "groupCode"));
		v.put("extPassengerName", ps == null ? "" : !s(ps, "chineseName").isEmpty() ? s(ps, "chineseName")
				: (s(ps, "englishSurname") + " " + s(ps, "englishName")).trim());
		v.put("groupName", g == null ? "" : g.get("groupName"));
		return v;
	}

	/** Sums over invoices: {count not discarded, waiting, consumed, refund, refund collected, commission collected}. */
	private long[] sums(String key, String code) {
		long[] t = new long[6];
		for (Map<String, Object> d : debentures.values()) {
			if (!code.equals(d.get(key)) || "03".equals(d.get("status"))) {
				continue;
			}
			boolean waiting = "01".equals(d.get("status"));
			t[0]++;
			t[1] += waiting ? 1 : 0;
			t[2] += money(d.get("consumeAmount"));
			t[3] += money(d.get("drawbackAmount"));
			t[4] += waiting ? 0 : money(d.get("drawbackAmount"));
			t[5] += waiting ? 0 : money(d.get("commission"));
		}
		return t;
	}

	private static String state(long[] t) {
		return t[1] > 0 ? "待收单" : t[0] > 0 ? "已收单" : "";
	}

	private Map<String, Object> groupView(Map<String, Object> g) {
		Map<String, Object> v = new LinkedHashMap<>(g);
		long[] t = sums("groupCode", s(g, "groupCode"));
		int count = 0;
		for (Map<String, Object> ps : passengers.values()) {
			count += g.get("groupCode").equals(ps.get("groupCode")) ? 1 : 0;
		}
		v.putAll(map("extPCount", "" + count, "extNotincomingCount", "" + t[1], "extAllAmount", "" + t[2],
				"extDraAmount", "" + t[3], "extActualAmount", "" + t[4], "extCommAmount", "" + t[5], "extStatuStr", state(t),
				"consumeAmount", "" + t[2], "drawbackAmount", "" + t[3], "commission", "" + t[5]));
		return v;
	}

	private Map<String, Object> passengerView(Map<String, Object> ps) {
		Map<String, Object> v = new LinkedHashMap<>(ps);
		long[] t = sums("passengerCode", s(ps, "passengerCode"));
		v.putAll(map("extAllCount", "" + t[0], "extNotincomingCount", "" + t[1], "extConsumeAmount", "" + t[2],
				"extDrawbackAmount", "" + t[3], "extActualAmount", "" + t[4], "extPassengerStatusStr", state(t)));
		for (Map<String, Object> d : debentures.values()) {
			if (ps.get("passengerCode").equals(d.get("passengerCode")) && !s(d, "passengerSignPic").isEmpty()) {
				v.put("extPassengerSignPic", d.get("passengerSignPic"));
			}
		}
		return v;
	}

	private List<Map<String, Object>> flowsOf(Member m, String flag, String status) {
		List<Map<String, Object>> r = new ArrayList<>();
		for (Map<String, Object> f : newestFirst(flows)) {
			if (f.get("memberCode").equals(m.code()) && (flag == null || flag.equals(f.get("extDetilFlag")))
					&& (status == null || status.isEmpty() || status.equals(f.get("status")))) {
				r.add(f);
			}
		}
		return r;
	}

	/** Refund and the guide's commission (cents) for an amount bought in a country, by the rates of data.json. */
	private long[] amounts(long consume, String countryCode, String countryName) {
		long rate = 10;
		for (Map<String, Object> c : list("countries")) {
			if (c.get("countryCode").equals(countryCode) || c.get("countryName").equals(countryName)) {
				rate = money(c.get("refundRate"));
			}
		}
		long refund = Math.round(consume * rate / 100.0);
		return new long[]{refund, Math.round(refund * money(data.get("commissionRate")) / 100.0)};
	}

	private void fillDebenture(Map<String, String> p, Map<String, Object> d) throws Fail {
		copy(p, d, "passportNo", "drawbackCountry", "drawbackCompany", "shopCode", "shopName", "consumeAmount",
				"countryCode", "passengerSignPic");
		long consume = money(d.get("consumeAmount"));
		if (consume <= 0) {
			throw fail("请输入正确的消费金额");
		}
		long[] a = amounts(consume, s(d, "countryCode"), s(d, "drawbackCountry"));
		d.put("drawbackAmount", "" + a[0]);
		d.put("commission", "" + a[1]);
	}

	// ---------------------------------------------------------------- endpoints (path under /taxacc/api/, without .htm)

	private void routes() {
		// ---- account
		api.put("member/register", p -> {
			String email = need(p, "email", "请输入邮箱");
			String password = need(p, "password", "请输入密码");
			if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
				throw fail("邮箱格式不正确");
			}
			if (byEmail(email) != null) {
				throw fail("该邮箱已注册");
			}
			Member m = new Member();
			m.password = password;
			m.v.putAll(map("memberCode", next("M"), "email", email, "nickname", email.substring(0, email.indexOf('@')),
					"chineseName", "", "headPic", "", "city", "", "tel", "", "token", "", "extGesture", "01", "extPay", "01",
					"createDate", now()));
			members.put(m.code(), m);
			message(m, "系统消息", "欢迎使用", "欢迎注册成为导游会员，创建团组后即可为游客填写退税单。");
			return m.v;
		});
		api.put("member/login", p -> {
			Member m = byEmail(need(p, "email", "请输入邮箱"));
			if (m == null) {
				throw fail("该邮箱未注册");
			}
			if (!m.password.equals(p.get("password"))) {
				throw new Fail("000002", "密码错误");
			}
			m.v.put("token", sha((m.code() + random.nextLong()).getBytes(StandardCharsets.UTF_8)).substring(0, 32));
			return m.v;
		});
		api.put("member/logout", p -> {
			member(p).v.put("token", "");
			return null;
		});
		api.put("member/isRegisterEmail", p -> {
			if (byEmail(need(p, "email", "请输入邮箱")) != null) {
				throw fail("该邮箱已注册");
			}
			return new Ok(null, "该邮箱未注册");
		});
		// businessType 01: forgotten login password, 02: set pay password, 03: reset pay password, 04: bind a new e-mail
		api.put("member/sendEmail", p -> {
			String email = need(p, "email", "请输入邮箱");
			String type = need(p, "businessType", "业务类型不能为空");
			Member owner = byEmail(email);
			String memberCode;
			if ("01".equals(type)) {
				if (owner == null) {
					throw fail("该邮箱未注册");
				}
				memberCode = owner.code();
			} else if ("04".equals(type)) {
				memberCode = member(p).code();
				if (owner != null) {
					throw fail("该邮箱已被绑定");
				}
			} else if ("02".equals(type) || "03".equals(type)) {
				Member m = member(p);
				if (!email.equalsIgnoreCase(s(m.v, "email"))) {
					throw fail("请使用绑定的邮箱");
				}
				memberCode = m.code();
			} else {
				throw fail("不支持的业务类型");
			}
			send(email, type, memberCode);
			return new Ok(null, "邮件已发送至" + email + "，请查收");
		});
		// The link of a 04 e-mail: binds the new address.
		api.put("member/activation", p -> {
			String email = need(p, "email", "请输入邮箱");
			String[] mail = useCode(email, p.get("activationCode"), "04");
			Member m = members.get(mail[2]);
			if (m == null || byEmail(email) != null) {
				throw fail("该邮箱无法绑定");
			}
			m.v.put("email", email);
			message(m, "系统消息", "邮箱已更换", "您的账户已绑定新邮箱 " + email + "。");
			return m.v;
		});
		api.put("member/getMemberInfoById", p -> member(p).v);
		api.put("member/updateMemberInfo", p -> {
			Member m = member(p);
			copy(p, m.v, "chineseName", "city", "englishName", "nationality", "birthday", "sex", "tel", "nickname", "headPic");
			return m.v;
		});
		api.put("member/updatePassword", p -> {
			Member m = p.containsKey("memberCode") ? member(p) : byEmail(need(p, "email", "请输入邮箱"));
			if (m == null) {
				throw fail("该邮箱未注册");
			}
			String password = need(p, "newPassword", "请输入新密码");
			useCode(s(m.v, "email"), p.get("activationCode"), "01");
			m.password = password;
			return m.v;
		});
		api.put("member/setPayPassword", p -> {
			Member m = member(p);
			String pay = need(p, "payPassword", "请输入支付密码");
			if (m.payPassword != null) {
				useCode(s(m.v, "email"), p.get("activationCode"), "02", "03");
			}
			m.payPassword = pay;
			m.v.put("extPay", "02");
			return m.v;
		});
		api.put("member/updatePayPasswordByEmail", p -> {
			Member m = member(p);
			String pay = need(p, "payPassword", "请输入支付密码");
			useCode(s(m.v, "email"), p.get("activationCode"), "02", "03");
			m.payPassword = pay;
			m.v.put("extPay", "02");
			return m.v;
		});
		api.put("member/updatePayPasswordByOld", p -> {
			Member m = member(p);
			String pay = need(p, "payPassword", "请输入新支付密码");
			if (m.payPassword == null) {
				throw fail("尚未设置支付密码");
			}
			if (!m.payPassword.equals(p.get("oldPayPassword"))) {
				throw new Fail("000002", "原支付密码错误");
			}
			m.payPassword = pay;
			return m.v;
		});
		api.put("member/veriPayPassword", p -> {
			Member m = member(p);
			if (m.payPassword == null) {
				throw fail("尚未设置支付密码");
			}
			m.payChecked = m.payPassword.equals(p.get("payPassword"));
			if (!m.payChecked) {
				throw new Fail("000002", "支付密码错误");
			}
			return null;
		});
		// ---- gesture password (extGesture 02: set, 01: not set)
		api.put("member/setGesturePassword", p -> {
			Member m = member(p);
			m.gesture = need(p, "gesturePassword", "请输入手势密码");
			m.v.put("extGesture", "02");
			return m.v;
		});
		api.put("member/updateGesturePasswordByOld", p -> {
			Member m = member(p);
			String gesture = need(p, "gesturePassword", "请输入手势密码");
			if (m.gesture == null || !m.gesture.equals(p.get("oldGesturePassword"))) {
				throw new Fail("000002", "原手势密码错误");
			}
			m.gesture = gesture;
			return m.v;
		});
		api.put("member/loginByGesture", p -> {
			Member m = member(p);
			if (m.gesture == null) {
				throw new Fail("000003", "尚未设置手势密码");
			}
			if (!m.gesture.equals(p.get("gesturePassword"))) {
				throw new Fail("000002", "手势密码错误");
			}
			m.v.put("token", sha((m.code() + random.nextLong()).getBytes(StandardCharsets.UTF_8)).substring(0, 32));
			return m.v;
		});
		api.put("member/setGestureUseStatus", p -> {
			Member m = member(p);
			String use = need(p, "isUse", "状态不能为空");
			if (!use.equals("01") && !use.equals("02")) {
				throw fail("状态不正确");
			}
			m.v.put("extGestureUse", use);
			return m.v;
		});
		api.put("member/forgetGesturePassword", p -> {
			Member m = member(p);
			m.gesture = null;
			m.v.put("extGesture", "01");
			m.v.put("token", "");
			return null;
		});
		// ---- bank cards
		api.put("member/addBackcardForGuide", p -> {
			Member m = member(p);
			String card = need(p, "cardCode", "请输入银行卡号");
			if (!card.matches("\\d{12,19}")) {
				throw fail("银行卡号格式不正确");
			}
			m.v.put("memberBackcardReq", map("cardCode", card, "accountName", s(p, "accountName"), "bank", s(p, "bank"),
					"bankcardType", s(p, "bankcardType")));
			message(m, "系统消息", "银行卡已绑定", "尾号" + card.substring(card.length() - 4) + "的银行卡已绑定，可用于提现。");
			return m.v;
		});
		api.put("bie/getVerifybankcard", p -> {
			String card = need(p, "bankcard", "请输入银行卡号");
			need(p, "realname", "请输入持卡人姓名");
			// No message reaches a phone here. The six-digit code is only stored in mails under
			// the card number, and realname is checked for presence but not compared with
			// anything.
			send(card, "bank", "");
			return new Ok(null, "验证码已发送至银行预留手机号");
		});
		// Stand-in: no package here recognises a photo, so the fields come from the upload's hash (fixed formats).
		api.put("bie/idcardIdentification", p -> {
			String h = sha(picture(p, "pic"));
			List<Map<String, Object>> cs = list("countries");
			Object country = cs.get(Character.digit(h.charAt(0), 16) % cs.size()).get("countryName");
			// countryName: the holder's name in the issuing country's script (the app puts it in the name field).
			return map("result", map("countryName", "游客" + h.substring(0, 4), "countryOfIssue", country, "passportType", "P",
					"passportNo", "E" + hashDigits(h, 8), "englishLastName", "GUEST", "englishFirstName", h.substring(0, 4)));
		});
		// Stand-in as above: a card number and bank derived from the upload's hash.
		api.put("bie/bankCardDistinguish", p -> {
			String h = sha(picture(p, "pic"));
			List<?> banks = (List<?>) data.get("banks");
			return map("result", map("number", "6222" + hashDigits(h, 12), "type", "借记卡",
					"bankname", banks.get(Character.digit(h.charAt(1), 16) % banks.size())));
		});
		api.put("passenger/addBackcard", p -> {
			Map<String, Object> ps = find(passengers, p.get("passengerCode"), "游客");
			String card = need(p, "cardCode", "请输入银行卡号");
			if (!card.matches("\\d{12,19}")) {
				throw fail("银行卡号格式不正确");
			}
			Map<String, Object> c = map("passengerCode", ps.get("passengerCode"), "cardCode", card,
					"accountName", s(p, "accountName"), "bank", s(p, "bank"), "bankcardType", s(p, "bankcardType"));
			ps.put("extMemberBackcardResp", c);
			ps.put("extBankCard", "01");
			return c;
		});
		// ---- groups and passengers
		api.put("group/createGroup", p -> {
			Member m = member(p);
			String name = need(p, "groupName", "请输入团组名称");
			String start = need(p, "startDate", "请选择开始日期");
			String end = need(p, "endDate", "请选择结束日期");
			if (start.compareTo(end) > 0) {
				throw fail("开始日期不能晚于结束日期");
			}
			Map<String, Object> g = map("groupCode", next("G"), "memberCode", m.code(), "groupName", name,
					"startDate", start, "endDate", end, "createDate", now());
			groups.put((String) g.get("groupCode"), g);
			return groupView(g);
		});
		api.put("group/queryGroupListByMemberCode", p -> {
			Member m = member(p);
			String words = s(p, "queryWords");
			List<Map<String, Object>> r = new ArrayList<>();
			for (Map<String, Object> g : newestFirst(groups.values())) {
				if (m.code().equals(g.get("memberCode")) && s(g, "groupName").contains(words)) {
					r.add(groupView(g));
				}
			}
			return page(r, p);
		});
		api.put("group/queryGroupHome", p -> {
			Member m = member(p);
			List<Map<String, Object>> r = new ArrayList<>();
			for (Map<String, Object> g : newestFirst(groups.values())) {
				if (m.code().equals(g.get("memberCode"))) {
					r.add(groupView(g));
				}
			}
			return r;
		});
		api.put("group/queryGroupByGroupCode", p -> groupView(find(groups, p.get("groupCode"), "团组")));
		api.put("group/deleteGroup", p -> {
			Member m = member(p);
			Map<String, Object> g = find(groups, p.get("groupCode"), "团组");
			if (!m.code().equals(g.get("memberCode"))) {
				throw fail("无权删除该团组");
			}
			if (!"0".equals(groupView(g).get("extPCount"))) {
				throw fail("团组内还有游客，不能删除");
			}
			groups.remove(g.get("groupCode"));
			return null;
		});
		api.put("passenger/createPassenger", p -> {
			Member m = member(p);
			Map<String, Object> g = find(groups, p.get("groupCode"), "团组");
			if (!m.code().equals(g.get("memberCode"))) {
				throw fail("无权操作该团组");
			}
			String id = need(p, "idCode", "请输入证件号码");
			for (Map<String, Object> ps : passengers.values()) {
				if (g.get("groupCode").equals(ps.get("groupCode")) && id.equals(ps.get("idCode"))) {
					throw fail("该证件号码的游客已在团组中");
				}
			}
			Map<String, Object> ps = map("passengerCode", next("P"), "groupCode", g.get("groupCode"), "memberCode", m.code());
			copy(p, ps, "chineseName", "englishSurname", "englishName", "idType", "idCode", "nationality", "email", "tel",
					"address", "sex");
			if (s(ps, "idType").isEmpty()) {
				ps.put("idType", "01");
			}
			ps.put("createDate", now());
			passengers.put((String) ps.get("passengerCode"), ps);
			return passengerView(ps);
		});
		api.put("passenger/queryPassengerListByGroupCode", p -> {
			Map<String, Object> g = find(groups, p.get("groupCode"), "团组");
			String words = s(p, "queryWords");
			List<Map<String, Object>> r = new ArrayList<>();
			for (Map<String, Object> ps : passengers.values()) {
				if (g.get("groupCode").equals(ps.get("groupCode")) && (s(ps, "chineseName") + s(ps, "englishSurname")
						+ s(ps, "englishName") + s(ps, "idCode")).contains(words)) {
					r.add(passengerView(ps));
				}
			}
			return page(r, p);
		});
		api.put("passenger/getPassengerByPassengerCode", p -> passengerView(find(passengers, p.get("passengerCode"), "游客")));
		api.put("passenger/updatePassenger", p -> {
			Map<String, Object> ps = find(passengers, p.get("passengerCode"), "游客");
			copy(p, ps, "chineseName", "englishSurname", "englishName", "idType", "idCode", "nationality", "email", "tel",
					"address", "sex");
			return passengerView(ps);
		});
		// ---- tax invoices (status 01 waiting, 02 collected, 03 discarded, 07/08 refunded or refused by the office)
		api.put("debenture/createDebenture", p -> {
			Member m = member(p);
			Map<String, Object> ps = find(passengers, p.get("passengerCode"), "游客");
			if (!m.code().equals(ps.get("memberCode"))) {
				throw fail("无权操作该游客");
			}
			Map<String, Object> d = map("debentureCode", next("D"), "memberCode", m.code(), "groupCode", ps.get("groupCode"),
					"passengerCode", ps.get("passengerCode"), "passportNo", ps.get("idCode"), "status", "01", "proStatus", "01",
					"guide", s(m.v, "nickname"), "createUser", m.code(), "description", "", "createDate", now());
			fillDebenture(p, d);
			debentures.put((String) d.get("debentureCode"), d);
			return debView(d);
		});
		api.put("debenture/editDebenture", p -> {
			Map<String, Object> d = debenture(p, member(p));
			if (!"01".equals(d.get("status"))) {
				throw fail("只能修改待收单的退税单");
			}
			fillDebenture(p, d);
			return debView(d);
		});
		api.put("debenture/incomeDebenture", p -> {
			Member m = member(p);
			Map<String, Object> d = debenture(p, m);
			if (!"01".equals(d.get("status"))) {
				throw fail("该退税单不是待收单状态");
			}
			d.put("status", "02");
			long commission = money(d.get("commission"));
			m.balance += commission;
			m.earned += commission;
			Map<String, Object> v = debView(d);
			String time = now();
			Map<String, Object> detil = new LinkedHashMap<>(v);
			detil.putAll(map("result", "1", "confirmDate", time, "nickName", s(m.v, "nickname")));
			flows.add(map("serial", next("F"), "memberCode", m.code(), "status", "01", "extDetilFlag", "03",
					"tradeType", "退税佣金", "tradeAmount", "" + commission, "amount", "" + commission,
					"afterAmount", "" + m.balance, "balanceAmount", "" + m.balance, "description", "收取退税单" + d.get("debentureCode"),
					"extSubDest", s(v, "groupName") + " " + s(v, "extPassengerName"), "result", "1", "createDate", time,
					"extDetil", detil));
			message(m, "收单通知", "收单成功", "退税单" + d.get("debentureCode") + "已收单，佣金"
					+ String.format("%.2f", commission / 100.0) + "已计入余额。");
			return v;
		});
		api.put("debenture/discardDebenture", p -> {
			Map<String, Object> d = debenture(p, member(p));
			if (!"01".equals(d.get("status"))) {
				throw fail("只能作废待收单的退税单");
			}
			d.put("status", "03");
			return debView(d);
		});
		api.put("debenture/queryDebentureListByMemberCode", p -> {
			Member m = member(p);
			String status = s(p, "status");
			List<Map<String, Object>> r = new ArrayList<>();
			for (Map<String, Object> d : newestFirst(debentures.values())) {
				if (m.code().equals(d.get("memberCode")) && (status.isEmpty() || "all".equals(status) || status.equals(d.get("status")))) {
					r.add(debView(d));
				}
			}
			return page(r, p);
		});
		api.put("debenture/queryDebentureListByPassengerCode", p -> {
			Map<String, Object> ps = find(passengers, p.get("passengerCode"), "游客");
			List<Map<String, Object>> r = new ArrayList<>();
			for (Map<String, Object> d : newestFirst(debentures.values())) {
				if (ps.get("passengerCode").equals(d.get("passengerCode"))) {
					r.add(debView(d));
				}
			}
			return page(r, p);
		});
		api.put("debenture/queryDebentureByDebentureCode", p -> debView(find(debentures, p.get("debentureCode"), "退税单")));
		// ---- money (cents); flow status 01 income, 02 expense; extDetilFlag 01 withdrawal, 03 tax commission
		api.put("personalCenter/queryAccount", p -> {
			Member m = member(p);
			return map("balanceAmount", "" + m.balance, "cardCount", m.v.containsKey("memberBackcardReq") ? "1" : "0");
		});
		api.put("personalCenter/queryAddupCommission", p -> map("amount", "" + member(p).earned));
		api.put("personalCenter/withdrawals", p -> {
			Member m = member(p);
			long amount = money(need(p, "amount", "请输入提现金额"));
			if (amount <= 0) {
				throw fail("提现金额不正确");
			}
			@SuppressWarnings("unchecked")
			Map<String, Object> card = (Map<String, Object>) m.v.get("memberBackcardReq");
			if (card == null) {
				throw fail("请先绑定银行卡");
			}
			boolean checked = p.containsKey("payPassword") ? m.payPassword != null && m.payPassword.equals(p.get("payPassword"))
					: m.payChecked;
			m.payChecked = false;
			if (!checked) {
				throw new Fail("000002", "支付密码验证未通过");
			}
			if (amount > m.balance) {
				throw fail("余额不足");
			}
			m.balance -= amount;
			String serial = next("W");
			String time = now();
			String rate = s(data, "rate");
			String cardCode = s(card, "cardCode");
			// Every withdrawal is finished at once with result "1", the balance already lowered
			// and no transfer made. So queryCashList, which matches status against "0" + result,
			// finds these flows only under "01" or with no status, never under "02" or "03".
			Map<String, Object> f = map("serial", serial, "withCode", serial, "cashCode", serial, "memberCode", m.code(),
					"status", "02", "extDetilFlag", "01", "tradeType", "提现", "tradeAmount", "" + amount, "amount", "" + amount,
					"afterAmount", "" + m.balance, "balanceAmount", "" + m.balance, "result", "1", "cardCode", cardCode,
					"bank", card.get("bank"), "bankcardType", card.get("bankcardType"), "account", card.get("accountName"),
					"exchangeRate", rate, "tradeAmountR", "" + amount, "tradeAmountE", "" + Math.round(amount * 100.0 / money(rate)),
					"commission", "0", "description", "提现至" + s(card, "bank") + "尾号" + cardCode.substring(cardCode.length() - 4),
					"extSubDest", card.get("bank"), "createDate", time);
			f.put("extDetil", map("withCode", serial, "cashCode", serial, "memberCode", m.code(), "cardCode", cardCode,
					"bank", card.get("bank"), "bankcardType", card.get("bankcardType"), "amount", "" + amount, "result", "1",
					"description", f.get("description"), "createDate", time, "confirmDate", time));
			flows.add(f);
			message(m, "提现通知", "提现成功", "提现" + String.format("%.2f", amount / 100.0) + "已转入尾号"
					+ cardCode.substring(cardCode.length() - 4) + "的银行卡。");
			return f;
		});
		// status here is the withdrawal's result: 01 arrived, 02 failed, 03 in hand
		api.put("personalCenter/queryCashList", p -> {
			List<Map<String, Object>> r = new ArrayList<>();
			for (Map<String, Object> f : flowsOf(member(p), "01", null)) {
				if (s(p, "status").isEmpty() || s(p, "status").equals("0" + f.get("result"))) {
					r.add(f);
				}
			}
			return page(r, p);
		});
		api.put("personalCenter/queryBalanceFlowList", p -> page(flowsOf(member(p), null, p.get("status")), p));
		api.put("personalCenter/queryAddBalanceFlowList", p -> page(flowsOf(member(p), null, p.get("status")), p));
		api.put("personalCenter/queryBalanceFlowDetil", p -> {
			String serial = need(p, "serial", "流水号不能为空");
			for (Map<String, Object> f : flows) {
				if (serial.equals(f.get("serial"))) {
					return f;
				}
			}
			throw fail("交易记录不存在");
		});
		api.put("poscash/queryWithdrawalsRecord", p -> {
			List<Map<String, Object>> r = new ArrayList<>();
			for (Map<String, Object> f : flowsOf(member(p), "01", null)) {
				if ((s(f, "cardCode") + s(f, "cashCode")).contains(s(p, "queryWords"))) {
					r.add(f);
				}
			}
			return page(r, p);
		});
		api.put("poscash/exchangeRate", p -> map("rate", data.get("rate")));
		// ---- countries, companies, shops
		api.put("contry/countryList", p -> list("countries"));
		api.put("contry/companyList", p -> list("companies"));
		api.put("contry/shopNameList", p -> list("shops"));
		// ---- pictures
		api.put("UploadFileAction/uploadFile", p -> {
			byte[] b = picture(p, "content");
			String name = next("U") + "_" + s(p, "fileName").replaceAll("[^A-Za-z0-9._-]", "");
			if (!name.matches(".*\\.(png|jpg|jpeg)")) {
				name += ".png";
			}
			files.put(name, b);
			return map("url", base + "/taxacc/upload/" + name, "fileName", name);
		});
		// ---- journals, messages, feedback
		api.put("PublicationAction/publicationHome", p -> {
			List<Map<String, Object>> r = new ArrayList<>();
			for (Map<String, Object> j : list("journals")) {
				if ("01".equals(j.get("homeRecommend")) && r.size() < 3) {
					r.add(journal(j));
				}
			}
			return r;
		});
		api.put("PublicationAction/publicationList", p -> {
			List<Map<String, Object>> r = new ArrayList<>();
			for (Map<String, Object> j : list("journals")) {
				r.add(journal(j));
			}
			return page(r, p);
		});
		api.put("personalCenter/messageList", p -> {
			Member m = member(p);
			List<Map<String, Object>> r = new ArrayList<>();
			for (Map<String, Object> n : newestFirst(messages)) {
				if (m.code().equals(n.get("memberCode"))) {
					r.add(n);
				}
			}
			return page(r, p);
		});
		api.put("personalCenter/deleteMessage", p -> {
			String code = need(p, "messageCode", "消息不存在");
			for (Map<String, Object> n : messages) {
				if (code.equals(n.get("messageCode"))) {
					messages.remove(n);
					return null;
				}
			}
			throw fail("消息不存在");
		});
		api.put("personalCenter/addOpinion", p -> {
			Member m = member(p);
			Map<String, Object> o = map("opinionCode", next("O"), "memberCode", m.code(), "title", s(p, "title"),
					"content", need(p, "content", "请输入反馈内容"), "createDate", now());
			opinions.add(o);
			return o;
		});
		api.put("personalCenter/queryOpinionList", p -> {
			Member m = member(p);
			List<Map<String, Object>> r = new ArrayList<>();
			for (Map<String, Object> o : newestFirst(opinions)) {
				if (m.code().equals(o.get("memberCode"))) {
					r.add(o);
				}
			}
			return page(r, p);
		});
		// ---- version server (/webserver/api/version/getVersionInfo.htm); taxfree.version is "code:name[:Y]"
		api.put("version/getVersionInfo", p -> {
			// The version answer comes from no stored release record: taxfree.version is read on
			// each call, defaulting to code 2 named 1.1. isToUpdate is YES only when that code is
			// greater than currentVersion, where a missing or non-numeric value counts as 0
			// through money.
			String[] v = System.getProperty("taxfree.version", "2:1.1").split(":", 3);
			String apk = new File(System.getProperty("taxfree.apk", "taxfree.apk")).getName();
			boolean newer = money(v[0]) > money(p.getOrDefault("currentVersion", "0"));
			return map("tiptopNo", v[0], "tiptopName", v.length > 1 ? v[1] : v[0], "isForce", v.length > 2 ? v[2] : "N",
					"dowaddress", base + "/webserver/download/" + apk, "updateExplain", "最新版本 " + (v.length > 1 ? v[1] : v[0]),
					"isToUpdate", newer ? "YES" : "NO", "clientType", "002");
		});
	}

	private Map<String, Object> journal(Map<String, Object> j) {
		Map<String, Object> v = new LinkedHashMap<>(j);
		v.remove("content");
		v.put("best_journal", j.get("coverCode"));
		v.put("coverPhotoUrl", base + "/taxacc/upload/cover-" + j.get("coverCode") + ".png");
		v.put("browsingCount", "" + money(j.getOrDefault("browsingCount", "0")));
		return v;
	}

	// ---------------------------------------------------------------- taxWeb H5 pages

	private static String esc(Object o) {
		return String.valueOf(o).replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
	}

	private static String html(String title, String body) {
		return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width\">"
				+ "<title>" + esc(title) + "</title><script>function a_back(){if(history.length>1)history.back();"
				+ "else if(window.TaxFree_WEB)TaxFree_WEB.wv_goback();}</script></head><body>"
				+ "<p><a href=\"javascript:a_back()\">&lt; 返回</a></p><h1>" + esc(title) + "</h1>" + body + "</body></html>";
	}

	/** /taxWeb/120/tax/callback/publication/{code}/publicationDetilpage.htm and .../publication/flowpage.htm */
	@SuppressWarnings("unchecked")
	private byte[] h5(String path) {
		String prefix = "/taxWeb/120/tax/callback/publication/";
		StringBuilder b = new StringBuilder();
		String title = null;
		if (path.equals(prefix + "flowpage.htm")) {
			title = "退税流程";
			b.append("<ol>");
			for (Object step : (List<Object>) data.get("flow")) {
				b.append("<li>").append(esc(step)).append("</li>");
			}
			b.append("</ol>");
		} else if (path.startsWith(prefix) && path.endsWith("/publicationDetilpage.htm")) {
			String code = path.substring(prefix.length(), path.length() - "/publicationDetilpage.htm".length());
			for (Map<String, Object> j : list("journals")) {
				if (j.get("coverCode").equals(code)) {
					j.put("browsingCount", money(j.getOrDefault("browsingCount", "0")) + 1);
					title = (String) j.get("mainTitle");
					b.append("<h3>").append(esc(j.get("subTitle"))).append("</h3><p>").append(esc(j.get("author")))
							.append(" · ").append(esc(j.get("createDate")).substring(0, 8)).append("</p><img src=\"")
							.append(base).append("/taxacc/upload/cover-").append(esc(code)).append(".png\">");
					for (Object para : (List<Object>) j.get("content")) {
						b.append("<p>").append(esc(para)).append("</p>");
					}
				}
			}
		}
		return title == null ? null : html(title, b.toString()).getBytes(StandardCharsets.UTF_8);
	}
}
