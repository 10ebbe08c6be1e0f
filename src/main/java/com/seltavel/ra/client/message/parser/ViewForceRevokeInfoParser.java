/*
 * Reads a forced-revocation detail reply from an RADataObject into Result entries holding
 * revocation date, certificate serial, policy type, user DN and ID, RA code and name, birthday,
 * user name, phone, email and record counters. The constructor takes the bean's JSON object and
 * parses at once, setting the inherited client and operation fields and converting each element of
 * the result array, in array order, into a Result through parseJson. Values stay as the reply's
 * strings, except that getCertSerial can render the decimal serial in hexadecimal.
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

public class ViewForceRevokeInfoParser extends AbstractMessageParser{

	//{"client":"VIEW_FORCE_REVOKE_INFO","operation":"REPLY",
	//"result":[{
	//"resultCode":"0000","resultMsg":"입력된 전화번호가 유효하지 않습니다.(자리수 오류 또는 비정상 전화번호 사용) 입력값 : xzxzzx",
	// "revokedDate":"2015-04-23 14:38:52","certSerial":"159994","policyType":"21","userDN":"cn=테스트, ou=417417, o=TEST CA",
	//"userID":"333578","raCode":"11118","raName":"","birthday":"1964-01-01","userName":"테스트","cellPhone":"",
	//"email":"","currentRecord":"14","totalRecord":"14"}]}

	private List<Result> result = null;
	/**
	 * Holds the bean's JSON object that parse reads during construction.
	 */
	JSONObject jsonObj = null;

	public List<Result> getResult() {
		return result;
	}

	public ViewForceRevokeInfoParser(RADataObject bean)
	{
		jsonObj = bean.getJsonObject();
		// A null JSON object from the bean makes this call throw NullPointerException.
		parse();
	}

	private void parse()
	{
		this.client = (String)this.jsonObj.get("client");
		this.operation = (String)this.jsonObj.get("operation");
		JSONArray resultArray = (JSONArray)this.jsonObj.get("result");

		// With no result key getResult returns null; an empty array yields an empty list.
		if (resultArray != null)
		{
			this.result = new ArrayList();
			for (Iterator iterator = resultArray.iterator(); iterator.hasNext();){
				Object obj = iterator.next();
				Result resultObj = new Result();
				// Each element is cast to JSONObject, so a non-object entry throws
				// ClassCastException.
				resultObj.parseJson((JSONObject)obj);
				this.result.add(resultObj);
			}
		}
	}

	public static class Result
	{

		private String resultCode = "";
  
		private String resultMsg = "";
		
		private String revokedDate = "";

		private String certSerial = "";
    
		private String policyType = "";
		    
		private String userDN = "";
		
		private String userID = "";
		    
		private String raCode = "";
		    
		private String raName = "";
		    
		private String birthday = "";
		    
		private String userName = "";
		    
		private String cellPhone = "";
		    
		private String email = "";
		    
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

		public String getRevokedDate()
		{
			return this.revokedDate;
		}
  
		public String getCertSerial()
		{
			return this.getCertSerial(16);
		}
    
		// 10진수 일련번호를 지정 진수(16 또는 10)의 문자열로 반환
		public String getCertSerial(int radix)
		{
			String result = "";
			// A null or empty serial is returned as is, so null stays null; a non-empty serial
			// with a radix other than 16 or 10 returns "".
			if ((this.certSerial == null) || (this.certSerial.equals("")))
			{
				result = this.certSerial;
			}
			else
			{
				if (radix == 16) {
					// The sample serial "159994" becomes "270fa". Non-digit text throws
					// NumberFormatException.
					result = new BigInteger(this.certSerial, 10).toString(16).toLowerCase();
				}
				else if (radix == 10)
				{
					result = this.certSerial;
				}
			}
			return result;
		}

		public String getPolicyType()
		{
			return this.policyType;
		}

		public String getUserDN()
		{
			return this.userDN;
		}

		public String getUserID()
		{
			return this.userID;
		}
		
		public String getRaCode(){
			return this.raCode;
		}

		public String getRaName(){
			return this.raName;
		}
		public String getBirthday(){
			return this.birthday;
		}
		
		public String getUserName(){
			return this.userName;
		}
		
		public String getCellPhone(){
			return this.cellPhone;
		}
		
		public String getEmail(){
			return this.email;
		}

		public String getCurrentRecord(){
			return this.currentRecord;
		}
		
		public String getTotalRecord(){
			return this.totalRecord;
		}
		public void parseJson(JSONObject jsonObj)
		{
			resultCode = (String)jsonObj.get("resultCode");

			// resultCode is read before the message because a known RaError replaces the reply's
			// resultMsg with its own message.
			RaError raerror = RaError.getRaError(this.resultCode);
			if (raerror == null) {
				this.resultMsg = (String)jsonObj.get("resultMsg");
			} else {
				this.resultMsg = raerror.getMessage();
			}
			// Every key missing from the entry leaves null in its field instead of "", and a
			// non-string value throws ClassCastException.
			revokedDate = (String)jsonObj.get("revokedDate");
			certSerial = (String)jsonObj.get("certSerial");
			policyType = (String)jsonObj.get("policyType");
			userDN = (String)jsonObj.get("userDN");
			userID = (String)jsonObj.get("userID");
			raCode = (String)jsonObj.get("raCode");
			raName = (String)jsonObj.get("raName");
			birthday = (String)jsonObj.get("birthday");
			userName = (String)jsonObj.get("userName");
			cellPhone = (String)jsonObj.get("cellPhone");
			email = (String)jsonObj.get("email");
			// Record counters such as "14" are kept as text without parsing.
			currentRecord = (String)jsonObj.get("currentRecord");
			totalRecord = (String)jsonObj.get("totalRecord");
		}
	}
}
