// Stand-in for the RA server, which drives the CAs and can't be had here. A plain in-memory HTTP
// server on 127.0.0.1: it keeps the users that requests registered and answers each request of
// RaClient from them and from the request. No CA behind it, no certificates made (certInfo and
// signOID stay empty), nothing on disk.
package com.seltavel.ra.server;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.math.BigInteger;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

import org.json.simple.JSONArray;
import org.json.simple.JSONObject;
import org.json.simple.JSONValue;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

public final class RaServerStandIn implements HttpHandler {

	private static final List<String> HEADER = Arrays.asList("client", "charset", "caCode", "operation");
	/** serviceCode of code/ViewType to the record field that serviceKey is matched to */
	private static final Map<String, String> VIEW_FIELD = new HashMap<>();
	static {
		VIEW_FIELD.put("1", "certSerial");
		VIEW_FIELD.put("2", "userID");
		VIEW_FIELD.put("3", "ssn");
		VIEW_FIELD.put("4", "userDN");
	}

	private final List<Map<String, String>> records = new ArrayList<>();
	private final SecureRandom random = new SecureRandom();
	private long regSequence = 0;
	/** Serials start above 32 bits, as a CA's do. */
	private long serialSequence = 0x1A2B3C4D5E6FL;

	/** Starts the stand-in on 127.0.0.1 at the given port; stop it with stop(0). */
	public static HttpServer start(int port) throws IOException {
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		server.createContext("/", new RaServerStandIn());
		server.start();
		return server;
	}

	public static void main(String[] args) throws IOException {
		start(Integer.parseInt(args[0]));
		System.out.println("RA server stand-in on http://127.0.0.1:" + args[0] + "/");
	}

	@Override
	public void handle(HttpExchange exchange) throws IOException {
		Object parsed = JSONValue.parse(new InputStreamReader(exchange.getRequestBody(), StandardCharsets.UTF_8));
		Map<String, String> req = parsed instanceof Map ? strings((Map<?, ?>) parsed) : null;
		JSONArray result = req == null || !req.containsKey("operation") ? null : answer(req);
		if (result == null) {
			exchange.sendResponseHeaders(400, -1);
			exchange.close();
			return;
		}
		String op = req.get("operation");
		JSONObject reply = new JSONObject();
		reply.put("client", req.get("client"));
		// yessign replies carry the response code of code/OperationCode, one above the request's
		reply.put("operation", op.length() < 4 ? String.valueOf(Integer.parseInt(op) + 1) : op);
		reply.put("result", result);
		byte[] body = reply.toJSONString().getBytes(StandardCharsets.UTF_8);
		exchange.getResponseHeaders().set("Content-Type", "application/json;charset=UTF-8");
		exchange.sendResponseHeaders(200, body.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(body);
		}
	}

