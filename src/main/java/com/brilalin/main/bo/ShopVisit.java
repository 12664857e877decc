/*
 * Holds a planned date and a reason as unparsed Strings, both read and written through plain
 * accessors and null until set.
 */
package com.brilalin.main.bo;

public class ShopVisit {

    private String reason;
    private String plannedDate;

    public String getPlannedDate() {
        return plannedDate;
    }

    public void setPlannedDate(String plannedDate) {
        this.plannedDate = plannedDate;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }
}
