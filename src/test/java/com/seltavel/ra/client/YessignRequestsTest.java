/*
 * Sends every request of the non-KICA builders through StandIn.send and checks both the reply and,
 * by a follow-up query, what the server stored. Users are registered with StandIn.register or
 * yessignUser under ids and ssns from newUserID and newSsn, so tests never share a record. Several
 * tests read a certificate back with viewCert. changeStatus fetches the current hex serial through
 * viewCert before each change, so the user must already be registered. Where a test checks a
 * refusal by code, it expects -5003 in the reply rather than an exception.
 */
package com.seltavel.ra.client;

import static com.seltavel.ra.client.StandIn.newSsn;
import static com.seltavel.ra.client.StandIn.newUserID;
import static com.seltavel.ra.client.StandIn.register;
import static com.seltavel.ra.client.StandIn.send;
import static com.seltavel.ra.client.StandIn.today;
import static com.seltavel.ra.client.StandIn.yessignUser;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import java.io.InputStream;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Scanner;

import org.junit.Test;

import com.seltavel.ra.client.exception.RaError;
import com.seltavel.ra.client.message.builder.CertStatusChangeBuilder;
import com.seltavel.ra.client.message.builder.CheckCertValidationBuilder;
import com.seltavel.ra.client.message.builder.ISPossibleUnivCertBuilder;
import com.seltavel.ra.client.message.builder.RefAuthRevokeBuilder;
import com.seltavel.ra.client.message.builder.RegistUserReissueBuilder;
import com.seltavel.ra.client.message.builder.RegistUserRenewBuilder;
import com.seltavel.ra.client.message.builder.ReleaseIssueRestrictBuilder;
import com.seltavel.ra.client.message.builder.UpdateLostNotiBuilder;
import com.seltavel.ra.client.message.builder.ViewCertStatusBuilder;
import com.seltavel.ra.client.message.builder.ViewForceRevokeCntBuilder;
import com.seltavel.ra.client.message.builder.ViewForceRevokeInfoBuilder;
import com.seltavel.ra.client.message.builder.ViewNewCertStatusBuilder;
import com.seltavel.ra.client.message.builder.ViewReceiptResultBuilder;
import com.seltavel.ra.client.message.builder.ViewUserStatusBuilder;
import com.seltavel.ra.client.message.parser.CertStatusChangeParser;
import com.seltavel.ra.client.message.parser.CheckCertValidationParser;
import com.seltavel.ra.client.message.parser.ISPossibleUnivCertParser;
import com.seltavel.ra.client.message.parser.RefAuthRevokeParser;
import com.seltavel.ra.client.message.parser.RegistUserIssueParser;
import com.seltavel.ra.client.message.parser.RegistUserReissueParser;
import com.seltavel.ra.client.message.parser.RegistUserRenewParser;
import com.seltavel.ra.client.message.parser.ReleaseIssueRestrictParser;
import com.seltavel.ra.client.message.parser.UpdateLostNotiParser;
import com.seltavel.ra.client.message.parser.ViewCertStatusParser;
import com.seltavel.ra.client.message.parser.ViewForceRevokeCntParser;
import com.seltavel.ra.client.message.parser.ViewForceRevokeInfoParser;
import com.seltavel.ra.client.message.parser.ViewNewCertStatusParser;
import com.seltavel.ra.client.message.parser.ViewReceiptResultParser;
import com.seltavel.ra.client.message.parser.ViewUserStatusParser;

/** Each yessign request: Builder, RaClient, the RA server stand-in, Parser. */
public class YessignRequestsTest {

	/**
	 * Service code 2 makes the user id the key, and policy 01 matches the registrations that call
	 * this. Only the first result is returned.
	 */
	private static ViewCertStatusParser.Result viewCert(String userID) throws Exception {
		return new ViewCertStatusParser(send(new ViewCertStatusBuilder().setPolicyType("01").setServiceCode("2")
				.setServiceKey(userID))).getResult().get(0);
	}

	/** Changes the status of the user's certificate, given by its serial in hex. */
	private static CertStatusChangeParser.Result changeStatus(String userID, String serviceCode) throws Exception {
		// The serial is fetched anew on every call, so the change always targets the user's
		// certificate as it is now stored.
		String hex = viewCert(userID).getCertSerial();
		return new CertStatusChangeParser(send(new CertStatusChangeBuilder().setPolicyType("01").setCertSerial(hex)
				.setServiceCode(serviceCode))).getResult().get(0);
	}

