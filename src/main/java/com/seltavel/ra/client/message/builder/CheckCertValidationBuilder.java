package com.seltavel.ra.client.message.builder;

import com.seltavel.common.json.simple.JSONObject;
import com.seltavel.ra.client.code.CaCode;
import com.seltavel.ra.client.code.OperationCode;
import com.seltavel.ra.client.exception.RaException;
import com.seltavel.ra.client.message.RADataObject;
import com.seltavel.ra.client.util.SysInfo;

/**
 * 공동인증서 검증에 필요한 데이터를 만드는 클래스
 *
 */
public class CheckCertValidationBuilder extends AbstractMessageBuilder{


	private String operatorID = "";
	private String certPEM = "";
	
	
	/**
	 * @param operatorID
	 * 등록기관이 사용자에게 부여한 아이디 <br>
	 * 등록기관 담당자 식별 및 감사기록으로 사용 <br>
	 * <br>
	 * @return 빌더
	 */
	public CheckCertValidationBuilder setOperatorID(String operatorID) {
		this.operatorID = operatorID;
		return this;
	}
	
	
	/**
	 * @param certPEM 공동인증서 PEM
	 * <br>
	 * *** 필수 입력 ***
	 * <br>
	 * @return 빌더
	 */
	public CheckCertValidationBuilder setCertPEM(String certPEM) {
		this.certPEM = certPEM;
		return this;
	}
	
	
	
	
	@Override
	public RADataObject build() throws RaException {
		
		setClient(SysInfo.getInstance().getClient());
		setCharset(SysInfo.getInstance().getCharset());
		setCaCode(CaCode.YESSIGN_CA);
		// Operation "300" with caCode "yessign" asks for certificate validation. certPEM is the
		// only mandatory caller field; operatorID may stay empty.
		setOperation(OperationCode.RA_REQ_CHECK_CERT_VALIDATION);
		
		JSONObject jsonObj = new JSONObject();
		putJson(jsonObj, "client", client, false);
		putJson(jsonObj, "charset", charset, false);
		putJson(jsonObj, "caCode", caCode, true);
		putJson(jsonObj, "operation", operation, true);
		putJson(jsonObj, "operatorID", operatorID, false);
		putJson(jsonObj, "certPEM", certPEM,	true);
		
		return new RADataObject(jsonObj);
	}

}
