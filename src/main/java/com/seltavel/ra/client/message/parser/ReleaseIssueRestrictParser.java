/*
 * Reads a reply from an RADataObject into Result entries carrying just a result code and message.
 * The constructor takes the bean's JSON object and parses immediately, setting the inherited
 * client and operation fields and building one Result per result array element, in order.
 */
package com.seltavel.ra.client.message.parser;

import com.seltavel.common.json.simple.JSONArray;
import com.seltavel.common.json.simple.JSONObject;
import com.seltavel.ra.client.exception.RaError;
import com.seltavel.ra.client.message.RADataObject;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class ReleaseIssueRestrictParser extends AbstractMessageParser{

	//{"client":"RELEASE_ISSUE_RESTRICT","operation":"REPLY","result":[{"resultCode":"0000","resultMsg":"success"}]}

	private List<Result> result = null;
  JSONObject jsonObj = null;
  
  public List<Result> getResult() {
   return result;
  }
  
  public ReleaseIssueRestrictParser(RADataObject bean)
  {
   jsonObj = bean.getJsonObject();
   parse();
  }
  
  private void parse()
  {
   this.client = (String)this.jsonObj.get("client");
   this.operation = (String)this.jsonObj.get("operation");
   JSONArray resultArray = (JSONArray)this.jsonObj.get("result");
   // No result key means getResult returns null, not an empty list.
   if (resultArray != null)
   {
    this.result = new ArrayList();
    for (Iterator iterator = resultArray.iterator(); iterator.hasNext();)
    {
     Object obj = iterator.next();
     Result resultObj = new Result();
     resultObj.parseJson((JSONObject)obj);
     this.result.add(resultObj);
    }
   }
  }
  
  public static class Result
  {
   
	  private String resultCode = "";
    
	  private String resultMsg = "";

   
   public String getResultCode()
   {
    return this.resultCode;
   }
    
    public String getResultMsg()
    {
     return this.resultMsg;
     }
   
    
    public void parseJson(JSONObject jsonObj)
    {
     resultCode = (String)jsonObj.get("resultCode");
     
     // When RaError resolves the code its message is stored; otherwise resultMsg is taken from the
     // reply, and becomes null if that key is absent.
     RaError raerror = RaError.getRaError(this.resultCode);      
     if (raerror == null) {
      resultMsg = (String)jsonObj.get("resultMsg");
     } else {
      resultMsg = raerror.getMessage();
     }
    }
  }
}
