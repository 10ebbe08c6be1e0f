/*
 * Reads an update-issue reply from an RADataObject into client, operation and a list of Result
 * objects holding a code and message each. The constructor stores the JSON object and parses it
 * immediately. parse fills the inherited fields and builds one Result for each "result" array
 * element through Result.parseJson.
 */
package com.seltavel.ra.client.message.parser;

import com.seltavel.common.json.simple.JSONArray;
import com.seltavel.common.json.simple.JSONObject;
import com.seltavel.ra.client.exception.RaError;
import com.seltavel.ra.client.message.RADataObject;

import java.util.ArrayList;
import java.util.List;

public class KICAUpdateIssueUserParser extends AbstractMessageParser {
  private List<Result> result;

  JSONObject jsonObj;

  public List<Result> getResult() {
    return result;
  }

  public KICAUpdateIssueUserParser(RADataObject data) {

    this.jsonObj = data.getJsonObject();

    parse();
  }

  /**
   * getResult stays null when "result" reads as null, and becomes an empty list for an empty
   * array. A non-JSONObject element fails the cast with ClassCastException.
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

    public Result() {
      this.resultCode = "";
      this.resultMsg = "";
    }

    public String getResultCode() {
      return resultCode;
    }

    public String getResultMsg() {
      return resultMsg;
    }

    public void parseJson(JSONObject jsonObj) {

      this.resultCode = (String) jsonObj.get("resultCode");
      // The message of a recognised RaError is used instead of the reply's own resultMsg.
      RaError raError = RaError.getRaError(this.resultCode);
      if (raError == null) {
        this.resultMsg = (String) jsonObj.get("resultMsg");
      } else {
        this.resultMsg = raError.getMessage();
      }

    }
  }
}