	/** The result list for a request, or null for an operation this stand-in does not serve. */
	private JSONArray answer(Map<String, String> req) {
		String ca = req.get("caCode");
		String op = req.get("operation");
		String code = req.get("serviceCode");
		Predicate<Map<String, String>> ofSsn = r -> r.get("ssn").equals(req.get("ssn"));
		Predicate<Map<String, String>> ofSerial = r -> sameNumber(r.get("certSerial"), req.get("certSerial"));
		Predicate<Map<String, String>> ofCertDN = r -> r.get("certDN").equals(req.get("certDN")) && ofSsn.test(r);
		Predicate<Map<String, String>> ofPolicy = r -> r.get("policyType").equals(req.get("policyType"));
		Map<String, String> rec;
		List<Map<String, String>> found;
		switch (op) {
		case "20":
		case "25":
		case "28":
			rec = register(req);
			return one(rec, "regdate", "regserial", "referenceCode", "authenticationCode", "userID", "ssn");
		case "1036":
			rec = register(req);
			return one(rec, "referenceCode", "authenticationCode", "userDN", "regSerial=regserial", "validFrom");
		case "40":
		case "1144":
		case "1145":
			rec = first(select(ca, ofSerial));
			if (rec == null) {
				return notFound();
			}
			if (op.equals("40")) {
				// statuses and events of code/CertStatusCode: 30 revokes, 40 suspends, 41 recovers
				rec.put("certStatus", code.equals("30") || code.equals("40") ? code : "10");
				rec.put("eventType", code);
				rec.put("eventDate", today());
				if (code.equals("30")) {
					rec.put("revokedDate", today());
				}
			} else {
				// statuses of code/KICACertRegStatus
				rec.put("certStatus", op.equals("1145") ? "15" : code.equals("30") ? "13" : "14");
			}
			return one(rec);
		case "44":
			return list(req, select(ca, ofSsn), "userRegistStatus=certStatus",
					"userRegistDateNTime=regtime", "userRegistOrgName=client", "policyID=policyType", "userID",
					"issueRestrictYN", "issueRestrictCA", "issueRestrictDateNTime");
		case "46":
			found = select(ca, ofSsn);
			for (Map<String, String> r : found) {
				r.put("issueRestrictYN", "N");
				r.put("issueRestrictCA", "");
				r.put("issueRestrictDateNTime", "");
			}
			return found.isEmpty() ? notFound() : one(null);
		case "50":
			return list(req, select(ca, ofPolicy.and(r -> viewed(r, req))),
					"policyType", "certSerial", "userID", "userDN", "ssn", "validFrom", "validTo", "certStatus");
		case "76":
			return list(req, select(ca, ofPolicy.and(r -> viewed(r, req))),
					"policyType", "certSerial", "userID", "userDN", "ssn", "validFrom", "validTo", "certStatus",
					"useHSM", "raName=client", "issueType=operation");
		case "52":
			return list(req, select(ca, r -> r.get("regdate").equals(req.get("regDate"))
					&& ofPolicy.test(r) && (req.get("regSerial").isEmpty() || r.get("regserial").equals(req.get("regSerial")))
					&& (req.get("userID").isEmpty() || r.get("userID").equals(req.get("userID")))),
					"resultType=certStatus", "companyName", "userName", "userID", "ssn", "policyType",
					"refCode=referenceCode", "authCode=authenticationCode", "eventDate", "certSerial", "eventType",
					"validFrom", "validTo", "userDN");
		case "54":
			found = select(ca, ofSsn.and(ofPolicy).and(r -> r.get("certStatus").equals("10")
					&& r.get("validFrom").compareTo(today()) <= 0 && r.get("validTo").compareTo(today()) >= 0));
			return found.isEmpty() ? notFound() : one(null);
		case "66":
			Map<String, Map<String, String>> perRa = new LinkedHashMap<>();
			for (Map<String, String> r : select(ca, r -> req.get("revokedDate").equals(r.get("revokedDate")))) {
				Map<String, String> line = perRa.computeIfAbsent(r.get("operatorID") + "\n" + r.get("client"),
						k -> new HashMap<>());
				line.put("raCode", r.get("operatorID"));
				line.put("raName", r.get("client"));
				line.merge("forceRevokedCnt", "1", (a, b) -> String.valueOf(Integer.parseInt(a) + 1));
			}
			return list(req, new ArrayList<>(perRa.values()), "raCode", "raName", "forceRevokedCnt");
		case "68":
			boolean bySerial = req.get("serviceCode").equals("2");
			return list(req, select(ca, r -> r.get("revokedDate") != null
					&& r.get("revokedDate").compareTo(req.get("startDate")) >= 0
					&& r.get("revokedDate").compareTo(req.get("endDate")) <= 0
					&& r.get("userName").equals(req.get("userName"))
					&& (bySerial ? sameNumber(r.get("certSerial"), req.get("serviceKey"))
							: r.get("userID").equals(req.get("serviceKey")))),
					"revokedDate", "certSerial", "policyType", "userDN", "userID", "raCode=operatorID",
					"raName=client", "birthday", "userName", "cellPhone", "email");
		case "82":
			found = select(ca, ofPolicy.and(ofSsn).and(r -> r.get("userID").equals(req.get("userID"))));
			records.removeAll(found);
			return found.isEmpty() ? notFound() : one(req, "policyType", "ssn", "userID");
		case "200":
			return one(null);
		case "300":
			return checkCertificate(req.get("certPEM"));
		case "1140":
		case "1154":
			rec = first(select(ca, ofCertDN));
			if (rec == null) {
				return notFound();
			}
			newCodes(rec);
			rec.put("certStatus", op.equals("1140") ? "12" : "11");
			return one(rec, "referenceCode", "authenticationCode", "userDN");
		case "1042":
			found = select(ca, ofCertDN);
			records.removeAll(found);
			return found.isEmpty() ? notFound() : one(null);
		case "1200":
			rec = first(select(ca, ofCertDN));
			if (rec == null) {
				return notFound();
			}
			for (Map.Entry<String, String> e : req.entrySet()) {
				if (!HEADER.contains(e.getKey()) && !e.getValue().isEmpty()) {
					rec.put(e.getKey(), e.getValue());
				}
			}
			return one(null);
		case "1184":
			return list(req, select(ca, ofSsn), "certSerial", "certInfo", "certDN",
					"validFrom", "validTo", "certStatus", "signOID");
		case "1039":
			rec = first(select(ca, r -> viewed(r, req)));
			return rec == null ? notFound()
					: one(rec, "userName", "companyName", "ssn", "userID", "policyType", "referenceCode",
							"authenticationCode", "certDN", "validFrom", "validTo");
		case "1182":
			rec = first(select(ca, r -> viewed(r, req)));
			return rec == null ? notFound()
					: one(rec, "certDN", "certStatus", "referenceCode", "authenticationCode", "validFrom", "validTo",
							"refundDate", "policyType", "certSerial");
		default:
			return null;
		}
	}

