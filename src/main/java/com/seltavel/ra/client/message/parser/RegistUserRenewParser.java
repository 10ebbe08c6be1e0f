/*
 * Maps a renewal reply from an RADataObject to Result entries with code, message, registration
 * date and serial, reference and authentication codes, user ID and ssn. All work happens in the
 * constructor: it takes the bean's JSON object, copies client and operation into inherited fields,
 * and turns each result array element into a Result through parseJson, in array order. The Result
 * fields are plain strings taken straight from the reply without conversion.
 */
package com.seltavel.ra.client.message.parser;

import com.seltavel.common.json.simple.JSONArray;
import com.seltavel.common.json.simple.JSONObject;
import com.seltavel.ra.client.exception.RaError;
import com.seltavel.ra.client.message.RADataObject;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class RegistUserRenewParser extends AbstractMessageParser{
	//{"client":"REGIST_USER_RENEW", "operation":"REPLY","result":[{"resultCode":"0000","resultMsg":"success","regdate":"등록일자","regserial":"등록일련번호","referenceCode":"참조번호","authenticationCode":"인증번호","userID":"111111","ssn":"999999-9999999"}]}
	

	private List<Result> result = null;
  JSONObject jsonObj = null;
  
  	public List<Result> getResult() {
  			return result;
   	}
  
  	public RegistUserRenewParser(RADataObject bean)
  	{
  		// parse needs this field set first; a null JSON object leads to NullPointerException
  		// there.
  		jsonObj = bean.getJsonObject();
      		parse();
  	}
  
  	private void parse()
  	{
      		this.client = (String)this.jsonObj.get("client");
      		this.operation = (String)this.jsonObj.get("operation");
      		JSONArray resultArray = (JSONArray)this.jsonObj.get("result");
      
      		// A missing result key leaves the list null; callers must check before iterating.
      		if (resultArray != null)
      		{
         			this.result = new ArrayList();
         			for (Iterator iterator = resultArray.iterator(); iterator.hasNext();){
            				Object obj = iterator.next();
            				Result resultObj = new Result();
            				// Casting to JSONObject throws ClassCastException for any element that
            				// is not an object.
            				resultObj.parseJson((JSONObject)obj);
            				this.result.add(resultObj);
         			}
      		}
   	}
   
   	public static class Result
   	{
   
		  	private String resultCode = "";
		   
	      	private String resultMsg = "";
		 
	      	private String regdate = "";
		    
		  	private String regserial = "";

		  	private String referenceCode = "";
 
	      	private String authenticationCode = "";

	      	private String userID = "";

	      	private String ssn = "";

		
	      	public String getResultCode()
      		{
		    	return this.resultCode;
		  	}
		    
	      	public String getResultMsg()
	      	{
	    		return this.resultMsg;
		   	}
		    
	      	public String getRegdate()
	      	{
	    		return this.regdate;
	      	}
		    

	      	public String getRegserial()
	      	{
	    		return this.regserial;
	      	}
		     
	      	public String getReferenceCode()
	      	{
	    		return this.referenceCode;
	      	}

	      	public String getAuthenticationCode()
	      	{
	    		return this.authenticationCode;
	      	}
		     
	      	public String getUserID()
	      	{
	    		return this.userID;
	      	}
		     
	      	public String getSsn()
	      	{
	    		return this.ssn;
	      	}
		     
	      	public void parseJson(JSONObject jsonObj){
         			// Read ahead of the message because a non-null RaError for this code replaces
         			// the reply's resultMsg with RaError's message.
         			resultCode = (String)jsonObj.get("resultCode");
	      
	         	RaError raerror = RaError.getRaError(this.resultCode);
	         	if (raerror == null) {
	        		this.resultMsg = (String)jsonObj.get("resultMsg");
	         	} else {
	        		this.resultMsg = raerror.getMessage();
	         	}
	         	// Each missing key stores null over the empty-string default, and a non-string
	         	// value throws ClassCastException.
	         	regdate = (String)jsonObj.get("regdate");
	         	regserial = (String)jsonObj.get("regserial");
	         	referenceCode = (String)jsonObj.get("referenceCode");
	         	authenticationCode = (String)jsonObj.get("authenticationCode");
	         	userID = (String)jsonObj.get("userID");
	         	ssn = (String)jsonObj.get("ssn");
	      	}
	   	}
	
}
