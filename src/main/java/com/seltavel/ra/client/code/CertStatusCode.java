package com.seltavel.ra.client.code;

/**
 * 공인인증서 상태 코드 정보
 * 
 */
public interface CertStatusCode {

    /** CERT_VALID : 인증서 유효 */
    public static final String CERT_VALID = "10";
    /** CERT_REVOKED : 인증서 소멸 */
    public static final String CERT_REVOKED = "30";
    /** CERT_SUSPENDED : 인증서 효력정지 */
    public static final String CERT_SUSPENDED = "40";

    /** CERT_EVENT_ISSUED : 인증서 발행 이벤트 */
    public static final String CERT_EVENT_ISSUED = "10";
    /** CERT_EVENT_REISSUED : 인증서 재발행 이벤트 */
    public static final String CERT_EVENT_REISSUED = "15";
    /** CERT_EVENT_RENEWED : 인증서 갱신 이벤트 */
    public static final String CERT_EVENT_RENEWED = "20";
    /** CERT_EVENT_REVOKED : 인증서 소멸 이벤트 */
    public static final String CERT_EVENT_REVOKED = "30";
    /** CERT_EVENT_SUSPENDED : 인증서 효력정지 이벤트 */
    public static final String CERT_EVENT_SUSPENDED = "40";
    /** CERT_EVENT_RECOVERED : 인증서 효력회복 이벤트 */
    public static final String CERT_EVENT_RECOVERED = "41";

}
