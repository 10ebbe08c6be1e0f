/*
 * Lazily creates one shared instance that holds a fixed euc-kr charset and this host's IP address,
 * both read once when getInstance first runs.
 */
package com.seltavel.ra.client.util;

import java.net.InetAddress;
import java.net.UnknownHostException;

/**
 * Singleton 
*/

public final class SysInfo {
	private static SysInfo instance = null;
	
	private String charset = "euc-kr"; //default
	private String client  = "";       //ip address
	
	public String getCharset() { return charset; }
	public String getClient()  { return client;  }
	
	private SysInfo() {
		init();
	}
	
	/**
	 * Synchronized so that concurrent first calls create only one instance.
	 */
	public static synchronized SysInfo getInstance()  {
		if ( instance == null ) {
			instance = new SysInfo();
		}
		return instance;
	}
	
	private void init() {
		//default 
		charset = "euc-kr";
		
		// If the local host can't be resolved, the exception is dropped and client stays the empty
		// string.
		try {
			InetAddress addr = InetAddress.getLocalHost();
			client = addr.getHostAddress();
		} 
		catch(UnknownHostException e) {
			
		}
	}
}
