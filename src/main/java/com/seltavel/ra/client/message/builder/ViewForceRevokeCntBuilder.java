/*
 * Builds the request message for operation RA_REQ_VIEW_FORCE_REVOKE_CNT from an operator ID and a
 * revoked date. build() sets the inherited client and charset from SysInfo and the CA and
 * operation codes from constants. It then writes six entries through putJson into a new JSONObject
 * wrapped in an RADataObject, with no conversion or derivation.
 */
package com.seltavel.ra.client.message.builder;

import com.seltavel.common.json.simple.JSONObject;
import com.seltavel.ra.client.code.CaCode;
import com.seltavel.ra.client.code.OperationCode;
import com.seltavel.ra.client.exception.RaException;
import com.seltavel.ra.client.message.RADataObject;
import com.seltavel.ra.client.util.SysInfo;

public class ViewForceRevokeCntBuilder extends AbstractMessageBuilder {
    private String operatorID = "";
    private String revokedDate = "";

    public ViewForceRevokeCntBuilder() {
    }

    public ViewForceRevokeCntBuilder setOperatorID(String operatorID) {
        this.operatorID = operatorID;

        return this;
    }

    /**
     * Stored and sent exactly as given, with no format check; left unset, it goes out as an empty
     * string.
     */
    public ViewForceRevokeCntBuilder setRevokedDate(String revokedDate) {
        this.revokedDate = revokedDate;

        return this;
    }

    @Override
    public RADataObject build() throws RaException {
        setClient(SysInfo.getInstance().getClient());
        setCharset(SysInfo.getInstance().getCharset());
        setCaCode(CaCode.YESSIGN_CA);
        setOperation(OperationCode.RA_REQ_VIEW_FORCE_REVOKE_CNT);

        JSONObject obj = new JSONObject();

        putJson(obj, "client", client, false);
        putJson(obj, "charset", charset, false);
        putJson(obj, "caCode", caCode, true);
        putJson(obj, "operation", operation, true);
        putJson(obj, "operatorID", operatorID, false);
        putJson(obj, "revokedDate", revokedDate, true);

        return new RADataObject(obj);
    }
}
