/*
 * Parses a certificate-validation response from an RADataObject into client, operation and a list
 * of Result entries, one for each element of the "result" array. The constructor reads the JSON
 * object and parses it immediately, so the getters are ready after construction. Each Result holds
 * the result code and message plus certificate fields. It can give the serial either as stored or
 * converted from decimal to hex.
 */
package com.seltavel.ra.client.message.parser;

import com.seltavel.common.json.simple.JSONArray;
import com.seltavel.common.json.simple.JSONObject;
import com.seltavel.ra.client.exception.RaError;
import com.seltavel.ra.client.message.RADataObject;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

public class CheckCertValidationParser extends AbstractMessageParser {

  private List<Result> result;

  JSONObject jsonObj;

  public List<Result> getResult() {
    return result;
  }

  public CheckCertValidationParser(RADataObject data) {

    this.jsonObj = data.getJsonObject();

    parse();
  }

  /**
   * Leaves result null when the "result" key reads as null, and an empty array gives an empty
   * list. Elements are cast to JSONObject, so any other element type throws ClassCastException.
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

    private String issuerDN;

    private String certSerial;

    private String certStatus;

    private String revokedDate;

    private String revokedReason;

    public Result() {

      this.resultCode = "";
      this.resultMsg = "";
      this.certDN = "";
      this.issuerDN = "";
      this.certSerial = "";
      this.certStatus = "";
      this.revokedDate = "";
      this.revokedReason = "";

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

    public String getIssuerDN() {
      return issuerDN;
    }

    public String getCertSerial() {
      // Defaults to radix 16, so callers get the hex form unless they ask for 10.
      return getCertSerial(16);
    }

    /**
     * With radix 16 the decimal serial becomes lowercase hex, e.g. "255" gives "ff". With 10 the
     * serial is returned unchanged, and with any other value the result is "". A null or empty
     * serial is returned as is.
     */
    public String getCertSerial(int radix) {

      // Starting from "" is what makes a radix other than 10 or 16 return an empty string.
      String sn = "";

      if (certSerial == null || certSerial.equals("")) {
        return certSerial;
      }

      // The stored serial must be decimal. BigInteger throws NumberFormatException for input such
      // as "1A" or text with spaces, and the exception propagates to the caller.
      if (radix == 16) {
        // A serial of any length is converted, "2147483648" gives "80000000" and "-1" gives "-1".
        sn = new BigInteger(certSerial, 10).toString(16)
            .toLowerCase();
      } else if (radix == 10) {
        sn = certSerial;
      }

      return sn;
    }

    public String getCertStatus() {
      return certStatus;
    }

    public String getRevokedDate() {
      return revokedDate;
    }

    public String getRevokedReason() {
      return revokedReason;
    }

    public void parseJson(JSONObject jsonObj) {

      this.resultCode = (String) jsonObj.get("resultCode");
      // A code that RaError recognises replaces the response's resultMsg with RaError's message.
      // Otherwise the response text is kept.
      RaError raError = RaError.getRaError(this.resultCode);
      if (raError == null) {
        this.resultMsg = (String) jsonObj.get("resultMsg");
      } else {
        this.resultMsg = raError.getMessage();
      }

      this.certDN = (String) jsonObj.get("certDN");
      this.issuerDN = (String) jsonObj.get("issuerDN");
      this.certSerial = (String) jsonObj.get("certSerial");
      this.certStatus = (String) jsonObj.get("certStatus");
      this.revokedDate = (String) jsonObj.get("revokedDate");
      this.revokedReason = (String) jsonObj.get("revokedReason");

    }
  }
}
