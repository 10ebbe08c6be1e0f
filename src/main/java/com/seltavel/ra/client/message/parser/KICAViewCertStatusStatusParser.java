/*
 * Parses a certificate status query reply from an RADataObject into client, operation and a list
 * of Result entries, one for each "result" array element. The constructor stores the JSON object
 * and runs parse at once. Each Result keeps the result code and message with certificate serial,
 * info, DN, validity dates, status and signOID. It offers the serial in hex or as stored, and the
 * status as a KICACertRegStatus value.
 */
package com.seltavel.ra.client.message.parser;

import com.seltavel.common.json.simple.JSONArray;
import com.seltavel.common.json.simple.JSONObject;
import com.seltavel.ra.client.code.KICACertRegStatus;
import com.seltavel.ra.client.exception.RaError;
import com.seltavel.ra.client.message.RADataObject;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

public class KICAViewCertStatusStatusParser extends AbstractMessageParser {

  private List<Result> result;

  JSONObject jsonObj;

  public List<Result> getResult() {
    return result;
  }

  public KICAViewCertStatusStatusParser(RADataObject data) {

    this.jsonObj = data.getJsonObject();

    parse();
  }

  /**
   * If "result" reads as null, getResult returns null, and an empty array gives an empty list.
   * Elements are cast to JSONObject, so any other type throws ClassCastException.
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

    private String certSerial;

    private String certInfo;

    private String certDN;

    private String validFrom;

    private String validTo;

    private String certStatus;

    private String signOID;

    public Result() {

      this.resultCode = "";
      this.resultMsg = "";
      this.certSerial = "";
      this.certInfo = "";
      this.certDN = "";
      this.validFrom = "";
      this.validTo = "";
      this.certStatus = "";
      this.signOID = "";

    }

    public String getResultCode() {
      return resultCode;
    }

    public String getResultMsg() {
      return resultMsg;
    }

    public String getCertSerial() {
      // Uses radix 16, so callers get the hex form unless they pass 10.
      return getCertSerial(16);
    }

    /**
     * With radix 16 the decimal serial becomes lowercase hex, e.g. "4096" gives "1000". With 10 it
     * is returned unchanged, and any other value yields "". A null or empty serial is returned as
     * is.
     */
    public String getCertSerial(int radix) {

      // The "" start value is what a radix other than 10 or 16 returns.
      String sn = "";

      if (certSerial == null || certSerial.equals("")) {
        return certSerial;
      }

      // The serial must be decimal text. Input such as "1A" or text with spaces makes BigInteger
      // throw NumberFormatException to the caller.
      if (radix == 16) {
        // A serial of any length is converted. A negative serial keeps its sign.
        sn = new BigInteger(certSerial, 10).toString(16)
            .toLowerCase();
      } else if (radix == 10) {
        sn = certSerial;
      }

      return sn;
    }

    public String getCertDN() {
      return certDN;
    }

    public String getValidFrom() {
      return validFrom;
    }

    public String getValidTo() {
      return validTo;
    }

    public String getCertStatus() {
      return certStatus;
    }

    /**
     * A null or empty status maps to CERT_00 without a lookup. Any other text goes to
     * KICACertRegStatus.getCertStatus, and its answer is returned as it comes back.
     */
    public KICACertRegStatus getCertStatusValue() {
      KICACertRegStatus ret = null;
      if (certStatus == null || certStatus.equals("")) {
        ret = KICACertRegStatus.CERT_00;
      } else {
        ret = KICACertRegStatus.getCertStatus(certStatus);
      }
      return ret;
    }

    public String getCertInfo() {
      return certInfo;
    }

    public String getSignOID() {
      return signOID;
    }

    public void parseJson(JSONObject jsonObj) {

      this.resultCode = (String) jsonObj.get("resultCode");
      // If RaError recognises the code, its message replaces the resultMsg sent in the reply.
      RaError raError = RaError.getRaError(this.resultCode);
      if (raError == null) {
        this.resultMsg = (String) jsonObj.get("resultMsg");
      } else {
        this.resultMsg = raError.getMessage();
      }

      this.certSerial = (String) jsonObj.get("certSerial");
      this.certInfo = (String) jsonObj.get("certInfo");
      this.certDN = (String) jsonObj.get("certDN");
      this.validFrom = (String) jsonObj.get("validFrom");
      this.validTo = (String) jsonObj.get("validTo");
      this.certStatus = (String) jsonObj.get("certStatus");
      this.signOID = (String) jsonObj.get("signOID");

    }
  }

}
