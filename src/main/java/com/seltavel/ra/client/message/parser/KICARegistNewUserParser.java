/*
 * Parses a new-user registration reply from an RADataObject into client, operation and a list of
 * Result entries. The constructor stores the JSON object and runs parse before returning. Each
 * Result keeps the result code and message along with reference code, authentication code, user
 * DN, registration serial and valid-from values. These are read through Result.parseJson from each
 * element of the "result" array.
 */
package com.seltavel.ra.client.message.parser;

import com.seltavel.common.json.simple.JSONArray;
import com.seltavel.common.json.simple.JSONObject;
import com.seltavel.ra.client.exception.RaError;
import com.seltavel.ra.client.message.RADataObject;

import java.util.ArrayList;
import java.util.List;

public class KICARegistNewUserParser extends AbstractMessageParser {

  private List<Result> result;

  JSONObject jsonObj;

  public List<Result> getResult() {
    return result;
  }

  public KICARegistNewUserParser(RADataObject data) {

    this.jsonObj = data.getJsonObject();

    parse();
  }

  /**
   * Being final, parse cannot be overridden, so the constructor's call always runs this body. A
   * null "result" value leaves getResult null, and an empty array gives an empty list. A
   * non-JSONObject element throws ClassCastException.
   */
  final void parse() {

    client = (String) jsonObj.get("client");
    operation = (String) jsonObj.get("operation");

    JSONArray resultList = (JSONArray) jsonObj.get("result");
    if (resultList != null) {
      result = new ArrayList<Result>();

      for (Object obj : resultList) {
        Result res = new Result();
        res.parseJson((JSONObject) obj);
        result.add(res);
      }
    }

  }

  public static class Result {

    private String resultCode;

    private String resultMsg;

    private String referenceCode;

    private String authenticationCode;

    private String userDN;

    private String registSerial;

    private String validFrom;

    public Result() {
      this.resultCode = "";
      this.resultMsg = "";
      this.referenceCode = "";
      this.authenticationCode = "";
      this.userDN = "";
      this.registSerial = "";
      this.validFrom = "";
    }

    public String getResultCode() {
      return resultCode;
    }

    public String getResultMsg() {
      return resultMsg;
    }

    public String getValidFrom() {
      return validFrom;
    }

    public String getRegistSerial() {
      return registSerial;
    }

    public String getReferenceCode() {
      return referenceCode;
    }

    public String getAuthenticationCode() {
      return authenticationCode;
    }

    public String getUserDN() {
      return userDN;
    }

    public void parseJson(JSONObject jsonObj) {

      this.resultCode = (String) jsonObj.get("resultCode");
      // If RaError maps the code, its message replaces the resultMsg sent in the reply.
      RaError raError = RaError.getRaError(this.resultCode);
      if (raError == null) {
        this.resultMsg = (String) jsonObj.get("resultMsg");
      } else {
        this.resultMsg = raError.getMessage();
      }

      this.referenceCode = (String) jsonObj.get("referenceCode");
      this.authenticationCode = (String) jsonObj.get("authenticationCode");
      this.userDN = (String) jsonObj.get("userDN");
      // The JSON key is "regSerial", not the field's name, so renaming either side must keep this
      // mapping intact.
      this.registSerial = (String) jsonObj.get("regSerial");
      this.validFrom = (String) jsonObj.get("validFrom");

    }
  }
}
