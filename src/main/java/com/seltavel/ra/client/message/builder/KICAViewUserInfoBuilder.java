/*
 * Chained setters gather an operator ID, service code and service key. build() stamps the client
 * and charset from SysInfo and the SIGNGATE_CA and RA_OP_USER_VIEW codes into inherited fields,
 * then writes them and the three request fields into a new JSONObject returned inside an
 * RADataObject.
 */
package com.seltavel.ra.client.message.builder;

import com.seltavel.common.json.simple.JSONObject;
import com.seltavel.ra.client.code.CaCode;
import com.seltavel.ra.client.code.OperationCode;
import com.seltavel.ra.client.exception.RaException;
import com.seltavel.ra.client.message.RADataObject;
import com.seltavel.ra.client.util.SysInfo;

public class KICAViewUserInfoBuilder extends AbstractMessageBuilder {

  // 운영자ID
  private String operatorID;
  // 서비스코드
  private String serviceCode;
  // 서비스키
  private String serviceKey;

  /**
   * Empty-string defaults mean an unset field is passed to putJson as "" and never as null, unless
   * a setter is given null.
   */
  public KICAViewUserInfoBuilder() {
    operatorID = "";
    serviceCode = "";
    serviceKey = "";
  }

  /**
   * 운영자ID를 설정한다.
   * 
   * @param operatorID 운영자ID
   * @return KICAViewUserInfoBuilder
   */
  public KICAViewUserInfoBuilder setOperatorID(String operatorID) {
    this.operatorID = operatorID;
    return this;
  }

  /**
   * 서비스코드를 설정한다.
   * 
   * @param serviceCode 서비스코드
   * @return KICAViewUserInfoBuilder
   */
  public KICAViewUserInfoBuilder setServiceCode(String serviceCode) {
    this.serviceCode = serviceCode;
    return this;
  }

  /**
   * 서비스키를 설정한다.
   * 
   * @param serviceKey 서비스키
   * @return KICAViewUserInfoBuilder
   */
  public KICAViewUserInfoBuilder setServiceKey(String serviceKey) {
    this.serviceKey = serviceKey;
    return this;
  }

  @Override
  public RADataObject build() throws RaException {
    // The four inherited values are set first because the header putJson calls below read those
    // fields.
    setClient(SysInfo.getInstance().getClient());
    setCharset(SysInfo.getInstance().getCharset());
    setCaCode(CaCode.SIGNGATE_CA);
    setOperation(OperationCode.RA_OP_USER_VIEW);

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
    // serviceCode is the only request field here passed with true; operatorID and serviceKey pass
    // false.
    putJson(jsonObj, "serviceCode", serviceCode, true);  // 서비스코드
    putJson(jsonObj, "serviceKey", serviceKey, false);  // 서비스키
    
    return new RADataObject(jsonObj);
  }

}
