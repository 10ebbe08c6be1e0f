/*
 * Turns a registration-status reply held in an RADataObject into a list of typed entries. The
 * constructor takes the bean's JSON object and runs parse at once, so the parser is fully filled
 * when construction returns and no further call is needed. parse sets the client and operation
 * fields inherited from AbstractMessageParser, then turns each element of the result array, in
 * array order, into a nested Result through its parseJson. Each Result keeps the raw strings and
 * adds derived views of the certificate serial and status.
 */
package com.seltavel.ra.client.message.parser;

import com.seltavel.common.json.simple.JSONArray;
import com.seltavel.common.json.simple.JSONObject;
import com.seltavel.ra.client.code.KICACertRegStatus;
import com.seltavel.ra.client.exception.RaError;
import com.seltavel.ra.client.message.RADataObject;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class KICAViewUserRegStatusParser extends AbstractMessageParser{

	/*
	{"client":"VIEW_USER_REG_STATUS",
		"operation":"REPLY",
		"result":[{"resultCode":"0000",
			"resultMsg":"success",
			"certDN":"",
			"certStatus":"1",
			"referenceCode":"",
			"authenticationCode":"",
			"validFrom":"",
			"validTo":"",
			"refundDate":"",
			"policyType":"21",
			"certSerial":"1234567890"
		}]
	}
	*/
	
	private List<Result> result = null;
	
	/**
	 * Holds the bean's JSON object for parse to read; it stays referenced after construction.
	 */
	JSONObject jsonObj = null;
	
	public List<Result> getResult() {
		return result;
	}

	/**
	 * 생성자
	 * @param bean
	 */
	public KICAViewUserRegStatusParser(RADataObject bean)
	{
		// parse dereferences jsonObj immediately, so if the bean yields a null JSON object the
		// constructor throws NullPointerException.
		jsonObj = bean.getJsonObject();
		parse();
	}
	
	  private void parse()
	  {
	    this.client = (String)this.jsonObj.get("client");
	    this.operation = (String)this.jsonObj.get("operation");
	    JSONArray resultArray = (JSONArray)this.jsonObj.get("result");
	    
	    
	    // With no result key the list stays null rather than empty, so callers of getResult must
	    // check for null; an empty array gives an empty list.
	    if (resultArray != null)
	    {
	      this.result = new ArrayList();
	      for (Iterator iterator = resultArray.iterator(); iterator.hasNext();)
	      {
	        Object obj = iterator.next();
	        Result resultObj = new Result();
	        // Every element must be a JSON object; anything else throws ClassCastException and
	        // aborts construction.
	        resultObj.parseJson((JSONObject)obj);
	        this.result.add(resultObj);
	      }
	    }
	  }
	  
	  public static class Result
	  {
		  private String resultCode = "";
		  

		  private String resultMsg = "";
 
		  private String certDN = "";

		  private String certStatus = "";
		   
		  private String referenceCode = "";
 
		  private String authenticationCode = "";
		   
		  private String validFrom = "";
	 
		  private String validTo = "";
	
		  private String refundDate = "";
		  
		  private String policyType = "";
		  
		  private String certSerial = "";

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
	    
	    
	    /**
	     * 16진수 인증서 일련번호 반환(기본값 반환)
	     * @return
	     */
	    public String getCertSerial()
	    {
	      return this.getCertSerial(16);
	    }
	    
	    /**
	     * 지정 진수 인증서 일련번호 반환(진수 타입으로 반환)
	     * @param radix
	     * @return
	     */
	    public String getCertSerial(int radix)
	    {
	      String result = "";
	      // A null or empty serial is returned as stored, so null stays null; with a non-empty
	      // serial, any radix other than 16 or 10 yields "".
	      if ((this.certSerial == null) || (this.certSerial.equals("")))
	      {
	        result = this.certSerial;
	      }
	      else
	      {
	        if (radix == 16) {
	          // The stored serial is decimal text, so "1234567890" gives "499602d2". Non-digits
	          // throw NumberFormatException.
	          result = new BigInteger(this.certSerial, 10).toString(16).toLowerCase();
	        }
	        else if (radix == 10)
	        {
	          result = this.certSerial;
	        }
	      }
	      return result;
	    }

	    public String getCertDN()
	    {
	      return this.certDN;
	    }
	    
	    public String getReferenceCode()
	    {
	      return this.referenceCode;
	    }
	    
	    public String getAuthenticationCode()
	    {
	      return this.authenticationCode;
	    }
	    
	    public String getRefundDate()
	    {
	      return this.refundDate;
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
	     
	     /**
	      * A null or empty status becomes CERT_00 without any lookup; other text goes to
	      * KICACertRegStatus.getCertStatus unchanged.
	      */
	     public KICACertRegStatus getCertStatusValue() {
	     	if(certStatus == null || certStatus.equals("")){
				return KICACertRegStatus.CERT_00;
			}else{
				return KICACertRegStatus.getCertStatus(certStatus);
			}
	     }


		  public void parseJson(JSONObject jsonObj)
		  {
			  // resultCode is read first because it decides the message source: when
			  // RaError.getRaError returns an entry its message replaces the reply's resultMsg,
			  // otherwise the server's text is kept.
			  resultCode = (String)jsonObj.get("resultCode");
			  RaError raerror = RaError.getRaError(resultCode);
		      
		      if(raerror == null) {
		       resultMsg = (String)jsonObj.get("resultMsg");
		      }
		      else {
		       resultMsg = raerror.getMessage();
		      }

		      // Each assignment takes whatever get yields, so an absent key puts null in place of
		      // the "" default, and a non-string value throws ClassCastException.
		      certDN = (String)jsonObj.get("certDN");   
		      certStatus = (String)jsonObj.get("certStatus"); 
		      referenceCode = (String)jsonObj.get("referenceCode"); 
		      authenticationCode = (String)jsonObj.get("authenticationCode");   
		      validFrom = (String)jsonObj.get("validFrom");    
		      validTo = (String)jsonObj.get("validTo"); 
		      refundDate = (String)jsonObj.get("refundDate");
		      policyType = (String)jsonObj.get("policyType");
		      certSerial = (String)jsonObj.get("certSerial");
		  }
		  
	  }
}
