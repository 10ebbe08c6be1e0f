/*
 * Reads an RADataObject reply into a list of Result entries carrying a code, a message, a policy
 * type, an ssn and a user ID. The constructor fetches the bean's JSON object and parses at once,
 * setting the inherited client and operation fields and turning each result element, in order,
 * into a Result through parseJson.
 */
package com.seltavel.ra.client.message.parser;

import com.seltavel.common.json.simple.JSONArray;
import com.seltavel.common.json.simple.JSONObject;
import com.seltavel.ra.client.exception.RaError;
import com.seltavel.ra.client.message.RADataObject;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class RefAuthRevokeParser extends AbstractMessageParser{

  /*
  {"client":"REF_AUTH_REVOKE",
  "operation":"REPLY",
  "result":[{"resultCode":"0000",
  "resultMsg":"success",
  "policyType":"21",
  "ssn":"근거번호",
  "userID":"123456"
  }]
  }
  */
  
  private List<Result> result = null;
  JSONObject jsonObj = null;
  
  public List<Result> getResult() {
   return result;
  }
  
  public RefAuthRevokeParser(RADataObject bean)
  {
   jsonObj = bean.getJsonObject();
   parse();
  }
  
  private void parse()
  {
   this.client = (String)this.jsonObj.get("client");
   this.operation = (String)this.jsonObj.get("operation");
   JSONArray resultArray = (JSONArray)this.jsonObj.get("result");
   // A reply without a result key leaves the list null instead of empty.
   if (resultArray != null)
   {
    this.result = new ArrayList();
    for (Iterator iterator = resultArray.iterator(); iterator.hasNext();){
     Object obj = iterator.next();
     Result resultObj = new Result();
     // A non-object element throws ClassCastException here.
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
	  
	  private String ssn = "";
	  
	  private String userID = "";
 
  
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
     

     public String getSsn()
     {
      return this.ssn;
     }
     
     public String getUserID()
     {
      return this.userID;
     }

     
     public void parseJson(JSONObject jsonObj){
      // The code comes first since the RaError lookup on it chooses between RaError's message and
      // the reply's resultMsg.
      resultCode = (String)jsonObj.get("resultCode");
      
      RaError raerror = RaError.getRaError(this.resultCode);
      if (raerror == null) {
       this.resultMsg = (String)jsonObj.get("resultMsg");
      } else {
       this.resultMsg = raerror.getMessage();
      }
      // Missing keys set these fields to null, replacing the empty-string defaults.
      policyType = (String)jsonObj.get("policyType");
      ssn = (String)jsonObj.get("ssn");
      userID = (String)jsonObj.get("userID");
     }
  }

}
