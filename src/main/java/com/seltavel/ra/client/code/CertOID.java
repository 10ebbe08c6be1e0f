package com.seltavel.ra.client.code;

/**
 * 공인인증서 OID 정보
 * 
 */
public interface CertOID {

    /** 01 : 개인 SW 인증서 */
    public static final String RA_POLICY_UNI_INDIVIDUAL = "1.2.410.200005.1.1.1";
    /** 11 : 개인 HW 인증서 */
    public static final String RA_POLICY_UNI_INDIVIDUAL_HSM = "1.2.410.200005.1.1.1.1";
    /** 21 : 개인 IRIS 인증서 */
    public static final String RA_POLICY_UNI_INDIVIDUAL_IRIS = "1.2.410.200005.1.1.1.2";
    /** 31 : 개인 FINGER 인증서 */
    public static final String RA_POLICY_UNI_INDIVIDUAL_FINGER = "1.2.410.200005.1.1.1.3";
    /** 41 : 개인 ETC 인증서 */
    public static final String RA_POLICY_UNI_INDIVIDUAL_ETC = "1.2.410.200005.1.1.1.4";

    /** 02 : 금융결제원용 기업 SW 인증서*/
    public static final String RA_POLICY_FIN_COMPANY = "1.2.410.200005.1.1.2";
    /** 12 : 금융결제원용 기업 HW 인증서 */
    public static final String RA_POLICY_FIN_COMPANY_HSM = "1.2.410.200005.1.1.2.1";
    /** 22 : 금융결제원용 기업 IRIS 인증서 */
    public static final String RA_POLICY_FIN_COMPANY_IRIS = "1.2.410.200005.1.1.2.2";
    /** 32 : 금융결제원용 기업 FINGER 인증서 */
    public static final String RA_POLICY_FIN_COMPANY_FINGER = "1.2.410.200005.1.1.2.3";
    /** 42 : 금융결제원용 기업 ETC 인증서 */
    public static final String RA_POLICY_FIN_COMPANY_ETC = "1.2.410.200005.1.1.2.4";

    /** 04 : 금융결제원용 개인 SW 인증서 */
    public static final String RA_POLICY_FIN_INDIVIDUAL = "1.2.410.200005.1.1.4";
    /** 14 : 금융결제원용 개인 HW 인증서 */
    public static final String RA_POLICY_FIN_INDIVIDUAL_HSM = "1.2.410.200005.1.1.4.1";
    /** 24 : 금융결제원용 개인 IRIS 인증서 */
    public static final String RA_POLICY_FIN_INDIVIDUAL_IRIS = "1.2.410.200005.1.1.4.2";
    /** 34 : 금융결제원용 개인 FINGER 인증서 */
    public static final String RA_POLICY_FIN_INDIVIDUAL_FINGER = "1.2.410.200005.1.1.4.3";
    /** 44 : 금융결제원용 개인 ETC 인증서 */
    public static final String RA_POLICY_FIN_INDIVIDUAL_ETC = "1.2.410.200005.1.1.4.4";

    /** 05 : 용도제한없는 기업 SW 인증서 */
    public static final String RA_POLICY_UNI_COMPANY = "1.2.410.200005.1.1.5";
    /** 15 : 용도제한없는 기업 HW 인증서 */
    public static final String RA_POLICY_UNI_COMPANY_HSM = "1.2.410.200005.1.1.5.1";
    /** 25 : 용도제한없는 기업 IRIS 인증서 */
    public static final String RA_POLICY_UNI_COMPANY_IRIS = "1.2.410.200005.1.1.5.2";
    /** 35 : 용도제한없는 기업 FINGER 인증서 */
    public static final String RA_POLICY_UNI_COMPANY_FINGER = "1.2.410.200005.1.1.5.3";
    /** 45 : 용도제한없는 기업 ETC 인증서 */
    public static final String RA_POLICY_UNI_COMPANY_ETC = "1.2.410.200005.1.1.5.4";

    /** 60 : 전자입찰 기업 SW 인증서 */
    public static final String RA_POLICY_LIMI_SEC_COMPANY = "1.2.410.200005.1.1.6.0";
    /** 61 : 금융거래상용 기업 SW 인증서 */
    public static final String RA_POLICY_LIMI_FIN_COMPANY = "1.2.410.200005.1.1.6.1";
    /** 63 : 법원전자공탁용 PPS 개인 SW 인증서 */
    public static final String RA_POLICY_LIMI_PPS = "1.2.410.200005.1.1.6.3";
    /** 64 : 확정기여형퇴직연금개인SW 인증서 */
    public static final String RA_POLICY_LIMI_RETIRE_PENSION = "1.2.410.200005.1.1.6.4";
    /** 65 : 범용전자세금계산서 기업 SW 인증서 */
    public static final String RA_POLICY_LIMI_CTR = "1.2.410.200005.1.1.6.5";
    /** 66 : 전자송장용 개인 SW 인증서 */
    public static final String RA_POLICY_LIMI_TRUSTBILL_INDIVIDUAL = "1.2.410.200005.1.1.6.6";
    /** 67 : 전자송장용 기업 SW 인증서 */
    public static final String RA_POLICY_LIMI_TRUSTBILL_COMPANY = "1.2.410.200005.1.1.6.7";
    /** 68 : 범용전자세금계산서 개인 SW 인증서 */
    public static final String RA_POLICY_LIMI_TAX_BILL = "1.2.410.200005.1.1.6.8";
    /** 69 : 전자입찰 개인 SW 인증서 */
    public static final String RA_POLICY_LIMI_SEC_INDIVIDUAL = "1.2.410.200005.1.1.6.9";

    /** 71 : 국세청용기관 SW 인증서 */
    public static final String RA_POLICY_LIMI_REVENUE_STAMP = "1.2.410.200005.1.1.7.1";

}
