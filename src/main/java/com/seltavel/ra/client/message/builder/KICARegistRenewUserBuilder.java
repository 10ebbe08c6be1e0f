package com.seltavel.ra.client.message.builder;

import com.seltavel.common.json.simple.JSONObject;
import com.seltavel.ra.client.code.CaCode;
import com.seltavel.ra.client.code.OperationCode;
import com.seltavel.ra.client.exception.RaException;
import com.seltavel.ra.client.message.RADataObject;
import com.seltavel.ra.client.util.SysInfo;

/**
 * Builds the request for operation "1154" under CA code "signgate". Each setter stores its
 * argument as given and returns this for chaining.
 */
public class KICARegistRenewUserBuilder extends AbstractMessageBuilder {

  // 운영자ID
  private String operatorID;
  // 인증서DN
  private String certDN;
  // 사업자번호
  private String ssn;
  // 업체명
  private String userName;
  // 업체영문명
  private String userEnName;

  /**
   * Every field starts as an empty string, so a field whose setter is never called is passed to
   * putJson as "" rather than null.
   */
  public KICARegistRenewUserBuilder() {
    operatorID = "";
    certDN = "";
    ssn = "";
    userName = "";
    userEnName = "";
  }

  /**
   * 운영자ID를 설정한다.
   * 
   * @param operatorID 운영자ID
   * @return KICARegistRenewUserBuilder
   */
  public KICARegistRenewUserBuilder setOperatorID(String operatorID) {
    this.operatorID = operatorID;
    return this;
  }

  /**
   * 인증서DN을 설정한다.
   * 
   * @param certDN 인증서DN
   * @return KICARegistRenewUserBuilder
   */
  public KICARegistRenewUserBuilder setCertDN(String certDN) {
    this.certDN = certDN;
    return this;
  }

  /**
   * 사업자번호을 설정한다.
   * 
   * @param ssn 사업자번호
   * @return KICARegistRenewUserBuilder
   */
  public KICARegistRenewUserBuilder setSsn(String ssn) {
    this.ssn = ssn;
    return this;
  }

  /**
   * 업체명을 설정한다.
   * 
   * @param userName 업체명
   * @return KICARegistRenewUserBuilder
   */
  public KICARegistRenewUserBuilder setUserName(String userName) {
    this.userName = userName;
    return this;
  }

  /**
   * 업체영문명을 설정한다.
   * 
   * @param userEnName 업체영문명
   * @return KICARegistRenewUserBuilder
   */
  public KICARegistRenewUserBuilder setUserEnName(String userEnName) {
    this.userEnName = userEnName;
    return this;
  }

  @Override
  public RADataObject build() throws RaException {
    // These four setters must run before the putJson calls below, which read the inherited client,
    // charset, caCode and operation fields. They run on every build, and SysInfo is read at build
    // time, not at construction.
    setClient(SysInfo.getInstance().getClient());
    setCharset(SysInfo.getInstance().getCharset());
    setCaCode(CaCode.SIGNGATE_CA);
    setOperation(OperationCode.RA_OP_USER_KEYREC);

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
    // certDN and ssn are the only caller fields passed with the last putJson argument set to true.
    putJson(jsonObj, "certDN", certDN, true);  // 인증서DN
    putJson(jsonObj, "ssn", ssn, true);  // 사업자번호
    putJson(jsonObj, "userName", userName, false);  // 업체명
    putJson(jsonObj, "userEnName", userEnName, false);  // 업체영문명
    
    // A new JSONObject is made on each build, so repeated builds do not share state.
    return new RADataObject(jsonObj);
  }

}
