package com.seltavel.ra.client.code;

/**
 * 민간 RA 서비스 연동을 위한 거래 코드 정보
 * 
 */
public interface OperationCode {

    /** 사용자발급(발급/재발급) 요청 */
    public static final String RA_REQ_USER_ISSUE = "20";
    /** 사용자발급(발급/재발급) 요청에 대한 응답 */
    public static final String RA_RES_USER_ISSUE = "21";
    /** 재발급 요청 */
    public static final String RA_REQ_USER_REISSUE = "25";
    /** 재발급 응답 */
    public static final String RA_RES_USER_REISSUE = "26";
    /** 사용자 갱신 요청 */
    public static final String RA_REQ_USER_RENEW = "28";
    /** 사용자 갱신 요청에 대한 응답 */
    public static final String RA_RES_USER_RENEW = "29";
    /** 인증서 폐지/효력정지/효력회복 요청 */
    public static final String RA_REQ_CERT_STATUS_CHANGE = "40";
    /** 인증서 폐지/효력정지/효력회복 요청에 대한 응답 */
    public static final String RA_RES_CERT_STATUS_CHANGE = "41";
    /** 사용자 상태조회 요청 */
    public static final String RA_REQ_VIEW_USER_STATUS = "44";
    /** 사용자 상태조회 요청에 대한 응답 */
    public static final String RA_RES_VIEW_USER_STATUS = "45";
    /** 전자거래업무상대방 제한예외대상 여부 요청 */
    public static final String RA_REQ_REL_ISSUE_RESTRICT = "46";
    /** 전자거래업무상대방 제한예외대상 여부 요청응답 */
    public static final String RA_RES_REL_ISSUE_RESTRICT = "47";
    /** 인증서 상태조회 요청 */
    public static final String RA_REQ_VIEW_CERT_STATUS = "50";
    /** 인증서 상태조회 요청에 대한 응답 */
    public static final String RA_RES_VIEW_CERT_STATUS = "51";
    /** 영수증 내용 조회 요청 */
    public static final String RA_REQ_VIEW_RECEIPT_RESULT = "52";
    /** 영수증 내용 조회 요청에 대한 응답 */
    public static final String RA_RES_VIEW_RECEIPT_RESULT = "53";
    /** 금감원 전자금융거래 인증서 가능여부 체크 요청 */
    public static final String RA_REQ_IS_POSSIBLE_UNI_CERT = "54";
    /** 금감원 전자금융거래 인증서 가능여부 체크 요청에 대한 응답 */
    public static final String RA_RES_IS_POSSIBLE_UNI_CERT = "55";
    /** 인증서 상태조회 요청 */
    public static final String RA_REQ_VIEW_NEW_CERT_STATUS_V2 = "58";
    /** 인증서 상태조회 요청에 대한 응답 */
    public static final String RA_RES_VIEW_NEW_CERT_STATUS_V2 = "59";
    /** 분실신고 서비스 */
    public static final String RA_REQ_VIEW_LOST_NOTI = "60";
    /** 분실신고 서비스에 대한 응답 */
    public static final String RA_RES_VIEW_LOST_NOTI = "61";
    /** 자유결제 유동화전문회사 강제폐지 인증서 건수 조회 */
    public static final String RA_REQ_VIEW_FORCE_REVOKE_CNT = "66";
    /** 자유결제 유동화전문회사 강제폐지 인증서 건수 조회에 대한 응답 */
    public static final String RA_RES_VIEW_FORCE_REVOKE_CNT = "67";
    /** 자유결제 유동화전문회사 강제폐지 인증서 목록 조회 */
    public static final String RA_REQ_VIEW_FORCE_REVOKE_INFO = "68";
    /** 자유결제 유동화전문회사 강제폐지 인증서 목록 조회 응답 */
    public static final String RA_RES_VIEW_FORCE_REVOKE_INFO = "69";
    /** 인증서 상태조회 요청_한국신용정보원 이용기관 수행 */
    public static final String RA_REQ_VIEW_NEW_CERT_STATUS_V3 = "76";
    /** 인증서 상태조회 요청응답_한국신용정보원 */
    public static final String RA_RES_VIEW_NEW_CERT_STATUS_V3 = "77";
    /** 참조 서버 인증 폐지 */
    public static final String RA_REQ_REF_AUTH_REVOKE = "82";
    /** 참조 서버 인증 폐지 응답 */
    public static final String RA_RES_REF_AUTH_REVOKE = "83";
    /** 정보 변경 통지 요청 */
    public static final String RA_REQ_NOTI_UPDATE = "200";
    /** 정보 변경 통지 응답 */
    public static final String RA_RES_NOTI_UPDATE = "201";
    /** 인증서 검증 요청 */
    public static final String RA_REQ_CHECK_CERT_VALIDATION = "300";
    /** 인증서 검증 응답 */
    public static final String RA_RES_CHECK_CERT_VALIDATION = "301";

    // 이하 kucert 용
    /** 기관 OPERATION 조회 */
    public static final String RA_OP_OPER_VIEW = "1030";
    /** 신규사용자 등록 */
    public static final String RA_OP_USER_NEW = "1036";
    /** 사용자 정보조회 */
    public static final String RA_OP_USER_VIEW = "1039";
    /** 사용자 정보 삭제 */
    public static final String RA_OP_USER_DEL = "1042";
    /** 사용자 등록과 암호화 키 복구 */
    public static final String RA_OP_USER_KEYREC = "1154";
    /** 사용자 발급 */
    public static final String RA_OP_USER_ISSUE = "1140";
    /** 사용자 폐지 */
    public static final String RA_OP_USER_REV = "1144";
    /** 사용자 효력회복 */
    public static final String RA_OP_USER_RECOV = "1145";
    /** 인증서 상태 */
    public static final String RA_OP_CERTSTATUS = "1170";
    /** 암호화플래그 수정 */
    public static final String RA_OP_KUR_FLAG_UPD = "1178";
    /** 발급이력조회 */
    public static final String RA_OP_CERTSTATUS_VIEW = "1182";
    /** 사용자 정보변경 */
    public static final String RA_OP_KUP_FLAG_UPD_BANK_NEW = "1200";
    /** RA 인증서 조회_IDN */
    public static final String RA_OP_KB_CERTVIEW_IDN = "1184";

    // 이하 vestra 용
    /** VESTRA 인증서의 상태조회 */
    public static final String VESTRA_STATUS = "9001";

}
