/*
 * Splits a certificate common name shaped like name(english)code-and-id into the text before '(',
 * the text inside the parentheses, a four-character code and a trailing id, once at construction;
 * unparsed parts stay null.
 */
package com.seltavel.ra.client.util;

public class YessignCN {
    private String kName;
    private String eName;
    private String orgCode;
    private String id;

    public YessignCN(String cn) {
        parse_cn_value(cn);
    }

    private void parse_cn_value(String cn) {
        int right_idx;
        right_idx = cn.lastIndexOf(')');

        //5 == 괄호 닫힘 + 기관코드 길이(4)
        if (right_idx == -1 || cn.length() < right_idx + 5) 
            return;
        
        // For "AB(CD)0011xyz", ')' sits at 5, so orgCode is "0011" and id is "xyz"; with exactly
        // four characters after ')', id is empty.
        this.orgCode = cn.substring(right_idx + 1, right_idx + 5);
        this.id = cn.substring(right_idx + 5);

        
        // Reached only after code and id are set, so a string without ')' leaves all four fields
        // null.
        int left_idx = cn.lastIndexOf('(');
        if (left_idx == -1) {
            return;
        } else {
            this.kName = cn.substring(0, left_idx);
            this.eName = cn.substring(left_idx + 1, right_idx);
        }
        
    }

    public String getKName() { return this.kName; }

    public String getEName() { return this.eName; }

    public String getOrgCode() { return this.orgCode; }

    public String getId() { return this.id; }
}
