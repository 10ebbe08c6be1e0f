/*
 * Chained setters gather an operator ID and a management date. build() fills client and charset
 * from SysInfo, fixes the CA to YESSIGN_CA and the operation to RA_REQ_NOTI_UPDATE, and writes
 * those headers and both fields into a new JSONObject wrapped in an RADataObject.
 */
package com.seltavel.ra.client.message.builder;

import com.seltavel.common.json.simple.JSONObject;
import com.seltavel.ra.client.code.CaCode;
import com.seltavel.ra.client.code.OperationCode;
import com.seltavel.ra.client.exception.RaException;
import com.seltavel.ra.client.message.RADataObject;
import com.seltavel.ra.client.util.SysInfo;

public class UpdateLostNotiBuilder extends AbstractMessageBuilder {

  // 운영자ID
  private String operatorID;
  // 관리일자
  private String managementDate;

  /**
   * Both fields default to empty strings, so an unset date reaches putJson as "" rather than null.
   */
  public UpdateLostNotiBuilder() {
    operatorID = "";
    managementDate = "";
  }

  /**
   * 운영자ID를 설정한다.
   * 
   * @param operatorID 운영자ID
   * @return UpdateLostNotiBuilder
   */
  public UpdateLostNotiBuilder setOperatorID(String operatorID) {
    this.operatorID = operatorID;
    return this;
  }

  /**
   * 관리일자를 설정한다.
   * 
   * @param managementDate 관리일자
   * @return UpdateLostNotiBuilder
   */
  public UpdateLostNotiBuilder setMngdate(String managementDate) {
    // setMngdate is the setter for managementDate, whose value build() sends under the key
    // "managementDate"; no date format is checked here.
    this.managementDate = managementDate;
    return this;
  }

  @Override
  public RADataObject build() throws RaException {
    setClient(SysInfo.getInstance().getClient());
    setCharset(SysInfo.getInstance().getCharset());
    setCaCode(CaCode.YESSIGN_CA);
    setOperation(OperationCode.RA_REQ_NOTI_UPDATE);

    // RADataObject에 필요한 데이터 설정
    JSONObject jsonObj = new JSONObject();
    
    // client
    putJson(jsonObj, "client", client, false);
    // charset
    putJson(jsonObj, "charset", charset, false);
    // caCode
    putJson(jsonObj, "caCode", caCode, true);
    // operation
    putJson(jsonObj, "operation", operation, true);
    
    putJson(jsonObj, "operatorID", operatorID, false);  // 운영자ID
    // managementDate passes true as the last putJson argument and operatorID passes false.
    putJson(jsonObj, "managementDate", managementDate, true);  // 관리일자
    
    return new RADataObject(jsonObj);
  }

}
