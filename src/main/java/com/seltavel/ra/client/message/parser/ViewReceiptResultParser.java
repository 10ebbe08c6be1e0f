/*
 * Turns an RA reply held in an RADataObject into a list of Result entries describing receipt
 * results, each with user, company, policy, event and certificate details. Construction and
 * parsing happen together: the constructor takes the JSON object and fills the inherited client
 * and operation fields and the result list in one pass. Each element of the "result" array is
 * handed to a fresh Result, which copies its keys as text and replaces the message with RaError's
 * when the code is known. The certificate serial is kept as decimal text and converted to hex only
 * when read.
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

public class ViewReceiptResultParser extends AbstractMessageParser {


	/**
	 * Null when the reply has no "result" key, an empty list when the array is empty.
	 */
	private List<Result> result = null;	
	JSONObject jsonObj = null;

	public List<Result> getResult() {
		return this.result;
	}
	
	
	
	public ViewReceiptResultParser(RADataObject data){
		this.jsonObj = data.getJsonObject();
		// Parsing finishes inside the constructor, so getResult is ready as soon as the object
		// exists.
		this.parse();
	}
	
	private void parse(){
		this.client = (String)this.jsonObj.get("client");
		this.operation = (String)this.jsonObj.get("operation");
		
		// Each array element is cast to JSONObject below, so a non-object element throws
		// ClassCastException.
		JSONArray results = (JSONArray)this.jsonObj.get("result");
		if (results != null) {
			this.result = new ArrayList<Result>();
			
			Iterator<?> i = results.iterator();
			while (i.hasNext()) {
				// Entries are added in the same order as the JSON array.
				Result rs = new Result();
				rs.parseJson((JSONObject)i.next());
				this.result.add(rs);
			}
		}
	}
	
	/**
	 * Fields start as "", but parseJson overwrites all of them, so any key absent from the JSON
	 * ends up null rather than "".
	 */
	public static class Result{
		
		private String resultCode		="";
		private String resultMsg		="";

		private String resultType	="";
		private String companyName="";
		private String userName		="";
		private String userID			="";
		private String ssn				="";
		private String policyType	="";
		private String refCode		="";
		private String authCode		="";
		private String eventDate  ="";
		private String certSerial	="";
		private String eventType	="";
		private String validFrom	="";
		private String validTo		="";
		private String userDN			="";
		
		public String getResultCode(){
			return this.resultCode;
		}
		
		public String getResultMsg(){
			return this.resultMsg;
		}
		
		public String getResultType() {
			return this.resultType;
		}

		public String getCompanyName() {
			return this.companyName;
		}	
		
		public String getUserName() {
			return this.userName;
		}
		
		public String getUserID() {
			return this.userID;
		}
		
		public String getSsn() {
			return this.ssn;
		}

		public String getPolicyType() {
			return this.policyType;
		}
		
		public String getRefCode() {
			return this.refCode;
		}
		

		
		public String getAuthCode() {
			return this.authCode;
		}
		
		public String getEventDate() {
			return this.eventDate;
		}
		
		public String getCertSerial() {
			// Callers get hex unless they ask for radix 10, so a stored "65535" is returned as
			// "ffff".
			return this.getCertSerial(16);
		}

		/**
		 * Radix 16 turns the decimal serial into lowercase hex, e.g. "4096" gives "1000" and "-1"
		 * gives "-1". Radix 10 returns the stored text, and other radices return "". A null
		 * or empty serial passes through as is. A serial of any length is converted.
		 */
		public String getCertSerial(int radix){
			String result = "";
			if(this.certSerial != null && !this.certSerial.equals("")){
				if(radix == 16){
					// A serial containing anything other than an optional sign and decimal digits
					// makes BigInteger throw NumberFormatException.
					result = new BigInteger(this.certSerial, 10).toString(16).toLowerCase();
				} else if(radix == 10){
					result = this.certSerial;
				}
				return result;
			} else {
				return this.certSerial;
			}
		}
		
		public String getEventType() {
			return this.eventType;
		}

		public String getValidFrom() {
			return this.validFrom;
		}
		
		public String getValidTo() {
			return this.validTo;
		}
		
		public String getUserDN() {
			return this.userDN;
		}
		

		public void parseJson(JSONObject o){
			this.resultCode = (String)o.get("resultCode"); 
			// When RaError maps the code, its message is used in place of the server's resultMsg;
			// an unknown code keeps the server text.
			RaError raError = RaError.getRaError(this.resultCode);
			if(raError == null){
				this.resultMsg = (String)o.get("resultMsg"); 
			} else {
				this.resultMsg = raError.getMessage();
			}
			
			
			// Values are cast to String, so a JSON number or boolean under any of these keys
			// throws ClassCastException.
			this.resultType = (String)o.get("resultType");
			this.companyName = (String)o.get("companyName");
			this.userName 	= (String)o.get("userName");
			this.userID  		= (String)o.get("userID");
			this.ssn		  	= (String)o.get("ssn");
			this.policyType = (String)o.get("policyType");
			this.refCode		= (String)o.get("refCode");
			this.authCode 	= (String)o.get("authCode");
			this.eventDate	= (String)o.get("eventDate");
			// Stored exactly as sent; hex conversion happens only in getCertSerial.
			this.certSerial = (String)o.get("certSerial");
			this.eventType  = (String)o.get("eventType");
			this.validFrom	= (String)o.get("validFrom");
			this.validTo  	= (String)o.get("validTo");
			this.userDN		  = (String)o.get("userDN");

		}
		
	}
	
}
