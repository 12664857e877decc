/*
 * Records one secondary display found in a survey: the surveys and category it belongs to, its
 * type, number and remark, a picture, a utilization figure and the products seen on it. The
 * constructor starts an empty product list, so addProduct can append straight away.
 */
package com.brilalin.main.bo.blockbo;

import java.util.ArrayList;

public class SecondaryDisplay {

    private int merchandiserSurveyId;
    private int secondarySurveyId;
    private int categoryId;
    private int displayType;
    /**
     * Unlike the int ids, displayNo is a String, so leading zeros or letters are kept as given.
     */
    private String displayNo;
    private int remarkId;
    private ArrayList<SurveyDetail> productDetails;
    private Image image;
    private int utilization;

    public SecondaryDisplay(){
        productDetails = new ArrayList<>();
    }

    public String getDisplayNo() {
        return displayNo;
    }

    public void setDisplayNo(String displayNo) {
        this.displayNo = displayNo;
    }

    public int getMerchandiserSurveyId() {
        return merchandiserSurveyId;
    }

    public void setMerchandiserSurveyId(int merchandiserSurveyId) {
        this.merchandiserSurveyId = merchandiserSurveyId;
    }

    public int getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    public int getRemarkId() {
        return remarkId;
    }

    public void setRemarkId(int remarkId) {
        this.remarkId = remarkId;
    }

    /**
     * Returns the list itself, so adding or removing through it changes this display.
     */
    public ArrayList<SurveyDetail> getProductDetails() {
        return productDetails;
    }

    public void setProductDetails(ArrayList<SurveyDetail> productDetails) {
        this.productDetails = productDetails;
    }

    /**
     * Appends in call order with no duplicate check; after setProductDetails, the product goes
     * into the list passed there, so that list must be non-null and mutable.
     */
    public void addProduct(SurveyDetail product){
        productDetails.add(product);
    }

    public Image getImage() {
        return image;
    }

    public void setImage(Image image) {
        this.image = image;
    }

    public int getSecondarySurveyId() {
        return secondarySurveyId;
    }

    public void setSecondarySurveyId(int secondarySurveyId) {
        this.secondarySurveyId = secondarySurveyId;
    }

    public int getUtilization() {
        return utilization;
    }

    public void setUtilization(int utilization) {
        this.utilization = utilization;
    }

    public int getDisplayType() {
        return displayType;
    }

    public void setDisplayType(int displayType) {
        this.displayType = displayType;
    }

}