	@Test
	public void registUserIssue() throws Exception {
		String userID = newUserID(), ssn = newSsn();
		RegistUserIssueParser.Result reg = register(userID, ssn, "01");
		assertEquals("0000", reg.getResultCode());
		assertEquals(userID, reg.getUserID());
		assertEquals(ssn, reg.getSsn());
		// Regdate is today in yyyyMMdd form, the BASIC_ISO_DATE format that today() uses.
		assertEquals(today(), reg.getRegdate());
		assertTrue(reg.getReferenceCode().matches("\\d{8}"));
		// The registration must also be visible through a certificate lookup by the same user id.
		assertEquals(userID, viewCert(userID).getUserID());
	}

	@Test
	public void registUserReissue() throws Exception {
		String userID = newUserID(), ssn = newSsn();
		RegistUserIssueParser.Result first = register(userID, ssn, "01");
		// Reissue sends the same user fields again. It must return a new regserial, yet the ssn
		// must still list exactly one user record.
		RegistUserReissueParser.Result again = new RegistUserReissueParser(send(new RegistUserReissueBuilder()
				.setUserType("1").setUserName("홍길동").setUserID(userID).setSsn(ssn).setPolicyType("01")
				.setAddress("서울시 중구").setPhone("0212345678"))).getResult().get(0);
		assertEquals("0000", again.getResultCode());
		assertEquals(userID, again.getUserID());
		assertNotEquals(first.getRegserial(), again.getRegserial());
		assertEquals(1, new ViewUserStatusParser(send(new ViewUserStatusBuilder().setUserType("1").setSsn(ssn)))
				.getResult().size());
	}

	@Test
	public void registUserRenew() throws Exception {
		String userID = newUserID(), ssn = newSsn();
		// Renew is sent with no earlier registration and with policy 04. It still returns the ssn
		// and today's regdate, and the user status afterwards reports policy 04.
		RegistUserRenewParser.Result renewed = new RegistUserRenewParser(send(new RegistUserRenewBuilder()
				.setUserType("1").setUserName("홍길동").setUserID(userID).setSsn(ssn).setPolicyType("04")
				.setAddress("서울시 중구").setPhone("0212345678"))).getResult().get(0);
		assertEquals(ssn, renewed.getSsn());
		assertEquals(today(), renewed.getRegdate());
		assertEquals("04", new ViewUserStatusParser(send(new ViewUserStatusBuilder().setUserType("1").setSsn(ssn)))
				.getResult().get(0).getPolicyID());
	}

	@Test
	public void certStatusChange() throws Exception {
		String userID = newUserID();
		register(userID, newSsn(), "01");
		// Code 40 sets the status to 40, code 41 returns it to 10, and code 30 sets it to 30. Each
		// check reads the stored status again, so the steps depend on their order.
		assertEquals("0000", changeStatus(userID, "40").getResultCode());
		assertEquals("40", viewCert(userID).getCertStatus());
		changeStatus(userID, "41");
		assertEquals("10", viewCert(userID).getCertStatus());
		changeStatus(userID, "30");
		assertEquals("30", viewCert(userID).getCertStatus());

		// The serial 7FFFFFFF is refused with -5003. The parser replaces the server's message with
		// RaError's DB_SELECT_ERROR text, as ParserTest also shows.
		CertStatusChangeParser.Result unknown = new CertStatusChangeParser(send(new CertStatusChangeBuilder()
				.setPolicyType("01").setCertSerial("7FFFFFFF").setServiceCode("30"))).getResult().get(0);
		assertEquals("-5003", unknown.getResultCode());
		assertEquals(RaError.DB_SELECT_ERROR.getMessage(), unknown.getResultMsg());
	}

	@Test
	public void viewUserStatusPagesTheRecordsOfTheSsn() throws Exception {
		String first = newUserID(), second = newUserID(), ssn = newSsn();
		register(first, ssn, "01");
		register(second, ssn, "01");
		// Both users share the ssn. startNum 2 with recordNum 1 asks for one record starting at
		// the second, so the page holds the second user, reported as currentRecord 2 of
		// totalRecord 2.
		List<ViewUserStatusParser.Result> page = new ViewUserStatusParser(send(new ViewUserStatusBuilder()
				.setUserType("1").setSsn(ssn).setStartNum(2).setRecordNum(1))).getResult();
		assertEquals(1, page.size());
		assertEquals(second, page.get(0).getUserID());
		assertEquals("10", page.get(0).getUserRegistStatus());
		assertEquals("2", page.get(0).getCurrentRecord());
		assertEquals("2", page.get(0).getTotalRecord());
	}

