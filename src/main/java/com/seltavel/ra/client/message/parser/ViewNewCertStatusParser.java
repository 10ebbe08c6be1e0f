/*
 * Turns an RA reply held in an RADataObject into a list of Result entries describing newly issued
 * certificates. The constructor takes the JSON object and parses it at once, so a built parser is
 * already filled in. The inherited client and operation fields come from the top-level keys, and
 * each element of the "result" array becomes one Result through its parseJson. Each Result keeps
 * its values as text, swaps in the RaError message when RaError knows the result code, and returns
 * the serial in hex or decimal.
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

public class ViewNewCertStatusParser extends AbstractMessageParser {


	/**
	 * Stays null when the reply has no "result" key, and is an empty list when the array has no
	 * elements, so callers can see these two cases apart.
	 */
	private List<Result> result = null;	
	JSONObject jsonObj = null;

	public List<Result> getResult() {
		return this.result;
	}
	
	public ViewNewCertStatusParser(RADataObject data){
		this.jsonObj = data.getJsonObject();
		// Parsing runs before the constructor returns, so getResult needs no further call.
		this.parse();
	}
	
	private void parse(){
		this.client = (String)this.jsonObj.get("client");
		this.operation = (String)this.jsonObj.get("operation");
		
		// An element that is not a JSON object fails its cast below with ClassCastException, and
		// the entries built before it are then lost along with the parser.
		JSONArray results = (JSONArray)this.jsonObj.get("result");
		if (results != null) {
			this.result = new ArrayList<Result>();
			
			Iterator<?> i = results.iterator();
			while (i.hasNext()) {
				// One Result per array element, added in array order.
				Result rs = new Result();
				rs.parseJson((JSONObject)i.next());
				this.result.add(rs);
			}
		}
	}
	
	/**
	 * The "" defaults only last until parseJson runs, because it assigns every field from its key,
	 * so a key missing from the JSON leaves that field null.
	 */
	public static class Result{
		
		private String resultCode		="";
		private String resultMsg		="";

		private String policyType 	="";
		private String certSerial 	="";
		private String userID 			="";
		private String userDN 			="";
		private String ssn 					="";
		private String validFrom 		="";
		private String validTo 			="";
		private String certStatus 	="";
		private String useHSM 			="";
		private String raName 			="";
		private String issueType 		="";
		
		private String currentRecord="";			// 페이지 관련
		private String totalRecord	="";			// 페이지 관련

		
		public String getResultCode() {
			return this.resultCode;
		}
		
		public String getResultMsg() {
			return this.resultMsg;
		}
		
		public String getCertSerial() {
			// Hex is the default form, so a stored "4660" comes back as "1234".
			return this.getCertSerial(16);
		}
		
		
		/**
		 * With radix 16 the stored decimal serial is returned as lowercase hex, e.g. "255" becomes
		 * "ff". With radix 10 it comes back as stored, and any other radix gives "". A null or
		 * empty serial is returned unchanged. A serial of any length is converted.
		 */
		public String getCertSerial(int radix){
			String result = "";
			if(this.certSerial != null && !this.certSerial.equals("")){
				if(radix == 16){
					// Text that is not a plain decimal integer, such as "12a", makes the
					// BigInteger constructor throw NumberFormatException.
					result = new BigInteger(this.certSerial, 10).toString(16).toLowerCase();
				} else if(radix == 10){
					result = this.certSerial;
				}
				return result;
			} else {
				return this.certSerial;
			}
		}
		
		public String getPolicyType() {
			return this.policyType;
		}
		
		public String getUserDN() {
			return this.userDN;
		}
		
		public String getUserID() {
			return this.userID;
		}
		
		public String getSsn() {
			return this.ssn;
		}
		
		public String getValidFrom() {
			return this.validFrom;
		}
		
		public String getValidTo() {
			return this.validTo;
		}
		
		public String getCertStatus() {
			return this.certStatus;
		}
		
		public String getUseHSM() {
			return this.useHSM;
		}

		public String getRaName() {
			return this.raName;
		}
		
		public String getIssueType() {
			return this.issueType;
		}
		
		public String getCurrentRecord() {
			return this.currentRecord;
		}

		public String getTotalRecord() {
			return this.totalRecord;
		}
		

		public void parseJson(JSONObject o){
			this.resultCode = (String)o.get("resultCode"); 
			// A code that RaError recognises replaces the server's resultMsg with RaError's own
			// message; otherwise the server's text is kept.
			RaError raError = RaError.getRaError(this.resultCode);
			if(raError == null){
				this.resultMsg = (String)o.get("resultMsg"); 
			} else {
				this.resultMsg = raError.getMessage();
			}
				
			// Each value is cast to String, so a number or boolean in the JSON throws
			// ClassCastException instead of being converted.
			this.policyType = (String)o.get("policyType");
			this.certSerial = (String)o.get("certSerial");
			this.userID			= (String)o.get("userID");
			this.userDN			= (String)o.get("userDN");
			this.ssn				= (String)o.get("ssn");
			this.validFrom	= (String)o.get("validFrom");
			this.validTo		= (String)o.get("validTo");
			this.certStatus	= (String)o.get("certStatus");
			this.useHSM			= (String)o.get("useHSM");
			this.raName			= (String)o.get("raName");
			this.issueType	= (String)o.get("issueType");
			
			this.currentRecord = (String)o.get("currentRecord");
			this.totalRecord	 = (String)o.get("totalRecord");


		}
		
	}
}
