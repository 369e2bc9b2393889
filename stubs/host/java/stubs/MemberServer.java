/*
 * Stand-in for the member server and the CRM (customer-service) server, which are not here. A plain
 * stand-in, not a rebuild: one HTTP server on 127.0.0.1 (ephemeral port) with in-memory apps,
 * accounts, tokens and SMS codes, answering only the paths the SDK calls, in the shapes its parsers
 * read, computed from each request. It cannot send an SMS: the code is kept for smsCode(phone).
 */
package stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONObject;

public final class MemberServer {
	/** A member: a phone/e-mail account (logintype "member") or an OpenID user. */
	public static final class Member {
		public final String uid, pid, account, logintype, email;
		final String password;

		Member(String account, String password, String logintype, String email) {
			this.uid = String.valueOf(10000 + members.size() + 1);
			this.account = account;
			this.password = password;
			this.logintype = logintype;
			this.email = email;
			this.pid = "member".equals(logintype) ? account : logintype + "_" + account;
			members.put(logintype + ":" + account, this);
		}
	}

	private static final Map<String, Member> members = new HashMap<>();
	private static final Map<String, Member> tokens = new HashMap<>(); // token -> member (null: app token)
	private static final Map<String, String> apps = new HashMap<>(), smsCodes = new HashMap<>(), smsCountries = new HashMap<>();
	private static final Map<String, LocalDate> smsDays = new HashMap<>();
	private static final List<Map<String, String>> purchases = new ArrayList<>(), crmCases = new ArrayList<>();
	private static final SecureRandom random = new SecureRandom();
	private static String apiPath, crmAuth;
	private static HttpServer server;

	private MemberServer() {
	}

