/*
 * Turns a forced-revocation count reply from an RADataObject into Result entries with code,
 * message, RA code, RA name and count. The constructor reads the bean's JSON object and parses
 * immediately, filling the inherited client and operation fields and making one Result per result
 * array element, in array order, through parseJson.
 */
package com.seltavel.ra.client.message.parser;

import com.seltavel.common.json.simple.JSONArray;
import com.seltavel.common.json.simple.JSONObject;
import com.seltavel.ra.client.exception.RaError;
import com.seltavel.ra.client.message.RADataObject;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class ViewForceRevokeCntParser extends AbstractMessageParser{

	/*

{"client":"VIEW_FORCE_REVOKE_CNT","operation":"REPLY","result":[{"resultCode":"0000","resultMsg":"",
"raCode":"11118","raName":"","forceRevokedCnt":"50"},
{"resultCode":"0000","resultMsg":"입력된 전화번호가 유효하지 않습니다.(자리수 오류 또는 비정상 전화번호 사용) 입력값 : xzxzzx",
"raCode":"11118","raName":"","forceRevokedCnt":"50"}]}

	 */
	
	private List<Result> result = null;
	JSONObject jsonObj = null;

	public List<Result> getResult() {
		return result;
	}
	
	public ViewForceRevokeCntParser(RADataObject bean)
	{
		jsonObj = bean.getJsonObject();
		parse();
	}
	
	private void parse()
	{
		this.client = (String)this.jsonObj.get("client");
		this.operation = (String)this.jsonObj.get("operation");
		JSONArray resultArray = (JSONArray)this.jsonObj.get("result");

		// A missing result key leaves the list null rather than empty.
		if (resultArray != null)
		{
			this.result = new ArrayList();
			for (Iterator iterator = resultArray.iterator(); iterator.hasNext();){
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
		
		private String raCode = "";
		
		private String raName = "";

		private String forceRevokedCnt = "";

		public String getResultCode()
		{
			return this.resultCode;
		}

		public String getResultMsg()
		{
			return this.resultMsg;
		}

		public String getRaCode()
		{
			return this.raCode;
		}
  
		public String getRaName()
		{
			return this.raName;
		}
		

		public String getForceRevokedCnt()
		{
			return this.forceRevokedCnt;
		}

		public void parseJson(JSONObject jsonObj)
		{
			resultCode = (String)jsonObj.get("resultCode");

			// A non-null RaError for the code supplies resultMsg; otherwise the reply's text is
			// kept, as with the sample's per-entry messages.
			RaError raerror = RaError.getRaError(this.resultCode);      
			if (raerror == null) {
				this.resultMsg = (String)jsonObj.get("resultMsg");
			} else {
				this.resultMsg = raerror.getMessage();
			}

			raCode = (String)jsonObj.get("raCode");
			raName = (String)jsonObj.get("raName");
			// The count stays a string, for example "50"; callers convert it, and a missing key
			// leaves null.
			forceRevokedCnt = (String)jsonObj.get("forceRevokedCnt");
		}
	}
}
