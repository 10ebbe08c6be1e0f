/*
 * Builds the request message for operation RA_REQ_VIEW_FORCE_REVOKE_INFO. Setters store the
 * operator, service code and key, user name, date range and paging values as strings. build() sets
 * the inherited client, charset, CA code and operation, may turn a hex service key into decimal,
 * then writes twelve entries through putJson into an RADataObject. There is no policy type or OID
 * handling here.
 */
package com.seltavel.ra.client.message.builder;

import com.seltavel.common.json.simple.JSONObject;
import com.seltavel.ra.client.code.CaCode;
import com.seltavel.ra.client.code.OperationCode;
import com.seltavel.ra.client.exception.RaException;
import com.seltavel.ra.client.message.RADataObject;
import com.seltavel.ra.client.util.SysInfo;

import java.math.BigInteger;

public class ViewForceRevokeInfoBuilder extends AbstractMessageBuilder {
    private String operatorID = "";
    private String serviceCode = "";
    private String serviceKey = "";
    private String userName = "";
    private String startDate = "";
    private String endDate = "";
    private String startNum = "";
    private String recordNum = "";

    // 16: the service key is given in hex and converted before sending
    private int flag = 16;

    public ViewForceRevokeInfoBuilder() {
    }

    public ViewForceRevokeInfoBuilder setOperatorID(String operatorID) {
        this.operatorID = operatorID;

        return this;
    }

    public ViewForceRevokeInfoBuilder setServiceCode(String serviceCode) {
        this.serviceCode = serviceCode;

        return this;
    }

    /**
     * Leaves flag as it is, so a flag set earlier by the two-argument form still applies.
     */
    public ViewForceRevokeInfoBuilder setServiceKey(String serviceKey) {
        this.serviceKey = serviceKey;

        return this;
    }

    /**
     * Any flag other than 16 sends the key unchanged, so with flag 10 "FF" goes out as "FF". The
     * flag stays for later builds.
     */
    public ViewForceRevokeInfoBuilder setServiceKey(String serviceKey, int flag) {
        this.flag = flag;
        this.serviceKey = serviceKey;

        return this;
    }

    public ViewForceRevokeInfoBuilder setUserName(String userName) {
        this.userName = userName;

        return this;
    }

    /**
     * Dates are passed on as given; nothing here checks their format or that startDate comes
     * before endDate.
     */
    public ViewForceRevokeInfoBuilder setStartDate(String startDate) {
        this.startDate = startDate;

        return this;
    }

    public ViewForceRevokeInfoBuilder setEndDate(String endDate) {
        this.endDate = endDate;

        return this;
    }

    /**
     * Stored as integer text without a range check, so 5 becomes "5". If this is never called, the
     * empty default is sent.
     */
    public ViewForceRevokeInfoBuilder setStartNum(int startNum) {
        this.startNum = Integer.toString(startNum);

        return this;
    }

    public ViewForceRevokeInfoBuilder setRecordNum(int recordNum) {
        this.recordNum = Integer.toString(recordNum);

        return this;
    }

    @Override
    public RADataObject build() throws RaException {
        setClient(SysInfo.getInstance().getClient());
        setCharset(SysInfo.getInstance().getCharset());
        setCaCode(CaCode.YESSIGN_CA);
        setOperation(OperationCode.RA_REQ_VIEW_FORCE_REVOKE_INFO);

        // Here only serviceCode "2" is converted, unlike the status builders. Hex "FF" is 255 and
        // goes out as "000000000255". An empty or non-hex key throws NumberFormatException, and a
        // null serviceCode throws NullPointerException. The field keeps what was set, so building
        // again sends the same key.
        String serviceKey = this.serviceKey;
        if (flag == 16 && serviceCode.equals("2")) {
            BigInteger decimal = new BigInteger(serviceKey, 16);
            // There is no truncation past 12 digits: "FFFFFFFFFFFFF" is 4503599627370495 and is
            // sent with all 16 digits.
            serviceKey = String.format("%012d", decimal);
        }

        JSONObject obj = new JSONObject();

        // The last argument is true for caCode, operation, serviceCode, serviceKey, userName,
        // startDate and endDate, and false for the rest; putJson decides what it does.
        putJson(obj, "client", client, false);
        putJson(obj, "charset", charset, false);
        putJson(obj, "caCode", caCode, true);
        putJson(obj, "operation", operation, true);
        putJson(obj, "operatorID", operatorID, false);
        putJson(obj, "serviceCode", serviceCode, true);
        putJson(obj, "serviceKey", serviceKey, true);
        putJson(obj, "userName", userName, true);
        putJson(obj, "startDate", startDate, true);
        putJson(obj, "endDate", endDate, true);
        putJson(obj, "startNum", startNum, false);
        putJson(obj, "recordNum", recordNum, false);

        return new RADataObject(obj);
    }
}
