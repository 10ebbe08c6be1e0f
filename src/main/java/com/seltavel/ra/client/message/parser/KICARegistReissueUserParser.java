/*
 * Parses a reissue-user registration reply from an RADataObject into client, operation and a list
 * of Result entries. The constructor saves the JSON object and parses it at once. Each Result
 * carries the result code and message plus a reference code and authentication code. These are
 * read through Result.parseJson from each element of the "result" array.
 */
package com.seltavel.ra.client.message.parser;

import com.seltavel.common.json.simple.JSONArray;
import com.seltavel.common.json.simple.JSONObject;
import com.seltavel.ra.client.exception.RaError;
import com.seltavel.ra.client.message.RADataObject;

import java.util.ArrayList;
import java.util.List;

public class KICARegistReissueUserParser extends AbstractMessageParser {

  private List<Result> result;

  JSONObject jsonObj;

  public List<Result> getResult() {
    return result;
  }

  public KICARegistReissueUserParser(RADataObject data) {

    this.jsonObj = data.getJsonObject();

    parse();
  }

  /**
   * When "result" reads as null, getResult stays null, and an empty array produces an empty list.
   * Each element is cast to JSONObject, so another type throws ClassCastException.
   */
  private void parse() {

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

    public Result() {
      this.resultCode = "";
      this.resultMsg = "";
      this.referenceCode = "";
      this.authenticationCode = "";
    }

    public String getResultCode() {
      return resultCode;
    }

    public String getResultMsg() {
      return resultMsg;
    }

    public String getReferenceCode() {
      return referenceCode;
    }

    public String getAuthenticationCode() {
      return authenticationCode;
    }

    public void parseJson(JSONObject jsonObj) {

      this.resultCode = (String) jsonObj.get("resultCode");
      // A code that RaError recognises swaps in RaError's message for the reply's resultMsg.
      RaError raError = RaError.getRaError(this.resultCode);
      if (raError == null) {
        this.resultMsg = (String) jsonObj.get("resultMsg");
      } else {
        this.resultMsg = raError.getMessage();
      }

      // These assignments replace the constructor's "" defaults with whatever get returns for each
      // key.
      this.referenceCode = (String) jsonObj.get("referenceCode");
      this.authenticationCode = (String) jsonObj.get("authenticationCode");

    }
  }

}
