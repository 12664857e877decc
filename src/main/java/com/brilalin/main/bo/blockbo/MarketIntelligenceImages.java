/*
 * Links one survey and category to one Image.
 */
package com.brilalin.main.bo.blockbo;

/**
 * Market intelligence picture of one category in a survey.
 */
public class MarketIntelligenceImages {
    private int surveyId;
    private int categoryId;
    /**
     * Holds the Image by reference, so changes made through getImage show in this object, and it
     * is null until set.
     */
    private Image image;

    public int getSurveyId() {
        return surveyId;
    }

    public void setSurveyId(int surveyId) {
        this.surveyId = surveyId;
    }

    public int getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    public Image getImage() {
        return image;
    }

    public void setImage(Image image) {
        this.image = image;
    }
}
