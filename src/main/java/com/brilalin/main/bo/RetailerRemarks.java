/*
 * Links a remark id and a survey id, both Strings, to a remarksAvailable value that is also a
 * String. Setters store inputs unchanged and getters return them.
 */
package com.brilalin.main.bo;

import java.io.Serializable;

public class RetailerRemarks implements Serializable{

    private  String remarkId;
    /**
     * Any text is accepted, so its allowed values are set by the callers.
     */
    private  String remarksAvailable;
    private  String surveyId;

    public String getRemarksAvailable() {
        return remarksAvailable;
    }

    public void setRemarksAvailable(String remarksAvailable) {
        this.remarksAvailable = remarksAvailable;
    }

    public String getSurveyId() {
        return surveyId;
    }

    public void setSurveyId(String surveyId) {
        this.surveyId = surveyId;
    }

    public String getRemarkId() {
        return remarkId;
    }

    public void setRemarkId(String remarkId) {
        this.remarkId = remarkId;
    }
}
