/*
 * Defines the RA client's error cases. Each constant pairs a negative numeric code with a
 * user-facing message, and the enum implements YclError so RaException can carry it. Codes are
 * grouped by their thousands digit.
 */
package com.seltavel.ra.client.exception;

import com.seltavel.ycl.YclError;

public enum RaError implements YclError{

	CONF_FILE_READ_ERROR		(-1001, "시스템 오류입니다. 설정파일을 로딩하지 못했습니다."),
	CONF_FILE_RAURL_ERROR		(-1002, "RA서버 URL 이 올바르지 않습니다."),
	NO_MANDATORY_DATA_ERROR		(-1003, "필수 항목이 없습니다."),
	HTTP_INTERNAL_SERVER_ERRROR	(-1004, "HTTP 서버 응답 오류입니다."),
	
	
	/**
	 * Several constants share the same message text, so callers that need to tell them apart must
	 * compare the constant or its code, not the message.
	 */
	PKCS1_SIGN_ERROR			(-4001, "정상 처리 되지 못했습니다."),
	PKCS1_DECRYPT_ERROR			(-4002, "정상 처리 되지 못했습니다."),
	PKCS1_ENCRYPT_ERROR			(-4003, "정상 처리 되지 못했습니다."),
	
	SEED_DECRYPT_ERROR			(-4004, "정상 처리 되지 못했습니다."),
	SEED_ENCRYPT_ERROR			(-4005, "정상 처리 되지 못했습니다."),
	
	RA_CERT_READ_ERROR			(-4006, "등록기관인증서를 로딩하는데 실패했습니다."),
	INVALID_CERTIFICATE_FORMAT_ERROR     (-4007, "요청하신 인증서의 포맷오류입니다."),

	
	DB_INSERT_ERROR				(-5001, "사용자정보 저장에 실패했습니다."),
	DB_UPDATE_ERROR				(-5002, "사용자정보 저장에 실패했습니다."),
	DB_SELECT_ERROR				(-5003, "사용자정보 조회에 실패했습니다."),
	DB_DELETE_ERROR				(-5004, "사용자정보 삭제에 실패했습닙다."),
	
	SNOWCHANNEL_ERROR			(-6001, "발급기관과의 통신오류가 발생했습니다."),
	CONNECTION_ERROR			(-6002, "발급기관과의 통신 오류가 발생했습니다."),
	OPER_VIEW_SESSION_ERROR		(-6003, "발급기관과의 통신 오류가 발생했습니다."),
	
	RA_SERVLET_REQ_DATA_IS_NULL	(-7001, "등록기관으로의 요청 정보가 없습니다."),
	RA_SERVLET_REQ_DATA_READ_ERROR	(-7002, "정상 처리 되지 못했습니다."),
	RA_SERVLET_RES_DATA_WRITE_ERROR	(-7003, "정상 처리 되지 못했습니다.")

	;

	
	private int code;
	private String message;
	
	private RaError(int code, String message) {
		this.code = code;
		this.message = message;
	}
	
	
	/**
	 * Returns the constant whose code matches decimal text: "-4002" parses to -4002 and returns
	 * PKCS1_DECRYPT_ERROR. Non-numeric or null text makes parseInt throw, which gives null. A
	 * number that no constant uses also gives null.
	 */
	public static RaError getRaError(String param) {
		
		int code = 0;
		
		try {
			code = Integer.parseInt(param);
		} catch (NumberFormatException exception) {
			return null;
		}
		
		RaError[] raErrors = values();
		for(int i=0; i<raErrors.length; i++) {
			RaError raError = raErrors[i];
			if(raError.getCode() == code) {
				return raError;
			}
		}

		return null;
	}
	
	public int getCode() {
		return this.code;
	}
	
	public String getMessage() {
		return this.message;
	}
}
