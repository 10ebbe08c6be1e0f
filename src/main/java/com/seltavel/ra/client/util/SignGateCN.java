/*
 * Splits a certificate common name shaped like name(english)id into three parts once, at
 * construction; any part the parsing stops before stays null.
 */
package com.seltavel.ra.client.util;

public class SignGateCN {

	private String kName;
	private String eName;
	
	private String id;

	public SignGateCN(String cn) {
		parse_cn_value(cn);
	}

	
	private void parse_cn_value(String cn) {
		int right_idx;
		right_idx = cn.lastIndexOf(')');
		
		//5 == 괄호 닫힘 + 개인식별자 길이(4)
		if (right_idx == -1) {
			return;
		} else if (cn.length() < right_idx + 5) {
			return;
		} else {
			id = cn.substring(right_idx + 1);
		}

		// The name parts are only read once an id has been found.
		int left_idx = cn.lastIndexOf('(');
		if (left_idx == -1) {
			return;
		} else {
			kName = cn.substring(0, left_idx);
			eName = cn.substring(left_idx + 1, right_idx);
		}
	}

	public String getKName() {
		return kName;
	}

	public String getEName() {
		return eName;
	}

	public String getId() {
		return id;
	}
}
