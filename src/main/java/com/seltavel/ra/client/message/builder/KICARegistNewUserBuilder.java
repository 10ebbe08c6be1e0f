/*
 * Gathers new-user registration fields through chained setters and turns them into the JSON
 * request sent to the SIGNGATE_CA issuer. Each setter stores its argument and returns this, so the
 * setters can be called in any order before build. build reads client and charset from SysInfo and
 * sets caCode and operation from fixed constants. It then copies every field into a fresh
 * JSONObject through putJson, which throws RaException with NO_MANDATORY_DATA_ERROR when a
 * mandatory value is empty.
 */
package com.seltavel.ra.client.message.builder;

import com.seltavel.common.json.simple.JSONObject;
import com.seltavel.ra.client.code.CaCode;
import com.seltavel.ra.client.code.OperationCode;
import com.seltavel.ra.client.exception.RaException;
import com.seltavel.ra.client.message.RADataObject;
import com.seltavel.ra.client.util.SysInfo;

/**
 * 사용자 인증서를 발급받기 위해 발급기관(KICA)에 사용자를 등록하는 데 필요한 데이터를 만드는 클래스<br>
 * <br>
 *
 */
public class KICARegistNewUserBuilder extends AbstractMessageBuilder{

	
	/**
	 * Each field starts as "", so an unset optional field is still sent as an empty string; a null
	 * set here makes putJson's value.equals call throw NullPointerException.
	 */
	private String operatorID 	= "";
	private String userType 	= "";
	private String companyName 	= "";
	private String userName 	= "";
	private String userEnName 	= "";
	private String userID 		= "";
	private String ssn 			= "";
	private String email 		= "";
	private String cellPhone 	= "";
	private String fax 			= "";
	private String zipcode 		= "";
	private String address 	  	= "";
	private String c_address 	= "";
	private String phone 	  	= "";
	private String ceoName 	  	= "";
	private String business1 	= "";
	private String business2 	= "";
	private String bioType		= "";
	

	/**
	 * @param operatorID
	 * 등록기관이 사용자에게 부여한 아이디 <br>
	 * 등록기관 담당자 식별 및 감사기록으로 사용<br>
	 * <br> 
	 * @return 빌더
	 */
	public KICARegistNewUserBuilder setOperatorID(String operatorID) {
		this.operatorID = operatorID;
		return this;
	}
	
	/**
	 * 생체인증 유형분류<br>	
	 * @param bioType 생체인증유형
	 * @return 빌더
	 */
	public KICARegistNewUserBuilder setBioType(String bioType) {
		this.bioType = bioType;
		return this;
	}
	
	
	/**
	 * These setters store their values unchecked; mandatory checks happen only in build.
	 */
	public KICARegistNewUserBuilder setC_address(String c_address) {
		this.c_address = c_address;
		return this;
	}
	public KICARegistNewUserBuilder setCeoName(String ceoName) {
		this.ceoName = ceoName;
		return this;
	}
	public KICARegistNewUserBuilder setBusiness1(String business1) {
		this.business1 = business1;
		return this;
	}
	public KICARegistNewUserBuilder setBusiness2(String business2) {
		this.business2 = business2;
		return this;
	}
	public KICARegistNewUserBuilder setUserType(String userType) {
		this.userType = userType;
		return this;
	}
	public KICARegistNewUserBuilder setCompanyName(String companyName) {
		this.companyName = companyName;
		return this;
	}
	public KICARegistNewUserBuilder setUserName(String userName) {
		this.userName = userName;
		return this;
	}
	public KICARegistNewUserBuilder setUserEnName(String userEnName) {
		this.userEnName = userEnName;
		return this;
	}
	public KICARegistNewUserBuilder setUserID(String userID) {
		this.userID = userID;
		return this;
	}
	public KICARegistNewUserBuilder setSsn(String ssn) {
		this.ssn = ssn;
		return this;
	}
	public KICARegistNewUserBuilder setEmail(String email) {
		this.email = email;
		return this;
	}
	public KICARegistNewUserBuilder setCellPhone(String cellPhone) {
		this.cellPhone = cellPhone;
		return this;
	}
	public KICARegistNewUserBuilder setFax(String fax) {
		this.fax = fax;
		return this;
	}
	public KICARegistNewUserBuilder setZipcode(String zipcode) {
		this.zipcode = zipcode;
		return this;
	}
	public KICARegistNewUserBuilder setAddress(String address) {
		this.address = address;
		return this;
	}
	public KICARegistNewUserBuilder setPhone(String phone) {
		this.phone = phone;
		return this;
	}
	
	/**
	 * Fields are never reset, so building twice produces two separate JSON objects with the same
	 * content.
	 */
	@Override
	public RADataObject build() throws RaException {

		// Read from the SysInfo singleton on every build rather than once; both are sent as
		// optional and may be empty.
		setClient(SysInfo.getInstance().getClient());
		setCharset(SysInfo.getInstance().getCharset());
		setCaCode(CaCode.SIGNGATE_CA);
		setOperation(OperationCode.RA_OP_USER_NEW);
	
		// userType, userName, userID and ssn are mandatory. putJson checks fields in the order
		// below, so the first empty one fails the build: an empty userType throws with the message
		// "userType[]" before userName is checked.
		JSONObject jsonObj = new JSONObject();

		putJson(jsonObj, "client", client, 			false);
		putJson(jsonObj, "charset", charset, 		false);
		putJson(jsonObj, "caCode", caCode, 			true);
		putJson(jsonObj, "operatorID", operatorID, false);	
		putJson(jsonObj, "c_address", c_address, 	false);
		putJson(jsonObj, "operation", operation, 	true);
		putJson(jsonObj, "userType", userType, 		true);
		putJson(jsonObj, "companyName", companyName,false);
		putJson(jsonObj, "userName", userName, 		true);
		putJson(jsonObj, "userEnName", userEnName, 	false);
		putJson(jsonObj, "userID", userID, 			true);
		putJson(jsonObj, "ssn", ssn, 				true);
		putJson(jsonObj, "email", email, 			false);
		putJson(jsonObj, "cellPhone", cellPhone, 	false);
		putJson(jsonObj, "fax", fax, 				false);
		putJson(jsonObj, "zipcode", zipcode, 		false);
		putJson(jsonObj, "address", address, 		false);
		putJson(jsonObj, "phone", phone, 			false);
		putJson(jsonObj, "ceoName", ceoName,		false);
		putJson(jsonObj, "business1",business1, 	false);
		putJson(jsonObj, "business2", business2, 	false);
		putJson(jsonObj, "bioType",  bioType, 	false);
		
		return new RADataObject(jsonObj);
	}

	
}