	/** Starts the server once; sets the system properties ShadowJNIInterface reads. Returns the API path. */
	public static synchronized String start() {
		if (apiPath != null) return apiPath;
		try {
			server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
			server.createContext("/", MemberServer::handle);
			server.start();
			apiPath = "http://127.0.0.1:" + server.getAddress().getPort();
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
		String user = "crm-" + token().substring(0, 6), pw = token();
		crmAuth = "Basic " + Base64.getEncoder().encodeToString((user + ":" + pw).getBytes(StandardCharsets.UTF_8));
		System.setProperty(ShadowJNIInterface.API_PATH, apiPath);
		System.setProperty(ShadowJNIInterface.CRM_PATH, apiPath + "/crm/add_case");
		System.setProperty(ShadowJNIInterface.CRM_USER, user);
		System.setProperty(ShadowJNIInterface.CRM_PASSWORD, pw);
		return apiPath;
	}

	/** Stops the server (its dispatcher thread would otherwise keep a plain JVM alive). */
	public static synchronized void stop() {
		if (server != null) server.stop(0);
		server = null;
		apiPath = null;
	}

	/** Registers an app id with the secret its signed requests and client tokens use. */
	public static synchronized void addApp(String appId, String secret) {
		apps.put(appId, secret);
	}

	/** Adds a member account that /login accepts with this password. */
	public static synchronized Member addAccount(String account, String password) {
		return new Member(account, password, "member", "");
	}

	public static synchronized Member account(String account) {
		return members.get("member:" + account);
	}

	/** The member an issued token belongs to (null for an app token or an unknown token). */
	public static synchronized Member member(String token) {
		return tokens.get(token);
	}

	/** The last SMS code sent to this phone, or null. */
	public static synchronized String smsCode(String phone) {
		return smsCodes.get(phone);
	}

	public static synchronized List<Map<String, String>> purchases() {
		return new ArrayList<>(purchases);
	}

	public static synchronized List<Map<String, String>> crmCases() {
		return new ArrayList<>(crmCases);
	}

	private static void handle(HttpExchange x) {
		try {
			byte[] raw = read(x.getRequestBody());
			Map<String, String> p = new LinkedHashMap<>();
			parse(x.getRequestURI().getRawQuery(), p);
			parse(new String(raw, StandardCharsets.UTF_8), p);
			String path = x.getRequestURI().getPath();
			int code = 200;
			String type = "application/json", body;
			synchronized (MemberServer.class) {
				if (path.startsWith("/crm/")) {
					type = "text/xml; charset=utf-8";
					body = crm(x.getRequestHeaders().getFirst("Authorization"), p);
					if (body == null) {
						code = 401;
						x.getResponseHeaders().set("WWW-Authenticate", "Basic realm=\"crm\"");
						body = "unauthorized";
					}
				} else if (path.startsWith("/wgs_member/")) {
					body = register(path.substring(12), p);
				} else if (path.matches("/currency/mobile.*|/oauth/authorize|/oauth/response_token")) {
					type = "text/html; charset=utf-8";
					body = "<html><head><title>" + path + "</title></head><body><p>" + path + "</p></body></html>";
				} else if ((body = api(path, p)) == null) {
					code = 404;
					body = err("not_found", path);
				}
			}
			byte[] out = body.getBytes(StandardCharsets.UTF_8);
			x.getResponseHeaders().set("Content-Type", type);
			x.sendResponseHeaders(code, out.length);
			try (OutputStream o = x.getResponseBody()) {
				o.write(out);
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			x.close();
		}
	}

	private static String api(String path, Map<String, String> p) throws Exception {
		String tok = p.getOrDefault("access_token", "");
		Member m = tokens.get(tok);
		switch (path) {
		case "/login": {
			Member a = members.get("member:" + p.get("account"));
			if (a == null) return json("error", 1001, "error_message", "帳號不存在 (unknown account)");
			if (!a.password.equals(p.get("password"))) return json("error", 1002, "error_message", "密碼錯誤 (wrong password)");
			return json("error", 0, "message", "login ok", "login_token", issue(a));
		}
		case "/oauth/access_token": {
			String secret = apps.get(p.get("client_id"));
			if (secret == null || !secret.equals(p.get("client_secret"))) return err("invalid_client", "unknown client or secret");
			if (p.containsKey("access_token") && m == null) return err("invalid_token", "unknown login token");
			return issue(m);
		}
		case "/oauth/verify_access_token":
			return tokens.containsKey(tok) ? json("access_token", tok) : err("invalid_token", "token not issued");
		case "/oauth/openid_access_token": {
			String type = p.get("logintype"), uid = p.get("uid");
			if (type == null || uid == null || uid.isEmpty()) return err("invalid_request", "logintype and uid required");
			if (!md5(type + uid + p.get("client_id") + p.get("ts")).equals(p.get("sig"))) return err("invalid_sig", "bad sig");
			Member o = members.get(type + ":" + uid);
			if (o == null) o = new Member(uid, "", type, "");
			return json("uid", o.uid, "pid", o.pid, "access_token", issue(o));
		}
		case "/v1/gettime":
			return String.valueOf(System.currentTimeMillis() / 1000);
		case "/currency/log/iap":
			if (!tokens.containsKey(tok)) return err("invalid_token", "token not issued");
			purchases.add(new LinkedHashMap<>(p));
			return json("status", 1);
		default:
			if (!path.matches("/v1/[^/]+/user")) return null;
			if (m == null) return err("invalid_token", "token not issued to a member");
			String size = p.getOrDefault("avatar_size", "50");
			return json("uid", m.uid, "pid", m.pid, "logintype", m.logintype, "opid", m.account, "username", m.account,
					"sex", "", "birth", "", "resideprovince", "", "residecity", "", "email", m.email,
					"avatar", apiPath + "/avatar/" + m.uid + "?size=" + size, "avatar_small", apiPath + "/avatar/" + m.uid + "?size=30");
		}
	}

	/** The /wgs_member/ calls: signed_request checked with the app's secret. */
	private static String register(String call, Map<String, String> p) throws Exception {
		boolean email = call.equals("register_email");
		JSONObject req = signed(apps.get(p.get("client_id")), p.get("signed_request"));
		if (req == null) return regErr(email, 1002, "signed_request 驗證失敗 (bad signature)");
		String account = req.optString("account");
		if (account.isEmpty()) return regErr(email, 1001, "帳號不可空白 (account required)");
		if (members.containsKey("member:" + account)) return regErr(email, 1019, "帳號已存在 (account taken)");
		switch (call) {
		case "checkaccount":
			return "true";
		case "sendregsmsauth":
			if (LocalDate.now().equals(smsDays.get(account))) return regErr(false, 801, "今日已發送驗證碼 (code already sent today)");
			smsDays.put(account, LocalDate.now());
			smsCodes.put(account, String.format("%06d", random.nextInt(1000000)));
			smsCountries.put(account, req.optString("country_code"));
			return "true";
		case "register_sms":
			String c = smsCodes.get(account);
			if (c == null || !c.equals(req.optString("smsauth"))) return regErr(false, 802, "驗證碼錯誤 (wrong code)");
			if (!smsCountries.get(account).equals(req.optString("country_code"))) return regErr(false, 803, "國碼不符 (country code differs from the code's)");
			smsCodes.remove(account);
			new Member(account, req.optString("password"), "member", "");
			return "true";
		case "register_email":
			new Member(account, req.optString("password"), "member", req.optString("email"));
			return json("error", 0, "message", "註冊成功 (registered)");
		default:
			return null;
		}
	}

	/** Decodes a "base64(hmac).base64(urlencode(json))" token, or null if its HMAC is not the secret's. */
	private static JSONObject signed(String secret, String value) throws Exception {
		if (secret == null || value == null) return null;
		while (value.contains("%")) value = URLDecoder.decode(value, "UTF-8");
		int dot = value.indexOf('.');
		if (dot < 0) return null;
		Mac mac = Mac.getInstance("HmacSHA256");
		mac.init(new SecretKeySpec(secret.trim().getBytes(StandardCharsets.US_ASCII), "HmacSHA256"));
		String payload = value.substring(dot + 1);
		String sig = Base64.getEncoder().encodeToString(mac.doFinal(payload.getBytes(StandardCharsets.US_ASCII)));
		if (!sig.equals(value.substring(0, dot))) return null;
		String json = new String(Base64.getMimeDecoder().decode(payload), StandardCharsets.UTF_8);
		return new JSONObject(URLDecoder.decode(json, "UTF-8"));
	}

	/** The CRM form post: null (401) without the right Basic credentials, else the Retval/MESSAGE XML. */
	private static String crm(String auth, Map<String, String> p) {
		if (!crmAuth.equals(auth)) return null;
		boolean ok = !p.getOrDefault("QContent", "").trim().isEmpty() && !p.getOrDefault("GameId", "").isEmpty();
		if (ok) crmCases.add(new LinkedHashMap<>(p));
		String msg = ok ? "Case " + crmCases.size() + " received for " + p.get("GameId") + " from " + p.get("UserName")
				: "GameId and QContent are required";
		return "<?xml version=\"1.0\" encoding=\"utf-8\"?><Result><Retval>" + (ok ? "K" : "E") + "</Retval><MESSAGE>"
				+ msg.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;") + "</MESSAGE></Result>";
	}

	private static String issue(Member m) {
		String t = token();
		tokens.put(t, m);
		return t;
	}

	private static String token() {
		byte[] b = new byte[16];
		random.nextBytes(b);
		return String.format("%032x", new java.math.BigInteger(1, b));
	}

	private static String regErr(boolean email, int code, String msg) throws Exception {
		if (email) return json("error", code, "error_message", msg);
		return new JSONObject().put("error", new JSONObject().put("error_code", String.valueOf(code)).put("error_message", msg)).toString();
	}

	private static String err(String code, String msg) throws Exception {
		return new JSONObject().put("error", new JSONObject().put("code", code).put("message", msg)).toString();
	}

	private static String json(Object... kv) throws Exception {
		JSONObject o = new JSONObject();
		for (int i = 0; i < kv.length; i += 2) o.put((String) kv[i], kv[i + 1]);
		return o.toString();
	}

	private static String md5(String s) throws Exception {
		byte[] b = new byte[s.length()]; // one byte per char, as Algorithm.MD5 does
		for (int i = 0; i < b.length; i++) b[i] = (byte) s.charAt(i);
		byte[] d = MessageDigest.getInstance("MD5").digest(b);
		return String.format("%032x", new java.math.BigInteger(1, d));
	}

	private static void parse(String s, Map<String, String> into) throws Exception {
		if (s == null || s.isEmpty()) return;
		for (String kv : s.split("&")) {
			int i = kv.indexOf('=');
			if (i > 0) into.put(URLDecoder.decode(kv.substring(0, i), "UTF-8"), URLDecoder.decode(kv.substring(i + 1), "UTF-8"));
		}
	}

	private static byte[] read(InputStream in) throws Exception {
		ByteArrayOutputStream b = new ByteArrayOutputStream();
		byte[] buf = new byte[4096];
		for (int n; (n = in.read(buf)) > 0;) b.write(buf, 0, n);
		return b.toByteArray();
	}
}