	@Test
	public void releaseIssueRestrict() throws Exception {
		String ssn = newSsn();
		register(newUserID(), ssn, "01");
		// The same builder is built and sent twice. A new registration reports issueRestrictYN Y,
		// and after the release it reports N.
		ViewUserStatusBuilder view = new ViewUserStatusBuilder().setUserType("1").setSsn(ssn);
		assertEquals("Y", new ViewUserStatusParser(send(view)).getResult().get(0).getIssueRestrictYN());
		assertEquals("0000", new ReleaseIssueRestrictParser(send(new ReleaseIssueRestrictBuilder().setUserType("1")
				.setSsn(ssn))).getResult().get(0).getResultCode());
		assertEquals("N", new ViewUserStatusParser(send(view)).getResult().get(0).getIssueRestrictYN());
	}

	@Test
	public void viewCertStatusBySerial() throws Exception {
		String userID = newUserID(), ssn = newSsn();
		register(userID, ssn, "01");
		String hex = viewCert(userID).getCertSerial();
		// Service code 1 makes the serial the key. The hex serial from viewCert is sent as twelve
		// decimal digits, as BuilderTest shows. With no policy type set, the builder derives it
		// from the OID.
		ViewCertStatusParser.Result cert = new ViewCertStatusParser(send(new ViewCertStatusBuilder()
				.setCertOID("1.2.410.200005.1.1.1").setServiceCode("1").setServiceKey(hex))).getResult().get(0);
		assertEquals(userID, cert.getUserID());
		assertEquals(ssn, cert.getSsn());
		assertEquals("10", cert.getCertStatus());
		// The serial in the reply equals the hex that was sent, because the parser turns the
		// decimal serial back into hex.
		assertEquals(hex, cert.getCertSerial());
	}

	@Test
	public void viewReceiptResult() throws Exception {
		String userID = newUserID();
		RegistUserIssueParser.Result reg = register(userID, newSsn(), "01");
		// The receipt is found by the regdate and regserial of the registration. Its refCode,
		// authCode and certSerial must match the registration reply and viewCert, and its event
		// type must be 10.
		ViewReceiptResultParser.Result receipt = new ViewReceiptResultParser(send(new ViewReceiptResultBuilder()
				.setPolicyType("01").setRegDate(reg.getRegdate()).setRegSerial(reg.getRegserial()))).getResult().get(0);
		assertEquals(userID, receipt.getUserID());
		assertEquals(reg.getReferenceCode(), receipt.getRefCode());
		assertEquals(reg.getAuthenticationCode(), receipt.getAuthCode());
		assertEquals("10", receipt.getEventType());
		assertEquals(viewCert(userID).getCertSerial(), receipt.getCertSerial());
	}

	@Test
	public void isPossibleUnivCert() throws Exception {
		String ssn = newSsn();
		register(newUserID(), ssn, "01");
		// The ssn is registered under policy 01 only, so the check succeeds for 01 and answers
		// -5003 for 04.
		assertEquals("0000", new ISPossibleUnivCertParser(send(new ISPossibleUnivCertBuilder().setPolicyType("01")
				.setSsn(ssn))).getResult().get(0).getResultCode());
		assertEquals("-5003", new ISPossibleUnivCertParser(send(new ISPossibleUnivCertBuilder().setPolicyType("04")
				.setSsn(ssn))).getResult().get(0).getResultCode());
	}

	@Test
	public void viewForceRevokeCnt() throws Exception {
		String userID = newUserID(), operator = "op-" + userID;
		// The operator id is built from this test's unique user id, so exactly one per-RA count
		// should carry it as raCode. The loop keeps the last match. If nothing matches, mine stays
		// null and the assertion fails with a NullPointerException.
		send(yessignUser(userID, newSsn(), "01").setOperatorID(operator));
		changeStatus(userID, "30");
		List<ViewForceRevokeCntParser.Result> perRa = new ViewForceRevokeCntParser(send(new ViewForceRevokeCntBuilder()
				.setRevokedDate(today()))).getResult();
		ViewForceRevokeCntParser.Result mine = null;
		for (ViewForceRevokeCntParser.Result ra : perRa) {
			mine = ra.getRaCode().equals(operator) ? ra : mine;
		}
		assertEquals("1", mine.getForceRevokedCnt());
	}

