package com.seltavel.ra.client.message.builder;

import com.seltavel.common.json.simple.JSONObject;
import com.seltavel.ra.client.code.CaCode;
import com.seltavel.ra.client.code.OperationCode;
import com.seltavel.ra.client.exception.RaException;
import com.seltavel.ra.client.message.RADataObject;
import com.seltavel.ra.client.util.SysInfo;

/**
 * 발급기관(KICA)에서 발급한 사용자인증서 삭제에 필요한 데이터를 만드는 클래스<br>
 * <br>
 *
 */
public class KICADeleteUserBuilder extends AbstractMessageBuilder{

	private String operatorID 	= "";
	private String certDN 		= "";
	private String ssn 			= "";
	
	/**
	 * @param operatorID
	 * 등록기관이 사용자에게 부여한 아이디 <br>
	 * 등록기관 담당자 식별 및 감사기록으로 사용<br>
	 * <br> 
	 * @return 빌더클래스
	 */
	public KICADeleteUserBuilder setOperatorID(String operatorID) {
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
	public KICADeleteUserBuilder setCertDN(String certDN) {
		this.certDN = certDN;
		return this;
	}
	/**
	 * @param ssn 사용자 주민번호
	 * <br>
	 * *** 필수 입력 *** <br>
	 * <br>
	 * @return 빌더클래스
	 */
	public KICADeleteUserBuilder setSsn(String ssn) {
		this.ssn = ssn;
		return this;
	}
	
	
	@Override
	public RADataObject build() throws RaException {
		
		setClient(SysInfo.getInstance().getClient());
		setCharset(SysInfo.getInstance().getCharset());
		setCaCode(CaCode.SIGNGATE_CA);
		// Operation "1042" with caCode "signgate". certDN and ssn are both mandatory, and build
		// fails on the first of them that is empty, certDN being checked before ssn.
		setOperation(OperationCode.RA_OP_USER_DEL);
		
		JSONObject jsonObj = new JSONObject();
		putJson(jsonObj, "client", client, 		false);
		putJson(jsonObj, "charset", charset, 	false);
		putJson(jsonObj, "caCode", caCode, 		true);
		putJson(jsonObj, "operation", operation,true);
		putJson(jsonObj, "operatorID", operatorID, false);
		putJson(jsonObj, "certDN", certDN, 		true);
		putJson(jsonObj, "ssn", ssn, 			true);
		
		return new RADataObject(jsonObj);
	}

}
