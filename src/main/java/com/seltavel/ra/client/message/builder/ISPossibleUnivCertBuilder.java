package com.seltavel.ra.client.message.builder;

import com.seltavel.common.json.simple.JSONObject;
import com.seltavel.ra.client.code.CaCode;
import com.seltavel.ra.client.code.OperationCode;
import com.seltavel.ra.client.exception.RaException;
import com.seltavel.ra.client.message.RADataObject;
import com.seltavel.ra.client.util.SysInfo;

/**
 * 대학 입학 전형용 증명서 발급 가능 여부 확인에 필요한 데이터를 만드는 클래스<br>
 *
 */
public class ISPossibleUnivCertBuilder extends AbstractMessageBuilder{

	private String operatorID = "";
	private String policyType = "";
	private String ssn = "";
	
	
	/**
	 * @param operatorID
	 * 등록기관이 사용자에게 부여한 아이디 <br>
	 * 등록기관 담당자 식별 및 감사기록으로 사용 <br>
	 * <br>
	 * @return 빌더
	 */
	public ISPossibleUnivCertBuilder setOperatorID(String operatorID) {
		this.operatorID = operatorID;
		return this;
	}
	
	
	/**
	 * @param policyType 인증서 정책 구분<br>
	 * <br>
	 * *** 필수 입력 ***
	 * <br>
	 * @return 빌더
	 */
	public ISPossibleUnivCertBuilder setPolicyType(String policyType) {
		this.policyType = policyType;
		return this;
	}
	
	/**
	 * @param ssn 주민등록번호
	 * <br>
	 * @return 빌더
	 */
	public ISPossibleUnivCertBuilder setSsn(String ssn) {
		this.ssn = ssn;
		return this;
	}
	

	
	
	@Override
	public RADataObject build() throws RaException {
		
		setClient(SysInfo.getInstance().getClient());
		setCharset(SysInfo.getInstance().getCharset());
		setCaCode(CaCode.YESSIGN_CA);
		// Operation "54" with caCode "yessign". policyType is mandatory and throws
		// NO_MANDATORY_DATA_ERROR when empty; ssn and operatorID may be left empty.
		setOperation(OperationCode.RA_REQ_IS_POSSIBLE_UNI_CERT);
		
		JSONObject jsonObj = new JSONObject();
		putJson(jsonObj, "client", client, false);
		putJson(jsonObj, "charset", charset, false);
		putJson(jsonObj, "caCode", caCode, true);
		putJson(jsonObj, "operation", operation, true);
		putJson(jsonObj, "operatorID", operatorID, false);
		putJson(jsonObj, "policyType", policyType, true);
		putJson(jsonObj, "ssn", ssn, false);

		return new RADataObject(jsonObj);
	}

	
}
