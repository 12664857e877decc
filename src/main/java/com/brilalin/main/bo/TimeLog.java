/*
 * Serializable pair tying a merchandiser id to a time-change value; both are kept as unparsed
 * Strings that start null, so any format rules belong to callers.
 */
package com.brilalin.main.bo;

import java.io.Serializable;

public class TimeLog implements Serializable{
    private String timechanged;
    private String merchandiserId;

    public String getMerchandiserId() {
        return merchandiserId;
    }

    public void setMerchandiserId(String merchandiserId) {
        this.merchandiserId = merchandiserId;
    }

    public String getTimechanged() {
        return timechanged;
    }

    public void setTimechanged(String timechanged) {
        this.timechanged = timechanged;
    }
}
