/*
 * Sends one JSON request to the RA server by HTTP POST and returns the parsed JSON reply. A single
 * instance is built lazily by getInstance, and its constructor reads the properties file named by
 * CONF_FILE_NAME once to get the URL, the keep-alive flag and two timeouts in seconds. Each
 * execute call opens a new connection, writes the request as UTF-8 JSON, turns a non-2xx status
 * into RaException and decodes the body as UTF-8 JSON into a new RADataObject.
 */
package com.seltavel.ra.client.net;

import com.seltavel.common.json.simple.JSONObject;
import com.seltavel.common.json.simple.JSONValue;
import com.seltavel.ra.client.exception.RaError;
import com.seltavel.ra.client.exception.RaException;
import com.seltavel.ra.client.message.RADataObject;

import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Properties;

public  final class RaClient {
	
	/**
	 * Replaced in init by the "raurl" property, which is null when that key is missing.
	 */
	private String raUrl = "";
	private boolean useKeepAlive = true;
	/**
	 * Seconds; execute multiplies by 1000, so 30 becomes a 30000 ms timeout.
	 */
	private int connectionTimeout = 30;
	private int readTimeout = 30;
	
	/**
	 * Created once under the class lock in getInstance and shared by every execute call.
	 */
	private static RaClient instance = null;
	
	private static String CONF_FILE_NAME = "/sw/VestRA/client/conf/raclient.properties";
	
	private RaClient(){
		this.init();
	}
	
	public static synchronized RaClient    getInstance() {
		if(RaClient.instance == null){
			RaClient.instance = new RaClient();
		} 
		return RaClient.instance;
	}
	
	/**
	 * Only takes effect before the first getInstance, since the file is read only when the
	 * instance is built.
	 */
	public static void setConfFileName(String confFileName){
		CONF_FILE_NAME=confFileName;
	}
	
	private void init() {
	 
		FileInputStream fis = null;
		Properties prop = new Properties();
		try {
			fis = new FileInputStream(CONF_FILE_NAME);
			prop.load(fis);
		} catch (IOException e) {
			// A missing or unreadable file is only printed, and init carries on with empty
			// properties.
			e.printStackTrace();
		} finally {
			if (fis != null) {
				try {
					fis.close();
				} catch (IOException e) {
				}
			}
		}
		
		this.raUrl = (String)prop.get("raurl");
		String keepAlive = prop.getProperty("usekeepalive");
		String connectionTimeout = prop.getProperty("connectionTimeout");
		String readTimeout = prop.getProperty("readTimeout");
		// Only the exact value "1" turns keep-alive on. usekeepalive, connectionTimeout and
		// readTimeout must be present and the timeouts must parse as int, or the constructor
		// throws and getInstance throws with it.
		this.useKeepAlive = keepAlive.equals("1");
		this.connectionTimeout = Integer.parseInt(connectionTimeout);
		this.readTimeout = Integer.parseInt(readTimeout);

		
	}
	
	public RADataObject execute(RADataObject reqObj) throws RaException, IOException {
		
		HttpURLConnection	conn	= null;
		URL url = null;
		
		
		try {
			// A malformed URL surfaces as RaException carrying the URL text, not as IOException.
			url = new URL(this.raUrl);
		} catch (MalformedURLException e) {
			throw new RaException(RaError.CONF_FILE_RAURL_ERROR,"URL [" + this.raUrl + "]");
		}
		
		BufferedOutputStream wr = null;
		InputStream inStream = null;
		try {
			conn = (HttpURLConnection) url.openConnection();
			conn.setRequestMethod("POST");
			conn.addRequestProperty("Content-Type", "application/json;charset=UTF-8");
			if (this.useKeepAlive){
				conn.addRequestProperty("Connection", "keep-alive");			
			} else {
				conn.addRequestProperty("Connection", "close");
			}
			// setDoOutput has to come before getOutputStream for the POST body to be written.
			conn.setDoOutput(true);
			conn.setConnectTimeout(this.connectionTimeout*1000);
			conn.setReadTimeout(this.readTimeout*1000);
			wr = new BufferedOutputStream(conn.getOutputStream());

			wr.write(reqObj.getJsonObject().toJSONString().getBytes("UTF-8"));
			wr.flush();
			int response = conn.getResponseCode();
			// Integer division keeps only the status class: 200 and 204 give 2 and pass, while 404
			// gives 4 and throws RaException with the reason phrase.
			if ((response / 100) != 2) {
				throw new RaException(RaError.HTTP_INTERNAL_SERVER_ERRROR,conn.getResponseMessage());
				
			}
			ByteArrayOutputStream buffer = new ByteArrayOutputStream();
			int nRead;
		    // The body is copied in 1024-byte chunks until read returns -1, and decoded only once
		    // complete, so multibyte UTF-8 characters split across chunks still decode correctly.
		    byte[] data = new byte[1024];
		    inStream = conn.getInputStream();
		    while ((nRead = inStream.read(data)) != -1) {
		    	buffer.write(data, 0, nRead);
		    }
		    inStream.close();
		    conn.disconnect();
		    
		    String retMsg = buffer.toString("UTF-8");
			
		    // The cast to JSONObject throws ClassCastException if the reply's top-level value is
		    // an array or other non-object.
		    return new RADataObject((JSONObject)JSONValue.parse(retMsg));
		} catch (IOException e) {
			// IO failures are printed and rethrown unchanged.
			e.printStackTrace();
			throw e;
		} finally {
		    // Runs on success and on failure; close errors are ignored so they cannot replace an
		    // exception already in flight.
		    if (wr != null) {
		    	try {
					wr.close();
				} catch (IOException e) {
				}
		    }
		    if (inStream != null) {
		    	try {
		    		inStream.close();
				} catch (IOException e) {
				}
		    }
		    if (conn != null) {
		    	conn.disconnect();
		    }
		}
	}

	
}
