/*
 * Drives each request of the KICA* builders end to end through StandIn.send, which shares one
 * RaClient and one RaServerStandIn across all tests. Every test first registers a new user with
 * registerKica, using newUserID and newSsn so that no two tests touch the same record. It then
 * sends the request under test and checks the stored effect with regStatus or userInfo, both of
 * which look the user up by id with service code 2. Every result is read as getResult().get(0)
 * except in viewCertStatus, which takes the whole list.
 */
package com.seltavel.ra.client;

import static com.seltavel.ra.client.StandIn.newSsn;
import static com.seltavel.ra.client.StandIn.newUserID;
import static com.seltavel.ra.client.StandIn.registerKica;
import static com.seltavel.ra.client.StandIn.send;
import static com.seltavel.ra.client.StandIn.today;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import java.util.List;

import org.junit.Test;

import com.seltavel.ra.client.code.KICACertRegStatus;
import com.seltavel.ra.client.message.builder.KICACertStatusChangeBuilder;
import com.seltavel.ra.client.message.builder.KICADeleteUserBuilder;
import com.seltavel.ra.client.message.builder.KICARegistReissueUserBuilder;
import com.seltavel.ra.client.message.builder.KICARegistRenewUserBuilder;
import com.seltavel.ra.client.message.builder.KICAUpdateIssueUserBuilder;
import com.seltavel.ra.client.message.builder.KICAViewCertStatusBuilder;
import com.seltavel.ra.client.message.builder.KICAViewUserInfoBuilder;
import com.seltavel.ra.client.message.builder.KICAViewUserRegStatusBuilder;
import com.seltavel.ra.client.message.parser.KICACertStatusChangeParser;
import com.seltavel.ra.client.message.parser.KICADeleteUserParser;
import com.seltavel.ra.client.message.parser.KICARegistNewUserParser;
import com.seltavel.ra.client.message.parser.KICARegistReissueUserParser;
import com.seltavel.ra.client.message.parser.KICARegistRenewUserParser;
import com.seltavel.ra.client.message.parser.KICAUpdateIssueUserParser;
import com.seltavel.ra.client.message.parser.KICAViewCertStatusStatusParser;
import com.seltavel.ra.client.message.parser.KICAViewUserInfoParser;
import com.seltavel.ra.client.message.parser.KICAViewUserRegStatusParser;

/** Each signgate request: Builder, RaClient, the RA server stand-in, Parser. */
public class SigngateRequestsTest {

	/**
	 * Looks up the registration status by user id and returns the first entry. The tests below use
	 * it to read what the server stored after a request.
	 */
	private static KICAViewUserRegStatusParser.Result regStatus(String userID) throws Exception {
		return new KICAViewUserRegStatusParser(send(new KICAViewUserRegStatusBuilder().setServiceCode("2")
				.setServiceKey(userID))).getResult().get(0);
	}

	/**
	 * Same key as regStatus, but it returns the user record: ssn, names, company and
	 * authentication code.
	 */
	private static KICAViewUserInfoParser.Result userInfo(String userID) throws Exception {
		return new KICAViewUserInfoParser(send(new KICAViewUserInfoBuilder().setServiceCode("2")
				.setServiceKey(userID))).getResult().get(0);
	}

	@Test
	public void registNewUser() throws Exception {
		String userID = newUserID();
		KICARegistNewUserParser.Result reg = registerKica(userID, newSsn());
		assertEquals("0000", reg.getResultCode());
		// The issued DN must contain the user id. validFrom must be today's date in yyyyMMdd form,
		// as today() formats it.
		assertTrue(reg.getUserDN().contains(userID));
		assertEquals(today(), reg.getValidFrom());
		assertTrue(reg.getReferenceCode().matches("\\d{8}"));
		// The DN in the registration reply must equal the certDN that a later status lookup
		// returns, showing the reply reflects what was stored.
		assertEquals(reg.getUserDN(), regStatus(userID).getCertDN());
	}

	@Test
	public void viewUserInfo() throws Exception {
		String userID = newUserID(), ssn = newSsn();
		KICARegistNewUserParser.Result reg = registerKica(userID, ssn);
		KICAViewUserInfoParser.Result user = userInfo(userID);
		assertEquals(ssn, user.getSsn());
		// The name and company are the fixed values that registerKica sends, so the lookup returns
		// exactly what was registered.
		assertEquals("김한국", user.getUserName());
		assertEquals("한국상사", user.getCompanyName());
		assertEquals(reg.getAuthenticationCode(), user.getAuthenticationCode());
	}

	@Test
	public void deleteUser() throws Exception {
		String userID = newUserID(), ssn = newSsn();
		String dn = registerKica(userID, ssn).getUserDN();
		// Deletion is keyed by the DN together with the ssn of the same registration.
		assertEquals("0000", new KICADeleteUserParser(send(new KICADeleteUserBuilder().setCertDN(dn).setSsn(ssn)))
				.getResult().get(0).getResultCode());
		// Once the user is deleted, the user-info lookup answers -5003 rather than throwing. The
		// failure is therefore read from the result code.
		assertEquals("-5003", userInfo(userID).getResultCode());
	}

