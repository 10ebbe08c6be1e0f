package com.seltavel.ra.client.message.builder;

import com.seltavel.common.json.simple.JSONObject;
import com.seltavel.ra.client.code.CaCode;
import com.seltavel.ra.client.code.OperationCode;
import com.seltavel.ra.client.exception.RaException;
import com.seltavel.ra.client.message.RADataObject;
import com.seltavel.ra.client.util.SysInfo;

/**
 * Builds the request for operation "1200" under CA code "signgate" from nine caller fields.
 * Setters store their argument unchecked, null included, and return this for chaining.
 */
public class KICAUpdateIssueUserBuilder extends AbstractMessageBuilder {

  // 운영자ID
  private String operatorID;
  // 인증서DN
  private String certDN;
  // 사업자번호
  private String ssn;
  // 대표자명
  private String ceoName;
  // 업태1
  private String business1;
  // 업태2
  private String business2;
  // 이메일 주소
  private String email;
  // 기관코드
  private String branchCode;
  // 주소
  private String address;

  /**
   * All nine fields default to "", so an unset field reaches putJson as an empty string, not null.
   */
  public KICAUpdateIssueUserBuilder() {
    operatorID = "";
    certDN = "";
    ssn = "";
    ceoName = "";
    business1 = "";
    business2 = "";
    email = "";
    branchCode = "";
    address = "";
  }

  /**
   * 운영자ID를 설정한다.
   * 
   * @param operatorID 운영자ID
   * @return KICAUpdateIssueUserBuilder
   */
  public KICAUpdateIssueUserBuilder setOperatorID(String operatorID) {
    this.operatorID = operatorID;
    return this;
  }

  /**
   * 인증서DN을 설정한다.
   * 
   * @param certDN 인증서DN
   * @return KICAUpdateIssueUserBuilder
   */
  public KICAUpdateIssueUserBuilder setCertDN(String certDN) {
    this.certDN = certDN;
    return this;
  }

  /**
   * 사업자번호 을 설정한다.
   * 
   * @param ssn 사업자번호
   * @return KICAUpdateIssueUserBuilder
   */
  public KICAUpdateIssueUserBuilder setSsn(String ssn) {
    this.ssn = ssn;
    return this;
  }

  /**
   * 대표자명 설정한다.
   * 
   * @param ceoName 대표자명
   * @return KICAUpdateIssueUserBuilder
   */
  public KICAUpdateIssueUserBuilder setCeoName(String ceoName) {
    this.ceoName = ceoName;
    return this;
  }

  /**
   * 업태1 설정한다.
   * 
   * @param business1 업태1
   * @return KICAUpdateIssueUserBuilder
   */
  public KICAUpdateIssueUserBuilder setBusiness1(String business1) {
    this.business1 = business1;
    return this;
  }

  /**
   * 업태2 설정한다.
   * 
   * @param business2 업태2
   * @return KICAUpdateIssueUserBuilder
   */
  public KICAUpdateIssueUserBuilder setBusiness2(String business2) {
    this.business2 = business2;
    return this;
  }

  /**
   * 이메일 주소를 설정한다.
   * 
   * @param email 이메일 주소
   * @return KICAUpdateIssueUserBuilder
   */
  public KICAUpdateIssueUserBuilder setEmail(String email) {
    this.email = email;
    return this;
  }

  /**
   * 기관코드를 설정한다.
   * 
   * @param branchCode 기관코드
   * @return KICAUpdateIssueUserBuilder
   */
  public KICAUpdateIssueUserBuilder setBranchCode(String branchCode) {
    this.branchCode = branchCode;
    return this;
  }

  /**
   * 주소를 설정한다.
   * 
   * @param address 주소
   * @return KICAUpdateIssueUserBuilder
   */
  public KICAUpdateIssueUserBuilder setAddress(String address) {
    this.address = address;
    return this;
  }

  @Override
  public RADataObject build() throws RaException {
    // Must precede the putJson calls, which read the inherited client, charset, caCode and
    // operation fields set here. Any earlier value in those fields is replaced on every build, and
    // SysInfo is consulted at build time rather than at construction.
    setClient(SysInfo.getInstance().getClient());
    setCharset(SysInfo.getInstance().getCharset());
    setCaCode(CaCode.SIGNGATE_CA);
    setOperation(OperationCode.RA_OP_KUP_FLAG_UPD_BANK_NEW);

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
    // Of the caller fields, only certDN and ssn get true as the last putJson argument; the other
    // seven get false.
    putJson(jsonObj, "certDN", certDN, true);  // 인증서DN
    putJson(jsonObj, "ssn", ssn, true);  // 사업자번호
    putJson(jsonObj, "ceoName", ceoName, false);  // 대표자명
    putJson(jsonObj, "business1", business1, false);  // 업태1
    putJson(jsonObj, "business2", business2, false);  // 업태2
    putJson(jsonObj, "email", email, false);  // 이메일 주소
    putJson(jsonObj, "branchCode", branchCode, false);  // 기관코드
    putJson(jsonObj, "address", address, false);  // 주소
    
    // Each build starts from a fresh JSONObject, so calling build twice yields two independent
    // objects.
    return new RADataObject(jsonObj);
  }

}
