/*
 * Builds the request message for operation RA_REQ_VIEW_CERT_STATUS. Chained setters store the
 * query values as strings, and build() turns them into a JSONObject wrapped in an RADataObject.
 * build() first fills the inherited client, charset, CA code and operation. It may then rewrite
 * the service key from hex to decimal, fills an empty policy type from the certificate OID, and
 * last writes ten entries through the inherited putJson. State stays on the builder after build(),
 * so one instance can be changed and built again.
 */
package com.seltavel.ra.client.message.builder;

import com.seltavel.common.json.simple.JSONObject;
import com.seltavel.ra.client.code.CaCode;
import com.seltavel.ra.client.code.CertOID;
import com.seltavel.ra.client.code.OperationCode;
import com.seltavel.ra.client.code.PolicyType;
import com.seltavel.ra.client.code.ViewType;
import com.seltavel.ra.client.exception.RaException;
import com.seltavel.ra.client.message.RADataObject;
import com.seltavel.ra.client.util.SysInfo;

import java.math.BigInteger;

public class ViewCertStatusBuilder extends AbstractMessageBuilder {
    /**
     * Each field starts as an empty string, so a field that is never set reaches putJson as "". A
     * setter given null stores it. build() then throws NullPointerException for a null policyType,
     * and for a null certOid only while policyType is empty.
     */
    private String operatorID = "";
    private String policyType = "";
    /**
     * Only used to derive policyType in build(); it is never written to the JSON.
     */
    private String certOid = "";
    private String serviceCode = "";
    private String serviceKey = "";
    private String startNum = "";
    private String recordNum = "";

    // 16: the service key is given in hex and converted before sending
    private int flag = 16;

    public ViewCertStatusBuilder() {

    }

    /**
     * Every setter returns this, so calls chain, as in
     * setServiceCode(...).setServiceKey(...).build().
     */
    public ViewCertStatusBuilder setOperatorID(String operatorID) {
        this.operatorID = operatorID;

        return this;
    }

    public ViewCertStatusBuilder setPolicyType(String policyType) {
        this.policyType = policyType;

        return this;
    }

    public ViewCertStatusBuilder setCertOID(String certOID) {
        this.certOid = certOID;

        return this;
    }

    public ViewCertStatusBuilder setServiceCode(String serviceCode) {
        this.serviceCode = serviceCode;

        return this;
    }

    /**
     * Leaves flag untouched, so after setServiceKey(key, 10) a later setServiceKey(key) still
     * skips the hex conversion.
     */
    public ViewCertStatusBuilder setServiceKey(String serviceKey) {
        this.serviceKey = serviceKey;

        return this;
    }

    /**
     * With any flag but 16, build() sends the key as given: "1A" with flag 10 goes out as "1A".
     * The flag stays on the builder for later builds.
     */
    public ViewCertStatusBuilder setServiceKey(String serviceKey, int flag) {
        this.flag = flag;
        this.serviceKey = serviceKey;

        return this;
    }

    /**
     * Stored as decimal text with no range check, so 20 becomes "20" and -1 becomes "-1". If this
     * is never called, the empty default is sent.
     */
    public ViewCertStatusBuilder setStartNum(int startNum) {
        this.startNum = Integer.toString(startNum);

        return this;
    }

    public ViewCertStatusBuilder setRecordNum(int recordNum) {
        this.recordNum = Integer.toString(recordNum);

        return this;
    }

