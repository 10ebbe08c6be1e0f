/*
 * Tests that YessignCN and SignGateCN split a common name like name(English name) plus a trailing
 * code into its parts, and give null or empty parts for malformed input.
 */
package com.seltavel.ra.client.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

public class CNTest {

	@Test
	public void yessignCNSplitsNamesOrgCodeAndId() {
		YessignCN cn = new YessignCN("홍길동(HongGildong)0001hong01");
		assertEquals("홍길동", cn.getKName());
		assertEquals("HongGildong", cn.getEName());
		assertEquals("0001", cn.getOrgCode());
		assertEquals("hong01", cn.getId());
		// Four characters after ')' fill the org code and leave an empty id, while three leave the
		// org code null.
		assertEquals("", new YessignCN("AB(CD)1234").getId());
		assertNull(new YessignCN("AB(CD)123").getOrgCode());
		assertNull(new YessignCN("AB)1234XY").getKName());
	}

	@Test
	public void signGateCNSplitsNamesAndId() {
		SignGateCN cn = new SignGateCN("한국상사(Hankook)0123456789");
		assertEquals("한국상사", cn.getKName());
		assertEquals("Hankook", cn.getEName());
		assertEquals("0123456789", cn.getId());
		assertNull(new SignGateCN("AB(CD)123").getId());
		assertEquals("1234", new SignGateCN("ABCD)1234").getId());
		assertNull(new SignGateCN("ABCD)1234").getKName());
	}
}
