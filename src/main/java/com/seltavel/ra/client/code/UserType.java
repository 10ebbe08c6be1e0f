package com.seltavel.ra.client.code;

/**
 * 사용자 구분 유형 정보
 * 
 */
public interface UserType {
    /** CLASSIFICATION_PERSONAL : 개인 */
    public static final String CLASSIFICATION_PERSONAL = "1";
    /** CLASSIFICATION_CORPORATE : 단체 */
    public static final String CLASSIFICATION_CORPORATE = "2";
    /** CLASSIFICATION_OTHER : 기타 */
    public static final String CLASSIFICATION_OTHER = "3";
}
