/*
 * Converts a certificate-status reply from an RADataObject into Result entries with code, message,
 * policy type, serial, user ID, user DN, ssn, validity dates, status and record counters. The
 * constructor reads the bean's JSON object and calls parse at once, which sets the inherited
 * client and operation fields and turns each element of the result array, in order, into a Result
 * using parseJson. Apart from the serial, which getCertSerial can convert from decimal to
 * hexadecimal, the Result fields are returned as the raw strings from the reply.
 */
package com.seltavel.ra.client.message.parser;

import com.seltavel.common.json.simple.JSONArray;
import com.seltavel.common.json.simple.JSONObject;
import com.seltavel.ra.client.exception.RaError;
import com.seltavel.ra.client.message.RADataObject;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class ViewCertStatusParser extends AbstractMessageParser {

	private List<Result> result = null;
  /**
   * Kept after construction; parse reads client, operation and result from it.
   */
  JSONObject jsonObj = null;
  
  public List<Result> getResult() {
   return result;
  }
  
  public ViewCertStatusParser(RADataObject bean)
  {
   jsonObj = bean.getJsonObject();
    // parse dereferences jsonObj right away, so a null JSON object from the bean throws
    // NullPointerException.
    parse();
  }
  
  private void parse()
  {
    this.client = (String)this.jsonObj.get("client");
    this.operation = (String)this.jsonObj.get("operation");
    JSONArray resultArray = (JSONArray)this.jsonObj.get("result");
    
    // The list exists only when the result key is present; a reply without it leaves getResult
    // returning null, while an empty array gives an empty list.
    if (resultArray != null)
    {
      this.result = new ArrayList();
      for (Iterator iterator = resultArray.iterator(); iterator.hasNext();)
      {
        Object obj = iterator.next();
        Result resultObj = new Result();
        // An element that is not a JSON object throws ClassCastException here.
        resultObj.parseJson((JSONObject)obj);
        this.result.add(resultObj);
      }
    }
  }
  
  public static class Result
  {
   
	  private String resultCode = "";

	  private String resultMsg = "";

	  private String policyType = "";

	  private String certSerial = "";

	  private String userID = "";

	  private String userDN = "";

	  private String ssn = "";

	  private String validFrom = "";

	  private String validTo = "";

	  private String certStatus = "";

	  private String currentRecord = "";

	  private String totalRecord = "";

   
    public String getResultCode()
    {
      return this.resultCode;
    }
    
     public String getResultMsg()
     {
      return this.resultMsg;
      }
    
     public String getPolicyType()
     {
      return this.policyType;
     }
     

     public String getCertSerial()
     {
       return this.getCertSerial(16);
     }
     
     // 10진수 일련번호를 지정 진수(16 또는 10)의 문자열로 반환
     public String getCertSerial(int radix)
     {
       String result = "";
       // A null or empty serial comes back unchanged, so null stays null; for a non-empty serial,
       // a radix other than 16 or 10 returns "".
       if ((this.certSerial == null) || (this.certSerial.equals("")))
       {
         result = this.certSerial;
       }
       else
       {
         if (radix == 16) {
           // "1234567890" becomes "499602d2". Non-digits throw NumberFormatException.
           result = new BigInteger(this.certSerial, 10).toString(16).toLowerCase();
         }
         else if (radix == 10)
         {
           result = this.certSerial;
         }
       }
       return result;
     }
     

     public String getUserID()
     {
      return this.userID;
     }
     

     public String getUserDN()
     {
      return this.userDN;
     }
     

     public String getSsn()
     {
      return this.ssn;
     }
     
     public String getValidFrom()
     {
      return this.validFrom;
     }
     

     public String getValidTo()
     {
      return this.validTo;
     }
     

     public String getCertStatus()
     {
      return this.certStatus;
     }
     

     public String getCurrentRecord()
     {
      return this.currentRecord;
     }

     public String getTotalRecord()
     {
      return this.totalRecord;
     }
     

     public void parseJson(JSONObject jsonObj)
     {
      // resultCode is read first because it decides whether resultMsg comes from RaError's message
      // or from the reply.
      resultCode = (String)jsonObj.get("resultCode");
      
      RaError raerror = RaError.getRaError(this.resultCode);
      if (raerror == null) {
       this.resultMsg = (String)jsonObj.get("resultMsg");
      } else {
       this.resultMsg = raerror.getMessage();
      }
      // An absent key overwrites the "" default with null; a non-string value throws
      // ClassCastException.
      policyType = (String)jsonObj.get("policyType");
      certSerial = (String)jsonObj.get("certSerial");
      userID = (String)jsonObj.get("userID");
      userDN =(String)jsonObj.get("userDN");
      ssn = (String)jsonObj.get("ssn");
      validFrom =(String)jsonObj.get("validFrom");
      validTo = (String)jsonObj.get("validTo");
      certStatus = (String)jsonObj.get("certStatus");
      // The record counters stay as text; no numeric conversion is done here.
      currentRecord = (String)jsonObj.get("currentRecord");
      totalRecord = (String)jsonObj.get("totalRecord");
     }
  }
}
