/*
 * Groups one surveyor's visit (date, survey id, surveyor id and code) with the TertiaryData
 * records collected on it. addTertiaryRecord appends records and getTertiaryRecord finds one by
 * product id. toString renders the header fields followed by each record's own string form.
 */
package com.brilalin.main.bo.blockbo.offtake;

import java.util.ArrayList;

public class OfftakeVisit {

    private String visitDate;

    private int surveyorId;

    private String surveyorCode;

    /**
     * Package-private and starts empty, so addTertiaryRecord works without a prior setRecords.
     */
    ArrayList<TertiaryData> records = new ArrayList<TertiaryData>();

    private int surveyId;

    public int getSurveyId() {
        return surveyId;
    }

    public void setSurveyId(int surveyId) {
        this.surveyId = surveyId;
    }

    public String getVisitDate() {
        return visitDate;
    }

    public void setVisitDate(String visitDate) {
        this.visitDate = visitDate;
    }

    public int getSurveyorId() {
        return surveyorId;
    }

    public void setSurveyorId(int surveyorId) {
        this.surveyorId = surveyorId;
    }

    public String getSurveyorCode() {
        return surveyorCode;
    }

    public void setSurveyorCode(String surveyorCode) {
        this.surveyorCode = surveyorCode;
    }

    public ArrayList<TertiaryData> getRecords() {
        return records;
    }

    public void setRecords(ArrayList<TertiaryData> records) {
        this.records = records;
    }

    public void addTertiaryRecord(TertiaryData tertiaryData) {
        records.add(tertiaryData);
    }

    /**
     * Linear scan that returns the first record whose product id matches, so a later duplicate is
     * never returned here; returns null when none match.
     */
    public TertiaryData getTertiaryRecord(int productId) {

        for (TertiaryData data : records)
            if (data.getProductId() == productId)
                return data;

        return null;
    }

    @Override
    public String toString() {
        StringBuilder buffer = new StringBuilder();

        buffer.append("Visit Date = " + visitDate);
        buffer.append(" :: AuditSurvey Id = " + surveyId);
        buffer.append(" :: Surveyor Id = " + surveyorId);
        buffer.append(" :: AuditSurvey Code = " + surveyorCode);

        // Records are appended back to back with no separator, each in its own toString form.
        for (TertiaryData data : records)
            buffer.append(data);

        return buffer.toString();
    }
}
