/*
 * Checks what the builders put into a request's JSON by calling build() and reading
 * getJsonObject(), with no server involved. failsWithout builds while one mandatory field is still
 * empty and expects an RaException whose message starts with -1003 and ends with the field name
 * followed by empty brackets. Several tests then set the missing field on the same builder and
 * build again, so a builder can be built more than once. Hex serials and keys are checked as they
 * are converted to padded decimal, and the policy type as it is taken from an OID.
 */
package com.seltavel.ra.client.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import org.junit.Test;

import com.seltavel.ra.client.exception.RaException;
import com.seltavel.ra.client.message.builder.AbstractMessageBuilder;
import com.seltavel.ra.client.message.builder.CertStatusChangeBuilder;
import com.seltavel.ra.client.message.builder.KICACertStatusChangeBuilder;
import com.seltavel.ra.client.message.builder.RegistUserIssueBuilder;
import com.seltavel.ra.client.message.builder.ViewCertStatusBuilder;
import com.seltavel.ra.client.message.builder.ViewForceRevokeInfoBuilder;
import com.seltavel.ra.client.message.builder.ViewNewCertStatusBuilder;

/** What the builders put into a request, without a server. */
public class BuilderTest {

	/**
	 * Returns the raw value stored under key, so each assertion compares the exact text a request
	 * would carry.
	 */
	private static Object sent(AbstractMessageBuilder builder, String key) throws RaException {
		return builder.build().getJsonObject().get(key);
	}

	/** Builds once while the mandatory field is still empty, as a caller would before setting it. */
	private static void failsWithout(AbstractMessageBuilder builder, String key) {
		try {
			builder.build();
			fail("built without " + key);
		} catch (RaException e) {
			assertTrue(e.getMessage(), e.getMessage().startsWith("[-1003] "));
			assertTrue(e.getMessage(), e.getMessage().endsWith(" " + key + "[]"));
		}
	}

	@Test
	public void anEmptyMandatoryFieldIsNamedInTheException() {
		failsWithout(new RegistUserIssueBuilder().setUserType("1").setUserName("홍길동").setUserID("hong")
				.setPolicyType("01").setAddress("서울").setPhone("02"), "ssn");
	}

	@Test
	public void aHexSerialIsSentAsTwelveDecimalDigitsOnEveryBuild() throws RaException {
		// Hex 1A is 26 in decimal, sent padded to twelve digits as 000000000026. The second build
		// sends the same value. With radix 10, setCertSerial keeps 26 as is, unpadded.
		CertStatusChangeBuilder change = new CertStatusChangeBuilder().setCertSerial("1A").setServiceCode("30");
		failsWithout(change, "policyType");
		assertEquals("000000000026", sent(change.setPolicyType("01"), "certSerial"));
		assertEquals("000000000026", sent(change, "certSerial"));
		assertEquals("26", sent(new CertStatusChangeBuilder().setCertSerial("26", 10).setPolicyType("01")
				.setServiceCode("30"), "certSerial"));

		ViewCertStatusBuilder view = new ViewCertStatusBuilder().setServiceCode("1").setServiceKey("1A");
		failsWithout(view, "policyType");
		assertEquals("000000000026", sent(view.setPolicyType("01"), "serviceKey"));

		// Hex 2B is 43 in decimal, so the serviceKey goes out as 000000000043.
		ViewNewCertStatusBuilder viewNew = new ViewNewCertStatusBuilder().setServiceCode("1").setServiceKey("2B");
		failsWithout(viewNew, "policyType");
		assertEquals("000000000043", sent(viewNew.setPolicyType("01"), "serviceKey"));

		// With service code 2, the key FF becomes 000000000255. After switching the same builder
		// to code 1, FF is sent unchanged.
		ViewForceRevokeInfoBuilder revoked = new ViewForceRevokeInfoBuilder().setServiceCode("2").setServiceKey("FF")
				.setStartDate("20260101").setEndDate("20261231");
		failsWithout(revoked, "userName");
		assertEquals("000000000255", sent(revoked.setUserName("홍길동"), "serviceKey"));
		assertEquals("FF", sent(revoked.setServiceCode("1"), "serviceKey"));
	}

	@Test
	public void policyTypeComesFromTheOidOnlyWhenEmpty() throws RaException {
		ViewCertStatusBuilder view = new ViewCertStatusBuilder().setServiceCode("2").setServiceKey("hong");
		// With no policy type set, the OID supplies it, here 32. An explicit 04 takes precedence
		// over the OID. The OID 1.2.410.200005.9 yields no policy type, so the build fails.
		assertEquals("32", sent(view.setCertOID("1.2.410.200005.1.1.2.3"), "policyType"));
		assertEquals("04", sent(new ViewCertStatusBuilder().setServiceCode("2").setPolicyType("04")
				.setCertOID("1.2.410.200005.1.1.2.3"), "policyType"));
		failsWithout(new ViewCertStatusBuilder().setServiceCode("2").setCertOID("1.2.410.200005.9"), "policyType");
	}

	@Test
	public void kicaRecoveryIsItsOwnOperation() throws RaException {
		// Service code 41 selects operation 1145, while code 30 gives 1144. This builder sends
		// serial 1A as plain decimal 26, without padding.
		assertEquals("1145", sent(new KICACertStatusChangeBuilder().setCertSerial("1A").setServiceCode("41"),
				"operation"));
		KICACertStatusChangeBuilder revoke = new KICACertStatusChangeBuilder().setCertSerial("1A").setServiceCode("30");
		assertEquals("1144", sent(revoke, "operation"));
		assertEquals("26", sent(revoke, "certSerial"));
	}
}
