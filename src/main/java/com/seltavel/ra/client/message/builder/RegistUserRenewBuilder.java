package com.seltavel.ra.client.message.builder;

import com.seltavel.common.json.simple.JSONObject;
import com.seltavel.ra.client.code.CaCode;
import com.seltavel.ra.client.code.OperationCode;
import com.seltavel.ra.client.exception.RaException;
import com.seltavel.ra.client.message.RADataObject;
import com.seltavel.ra.client.util.SysInfo;

/**
 * Builds the request for operation "28" under CA code "yessign". RegistUserIssueBuilder and
 * RegistUserReissueBuilder take the same fourteen fields with the same flags and differ only in
 * the operation code. A field change made here and not there makes the three requests diverge.
 */
public class RegistUserRenewBuilder extends AbstractMessageBuilder {

  // 운영자ID
  private String operatorID;
  // 고객유형
  private String userType;
  // 업체명
  private String companyName;
  // 사용자명
  private String userName;
  // 사용자영문명
  private String userEnName;
  // 이용자ID
  private String userID;
  // 사업자번호
  private String ssn;
  // 인증서타입
  private String policyType;
  // 이메일
  private String email;
  // 휴대전화
  private String cellPhone;
  // 팩스번호
  private String fax;
  // 우편번호
  private String zipcode;
  // 주소
  private String address;
  // 전화번호
  private String phone;

  /**
   * Each field starts as "", so an unset field reaches putJson as an empty string. A setter given
   * null stores null, since no setter checks its argument.
   */
  public RegistUserRenewBuilder() {
    operatorID = "";
    userType = "";
    companyName = "";
    userName = "";
    userEnName = "";
    userID = "";
    ssn = "";
    policyType = "";
    email = "";
    cellPhone = "";
    fax = "";
    zipcode = "";
    address = "";
    phone = "";
  }

  /**
   * 운영자ID를 설정한다.
   * 
   * @param operatorID 운영자ID
   * @return RegistUserRenewBuilder
   */
  public RegistUserRenewBuilder setOperatorID(String operatorID) {
    this.operatorID = operatorID;
    return this;
  }

  /**
   * 고객유형를 설정한다.
   * 
   * @param userType 고객유형
   * @return RegistUserRenewBuilder
   */
  public RegistUserRenewBuilder setUserType(String userType) {
    this.userType = userType;
    return this;
  }

  /**
   * 업체명을 설정한다.
   * 
   * @param companyName 업체명
   * @return RegistUserRenewBuilder
   */
  public RegistUserRenewBuilder setCompanyName(String companyName) {
    this.companyName = companyName;
    return this;
  }

  /**
   * 사용자명을 설정한다.
   * 
   * @param userName 사용자명
   * @return RegistUserRenewBuilder
   */
  public RegistUserRenewBuilder setUserName(String userName) {
    this.userName = userName;
    return this;
  }

  /**
   * 사용자영문명을 설정한다.
   * 
   * @param userEnName 사용자영문명
   * @return RegistUserRenewBuilder
   */
  public RegistUserRenewBuilder setUserEnName(String userEnName) {
    this.userEnName = userEnName;
    return this;
  }

  /**
   * 이용자ID을 설정한다.
   * 
   * @param userID 이용자ID
   * @return RegistUserRenewBuilder
   */
  public RegistUserRenewBuilder setUserID(String userID) {
    this.userID = userID;
    return this;
  }

  /**
   * 사업자번호을 설정한다.
   * 
   * @param ssn 사업자번호
   * @return RegistUserRenewBuilder
   */
  public RegistUserRenewBuilder setSsn(String ssn) {
    this.ssn = ssn;
    return this;
  }

  /**
   * 인증서타입을 설정한다.
   * 
   * @param policyType 인증서타입
   * @return RegistUserRenewBuilder
   */
  public RegistUserRenewBuilder setPolicyType(String policyType) {
    this.policyType = policyType;
    return this;
  }

  /**
   * 이메일을 설정한다.
   * 
   * @param email 이메일
   * @return RegistUserRenewBuilder
   */
  public RegistUserRenewBuilder setEmail(String email) {
    this.email = email;
    return this;
  }

  /**
   * 휴대전화을 설정한다.
   * 
   * @param cellPhone 휴대전화
   * @return RegistUserRenewBuilder
   */
  public RegistUserRenewBuilder setCellPhone(String cellPhone) {
    this.cellPhone = cellPhone;
    return this;
  }

  /**
   * 팩스를 설정한다.
   * 
   * @param fax 팩스
   * @return RegistUserRenewBuilder
   */
  public RegistUserRenewBuilder setFax(String fax) {
    this.fax = fax;
    return this;
  }

  /**
   * 우편번호을 설정한다.
   * 
   * @param zipcode 우편번호
   * @return RegistUserRenewBuilder
   */
  public RegistUserRenewBuilder setZipcode(String zipcode) {
    this.zipcode = zipcode;
    return this;
  }

  /**
   * 주소을 설정한다.
   * 
   * @param address 주소
   * @return RegistUserRenewBuilder
   */
  public RegistUserRenewBuilder setAddress(String address) {
    this.address = address;
    return this;
  }

  /**
   * 전화번호을 설정한다.
   * 
   * @param phone 전화번호
   * @return RegistUserRenewBuilder
   */
  public RegistUserRenewBuilder setPhone(String phone) {
    this.phone = phone;
    return this;
  }

  @Override
  public RADataObject build() throws RaException {
    // These must run before the putJson calls below, which read the inherited fields they set.
    // They are re-applied on every build, overwriting earlier values, and SysInfo is read at build
    // time.
    setClient(SysInfo.getInstance().getClient());
    setCharset(SysInfo.getInstance().getCharset());
    setCaCode(CaCode.YESSIGN_CA);
    setOperation(OperationCode.RA_REQ_USER_RENEW);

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
    // userType, userName, userID, ssn, policyType, address and phone are passed with the last
    // putJson argument true. operatorID, companyName, userEnName, email, cellPhone, fax and
    // zipcode get false.
    putJson(jsonObj, "userType", userType, true);  // 고객유형
    putJson(jsonObj, "companyName", companyName, false);  // 업체명
    putJson(jsonObj, "userName", userName, true);  // 사용자명
    putJson(jsonObj, "userEnName", userEnName, false);  // 사용자영문명
    putJson(jsonObj, "userID", userID, true);  // 이용자ID
    putJson(jsonObj, "ssn", ssn, true);  // 사업자번호
    putJson(jsonObj, "policyType", policyType, true);  // 인증서타입
    putJson(jsonObj, "email", email, false);  // 이메일
    putJson(jsonObj, "cellPhone", cellPhone, false);  // 휴대전화
    putJson(jsonObj, "fax", fax, false);  // 팩스번호
    putJson(jsonObj, "zipcode", zipcode, false);  // 우편번호
    putJson(jsonObj, "address", address, true);  // 주소
    putJson(jsonObj, "phone", phone, true);  // 전화번호
    
    // A fresh JSONObject per build keeps the results of repeated builds independent.
    return new RADataObject(jsonObj);
  }

}
