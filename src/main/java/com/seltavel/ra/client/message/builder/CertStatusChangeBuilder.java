package com.seltavel.ra.client.message.builder;

import com.seltavel.common.json.simple.JSONObject;
import com.seltavel.ra.client.code.CaCode;
import com.seltavel.ra.client.code.OperationCode;
import com.seltavel.ra.client.exception.RaException;
import com.seltavel.ra.client.message.RADataObject;
import com.seltavel.ra.client.util.SysInfo;

import java.math.BigInteger;

/**
 * 공동인증서의 상태 변경에 필요한 데이터를 만드는 클래스<br>
 * 
 */
public class CertStatusChangeBuilder extends AbstractMessageBuilder{

	private String operatorID = "";
	private String policyType = "";
	private String certSerial = "";
	private String serviceCode = "";
	/**
	 * Radix of certSerial. It stays 16 unless setCertSerial(String, int) changes it.
	 */
	private int flag = 16;
	

	/**
	 * @param operatorID
	 * 등록기관이 사용자에게 부여한 아이디 <br>
	 * 등록기관 담당자 식별 및 감사기록으로 사용 <br>
	 * <br>
	 * @return 빌더
	 */
	public CertStatusChangeBuilder setOperatorID(String operatorID) {
		this.operatorID = operatorID;
		return this;
	}
	
	
	/**
	 * 
	 * @param policyType 인증서 정책 구분
	 * <br>
	 * *** 필수 입력 ***
	 * <br>
	 * @return 빌더
	 */
	public CertStatusChangeBuilder setPolicyType(String policyType) {
		this.policyType = policyType;
		return this;
	}
	
	/**
	 * <p>인증서 시리얼을 16진수 숫자로 입력한다.
	 * 10진수 숫자로 기입할 경우 {@link #setCertSerial(String, int)} 메소드를 사용한다.</p>
	 * 
	 * @param certSerial
	 * <br>공인인증서 시리얼
	 * <br>예) 12
	 * <br>
	 * @return 빌더
	 */
	public CertStatusChangeBuilder setCertSerial(String certSerial) {
		return this.setCertSerial(certSerial, 16);
	}
	
	/**
	 * <p>16진수 시리얼은 build 시 12자리 10진수 숫자로 변환된다.</p>
	 * 
	 * @param certSerial
	 * <br>공인인증서 시리얼
	 * <br>예) 12
	 * <br>
	 * @param radix 기본 16진수
	 * @return 빌더
	 */
	public CertStatusChangeBuilder setCertSerial(String certSerial, int radix) {
		// The serial is only stored here. Conversion waits until build, so a bad hex value fails
		// there, not here.
		this.flag = radix;
		this.certSerial = certSerial;
		
		return this;
	}
	
	
	/**
	 * @param serviceCode 공동인증서 상태 변경 서비스코드<br>
	 * <br>
	 * *** 필수 입력 ***
	 * <br>
	 * @return 빌더
	 */
	public CertStatusChangeBuilder setServiceCode(String serviceCode) {
		this.serviceCode = serviceCode;
		return this;
	}
	
	@Override
	public RADataObject build() throws RaException {
		
		// client and charset come from SysInfo on every build. Values from setClient or setCharset
		// are overwritten.
		setClient(SysInfo.getInstance().getClient());
		setCharset(SysInfo.getInstance().getCharset());
		setCaCode(CaCode.YESSIGN_CA);
		setOperation(OperationCode.RA_REQ_CERT_STATUS_CHANGE);
		
		// A hex serial is parsed and zero-padded to 12 decimal digits, e.g. "1A" gives 26 and then
		// "000000000026". A serial of any length is converted, and an unset one goes out as "". A
		// non-hex serial throws NumberFormatException. Any other radix sends the serial unchanged.
		// The field keeps what was set, so a second build sends the same serial.
		String certSerial = this.certSerial;
		if(this.flag == 16 && !this.certSerial.equals("")) {
			BigInteger decimal = new BigInteger(this.certSerial, 16);
			certSerial = String.format("%012d", decimal);
		}
		
		JSONObject jsonObj = new JSONObject();
		putJson(jsonObj, "client", client, false);
		putJson(jsonObj, "charset", charset, false);
		// Keys are added in this order, so the first empty mandatory field decides which
		// RaException message is thrown.
		putJson(jsonObj, "caCode", caCode, true);
		putJson(jsonObj, "operation", operation, true);
		putJson(jsonObj, "operatorID", operatorID, false);
		putJson(jsonObj, "policyType", policyType, true);
		putJson(jsonObj, "certSerial", certSerial,	false);
		putJson(jsonObj, "serviceCode", serviceCode, true);

		return new RADataObject(jsonObj);
	}

	
}
