package com.seltavel.ra.client.code;

/**
 * 공인인증서 Policy 종류 정보
 * 
 */
public interface PolicyType {

    /** 01 : 개인 SW 인증서 */
    public static final String RA_POLICY_UNI_INDIVIDUAL = "01";
    /** 11 : 개인 HW 인증서 */
    public static final String RA_POLICY_UNI_INDIVIDUAL_HSM = "11";
    /** 21 : 개인 IRIS 인증서 */
    public static final String RA_POLICY_UNI_INDIVIDUAL_IRIS = "21";
    /** 31 : 개인 FINGER 인증서 */
    public static final String RA_POLICY_UNI_INDIVIDUAL_FINGER = "31";
    /** 41 : 개인 ETC 인증서 */
    public static final String RA_POLICY_UNI_INDIVIDUAL_ETC = "41";

    /** 02 : 금융결제원용 기업 SW 인증서*/
    public static final String RA_POLICY_FIN_COMPANY = "02";
    /** 12 : 금융결제원용 기업 HW 인증서 */
    public static final String RA_POLICY_FIN_COMPANY_HSM = "12";
    /** 22 : 금융결제원용 기업 IRIS 인증서 */
    public static final String RA_POLICY_FIN_COMPANY_IRIS = "22";
    /** 32 : 금융결제원용 기업 FINGER 인증서 */
    public static final String RA_POLICY_FIN_COMPANY_FINGER = "32";
    /** 42 : 금융결제원용 기업 ETC 인증서 */
    public static final String RA_POLICY_FIN_COMPANY_ETC = "42";

    /** 04 : 금융결제원용 개인 SW 인증서 */
    public static final String RA_POLICY_FIN_INDIVIDUAL = "04";
    /** 14 : 금융결제원용 개인 HW 인증서 */
    public static final String RA_POLICY_FIN_INDIVIDUAL_HSM = "14";
    /** 24 : 금융결제원용 개인 IRIS 인증서 */
    public static final String RA_POLICY_FIN_INDIVIDUAL_IRIS = "24";
    /** 34 : 금융결제원용 개인 FINGER 인증서 */
    public static final String RA_POLICY_FIN_INDIVIDUAL_FINGER = "34";
    /** 44 : 금융결제원용 개인 ETC 인증서 */
    public static final String RA_POLICY_FIN_INDIVIDUAL_ETC = "44";

    /** 05 : 용도제한없는 기업 SW 인증서 */
    public static final String RA_POLICY_UNI_COMPANY = "05";
    /** 15 : 용도제한없는 기업 HW 인증서 */
    public static final String RA_POLICY_UNI_COMPANY_HSM = "15";
    /** 25 : 용도제한없는 기업 IRIS 인증서 */
    public static final String RA_POLICY_UNI_COMPANY_IRIS = "25";
    /** 35 : 용도제한없는 기업 FINGER 인증서 */
    public static final String RA_POLICY_UNI_COMPANY_FINGER = "35";
    /** 45 : 용도제한없는 기업 ETC 인증서 */
    public static final String RA_POLICY_UNI_COMPANY_ETC = "45";

    /** 60 : 전자입찰 기업 SW 인증서 */
    public static final String RA_POLICY_LIMI_SEC_COMPANY = "60";
    /** 61 : 금융거래상용 기업 SW 인증서 */
    public static final String RA_POLICY_LIMI_FIN_COMPANY = "61";
    /** 63 : 법원전자공탁용 PPS 개인 SW 인증서 */
    public static final String RA_POLICY_LIMI_PPS = "63";
    /** 64 : 확정기여형퇴직연금개인 SW 인증서 */
    public static final String RA_POLICY_LIMI_RETIRE_PENSION = "64";
    /** 65 : 범용전자세금계산서 기업 SW 인증서 */
    public static final String RA_POLICY_LIMI_CTR = "65";
    /** 66 : 전자송장용 개인 SW 인증서 */
    public static final String RA_POLICY_LIMI_TRUSTBILL_INDIVIDUAL = "66";
    /** 67 : 전자송장용 기업 SW 인증서 */
    public static final String RA_POLICY_LIMI_TRUSTBILL_COMPANY = "67";
    /** 68 : 범용전자세금계산서 개인 SW 인증서 */
    public static final String RA_POLICY_LIMI_TAX_BILL = "68";
    /** 69 : 전자입찰 개인 SW 인증서 */
    public static final String RA_POLICY_LIMI_SEC_INDIVIDUAL = "69";

    /** 71 : 국세청용기관 SW 인증서 */
    public static final String RA_POLICY_LIMI_REVENUE_STAMP = "71";

}
