package com.seltavel.ra.client.message.builder;

import com.seltavel.common.json.simple.JSONObject;
import com.seltavel.ra.client.code.CaCode;
import com.seltavel.ra.client.code.CertStatusCode;
import com.seltavel.ra.client.code.OperationCode;
import com.seltavel.ra.client.exception.RaException;
import com.seltavel.ra.client.message.RADataObject;
import com.seltavel.ra.client.util.SysInfo;

import java.math.BigInteger;

/**
 * 발급기관(KICA)에서 발급한 사용자 인증서의 상태 변경에 필요한 데이터를 만드는 클래스<br>
 * <br>
 *
 */
public class KICACertStatusChangeBuilder extends AbstractMessageBuilder{

	private String operatorID = "";
	private String certSerial = "";
	private String serviceCode = "";
	
	
	/**
	 * @param operatorID
	 * 등록기관이 사용자에게 부여한 아이디 <br>
	 * 등록기관 담당자 식별 및 감사기록으로 사용<br>
	 * <br> 
	 * @return 빌더클래스
	 */
	public KICACertStatusChangeBuilder setOperatorID(String operatorID) {
		this.operatorID = operatorID;
		return this;
	}
	
	
	/**
	 * <p>인증서 시리얼을 16진수 숫자로 입력한다.
	 * 10진수 숫자로 기입할 경우 {@link #setCertSerial(String, int)} 메소드를 사용한다.</p>
	 * 
	 * @param certSerial
	 * <br>16진수 시리얼, 10진수로 변환해 저장한다
	 * <br>
	 * @return 빌더클래스
	 */
	public KICACertStatusChangeBuilder setCertSerial(String certSerial) {
		return setCertSerial(certSerial, 16);
	}
	
	/**
	 * <p>radix가 16이면 10진수로 변환해 저장하고, 10이면 그대로 저장한다.
	 * 그 외의 radix는 무시된다.</p>
	 * 
	 * @param certSerial 인증서 시리얼
	 * @param radix 16진수 / 10진수
	 * @return 빌더클래스
	 */
	public KICACertStatusChangeBuilder setCertSerial(String certSerial, int radix) {
		
		// Unlike CertStatusChangeBuilder, the conversion happens at set time and is not padded,
		// e.g. "1A" gives "26". Non-hex text throws NumberFormatException here. A radix
		// other than 16 or 10 leaves the previous serial in place.
		if(radix == 16) {
			this.certSerial = new BigInteger(certSerial, 16).toString();
		}else if(radix == 10) {
			this.certSerial = certSerial;
		}
		
		return this;
	}
	
	
	/**
	 * @param serviceCode 인증서 상태 코드<br>
	 * <br>
	 * ***필수 입력 ***
	 * <br>
	 * @return 빌더클래스
	 */
	public KICACertStatusChangeBuilder setServiceCode(String serviceCode) {
		this.serviceCode = serviceCode;
		return this;
	}
	

	@Override
	public RADataObject build() throws RaException {
		
		setClient(SysInfo.getInstance().getClient());
		setCharset(SysInfo.getInstance().getCharset());
		setCaCode(CaCode.SIGNGATE_CA);
		
		// serviceCode "41" selects operation 1145 and every other value selects 1144. An empty
		// serviceCode still picks 1144 and is rejected just below.
		if(serviceCode.equals(CertStatusCode.CERT_EVENT_RECOVERED)) {
			setOperation(OperationCode.RA_OP_USER_RECOV);
		}else {
			setOperation(OperationCode.RA_OP_USER_REV);
		}
	
		JSONObject jsonObj = new JSONObject();
		putJson(jsonObj, "client", client, false);
		putJson(jsonObj, "charset", charset, false);
		putJson(jsonObj, "caCode", caCode, true);
		putJson(jsonObj, "operation", operation, true);
		putJson(jsonObj, "operatorID", operatorID, false);
		// The serial is optional. It goes out as "" when never set.
		putJson(jsonObj, "certSerial", certSerial, false);
		putJson(jsonObj, "serviceCode", serviceCode, true);

		return new RADataObject(jsonObj);
	}

	
}
