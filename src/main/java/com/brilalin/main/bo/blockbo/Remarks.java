/*
 * Pairs a remark id with its text value and has setters only.
 */
package com.brilalin.main.bo.blockbo;

/**
 * Retailer remark sent with a survey: the remark id and its value.
 */
public class Remarks {
    private int id;
    /**
     * Accepts any text, including null.
     */
    private String remark;

    public void setId(int id) {
        this.id = id;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
