package com.seltavel.ra.client;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;

import com.seltavel.ra.client.exception.RaException;
import com.seltavel.ra.client.message.RADataObject;
import com.seltavel.ra.client.message.builder.AbstractMessageBuilder;
import com.seltavel.ra.client.message.builder.KICARegistNewUserBuilder;
import com.seltavel.ra.client.message.builder.RegistUserIssueBuilder;
import com.seltavel.ra.client.message.parser.KICARegistNewUserParser;
import com.seltavel.ra.client.message.parser.RegistUserIssueParser;
import com.seltavel.ra.client.net.RaClient;
import com.seltavel.ra.server.RaServerStandIn;

/**
 * The RA server stand-in that all tests share: started once on a free port, with a properties
 * file written for it, since RaClient reads its configuration once per process.
 */
public final class StandIn {

	private static RaClient client;
	private static int users;
	private static int ssns;

	private StandIn() {
	}

	public static synchronized RADataObject send(AbstractMessageBuilder builder) throws RaException, IOException {
		if (client == null) {
			int port = RaServerStandIn.start(0).getAddress().getPort();
			File conf = File.createTempFile("raclient", ".properties");
			conf.deleteOnExit();
			try (FileOutputStream out = new FileOutputStream(conf)) {
				out.write(("raurl=http://127.0.0.1:" + port + "/ra\nusekeepalive=1\nconnectionTimeout=5\nreadTimeout=10\n")
						.getBytes(StandardCharsets.ISO_8859_1));
			}
			RaClient.setConfFileName(conf.getPath());
			client = RaClient.getInstance();
		}
		return client.execute(builder.build());
	}

	/** A user id no other test uses. */
	public static synchronized String newUserID() {
		return "user" + (++users);
	}

	/** A resident number no other test uses. */
	public static synchronized String newSsn() {
		return String.format("800101%07d", ++ssns);
	}

	public static String today() {
		return LocalDate.now().format(DateTimeFormatter.BASIC_ISO_DATE);
	}

	/** Registers userID at yessign under ssn and policyType. */
	public static RegistUserIssueParser.Result register(String userID, String ssn, String policyType)
			throws Exception {
		return new RegistUserIssueParser(send(yessignUser(userID, ssn, policyType))).getResult().get(0);
	}

	public static RegistUserIssueBuilder yessignUser(String userID, String ssn, String policyType) {
		return new RegistUserIssueBuilder().setUserType("1").setUserName("홍길동").setUserID(userID).setSsn(ssn)
				.setPolicyType(policyType).setAddress("서울시 중구").setPhone("0212345678");
	}

	/** Registers userID at signgate under ssn. */
	public static KICARegistNewUserParser.Result registerKica(String userID, String ssn) throws Exception {
		return new KICARegistNewUserParser(send(new KICARegistNewUserBuilder().setUserType("2").setUserName("김한국")
				.setUserEnName("Hankook").setCompanyName("한국상사").setUserID(userID).setSsn(ssn))).getResult().get(0);
	}
}
