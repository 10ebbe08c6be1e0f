package com.seltavel.ra.client.message.builder;

import com.seltavel.common.json.simple.JSONObject;
import com.seltavel.ra.client.code.CaCode;
import com.seltavel.ra.client.code.OperationCode;
import com.seltavel.ra.client.exception.RaException;
import com.seltavel.ra.client.message.RADataObject;
import com.seltavel.ra.client.util.SysInfo;

/**
 * Builds the request for operation "82" under CA code "yessign", where the KICA builders use
 * "signgate".
 */
public class RefAuthRevokeBuilder extends AbstractMessageBuilder {

  // 운영자ID
  private String operatorID;
  // 인증서타입
  private String policyType;
  // 사업자번호
  private String ssn;
  // 이용자ID
  private String userID;

  /**
   * Empty-string defaults mean unset fields reach putJson as "" rather than null.
   */
  public RefAuthRevokeBuilder() {
    operatorID = "";
    policyType = "";
    ssn = "";
    userID = "";
  }

  /**
   * 운영자ID를 설정한다.
   * 
   * @param operatorID 운영자ID
   * @return RefAuthRevokeBuilder
   */
  public RefAuthRevokeBuilder setOperatorID(String operatorID) {
    this.operatorID = operatorID;
    return this;
  }

  /**
   * 인증서타입를 설정한다.
   * 
   * @param policyType 인증서타입
   * @return RefAuthRevokeBuilder
   */
  public RefAuthRevokeBuilder setPolicyType(String policyType) {
    this.policyType = policyType;
    return this;
  }

  /**
   * 사업자번호를 설정한다.
   * 
   * @param ssn 사업자번호
   * @return RefAuthRevokeBuilder
   */
  public RefAuthRevokeBuilder setSsn(String ssn) {
    this.ssn = ssn;
    return this;
  }

  /**
   * 이용자ID를 설정한다.
   * 
   * @param userID 이용자ID
   * @return RefAuthRevokeBuilder
   */
  public RefAuthRevokeBuilder setUserID(String userID) {
    this.userID = userID;
    return this;
  }

  @Override
  public RADataObject build() throws RaException {
    // Order matters here. These assignments feed the putJson calls for client, charset, caCode and
    // operation below, and they replace any earlier values on every build.
    setClient(SysInfo.getInstance().getClient());
    setCharset(SysInfo.getInstance().getCharset());
    setCaCode(CaCode.YESSIGN_CA);
    setOperation(OperationCode.RA_REQ_REF_AUTH_REVOKE);

    // RADataObject에 필요한 데이터 설정
    JSONObject jsonObj = new JSONObject();
    
    // 클라이언트
    putJson(jsonObj, "client", client, false);
    // 케릭터셋
    putJson(jsonObj, "charset", charset, false);
    // CA코드
    putJson(jsonObj, "caCode", caCode, true);
    // 업무코드
    putJson(jsonObj, "operation", operation, true);
    
    putJson(jsonObj, "operatorID", operatorID, false);  // 운영자ID
    // policyType, ssn and userID are passed with the last putJson argument true; only operatorID
    // among the caller fields gets false.
    putJson(jsonObj, "policyType", policyType, true);  // 인증서타입
    putJson(jsonObj, "ssn", ssn, true);  // 사업자번호
    putJson(jsonObj, "userID", userID, true);  // 이용자ID
    
    return new RADataObject(jsonObj);
  }

}
