package com.seltavel.ra.client.code;

/**
 * 인증서 조회 Type 상수
 * 
 */
public interface ViewType {

    /** RA_CERTVIEW_CERT_SERIAL : 인증서 일련번호로 조회 */
    public static final String RA_CERTVIEW_CERT_SERIAL = "1";
    /** RA_CERTVIEW_USER_ID : 사용자 ID 로 조회 */
    public static final String RA_CERTVIEW_USER_ID = "2";
    /** RA_CERTVIEW_SSN_OR_BN : 실명번호로 조회 */
    public static final String RA_CERTVIEW_SSN_OR_BN = "3";
    /** RA_CERTVIEW_USER_DN : 사용자 DN 정보로 조회 */
    public static final String RA_CERTVIEW_USER_DN = "4";

}