    @Override
    public RADataObject build() throws RaException {
        // Runs on every build(), so these four inherited values are set before the putJson calls
        // below read them.
        setClient(SysInfo.getInstance().getClient());
        setCharset(SysInfo.getInstance().getCharset());
        setCaCode(CaCode.YESSIGN_CA);
        setOperation(OperationCode.RA_REQ_VIEW_CERT_STATUS);

        // Only serviceCode "1" with flag 16 is converted. The hex text becomes a 12-digit
        // zero-padded decimal: "1A" is 26 and is sent as "000000000026". An empty or non-hex key
        // throws NumberFormatException, and a null serviceCode throws NullPointerException. The
        // field keeps what was set, so a second build() sends the same key.
        String serviceKey = this.serviceKey;
        if (flag == 16 && serviceCode.equals(ViewType.RA_CERTVIEW_CERT_SERIAL)) {
            BigInteger decimal = new BigInteger(serviceKey, 16);
            // %012d pads but never cuts. "FFFFFFFFFFFF" is 281474976710655 and goes out with all
            // 15 digits. "-1A" gives "-00000000026", because the sign counts toward the width of
            // 12.
            serviceKey = String.format("%012d", decimal);
        }

        // Runs only when no policy type was set and an OID was. It assigns the field itself, so
        // the derived type stays on the builder: a later build() after setCertOID with another OID
        // keeps the first type. An OID that matches no branch leaves policyType empty.
        if (policyType.equals("") && !certOid.equals("")) {
            // Branches test with equals in this order, and the first match wins. Each CertOID
            // constant maps to the PolicyType constant of the same name, so a new OID needs an
            // entry in both classes and a branch here.
            if(certOid.equals(CertOID.RA_POLICY_UNI_INDIVIDUAL))
            {
                policyType=PolicyType.RA_POLICY_UNI_INDIVIDUAL;
            }
            else if(certOid.equals(CertOID.RA_POLICY_UNI_INDIVIDUAL_HSM))
            {
                policyType=PolicyType.RA_POLICY_UNI_INDIVIDUAL_HSM;
            }
            else if(certOid.equals(CertOID.RA_POLICY_UNI_INDIVIDUAL_IRIS))
            {
                policyType=PolicyType.RA_POLICY_UNI_INDIVIDUAL_IRIS;
            }
            else if(certOid.equals(CertOID.RA_POLICY_UNI_INDIVIDUAL_FINGER))
            {
                policyType=PolicyType.RA_POLICY_UNI_INDIVIDUAL_FINGER;
            }
            else if(certOid.equals(CertOID.RA_POLICY_UNI_INDIVIDUAL_ETC))
            {
                policyType=PolicyType.RA_POLICY_UNI_INDIVIDUAL_ETC;
            }
            else if(certOid.equals(CertOID.RA_POLICY_FIN_COMPANY))
            {
                policyType=PolicyType.RA_POLICY_FIN_COMPANY;
            }
            else if(certOid.equals(CertOID.RA_POLICY_FIN_COMPANY_HSM))
            {
                policyType=PolicyType.RA_POLICY_FIN_COMPANY_HSM;
            }
            else if(certOid.equals(CertOID.RA_POLICY_FIN_COMPANY_IRIS))
            {
                policyType=PolicyType.RA_POLICY_FIN_COMPANY_IRIS;
            }
            else if(certOid.equals(CertOID.RA_POLICY_FIN_COMPANY_FINGER))
            {
                policyType=PolicyType.RA_POLICY_FIN_COMPANY_FINGER;
            }
            else if(certOid.equals(CertOID.RA_POLICY_FIN_COMPANY_ETC))
            {
                policyType=PolicyType.RA_POLICY_FIN_COMPANY_ETC;
            }
            else if(certOid.equals(CertOID.RA_POLICY_FIN_INDIVIDUAL))
            {
                policyType=PolicyType.RA_POLICY_FIN_INDIVIDUAL;
            }
            else if(certOid.equals(CertOID.RA_POLICY_FIN_INDIVIDUAL_HSM))
            {
                policyType=PolicyType.RA_POLICY_FIN_INDIVIDUAL_HSM;
            }
            else if(certOid.equals(CertOID.RA_POLICY_FIN_INDIVIDUAL_IRIS))
            {
                policyType=PolicyType.RA_POLICY_FIN_INDIVIDUAL_IRIS;
            }
            else if(certOid.equals(CertOID.RA_POLICY_FIN_INDIVIDUAL_FINGER))
            {
                policyType=PolicyType.RA_POLICY_FIN_INDIVIDUAL_FINGER;
            }
            else if(certOid.equals(CertOID.RA_POLICY_FIN_INDIVIDUAL_ETC))
            {
                policyType=PolicyType.RA_POLICY_FIN_INDIVIDUAL_ETC;
            }
            else if(certOid.equals(CertOID.RA_POLICY_UNI_COMPANY))
            {
                policyType=PolicyType.RA_POLICY_UNI_COMPANY;
            }
            else if(certOid.equals(CertOID.RA_POLICY_UNI_COMPANY_HSM))
            {
                policyType=PolicyType.RA_POLICY_UNI_COMPANY_HSM;
            }
            else if(certOid.equals(CertOID.RA_POLICY_UNI_COMPANY_IRIS))
            {
                policyType=PolicyType.RA_POLICY_UNI_COMPANY_IRIS;
            }
            else if(certOid.equals(CertOID.RA_POLICY_UNI_COMPANY_FINGER))
            {
                policyType=PolicyType.RA_POLICY_UNI_COMPANY_FINGER;
            }
            else if(certOid.equals(CertOID.RA_POLICY_UNI_COMPANY_ETC))
            {
                policyType=PolicyType.RA_POLICY_UNI_COMPANY_ETC;
            }
            else if(certOid.equals(CertOID.RA_POLICY_LIMI_SEC_COMPANY))
            {
                policyType=PolicyType.RA_POLICY_LIMI_SEC_COMPANY;
            }
            else if(certOid.equals(CertOID.RA_POLICY_LIMI_FIN_COMPANY))
            {
                policyType=PolicyType.RA_POLICY_LIMI_FIN_COMPANY;
            }
            else if(certOid.equals(CertOID.RA_POLICY_LIMI_PPS))
            {
                policyType=PolicyType.RA_POLICY_LIMI_PPS;
            }
            else if(certOid.equals(CertOID.RA_POLICY_LIMI_RETIRE_PENSION))
            {
                policyType=PolicyType.RA_POLICY_LIMI_RETIRE_PENSION;
            }
            else if(certOid.equals(CertOID.RA_POLICY_LIMI_CTR))
            {
                policyType=PolicyType.RA_POLICY_LIMI_CTR;
            }
            else if(certOid.equals(CertOID.RA_POLICY_LIMI_TRUSTBILL_INDIVIDUAL))
            {
                policyType=PolicyType.RA_POLICY_LIMI_TRUSTBILL_INDIVIDUAL;
            }
            else if(certOid.equals(CertOID.RA_POLICY_LIMI_TRUSTBILL_COMPANY))
            {
                policyType=PolicyType.RA_POLICY_LIMI_TRUSTBILL_COMPANY;
            }
            else if(certOid.equals(CertOID.RA_POLICY_LIMI_TAX_BILL))
            {
                policyType=PolicyType.RA_POLICY_LIMI_TAX_BILL;
            }
            else if(certOid.equals(CertOID.RA_POLICY_LIMI_SEC_INDIVIDUAL))
            {
                policyType=PolicyType.RA_POLICY_LIMI_SEC_INDIVIDUAL;
            }
            else if(certOid.equals(CertOID.RA_POLICY_LIMI_REVENUE_STAMP))
            {
                policyType=PolicyType.RA_POLICY_LIMI_REVENUE_STAMP;
            }
        }

        JSONObject obj = new JSONObject();

        // The last argument is true for caCode, operation, policyType and serviceCode and false
        // for the rest. What it does is decided in putJson, so keep it with its key when editing.
        putJson(obj, "client", client, false);
        putJson(obj, "charset", charset, false);
        putJson(obj, "caCode", caCode, true);
        putJson(obj, "operation", operation, true);
        putJson(obj, "operatorID", operatorID, false);
        putJson(obj, "policyType", policyType, true);
        putJson(obj, "serviceCode", serviceCode, true);
        // Reads the local serviceKey declared above, which shadows the field, so the possibly
        // converted text is sent. Reading this.serviceKey here instead would send the raw hex.
        putJson(obj, "serviceKey", serviceKey, false);
        putJson(obj, "startNum", startNum, false);
        putJson(obj, "recordNum", recordNum, false);

        // A new JSONObject is made on each call, so setter calls after build() do not alter an
        // RADataObject already returned.
        return new RADataObject(obj);
    }
}
