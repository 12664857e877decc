package com.brilalin.main.bo.blockbo;

import com.brilalin.main.bo.Items;

/**
 * Share-of-shelf measurements for one item, with its own width and height beside those of the
 * competition, and its pre and post pictures. surveyId is an Integer, so it stays null until it is
 * set.
 */
public class ShareOfShelfItem extends Items {

    private float sosWidth;
    private float sosHeight;
    private float competitionWidth;
    private float competitionHeight;
    private Integer surveyId;
    private Image preImage;
    private Image postImage;

    public Integer getSurveyId() {
        return surveyId;
    }

    public void setSurveyId(Integer surveyId) {
        this.surveyId = surveyId;
    }

    public float getSosWidth() {
        return sosWidth;
    }

    public void setSosWidth(float sosWidth) {
        this.sosWidth = sosWidth;
    }

    public float getSosHeight() {
        return sosHeight;
    }

    public void setSosHeight(float sosHeight) {
        this.sosHeight = sosHeight;
    }

    public float getCompetitionWidth() {
        return competitionWidth;
    }

    public void setCompetitionWidth(float competitionWidth) {
        this.competitionWidth = competitionWidth;
    }

    public float getCompetitionHeight() {
        return competitionHeight;
    }

    public void setCompetitionHeight(float competitionHeight) {
        this.competitionHeight = competitionHeight;
    }

    public Image getPreImage() {
        return preImage;
    }

    public void setPreImage(Image preImage) {
        this.preImage = preImage;
    }

    public Image getPostImage() {
        return postImage;
    }

    public void setPostImage(Image postImage) {
        this.postImage = postImage;
    }
}
