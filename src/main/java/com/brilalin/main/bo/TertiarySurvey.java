/*
 * Serializable record of one tertiary shop visit: shop, surveyor, channel and route ids, the visit
 * time, a remark id, shop and receipt image data, app version and IMEI, plus per-group data and
 * two remark collections. Int ids default to 0 and strings to null. The group list starts null,
 * whereas retailerRemarks and rtmRemarks are created empty so callers can add to them at once;
 * their setters replace those instances outright.
 */
package com.brilalin.main.bo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;

public class TertiarySurvey implements Serializable {
    private int clientSurveyId;
    private int shopId;
    private int surveyorId;
    private int channelId;
    private int routeId;
    private String visitDateTime;
    private int remarkId;
    private String shopImageUrl;
    private String shopImageTime;
    private String appVersion;
    private String imei;
    private String receiptImageTime;
    /**
     * Null until setTertiaryGroupData is called; each element carries its own detail list.
     */
    private ArrayList<TertiaryGroupData> tertiaryGroupData;
    /**
     * Integer remark ids; duplicates are kept since it is a plain list, and getRetailerRemarks
     * returns the live list, so additions through it change this survey.
     */
    private ArrayList<Integer> retailerRemarks = new ArrayList<Integer>();
    /**
     * Maps one Integer key to one Integer value; putting an existing key replaces its value, and
     * the getter hands out the live map.
     */
    private HashMap<Integer, Integer> rtmRemarks = new HashMap<Integer, Integer>();

    public ArrayList<Integer> getRetailerRemarks() {
        return retailerRemarks;
    }

    public void setRetailerRemarks(ArrayList<Integer> retailerRemarks) {
        this.retailerRemarks = retailerRemarks;
    }

    public HashMap<Integer, Integer> getRtmRemarks() {
        return rtmRemarks;
    }

    public void setRtmRemarks(HashMap<Integer, Integer> rtmRemarks) {
        this.rtmRemarks = rtmRemarks;
    }

    public int getClientSurveyId() {
        return clientSurveyId;
    }

    public void setClientSurveyId(int clientSurveyId) {
        this.clientSurveyId = clientSurveyId;
    }

    public int getShopId() {
        return shopId;
    }

    public void setShopId(int shopId) {
        this.shopId = shopId;
    }

    public int getSurveyorId() {
        return surveyorId;
    }

    public void setSurveyorId(int surveyorId) {
        this.surveyorId = surveyorId;
    }

    public int getChannelId() {
        return channelId;
    }

    public void setChannelId(int channelId) {
        this.channelId = channelId;
    }

    public int getRouteId() {
        return routeId;
    }

    public void setRouteId(int routeId) {
        this.routeId = routeId;
    }

    public int getRemarkId() {
        return remarkId;
    }

    public void setRemarkId(int remarkId) {
        this.remarkId = remarkId;
    }

    public String getVisitDateTime() {
        return visitDateTime;
    }

    public void setVisitDateTime(String visitDateTime) {
        this.visitDateTime = visitDateTime;
    }

    public String getShopImageTime() {
        return shopImageTime;
    }

    public void setShopImageTime(String shopImageTime) {
        this.shopImageTime = shopImageTime;
    }

    public String getShopImageUrl() {
        return shopImageUrl;
    }

    public void setShopImageUrl(String shopImageUrl) {
        this.shopImageUrl = shopImageUrl;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public String getImei() {
        return imei;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    public ArrayList<TertiaryGroupData> getTertiaryGroupData() {
        return tertiaryGroupData;
    }

    public void setTertiaryGroupData(ArrayList<TertiaryGroupData> tertiaryGroupData) {
        this.tertiaryGroupData = tertiaryGroupData;
    }


    /**
     * Only a capture time is stored for the receipt image, with no URL field beside it as the shop
     * image has.
     */
    public String getReceiptImageTime() {
        return receiptImageTime;
    }

    public void setReceiptImageTime(String receiptImageTime) {
        this.receiptImageTime = receiptImageTime;
    }
}
