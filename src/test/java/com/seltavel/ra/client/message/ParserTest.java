/*
 * Feeds reply texts to the parsers, each parsed by JSONValue and wrapped in an RADataObject as
 * RaClient would pass it on, then checks how each result entry is read. The cases are the message
 * for a known error code, hex output of a decimal serial, a reply without a result array, and
 * status values the KICA parser does not recognise.
 */
package com.seltavel.ra.client.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.List;

import org.junit.Test;

import com.seltavel.common.json.simple.JSONObject;
import com.seltavel.common.json.simple.JSONValue;
import com.seltavel.ra.client.code.KICACertRegStatus;
import com.seltavel.ra.client.exception.RaError;
import com.seltavel.ra.client.message.parser.KICAViewUserRegStatusParser;
import com.seltavel.ra.client.message.parser.ViewCertStatusParser;

/** How the parsers read a reply text, as RaClient hands it on. */
public class ParserTest {

	private static RADataObject reply(String text) {
		return new RADataObject((JSONObject) JSONValue.parse(text));
	}

	@Test
	public void raErrorsMessageReplacesTheServersForACodeItKnows() {
		// Each entry is read on its own. -5003 gets RaError's DB_SELECT_ERROR message, -9999 keeps
		// the server's "busy", and the success entry keeps its own text. The decimal serial 255
		// comes back as hex ff.
		List<ViewCertStatusParser.Result> result = new ViewCertStatusParser(reply("{\"client\":\"c\",\"operation\":\"51\","
				+ "\"result\":[{\"resultCode\":\"-5003\",\"resultMsg\":\"not found\"},"
				+ "{\"resultCode\":\"-9999\",\"resultMsg\":\"busy\"},"
				+ "{\"resultCode\":\"0000\",\"resultMsg\":\"success\",\"certSerial\":\"255\"}]}")).getResult();
		assertEquals(RaError.DB_SELECT_ERROR.getMessage(), result.get(0).getResultMsg());
		assertEquals("busy", result.get(1).getResultMsg());
		assertEquals("success", result.get(2).getResultMsg());
		assertEquals("ff", result.get(2).getCertSerial());
	}

	@Test
	public void aReplyWithoutResultGivesNoList() {
		// Without a result array, getResult is null rather than an empty list. Truncated JSON
		// makes JSONValue.parse return null instead of throwing.
		assertNull(new ViewCertStatusParser(reply("{\"client\":\"c\",\"operation\":\"51\"}")).getResult());
		assertNull(JSONValue.parse("{\"client\":"));
	}

	@Test
	public void anUnknownKicaStatusIsCert00() {
		// A status of 99 and a missing status both map to CERT_00, while 24 maps to CERT_24.
		List<KICAViewUserRegStatusParser.Result> result = new KICAViewUserRegStatusParser(reply("{\"result\":["
				+ "{\"resultCode\":\"0000\",\"certStatus\":\"99\"},{\"resultCode\":\"0000\",\"certStatus\":\"24\"},"
				+ "{\"resultCode\":\"0000\"}]}")).getResult();
		assertEquals(KICACertRegStatus.CERT_00, result.get(0).getCertStatusValue());
		assertEquals(KICACertRegStatus.CERT_24, result.get(1).getCertStatusValue());
		assertEquals(KICACertRegStatus.CERT_00, result.get(2).getCertStatusValue());
	}
}
