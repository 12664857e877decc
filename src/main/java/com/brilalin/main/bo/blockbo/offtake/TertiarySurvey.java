/*
 * Carries one tertiary survey submission. It records when the shop was visited, shop and receipt
 * image links with their times, and the app version and device IMEI. It also holds the ids of
 * shop, channel, route, surveyor, remark and client-side survey, grouped tertiary data, and two
 * remark collections. It is a plain holder with no logic linking fields: shopId and shop are
 * stored separately, so setting one leaves the other as it was.
 */
package com.brilalin.main.bo.blockbo.offtake;

import com.brilalin.main.bo.TertiaryGroupData;
import com.brilalin.main.bo.blockbo.Shop;

import java.util.ArrayList;
import java.util.HashMap;

public class TertiarySurvey {

    /**
     * Kept as a string and never parsed in this class, so its format is whatever the caller
     * supplies; the image and receipt time fields follow the same rule.
     */
    private String visitDateTime;

    private String shopImageUrl;

    private String shopImageTime;

    private String appVersion;

    private String imei;

    /**
     * The int id fields default to 0 until their setters are called, so 0 can mean "not set".
     */
    private int shopId;

    private int channelId;

    private int routeId;

    private int surveyorId;

    private int remarkId;

    private int clientSurveyId;

    /**
     * Not initialized, so it stays null until setTertiaryGroupData is called, unlike the two
     * remark collections below.
     */
    private ArrayList<TertiaryGroupData> tertiaryGroupData;

    /**
     * Starts as an empty list; the getter returns this list itself, so callers adding ids through
     * it change this survey.
     */
    private ArrayList<Integer> retailerRemarks = new ArrayList<>();

    /**
     * Maps one Integer key to one Integer value, so putting the same key twice keeps only the
     * later value, and HashMap gives no fixed iteration order.
     */
    private HashMap<Integer, Integer> rtmRemarks = new HashMap<>();

    /**
     * Holds a Shop object separately from shopId; it may be null while shopId is set, or the
     * reverse.
     */
    private Shop shop;

    private String receiptImageUrl;

    private String receiptImageTime;

    public int getShopId() {
        return shopId;
    }

    public void setShopId(int shopId) {
        this.shopId = shopId;
    }

    public Shop getShop() {
        return shop;
    }

    public void setShop(Shop shop) {
        this.shop = shop;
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

    public int getClientSurveyId() {
        return clientSurveyId;
    }

    public void setClientSurveyId(int clientSurveyId) {
        this.clientSurveyId = clientSurveyId;
    }

    public String getReceiptImageUrl() {
        return receiptImageUrl;
    }

    public void setReceiptImageUrl(String receiptImageUrl) {
        this.receiptImageUrl = receiptImageUrl;
    }

    public String getReceiptImageTime() {
        return receiptImageTime;
    }

    public void setReceiptImageTime(String receiptImageTime) {
        this.receiptImageTime = receiptImageTime;
    }

    public ArrayList<Integer> getRetailerRemarks() {
        return retailerRemarks;
    }

    public void setRetailerRemarks(ArrayList<Integer> retailerRemarks) {
        this.retailerRemarks = retailerRemarks;
    }

    public HashMap<Integer, Integer> getRtmRemarks() {
        return rtmRemarks;
    }

    /**
     * Replaces the whole map rather than merging, so entries added to the previous map no longer
     * belong to this survey.
     */
    public void setRtmRemarks(HashMap<Integer, Integer> rtmRemarks) {
        this.rtmRemarks = rtmRemarks;
    }
}
