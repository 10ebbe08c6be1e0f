package com.seltavel.ra.client.message.builder;

import com.seltavel.common.json.simple.JSONObject;
import com.seltavel.ra.client.code.CaCode;
import com.seltavel.ra.client.code.OperationCode;
import com.seltavel.ra.client.exception.RaException;
import com.seltavel.ra.client.message.RADataObject;
import com.seltavel.ra.client.util.SysInfo;

/**
 * 인증서 재발급에 필요한 사용자 등록 데이터를 만드는 Builder 클래스.<br>
 *
 */
public class KICARegistReissueUserBuilder extends AbstractMessageBuilder{

	private String operatorID 	= "";
	private String certDN 		= "";
	private String ssn 			= "";
	private String userID 		= "";
	private String ceoName 		= "";
	private String business1 	= "";
	private String business2 	= "";
	
	
	/**
	 * @param operatorID
	 * 등록기관이 사용자에게 부여한 아이디 <br>
	 * 등록기관 담당자 식별 및 감사기록으로 사용<br>
	 * <br> 
	 * @return 빌더클래스
	 */
	public KICARegistReissueUserBuilder setOperatorID(String operatorID) {
		this.operatorID = operatorID;
		return this;
	}
	
	/**
	 * @param certDN 공동인증서 DN
	 * <br>
	 * *** 필수 입력 ***<br>
	 * <br>
	 * @return 빌더클래스
	 */
	public KICARegistReissueUserBuilder setCertDN(String certDN) {
		this.certDN = certDN;
		return this;
	}
	
	/**
	 * @param ssn 사용자 주민번호
	 * <br>
	 * *** 필수 입력 ***
	 * <br>
	 * @return 빌더클래스
	 */
	public KICARegistReissueUserBuilder setSsn(String ssn) {
		this.ssn = ssn;
		return this;
	}
	
	/**
	 * @param userID 사용자 아이디
	 * <br>
	 * *** 필수 입력 ***
	 * <br>
	 * @return 빌더클래스
	 */
	public KICARegistReissueUserBuilder setUserID(String userID) {
		this.userID = userID;
		return this;
	}

	/**
	 * @param ceoName 대표자명
	 * <br>
	 * @return 빌더클래스
	 */
	public KICARegistReissueUserBuilder setCeoName(String ceoName) {
		this.ceoName = ceoName;
		return this;
	}
	

	/**
	 * 사업자번호1 <br>
	 * @param business1
	 * @return 빌더클래스
	 */
	public KICARegistReissueUserBuilder setBusiness1(String business1) {
		this.business1 = business1;
		return this;
	}
	
	/**
	 * 사업자번호2 <br>
	 * @param business2
	 * @return 빌더클래스
	 */
	public KICARegistReissueUserBuilder setBusiness2(String business2) {
		this.business2 = business2;
		return this;
	}
	
	
	@Override
	public RADataObject build() throws RaException {

		setClient(SysInfo.getInstance().getClient());
		setCharset(SysInfo.getInstance().getCharset());
		setCaCode(CaCode.SIGNGATE_CA);
		// Operation "1140" with caCode "signgate" registers a user for reissue. Mandatory fields
		// are checked in the order certDN, userID, ssn.
		setOperation(OperationCode.RA_OP_USER_ISSUE);
		
		JSONObject jsonObj = new JSONObject();
		putJson(jsonObj, "client", client, 		false);
		putJson(jsonObj, "charset", charset, 	false);
		putJson(jsonObj, "caCode", caCode, 		true);
		putJson(jsonObj, "operation", operation,true);
		putJson(jsonObj, "operatorID", operatorID, false);
		putJson(jsonObj, "certDN", certDN, 		true);
		putJson(jsonObj, "userID", userID, 		true);
		putJson(jsonObj, "ssn", ssn, 			true);
		// ceoName and business1/business2 are optional and are sent as "" when unset.
		putJson(jsonObj, "ceoName", ceoName, 	false);
		putJson(jsonObj, "business1", business1,false);
		putJson(jsonObj, "business2", business2, false);
		
		return new RADataObject(jsonObj);
	}

}
