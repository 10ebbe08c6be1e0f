package com.seltavel.ra.client.message.parser;

import com.seltavel.common.json.simple.JSONArray;
import com.seltavel.common.json.simple.JSONObject;
import com.seltavel.ra.client.exception.RaError;
import com.seltavel.ra.client.message.RADataObject;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Turns an RA reply held in an RADataObject into a list of Result entries describing a user's
 * registration and issue-restriction status. The constructor takes the JSON object and parses
 * immediately, filling the inherited client and operation fields from top-level keys. Each element
 * of the "result" array becomes one Result whose parseJson copies its keys as text, with RaError's
 * message replacing the server's when the result code is known to RaError.
 */
public class ViewUserStatusParser extends AbstractMessageParser {


	/**
	 * Left null when the "result" key is absent; an empty array gives an empty list.
	 */
	private List<Result> result = null;	
	JSONObject jsonObj = null;

	public List<Result> getResult() {
		return this.result;
	}
	
	public ViewUserStatusParser(RADataObject data){
		this.jsonObj = data.getJsonObject();
		// Parsing is done by the time the constructor returns.
		this.parse();
	}
	
	private void parse(){
		this.client = (String)this.jsonObj.get("client");
		this.operation = (String)this.jsonObj.get("operation");
		
		// Elements are cast to JSONObject, so any other element type throws ClassCastException.
		JSONArray results = (JSONArray)this.jsonObj.get("result");
		if (results != null) {
			this.result = new ArrayList<Result>();
			
			Iterator<?> i = results.iterator();
			while (i.hasNext()) {
				Result rs = new Result();
				rs.parseJson((JSONObject)i.next());
				this.result.add(rs);
			}
		}
	}
	
	/**
	 * The "" defaults are replaced by parseJson with whatever each key holds, so a missing key
	 * leaves null.
	 */
	public static class Result{
		
		private String resultCode				="";
		private String resultMsg				="";
		
		/**
		 * The three issueRestrict values are copied as text with no checks on the flag or date
		 * format.
		 */
		private String issueRestrictYN	="";
		private String issueRestrictCA	="";
		private String issueRestrictDateNTime="";
		
		private String userRegistStatus="";
		private String userRegistDateNTime="";
		private String userRegistOrgName ="";
		
		private String policyID					="";
		private String userID						="";

		/**
		 * Kept as text; nothing here converts or checks them against each other.
		 */
		private String currentRecord		="";			// 페이지 관련
		private String totalRecord			="";			// 페이지 관련
		
		public String getResultCode() {
			return this.resultCode;
		}
		
		public String getResultMsg() {
			return this.resultMsg;
		}
		
		public String getIssueRestrictYN() {
			return this.issueRestrictYN;
		}
		
		public String getIssueRestrictCA() {
			return this.issueRestrictCA;
		}
		
		public String getIssueRestrictDateNTime() {
			return this.issueRestrictDateNTime;
		}
		
		public String getUserRegistStatus() {
			return this.userRegistStatus;
		}
		
		public String getUserRegistDateNTime() {
			return this.userRegistDateNTime;
		}
		
		public String getUserRegistOrgName() {
			return this.userRegistOrgName ;
		}
		
		public String getPolicyID() {
			return this.policyID;
		}

		public String getUserID() {
			return this.userID;
		}

		public String getCurrentRecord() {
			return this.currentRecord;
		}

		public String getTotalRecord() {
			return this.totalRecord;
		}

		public void parseJson(JSONObject o){
			this.resultCode = (String)o.get("resultCode"); 
			// A code known to RaError swaps in its message for the server's resultMsg; unknown
			// codes keep the server's text.
			RaError raError = RaError.getRaError(this.resultCode);
			if(raError == null){
				this.resultMsg = (String)o.get("resultMsg"); 
			} else {
				this.resultMsg = raError.getMessage();
			}

			// Each value is cast to String, so a non-string JSON value throws ClassCastException.
			this.issueRestrictYN 			 = (String)o.get("issueRestrictYN");
			this.issueRestrictCA 			 = (String)o.get("issueRestrictCA");
			this.issueRestrictDateNTime= (String)o.get("issueRestrictDateNTime");

			this.userRegistStatus 		 = (String)o.get("userRegistStatus");
			this.userRegistDateNTime	 = (String)o.get("userRegistDateNTime");
			this.userRegistOrgName 		 = (String)o.get("userRegistOrgName");
			
			this.policyID							= (String)o.get("policyID");
			this.userID								= (String)o.get("userID");
			
			this.currentRecord 				= (String)o.get("currentRecord");
			this.totalRecord	 				= (String)o.get("totalRecord");	
		}
		
	}
}
