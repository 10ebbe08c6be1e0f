/*
 * Chained setters gather an operator ID, customer type and business number. build() fills the
 * inherited client and charset from SysInfo, fixes the CA to YESSIGN_CA and the operation to
 * RA_REQ_REL_ISSUE_RESTRICT, and writes the header entries and the three fields into a fresh
 * JSONObject wrapped in an RADataObject.
 */
package com.seltavel.ra.client.message.builder;

import com.seltavel.common.json.simple.JSONObject;
import com.seltavel.ra.client.code.CaCode;
import com.seltavel.ra.client.code.OperationCode;
import com.seltavel.ra.client.exception.RaException;
import com.seltavel.ra.client.message.RADataObject;
import com.seltavel.ra.client.util.SysInfo;

public class ReleaseIssueRestrictBuilder extends AbstractMessageBuilder {

  // 운영자ID
  private String operatorID;
  // 고객유형
  private String userType;
  // 사업자번호
  private String ssn;

  /**
   * Unset fields stay empty strings rather than null when build() passes them to putJson.
   */
  public ReleaseIssueRestrictBuilder() {
    operatorID = "";
    userType = "";
    ssn = "";
  }

  /**
   * 운영자ID를 설정한다.
   * 
   * @param operatorID 운영자ID
   * @return ReleaseIssueRestrictBuilder
   */
  public ReleaseIssueRestrictBuilder setOperatorID(String operatorID) {
    this.operatorID = operatorID;
    return this;
  }

  /**
   * 고객유형를 설정한다.
   * 
   * @param userType 고객유형
   * @return ReleaseIssueRestrictBuilder
   */
  public ReleaseIssueRestrictBuilder setUserType(String userType) {
    this.userType = userType;
    return this;
  }

  /**
   * 사업자번호을 설정한다.
   * 
   * @param ssn 사업자번호
   * @return ReleaseIssueRestrictBuilder
   */
  public ReleaseIssueRestrictBuilder setSsn(String ssn) {
    this.ssn = ssn;
    return this;
  }

  @Override
  public RADataObject build() throws RaException {
    // The header setters run before any putJson call because those calls read the fields these
    // setters assign.
    setClient(SysInfo.getInstance().getClient());
    setCharset(SysInfo.getInstance().getCharset());
    setCaCode(CaCode.YESSIGN_CA);
    setOperation(OperationCode.RA_REQ_REL_ISSUE_RESTRICT);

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
    // userType and ssn pass true as the last putJson argument, while operatorID passes false.
    putJson(jsonObj, "userType", userType, true);  // 고객유형
    putJson(jsonObj, "ssn", ssn, true);  // 사업자번호
    
    return new RADataObject(jsonObj);
  }

}
