/*
 * Builds the request message for operation RA_REQ_VIEW_USER_STATUS from an operator ID, user type,
 * ssn and paging values. build() sets the inherited client, charset, CA code and operation. It
 * then writes nine entries through putJson into a new JSONObject wrapped in an RADataObject,
 * copying every stored string unchanged.
 */
package com.seltavel.ra.client.message.builder;

import com.seltavel.common.json.simple.JSONObject;
import com.seltavel.ra.client.code.CaCode;
import com.seltavel.ra.client.code.OperationCode;
import com.seltavel.ra.client.exception.RaException;
import com.seltavel.ra.client.message.RADataObject;
import com.seltavel.ra.client.util.SysInfo;

public class ViewUserStatusBuilder extends AbstractMessageBuilder {
    private String operatorID = "";
    private String userType = "";
    private String ssn = "";
    private String startNum = "";
    private String recordNum = "";

    public ViewUserStatusBuilder() {
    }

    public ViewUserStatusBuilder setOperatorID(String operatorID) {
        this.operatorID = operatorID;

        return this;
    }

    public ViewUserStatusBuilder setUserType(String userType) {
        this.userType = userType;

        return this;
    }

    public ViewUserStatusBuilder setSsn(String ssn) {
        this.ssn = ssn;

        return this;
    }

    /**
     * Kept as decimal text with no range check, so 0 becomes "0". An unset value goes out as the
     * empty default.
     */
    public ViewUserStatusBuilder setStartNum(int startNum) {
        this.startNum = Integer.toString(startNum);

        return this;
    }

    public ViewUserStatusBuilder setRecordNum(int recordNum) {
        this.recordNum = Integer.toString(recordNum);

        return this;
    }

    @Override
    public RADataObject build() throws RaException {
        setClient(SysInfo.getInstance().getClient());
        setCharset(SysInfo.getInstance().getCharset());
        setCaCode(CaCode.YESSIGN_CA);
        setOperation(OperationCode.RA_REQ_VIEW_USER_STATUS);

        JSONObject obj = new JSONObject();

        putJson(obj, "client", client, false);
        putJson(obj, "charset", charset, false);
        putJson(obj, "caCode", caCode, true);
        putJson(obj, "operation", operation, true);
        putJson(obj, "operatorID", operatorID, false);
        // userType and ssn are passed with true, like caCode and operation; the other entries get
        // false.
        putJson(obj, "userType", userType, true);
        putJson(obj, "ssn", ssn, true);
        putJson(obj, "startNum", startNum, false);
        putJson(obj, "recordNum", recordNum, false);

        return new RADataObject(obj);
    }
}
