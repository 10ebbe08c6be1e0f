package com.seltavel.ra.client.code;

/**
 * 인증 기관 코드 정보
 * 
 */
public interface CaCode {

    /** yessign */
    public static final String YESSIGN_CA = "yessign";

    /** yessign OCSP gateway */
    public static final String YESSIGN_OCSP_GW = "yessign-ocspgateway";

    /** signgate */
    public static final String SIGNGATE_CA = "signgate";

    /** ibkca */
    public static final String IBK_CA = "ibkca";

}
