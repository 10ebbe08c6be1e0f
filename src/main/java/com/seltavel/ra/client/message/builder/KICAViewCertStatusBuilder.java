/*
 * Chained setters gather an operator ID, business number and view type. build() then fills the
 * inherited client and charset from the SysInfo singleton, fixes the CA to SIGNGATE_CA and the
 * operation to RA_OP_KB_CERTVIEW_IDN, and writes those four header entries and the three fields
 * into a fresh JSONObject wrapped in an RADataObject.
 */
package com.seltavel.ra.client.message.builder;

import com.seltavel.common.json.simple.JSONObject;
import com.seltavel.ra.client.code.CaCode;
import com.seltavel.ra.client.code.OperationCode;
import com.seltavel.ra.client.exception.RaException;
import com.seltavel.ra.client.message.RADataObject;
import com.seltavel.ra.client.util.SysInfo;

public class KICAViewCertStatusBuilder extends AbstractMessageBuilder {

  // 운영자ID
  private String operatorID;
  // 사업자번호
  private String ssn;
  // 조회유형
  private String viewType;

  /**
   * Fields start as empty strings, so any field the caller never sets is written by build() as ""
   * rather than null.
   */
  public KICAViewCertStatusBuilder() {
    operatorID = "";
    ssn = "";
    viewType = "";
  }

  /**
   * 운영자ID를 설정한다.
   * 
   * @param operatorID 운영자ID
   * @return KICAViewCertStatusBuilder
   */
  public KICAViewCertStatusBuilder setOperatorID(String operatorID) {
    this.operatorID = operatorID;
    return this;
  }

  /**
   * 사업자번호을 설정한다.
   * 
   * @param ssn 사업자번호
   * @return KICAViewCertStatusBuilder
   */
  public KICAViewCertStatusBuilder setSsn(String ssn) {
    this.ssn = ssn;
    return this;
  }

  /**
   * 조회유형을 설정한다.
   * 
   * @param viewType 조회유형
   * @return KICAViewCertStatusBuilder
   */
  public KICAViewCertStatusBuilder setViewType(String viewType) {
    this.viewType = viewType;
    return this;
  }

  @Override
  public RADataObject build() throws RaException {
    // These setters must run before the putJson calls below, which read the inherited fields they
    // fill.
    setClient(SysInfo.getInstance().getClient());
    setCharset(SysInfo.getInstance().getCharset());
    setCaCode(CaCode.SIGNGATE_CA);
    setOperation(OperationCode.RA_OP_KB_CERTVIEW_IDN);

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
    // Of the three request fields only ssn passes true as the last putJson argument.
    putJson(jsonObj, "ssn", ssn, true);  // 사업자번호
    putJson(jsonObj, "viewType", viewType, false);  // 조회유형
    
    return new RADataObject(jsonObj);
  }

}
