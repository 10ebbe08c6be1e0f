/*
 * Builds the request message for operation RA_REQ_VIEW_RECEIPT_RESULT. build() sets the inherited
 * client, charset, CA code and operation. It then writes those four and the five stored strings,
 * unchanged, as nine putJson entries into a new JSONObject wrapped in an RADataObject.
 */
package com.seltavel.ra.client.message.builder;

import com.seltavel.common.json.simple.JSONObject;
import com.seltavel.ra.client.code.CaCode;
import com.seltavel.ra.client.code.OperationCode;
import com.seltavel.ra.client.exception.RaException;
import com.seltavel.ra.client.message.RADataObject;
import com.seltavel.ra.client.util.SysInfo;

public class ViewReceiptResultBuilder extends AbstractMessageBuilder {
    private String operatorID = "";
    private String policyType = "";
    private String regDate = "";
    private String regSerial = "";
    private String userID = "";

    public ViewReceiptResultBuilder() {
    }

    public ViewReceiptResultBuilder setOperatorID(String operatorID) {
        this.operatorID = operatorID;

        return this;
    }

    /**
     * Sent as given. Unlike the certificate status builders there is no OID fallback, so an unset
     * policy type goes out as an empty string.
     */
    public ViewReceiptResultBuilder setPolicyType(String policyType) {
        this.policyType = policyType;

        return this;
    }

    public ViewReceiptResultBuilder setRegDate(String regDate) {
        this.regDate = regDate;

        return this;
    }

    public ViewReceiptResultBuilder setRegSerial(String regSerial) {
        this.regSerial = regSerial;

        return this;
    }

    public ViewReceiptResultBuilder setUserID(String userID) {
        this.userID = userID;

        return this;
    }

    @Override
    public RADataObject build() throws RaException {
        setClient(SysInfo.getInstance().getClient());
        setCharset(SysInfo.getInstance().getCharset());
        setCaCode(CaCode.YESSIGN_CA);
        setOperation(OperationCode.RA_REQ_VIEW_RECEIPT_RESULT);

        JSONObject obj = new JSONObject();

        // true is passed for caCode, operation, policyType and regDate, and false for client,
        // charset, operatorID, regSerial and userID; putJson decides its effect.
        putJson(obj, "client", client, false);
        putJson(obj, "charset", charset, false);
        putJson(obj, "caCode", caCode, true);
        putJson(obj, "operation", operation, true);
        putJson(obj, "operatorID", operatorID, false);
        putJson(obj, "policyType", policyType, true);
        putJson(obj, "regDate", regDate, true);
        putJson(obj, "regSerial", regSerial, false);
        putJson(obj, "userID", userID, false);

        return new RADataObject(obj);
    }
}
