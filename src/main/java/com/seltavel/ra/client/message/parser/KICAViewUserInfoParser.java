/*
 * Parses a user-information reply from an RADataObject into client, operation and a list of Result
 * entries, one for each element of the "result" array. The constructor saves the JSON object and
 * calls parse right away, so getters are ready after construction. Each Result holds the result
 * code and message plus the user's name, company, ssn, user ID, policy type, reference and
 * authentication codes, certificate DN and validity dates.
 */
package com.seltavel.ra.client.message.parser;

import com.seltavel.common.json.simple.JSONArray;
import com.seltavel.common.json.simple.JSONObject;
import com.seltavel.ra.client.exception.RaError;
import com.seltavel.ra.client.message.RADataObject;

import java.util.ArrayList;
import java.util.List;

public class KICAViewUserInfoParser extends AbstractMessageParser {

  private List<Result> result;

  JSONObject jsonObj;

  public List<Result> getResult() {
    return result;
  }

  public KICAViewUserInfoParser(RADataObject data) {

    this.jsonObj = data.getJsonObject();

    parse();
  }

  /**
   * When "result" reads as null, getResult stays null, and an empty array gives an empty list. An
   * element not of type JSONObject throws ClassCastException at the cast.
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

    private String certDN;

    private String validFrom;

    private String validTo;

    private String userName;

    private String companyName;

    private String ssn;

    private String userID;

    private String policyType;

    private String referenceCode;

    private String authenticationCode;

    /**
     * Every field starts as "", so a Result that never goes through parseJson returns empty
     * strings rather than null.
     */
    public Result() {

      this.resultCode = "";
      this.resultMsg = "";
      this.certDN = "";
      this.userName = "";
      this.companyName = "";
      this.ssn = "";
      this.userID = "";
      this.policyType = "";
      this.referenceCode = "";
      this.authenticationCode = "";
      this.validFrom = "";
      this.validTo = "";

    }

    public String getResultCode() {
      return resultCode;
    }

    public String getResultMsg() {
      return resultMsg;
    }

    public String getCertDN() {
      return certDN;
    }

    public String getUserName() {
      return userName;
    }

    public String getCompanyName() {
      return companyName;
    }

    public String getSsn() {
      return ssn;
    }

    public String getUserID() {
      return userID;
    }

    public String getPolicyType() {
      return policyType;
    }

    public String getReferenceCode() {
      return referenceCode;
    }

    public String getAuthenticationCode() {
      return authenticationCode;
    }

    public String getValidFrom() {
      return validFrom;
    }

    public String getValidTo() {
      return validTo;
    }

    public void parseJson(JSONObject jsonObj) {

      this.resultCode = (String) jsonObj.get("resultCode");
      // RaError's message, when the code maps to one, takes the place of the reply's resultMsg.
      RaError raError = RaError.getRaError(this.resultCode);
      if (raError == null) {
        this.resultMsg = (String) jsonObj.get("resultMsg");
      } else {
        this.resultMsg = raError.getMessage();
      }

      // Each assignment replaces its constructor default with whatever get returns for that key,
      // so the "" defaults do not survive parsing. The order of these reads has no effect on the
      // outcome.
      this.userName = (String) jsonObj.get("userName");
      this.companyName = (String) jsonObj.get("companyName");
      this.ssn = (String) jsonObj.get("ssn");
      this.userID = (String) jsonObj.get("userID");
      this.policyType = (String) jsonObj.get("policyType");
      this.referenceCode = (String) jsonObj.get("referenceCode");
      this.authenticationCode = (String) jsonObj.get("authenticationCode");
      this.certDN = (String) jsonObj.get("certDN");
      this.validFrom = (String) jsonObj.get("validFrom");
      this.validTo = (String) jsonObj.get("validTo");
    }
  }
}
