package com.seltavel.ra.client.message;

import com.seltavel.common.json.simple.JSONObject;

/**
 * RA를 통해 사용자가 전송하고자 하는 데이터.<br>
 * 이 필드는 생성자를 통해서만 set 되며, get 만 가능함.<br>
 */
public class RADataObject {

	/**
	 * Set only by the constructor. The getter returns this same object.
	 */
	private JSONObject jsonObj = null;
	
	public RADataObject(JSONObject jsonObj) {
		this.jsonObj = jsonObj;
	}
	
	
	public JSONObject getJsonObject() {
		return this.jsonObj;
	}
	
}