	/** Registers the user of ssn + userID anew, or again when already registered. */
	private Map<String, String> register(Map<String, String> req) {
		Map<String, String> rec = first(select(req.get("caCode"),
				r -> r.get("ssn").equals(req.get("ssn")) && r.get("userID").equals(req.get("userID"))));
		if (rec == null) {
			rec = new HashMap<>();
			records.add(rec);
		}
		rec.putAll(req);
		String dn = "cn=" + req.get("userName") + "(" + req.getOrDefault("userEnName", "") + ")" + req.get("userID")
				+ ",o=" + req.get("caCode") + ",c=kr";
		String policy = req.getOrDefault("policyType", "");
		rec.put("regdate", today());
		rec.put("regtime", LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyyMMddHHmmss")));
		rec.put("regserial", String.valueOf(++regSequence));
		rec.put("certSerial", String.valueOf(++serialSequence));
		rec.put("certDN", dn);
		rec.put("userDN", dn);
		rec.put("validFrom", today());
		rec.put("validTo", LocalDate.now().plusYears(1).format(DateTimeFormatter.BASIC_ISO_DATE));
		rec.put("certStatus", "10");
		rec.put("useHSM", policy.startsWith("1") ? "Y" : "N");
		// yessign events of code/CertStatusCode: 20 issued (10), 25 reissued (15), 28 renewed (20)
		String op = req.get("operation");
		rec.put("eventType", op.equals("25") ? "15" : op.equals("28") ? "20" : "10");
		rec.put("eventDate", today());
		rec.put("issueRestrictYN", "Y");
		rec.put("issueRestrictCA", req.get("caCode"));
		rec.put("issueRestrictDateNTime", rec.get("regtime"));
		rec.put("birthday", req.get("ssn").length() >= 6 ? req.get("ssn").substring(0, 6) : "");
		rec.remove("revokedDate");
		newCodes(rec);
		return rec;
	}

	private void newCodes(Map<String, String> rec) {
		rec.put("referenceCode", digits(8));
		rec.put("authenticationCode", digits(12));
	}

	private String digits(int count) {
		StringBuilder digits = new StringBuilder();
		for (int i = 0; i < count; i++) {
			digits.append(random.nextInt(10));
		}
		return digits.toString();
	}

	private JSONArray checkCertificate(String pem) {
		X509Certificate cert;
		try {
			cert = (X509Certificate) CertificateFactory.getInstance("X.509")
					.generateCertificate(new ByteArrayInputStream(pem.getBytes(StandardCharsets.US_ASCII)));
		} catch (CertificateException e) {
			return failure("-4007", "certificate does not parse");
		}
		Date now = new Date();
		Map<String, String> line = new HashMap<>();
		line.put("certDN", cert.getSubjectX500Principal().getName());
		line.put("issuerDN", cert.getIssuerX500Principal().getName());
		line.put("certSerial", cert.getSerialNumber().toString());
		line.put("certStatus", now.before(cert.getNotBefore()) || now.after(cert.getNotAfter()) ? "30" : "10");
		return one(line, "certDN", "issuerDN", "certSerial", "certStatus");
	}

	/** Whether serviceKey names this record under serviceCode, as code/ViewType defines them. */
	private static boolean viewed(Map<String, String> rec, Map<String, String> req) {
		String field = VIEW_FIELD.get(req.get("serviceCode"));
		String key = req.get("serviceKey");
		return field != null && (field.equals("certSerial") ? sameNumber(rec.get(field), key) : key.equals(rec.get(field)));
	}

	/** Serials travel as decimal text, zero-padded or not. */
	private static boolean sameNumber(String a, String b) {
		try {
			return new BigInteger(a).equals(new BigInteger(b));
		} catch (NumberFormatException | NullPointerException e) {
			return false;
		}
	}

	private List<Map<String, String>> select(String ca, Predicate<Map<String, String>> which) {
		List<Map<String, String>> found = new ArrayList<>();
		for (Map<String, String> r : records) {
			if (r.get("caCode").equals(ca) && which.test(r)) {
				found.add(r);
			}
		}
		return found;
	}

	private static Map<String, String> first(List<Map<String, String>> found) {
		return found.isEmpty() ? null : found.get(0);
	}

	/** Records as a list reply, cut to recordNum from startNum (counted from 1) when sent. */
	private static JSONArray list(Map<String, String> req, List<Map<String, String>> found, String... keys) {
		if (found.isEmpty()) {
			return notFound();
		}
		String startNum = req.getOrDefault("startNum", "");
		String recordNum = req.getOrDefault("recordNum", "");
		int from = startNum.isEmpty() ? 0 : Math.max(0, Integer.parseInt(startNum) - 1);
		int to = recordNum.isEmpty() ? found.size() : Math.min(found.size(), from + Integer.parseInt(recordNum));
		JSONArray result = new JSONArray();
		for (int i = from; i < to; i++) {
			JSONObject line = entry(found.get(i), keys);
			line.put("currentRecord", String.valueOf(i + 1));
			line.put("totalRecord", String.valueOf(found.size()));
			result.add(line);
		}
		return result;
	}

	private static JSONArray one(Map<String, String> rec, String... keys) {
		JSONArray result = new JSONArray();
		result.add(entry(rec, keys));
		return result;
	}

	/** A success entry; a key "a=b" answers a with the record's field b. */
	private static JSONObject entry(Map<String, String> rec, String... keys) {
		JSONObject line = new JSONObject();
		line.put("resultCode", "0000");
		line.put("resultMsg", "success");
		for (String key : keys) {
			String[] names = key.split("=", 2);
			line.put(names[0], rec.getOrDefault(names[names.length - 1], ""));
		}
		return line;
	}

	private static JSONArray notFound() {
		return failure("-5003", "no such record");
	}

	private static JSONArray failure(String code, String message) {
		JSONObject line = new JSONObject();
		line.put("resultCode", code);
		line.put("resultMsg", message);
		JSONArray result = new JSONArray();
		result.add(line);
		return result;
	}

	private static String today() {
		return LocalDate.now().format(DateTimeFormatter.BASIC_ISO_DATE);
	}

	private static Map<String, String> strings(Map<?, ?> json) {
		Map<String, String> map = new HashMap<>();
		for (Map.Entry<?, ?> e : json.entrySet()) {
			map.put(String.valueOf(e.getKey()), e.getValue() == null ? "" : String.valueOf(e.getValue()));
		}
		return map;
	}
}
