/*
 * Records one remark against a merchandiser: int ids for the merchandiser, the remark and its
 * type, plus the date, remark value and review type as text. Accessors pass values straight
 * through with no validation.
 */
package com.brilalin.main.bo;

public class QualitativeMeasures {
    /**
     * The three int ids default to 0 when never set, and the accessors cannot tell that apart from
     * a real id of 0.
     */
    private int merchandiserId;
    private int remarkTypeId;
    private int remarkId;
    /**
     * Kept as an unparsed String, so its format is whatever the caller supplied.
     */
    private String date;
    private String remarkValue;
    private String reviewType;

    public int getMerchandiserId() {
        return merchandiserId;
    }

    public void setMerchandiserId(int merchandiserId) {
        this.merchandiserId = merchandiserId;
    }

    public int getRemarkTypeId() {
        return remarkTypeId;
    }

    public void setRemarkTypeId(int remarkTypeId) {
        this.remarkTypeId = remarkTypeId;
    }

    public int getRemarkId() {
        return remarkId;
    }

    public void setRemarkId(int remarkId) {
        this.remarkId = remarkId;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getRemarkValue() {
        return remarkValue;
    }

    public void setRemarkValue(String remarkValue) {
        this.remarkValue = remarkValue;
    }

    public String getReviewType() {
        return reviewType;
    }

    public void setReviewType(String reviewType) {
        this.reviewType = reviewType;
    }
}
