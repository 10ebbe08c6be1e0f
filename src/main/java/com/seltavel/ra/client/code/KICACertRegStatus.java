/*
 * Maps KICA certificate registration status codes to Korean labels, and resolves a code string to
 * its constant by scanning all values in declaration order, returning CERT_00 when nothing
 * matches.
 */
package com.seltavel.ra.client.code;

/**
 * KICA 인증서 등록 상태 코드 (KICACertRegStatus) enum
 * 
 */
public enum KICACertRegStatus {

    CERT_10("10", "발급인가"),
    CERT_12("12", "재발급인가"),
    CERT_16("16", "재인가"),
    CERT_20("20", "발급"),
    CERT_22("22", "재발급"),
    CERT_23("23", "폐지"),
    CERT_13("13", "RA폐지"),
    CERT_24("24", "효력정지"),
    CERT_15("15", "효력회복"),
    CERT_14("14", "RA효력정지"),
    CERT_21("21", "갱신"),
    CERT_11("11", "RA갱신인가"),
    CERT_30("30", "만료"),
    CERT_25("25", "환불페지"),
    CERT_00("00", "상태확인불가");

    private String code;
    private String message;

    private KICACertRegStatus(String code, String message) {
        this.code = code;
        this.message = message;
    }

    public String getCode() {
        return this.code;
    }

    public String getMessage() {
        return this.message;
    }

    /**
     * Matching is exact string equality, so "23" gives CERT_23 while "99", " 23" or null give
     * CERT_00; null never throws because equals is called on each constant's code.
     */
    public static KICACertRegStatus getCertStatus(String code) {
        KICACertRegStatus[] certStatus = KICACertRegStatus.values();
        for (int i = 0; i < certStatus.length; i++) {
            if (certStatus[i].getCode().equals(code)) {
                return certStatus[i];
            }
        }

        return CERT_00;
    }

}
