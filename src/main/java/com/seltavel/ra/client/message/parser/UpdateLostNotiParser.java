/*
 * Parses a reply from an RADataObject into Result entries holding only a result code and message.
 * Parsing runs inside the constructor: the bean's JSON object is read, client and operation go
 * into inherited fields, and each element of the result array becomes a Result, filled by
 * parseJson, in array order.
 */
package com.seltavel.ra.client.message.parser;

import com.seltavel.common.json.simple.JSONArray;
import com.seltavel.common.json.simple.JSONObject;
import com.seltavel.ra.client.exception.RaError;
import com.seltavel.ra.client.message.RADataObject;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class UpdateLostNotiParser extends AbstractMessageParser{
	//{"client":"UPDATE_LOST_NOTI",	"operation":"REPLY",	"result":[{"resultCode":"0000",	"resultMsg":"success"}]}
	
	private List<Result> result = null;
	  JSONObject jsonObj = null;
	  
	 public List<Result> getResult() {
		   return result;
	  }
	  
	 public UpdateLostNotiParser(RADataObject bean)
	 {
		 jsonObj = bean.getJsonObject();
	     parse();
	 }
	  
	 private void parse()
	 {
		 this.client = (String)this.jsonObj.get("client");
		 this.operation = (String)this.jsonObj.get("operation");
		 JSONArray resultArray = (JSONArray)this.jsonObj.get("result");
		 
		 // Without a result key the list stays null, so getResult needs a null check.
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
	    	      
	    	  // The lookup result picks the message: RaError's message when the code is known, the
	    	  // reply's resultMsg otherwise.
	    	  RaError raerror = RaError.getRaError(this.resultCode);      
	    	  if (raerror == null) {
	    		  resultMsg = (String)jsonObj.get("resultMsg");
	    	  } else {
	    		  resultMsg = raerror.getMessage();
	    	  }
	      }
	 }
}
