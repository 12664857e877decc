/*
 * Serializable group entry holding an int group id, the group image URL and its capture time as
 * text, and the TertiarySurveyDetail rows for that group; TertiarySurvey keeps a list of these.
 */
package com.brilalin.main.bo;

import java.io.Serializable;
import java.util.ArrayList;

public class TertiaryGroupData implements Serializable {
    private int groupId;
    private String groupImageUrl;
    private String groupImageTime;
    /**
     * Starts null, unlike the eagerly created remark collections in TertiarySurvey, so reading it
     * before setTertiarySurveyDetail returns null.
     */
    private ArrayList<TertiarySurveyDetail> tertiarySurveyDetail;

    public int getGroupId() {
        return groupId;
    }

    public void setGroupId(int groupId) {
        this.groupId = groupId;
    }

    public String getGroupImageUrl() {
        return groupImageUrl;
    }

    public void setGroupImageUrl(String groupImageUrl) {
        this.groupImageUrl = groupImageUrl;
    }

    public String getGroupImageTime() {
        return groupImageTime;
    }

    public void setGroupImageTime(String groupImageTime) {
        this.groupImageTime = groupImageTime;
    }

    public ArrayList<TertiarySurveyDetail> getTertiarySurveyDetail() {
        return tertiarySurveyDetail;
    }

    public void setTertiarySurveyDetail(ArrayList<TertiarySurveyDetail> tertiarySurveyDetail) {
        this.tertiarySurveyDetail = tertiarySurveyDetail;
    }
}
