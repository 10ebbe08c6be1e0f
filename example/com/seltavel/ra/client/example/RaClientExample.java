/*
 * Runs one round trip through RaClient. It loads the properties file named by the first argument,
 * or conf/raclient.properties if there is none, and starts RaServerStandIn on the port taken from
 * that file's raurl. It then sends a registration, followed by two lookups keyed by values from
 * the registration's reply. Each request is made by a builder's build(), sent with client.execute,
 * and read by the matching parser's getResult(). The finally block stops the server whether or not
 * the requests succeed.
 */
package com.seltavel.ra.client.example;

import java.io.FileInputStream;
import java.net.URL;
import java.util.Properties;

import com.seltavel.ra.client.message.builder.RegistUserIssueBuilder;
import com.seltavel.ra.client.message.builder.ViewCertStatusBuilder;
import com.seltavel.ra.client.message.builder.ViewUserStatusBuilder;
import com.seltavel.ra.client.message.parser.RegistUserIssueParser;
import com.seltavel.ra.client.message.parser.ViewCertStatusParser;
import com.seltavel.ra.client.message.parser.ViewUserStatusParser;
import com.seltavel.ra.client.net.RaClient;
import com.seltavel.ra.server.RaServerStandIn;
import com.sun.net.httpserver.HttpServer;

/**
 * Registers a user with the RA, then looks up that user's status and certificate. It runs against
 * the RA server stand-in, started on the port of conf/raclient.properties.
 */
public class RaClientExample {

	public static void main(String[] args) throws Exception {
		// An argument replaces the default path. This one path is read here for the port and later
		// handed to RaClient, so server and client are configured from the same file.
		String conf = args.length > 0 ? args[0] : "conf/raclient.properties";
		Properties prop = new Properties();
		try (FileInputStream in = new FileInputStream(conf)) {
			prop.load(in);
		}
		// The listening port is the port of the raurl URL, so the server listens where the client
		// will connect. A raurl without an explicit port makes URL.getPort return -1.
		HttpServer server = RaServerStandIn.start(new URL(prop.getProperty("raurl")).getPort());
		try {
			// The file name is set before getInstance is called, the same order StandIn keeps, so
			// the instance is created from this file.
			RaClient.setConfFileName(conf);
			RaClient client = RaClient.getInstance();

			// Only the first entry of the reply's result list is used. Its ssn and user id become
			// the keys of the two lookups below.
			RegistUserIssueParser.Result reg = new RegistUserIssueParser(client.execute(new RegistUserIssueBuilder()
					.setUserType("1").setUserName("홍길동").setUserEnName("HongGildong").setUserID("hong01")
					.setSsn("8001011234567").setPolicyType("01").setAddress("서울시 중구").setPhone("0212345678")
					.build())).getResult().get(0);
			System.out.println("registered " + reg.getUserID() + ": " + reg.getResultCode() + " " + reg.getResultMsg()
					+ ", regdate " + reg.getRegdate() + ", regserial " + reg.getRegserial() + ", referenceCode "
					+ reg.getReferenceCode() + ", authenticationCode " + reg.getAuthenticationCode());

			for (ViewUserStatusParser.Result user : new ViewUserStatusParser(client.execute(
					new ViewUserStatusBuilder().setUserType("1").setSsn(reg.getSsn()).build())).getResult()) {
				System.out.println("user " + user.getUserID() + ": status " + user.getUserRegistStatus()
						+ ", policy " + user.getPolicyID() + ", registered " + user.getUserRegistDateNTime());
			}

			// Service code 2 makes the user id the lookup key under policy 01, the policy the
			// registration used. getCertSerial(10) then prints the serial in decimal.
			for (ViewCertStatusParser.Result cert : new ViewCertStatusParser(client.execute(new ViewCertStatusBuilder()
					.setPolicyType("01").setServiceCode("2").setServiceKey(reg.getUserID()).build())).getResult()) {
				System.out.println("certificate of " + cert.getUserID() + ": serial " + cert.getCertSerial(10)
						+ ", status " + cert.getCertStatus() + ", " + cert.getUserDN() + ", valid "
						+ cert.getValidFrom() + "-" + cert.getValidTo());
			}
		} finally {
			server.stop(0);
		}
	}
}
