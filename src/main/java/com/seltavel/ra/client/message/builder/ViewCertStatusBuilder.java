package com.seltavel.ra.client.message.builder;

import com.seltavel.common.json.simple.JSONObject;
import com.seltavel.ra.client.exception.RaException;
import com.seltavel.ra.client.message.RADataObject;
import com.seltavel.ra.client.util.SysInfo;

import java.math.BigInteger;

/**
 * Builds the operation "50" request. Every field starts as an empty string, so a value never set
 * is sent as "".
 */
public class ViewCertStatusBuilder extends AbstractMessageBuilder {
    private String operatorID = "";
    private String policyType = "";
    private String certOid = "";
    private String serviceCode = "";
    private String serviceKey = "";
    private String startNum = "";
    private String recordNum = "";

    // 16: the service key is given in hex and converted before sending
    private int flag = 16;

    public ViewCertStatusBuilder() {

    }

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

    public ViewCertStatusBuilder setServiceKey(String serviceKey) {
        this.serviceKey = serviceKey;

        return this;
    }

    /**
     * Any flag other than 16 sends serviceKey as given. The one-argument setter keeps whatever
     * flag was last set here.
     */
    public ViewCertStatusBuilder setServiceKey(String serviceKey, int flag) {
        this.flag = flag;
        this.serviceKey = serviceKey;

        return this;
    }

    /**
     * Stored as decimal text. If never set, it stays "".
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
        // The putJson calls below read these inherited fields, so they must be set first.
        setClient(SysInfo.getInstance().getClient());
        setCharset(SysInfo.getInstance().getCharset());
        setCaCode("yessign");
        setOperation("50");

        // Only serviceCode "1" with flag 16 is converted. The hex text becomes a 12-digit
        // zero-padded decimal: "1A" is 26 and is sent as "000000000026". An empty or non-hex key
        // throws NumberFormatException, and a null serviceCode throws NullPointerException. The
        // field keeps what was set, so a second build() sends the same key.
        String serviceKey = this.serviceKey;
        if (flag == 16 && serviceCode.equals("1")) {
            BigInteger cnvrtHex = new BigInteger(serviceKey, 16);
            serviceKey = String.format("%012d", cnvrtHex);
        }

        // An explicit policyType always wins; the OID is looked up only when policyType is empty.
        // An OID not listed leaves policyType empty. The code comes from the last arcs: "...1.1.X"
        // gives "0X", and "...1.1.X.Y" gives "YX" for X of 1, 2, 4 or 5. For example,
        // "1.2.410.200005.1.1.2.3" gives "32". A null policyType throws NullPointerException, and
        // so does a null certOid when policyType is empty.
        if (policyType.equals("") && !certOid.equals("")) {
            if(certOid.equals("1.2.410.200005.1.1.1"))
            {
                policyType="01";
            }
            else if(certOid.equals("1.2.410.200005.1.1.1.1"))
            {
                policyType="11";
            }
            else if(certOid.equals("1.2.410.200005.1.1.1.2"))
            {
                policyType="21";
            }
            else if(certOid.equals("1.2.410.200005.1.1.1.3"))
            {
                policyType="31";
            }
            else if(certOid.equals("1.2.410.200005.1.1.1.4"))
            {
                policyType="41";
            }
            else if(certOid.equals("1.2.410.200005.1.1.2"))
            {
                policyType="02";
            }
            else if(certOid.equals("1.2.410.200005.1.1.2.1"))
            {
                policyType="12";
            }
            else if(certOid.equals("1.2.410.200005.1.1.2.2"))
            {
                policyType="22";
            }
            else if(certOid.equals("1.2.410.200005.1.1.2.3"))
            {
                policyType="32";
            }
            else if(certOid.equals("1.2.410.200005.1.1.2.4"))
            {
                policyType="42";
            }
            else if(certOid.equals("1.2.410.200005.1.1.4"))
            {
                policyType="04";
            }
            else if(certOid.equals("1.2.410.200005.1.1.4.1"))
            {
                policyType="14";
            }
            else if(certOid.equals("1.2.410.200005.1.1.4.2"))
            {
                policyType="24";
            }
            else if(certOid.equals("1.2.410.200005.1.1.4.3"))
            {
                policyType="34";
            }
            else if(certOid.equals("1.2.410.200005.1.1.4.4"))
            {
                policyType="44";
            }
            else if(certOid.equals("1.2.410.200005.1.1.5"))
            {
                policyType="05";
            }
            else if(certOid.equals("1.2.410.200005.1.1.5.1"))
            {
                policyType="15";
            }
            else if(certOid.equals("1.2.410.200005.1.1.5.2"))
            {
                policyType="25";
            }
            else if(certOid.equals("1.2.410.200005.1.1.5.3"))
            {
                policyType="35";
            }
            else if(certOid.equals("1.2.410.200005.1.1.5.4"))
            {
                policyType="45";
            }
            else if(certOid.equals("1.2.410.200005.1.1.6.0"))
            {
                policyType="60";
            }
            else if(certOid.equals("1.2.410.200005.1.1.6.1"))
            {
                policyType="61";
            }
            else if(certOid.equals("1.2.410.200005.1.1.6.3"))
            {
                policyType="63";
            }
            else if(certOid.equals("1.2.410.200005.1.1.6.4"))
            {
                policyType="64";
            }
            else if(certOid.equals("1.2.410.200005.1.1.6.5"))
            {
                policyType="65";
            }
            else if(certOid.equals("1.2.410.200005.1.1.6.6"))
            {
                policyType="66";
            }
            else if(certOid.equals("1.2.410.200005.1.1.6.7"))
            {
                policyType="67";
            }
            else if(certOid.equals("1.2.410.200005.1.1.6.8"))
            {
                policyType="68";
            }
            else if(certOid.equals("1.2.410.200005.1.1.6.9"))
            {
                policyType="69";
            }
            else if(certOid.equals("1.2.410.200005.1.1.7.1"))
            {
                policyType="71";
            }
        }

        JSONObject obj = new JSONObject();

        putJson(obj, "client", client, false);
        putJson(obj, "charset", charset, false);
        putJson(obj, "caCode", caCode, true);
        putJson(obj, "operation", operation, true);
        putJson(obj, "operatorID", operatorID, false);
        putJson(obj, "policyType", policyType, true);
        putJson(obj, "serviceCode", serviceCode, true);
        putJson(obj, "serviceKey", serviceKey, false);
        putJson(obj, "startNum", startNum, false);
        putJson(obj, "recordNum", recordNum, false);

        return new RADataObject(obj);
    }
}
