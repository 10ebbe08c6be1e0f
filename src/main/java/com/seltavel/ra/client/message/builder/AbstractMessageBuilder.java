package com.seltavel.ra.client.message.builder;

import com.seltavel.common.json.simple.JSONObject;
import com.seltavel.ra.client.exception.RaError;
import com.seltavel.ra.client.exception.RaException;
import com.seltavel.ra.client.message.RADataObject;

public abstract class AbstractMessageBuilder {

	/**
	 * Every field starts as "" so an unset value goes through putJson's empty check instead of
	 * failing on null.
	 */
	protected String client 	= "";
	protected String charset	= "";
	protected String caCode		= "";
	protected String operation	= "";
	
	
	/**
	 * @param client JSON 데이터의 client 항목값
	 */
	protected void setClient(String client) {
		this.client = client;
	}
	
	/**
	 * @param charset JSON 데이터의 charset 항목값
	 */
	protected void setCharset(String charset) {
		this.charset = charset;
	}
	
	/**
	 * @param caCode JSON 데이터의 caCode 항목값
	 */
	protected void setCaCode(String caCode) {
		this.caCode = caCode;
	}
	
	/**
	 * @param operation JSON 데이터의 operation 항목값
	 */
	protected void setOperation(String operation) {
		this.operation = operation;
	}
	
	/**
	 * param을 RA로 전송하려는 값으로 JSON 오브젝트에 입력한다. <br>
	 * 
	 * mandatory가 true이고 value가 ""이면 RaException이 발생한다. <br>
	 * 
	 * @param jObj JSON 오브젝트
	 * @param param JSON 오브젝트의 파라미터 key
	 * @param value JSON 오브젝트의 파라미터 key의 값 
	 * @param mandatory 파라미터가 mandatory인지 여부
	 * @throws RaException
	 */
	@SuppressWarnings("unchecked")
	void putJson(JSONObject jObj, String param, String value, boolean mandatory) throws RaException {
		// Only the exact "" counts as missing: whitespace passes, and a null value throws
		// NullPointerException here. The message names the key with its value, e.g. "ssn[]".
		if(value.equals("") && mandatory) {
			throw new RaException(RaError.NO_MANDATORY_DATA_ERROR, param+"["+value+"]");
		}
		jObj.put(param, value);
	}
	
	
	/**
	 * 설정된 값을 조립해 JSON 데이터를 만든다. <br>
	 * JSON의 필수 항목중 설정되지 않아 데이터로써 만들어지지 않는 항목은 RaException이 발생한다. <br>
	 * 
	 * @return RA로 전송할 데이터
	 * @throws RaException
	 */
	public abstract RADataObject build() throws RaException;
}