	@Test
	public void viewForceRevokeInfo() throws Exception {
		String userID = newUserID();
		register(userID, newSsn(), "01");
		changeStatus(userID, "30");
		// Service code 2 with the current serial as key means the builder sends the hex serial as
		// twelve decimal digits. The reply's birthday is 800101, the first six digits of every ssn
		// that newSsn formats.
		ViewForceRevokeInfoParser.Result revoked = new ViewForceRevokeInfoParser(send(new ViewForceRevokeInfoBuilder()
				.setServiceCode("2").setServiceKey(viewCert(userID).getCertSerial()).setUserName("홍길동")
				.setStartDate(today()).setEndDate(today()))).getResult().get(0);
		assertEquals(userID, revoked.getUserID());
		assertEquals(today(), revoked.getRevokedDate());
		assertEquals("800101", revoked.getBirthday());
		assertEquals(viewCert(userID).getCertSerial(), revoked.getCertSerial());
	}

	@Test
	public void viewNewCertStatus() throws Exception {
		String userID = newUserID();
		// The user is registered under policy 14 and looked up twice with the same OID, which
		// fills in the policy type. The first lookup is by user id (code 2), the second by the
		// returned serial (code 1), and both must find the same user.
		register(userID, newSsn(), "14");
		ViewNewCertStatusParser.Result cert = new ViewNewCertStatusParser(send(new ViewNewCertStatusBuilder()
				.setCertOID("1.2.410.200005.1.1.4.1").setServiceCode("2").setServiceKey(userID))).getResult().get(0);
		assertEquals(userID, cert.getUserID());
		assertEquals("14", cert.getPolicyType());
		assertEquals("Y", cert.getUseHSM());
		assertEquals("20", cert.getIssueType());
		assertEquals(userID, new ViewNewCertStatusParser(send(new ViewNewCertStatusBuilder().setCertOID("1.2.410.200005.1.1.4.1")
				.setServiceCode("1").setServiceKey(cert.getCertSerial()))).getResult().get(0).getUserID());
	}

	@Test
	public void refAuthRevoke() throws Exception {
		String userID = newUserID(), ssn = newSsn();
		register(userID, ssn, "01");
		// After removal, a user status lookup on the ssn answers -5003.
		RefAuthRevokeParser.Result removed = new RefAuthRevokeParser(send(new RefAuthRevokeBuilder().setPolicyType("01")
				.setSsn(ssn).setUserID(userID))).getResult().get(0);
		assertEquals("0000", removed.getResultCode());
		assertEquals(userID, removed.getUserID());
		assertEquals("-5003", new ViewUserStatusParser(send(new ViewUserStatusBuilder().setUserType("1").setSsn(ssn)))
				.getResult().get(0).getResultCode());
	}

	@Test
	public void updateLostNoti() throws Exception {
		// Besides the result list, this parser exposes the reply's operation, which must be 201
		// for this request.
		UpdateLostNotiParser parser = new UpdateLostNotiParser(send(new UpdateLostNotiBuilder().setMngdate(today())));
		assertEquals("201", parser.getOperation());
		assertEquals("0000", parser.getResult().get(0).getResultCode());
	}

	@Test
	public void checkCertValidation() throws Exception {
		String pem;
		// The \A delimiter makes next() return the whole /cert.pem resource as a single token.
		try (InputStream in = getClass().getResourceAsStream("/cert.pem")) {
			pem = new Scanner(in, StandardCharsets.US_ASCII.name()).useDelimiter("\\A").next();
		}
		CheckCertValidationParser.Result cert = new CheckCertValidationParser(send(new CheckCertValidationBuilder()
				.setCertPEM(pem))).getResult().get(0);
		assertEquals("CN=Tester,O=Test,C=KR", cert.getCertDN());
		// getCertSerial(10) gives the serial in decimal and getCertSerial() gives it in lowercase
		// hex. The decimal form is checked against BigInteger's conversion of the same hex.
		assertEquals(new BigInteger("a7ed5e45d0272351", 16).toString(), cert.getCertSerial(10));
		assertEquals("a7ed5e45d0272351", cert.getCertSerial());
		assertEquals("10", cert.getCertStatus());

		// Text that is not a certificate produces RaError's invalid-format message in the result
		// instead of an exception.
		CheckCertValidationParser.Result garbage = new CheckCertValidationParser(send(new CheckCertValidationBuilder()
				.setCertPEM("not a certificate"))).getResult().get(0);
		assertEquals(RaError.INVALID_CERTIFICATE_FORMAT_ERROR.getMessage(), garbage.getResultMsg());
	}
}