	@Test
	public void registReissueUser() throws Exception {
		String userID = newUserID(), ssn = newSsn();
		KICARegistNewUserParser.Result reg = registerKica(userID, ssn);
		// Reissue takes the existing DN plus the user id and ssn. Afterwards the stored reference
		// code must equal the one in the reissue reply, and the status must be CERT_12.
		KICARegistReissueUserParser.Result again = new KICARegistReissueUserParser(send(
				new KICARegistReissueUserBuilder().setCertDN(reg.getUserDN()).setUserID(userID).setSsn(ssn)))
				.getResult().get(0);
		assertEquals("0000", again.getResultCode());
		assertEquals(again.getReferenceCode(), regStatus(userID).getReferenceCode());
		assertEquals(KICACertRegStatus.CERT_12, regStatus(userID).getCertStatusValue());
	}

	@Test
	public void registRenewUser() throws Exception {
		String userID = newUserID(), ssn = newSsn();
		KICARegistNewUserParser.Result reg = registerKica(userID, ssn);
		KICARegistRenewUserParser.Result renewed = new KICARegistRenewUserParser(send(new KICARegistRenewUserBuilder()
				.setCertDN(reg.getUserDN()).setSsn(ssn))).getResult().get(0);
		// Renewal keeps the DN. The new authentication code is the stored one, and the status
		// becomes CERT_11.
		assertEquals(reg.getUserDN(), renewed.getUserDN());
		assertEquals(renewed.getAuthenticationCode(), regStatus(userID).getAuthenticationCode());
		assertEquals(KICACertRegStatus.CERT_11, regStatus(userID).getCertStatusValue());

		// The same DN sent with a different ssn is refused with -5003, so a renewal must pair the
		// DN with its own ssn.
		assertEquals("-5003", new KICARegistRenewUserParser(send(new KICARegistRenewUserBuilder()
				.setCertDN(reg.getUserDN()).setSsn(newSsn()))).getResult().get(0).getResultCode());
	}

	@Test
	public void certStatusChange() throws Exception {
		String userID = newUserID();
		registerKica(userID, newSsn());
		// The lookup gives the serial in hex. As BuilderTest shows, this builder sends a hex
		// serial as plain decimal, so 1A goes out as 26.
		String hex = regStatus(userID).getCertSerial();
		// Service code 40 moves the status to CERT_14, then 41 to CERT_15, then 30 to CERT_13.
		// Each step is checked with a new lookup, so the steps must stay in this order.
		KICACertStatusChangeParser.Result suspended = new KICACertStatusChangeParser(send(
				new KICACertStatusChangeBuilder().setCertSerial(hex).setServiceCode("40"))).getResult().get(0);
		assertEquals("0000", suspended.getResultCode());
		assertEquals(KICACertRegStatus.CERT_14, regStatus(userID).getCertStatusValue());
		// Only the first change's reply is checked. For the later changes, just the stored status
		// is asserted.
		send(new KICACertStatusChangeBuilder().setCertSerial(hex).setServiceCode("41"));
		assertEquals(KICACertRegStatus.CERT_15, regStatus(userID).getCertStatusValue());
		send(new KICACertStatusChangeBuilder().setCertSerial(hex).setServiceCode("30"));
		assertEquals(KICACertRegStatus.CERT_13, regStatus(userID).getCertStatusValue());
	}

	@Test
	public void viewUserRegStatus() throws Exception {
		String userID = newUserID(), ssn = newSsn();
		KICARegistNewUserParser.Result reg = registerKica(userID, ssn);
		// Service code 3 makes the ssn the key instead of the user id. A new registration is
		// reported as CERT_10 with the same validFrom as the registration reply.
		KICAViewUserRegStatusParser.Result status = new KICAViewUserRegStatusParser(send(
				new KICAViewUserRegStatusBuilder().setServiceCode("3").setServiceKey(ssn))).getResult().get(0);
		assertEquals(reg.getUserDN(), status.getCertDN());
		assertEquals(KICACertRegStatus.CERT_10, status.getCertStatusValue());
		assertEquals(reg.getValidFrom(), status.getValidFrom());
	}

	@Test
	public void viewCertStatus() throws Exception {
		// Two users are registered under one ssn, so a lookup by ssn must return two certificates.
		String first = newUserID(), second = newUserID(), ssn = newSsn();
		registerKica(first, ssn);
		registerKica(second, ssn);
		List<KICAViewCertStatusStatusParser.Result> certs = new KICAViewCertStatusStatusParser(send(
				new KICAViewCertStatusBuilder().setSsn(ssn))).getResult();
		assertEquals(2, certs.size());
		// The first entry is the first user's certificate. The two serials differ, and the second
		// certificate is also CERT_10.
		assertEquals(regStatus(first).getCertSerial(), certs.get(0).getCertSerial());
		assertNotEquals(certs.get(0).getCertSerial(), certs.get(1).getCertSerial());
		assertEquals(KICACertRegStatus.CERT_10, certs.get(1).getCertStatusValue());
	}

	@Test
	public void updateIssueUser() throws Exception {
		String ssn = newSsn();
		String dn = registerKica(newUserID(), ssn).getUserDN();
		// An update with the matching DN and ssn succeeds. The same DN with a new ssn is refused
		// with -5003.
		assertEquals("0000", new KICAUpdateIssueUserParser(send(new KICAUpdateIssueUserBuilder().setCertDN(dn)
				.setSsn(ssn).setEmail("ceo@example.com"))).getResult().get(0).getResultCode());
		assertEquals("-5003", new KICAUpdateIssueUserParser(send(new KICAUpdateIssueUserBuilder().setCertDN(dn)
				.setSsn(newSsn()))).getResult().get(0).getResultCode());
	}
}
