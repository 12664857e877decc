/*
 * Describes one shop for the client: its identity, name, address and position, its channel, a
 * merchandider id and many feature switches. Two access styles sit side by side. The first group
 * of fields is public and has no accessors, so code reads and writes those fields directly, while
 * the later fields are private and reached only through getters and setters. None of the accessors
 * validate or transform anything, so each returns exactly what was last stored. Serializable lets
 * a whole shop be written with Java serialization.
 */
package com.brilalin.main.bo;

import java.io.Serializable;

public class Shop implements Serializable {


    /**
     * The public fields from here down to merchandiderId have no accessors, so they can change
     * without passing through any setter.
     */
    public String chennelId;
    public String chennelName;
    /**
     * The shop key is named id here but shopId in ShopsList, and the name field is shop_name here
     * but shopName there, so copying between the two classes must map the names explicitly.
     */
    public String id;
    public String shop_name;
    public String shopAddress;
    public String syncFlag;
    /**
     * The coordinates are text, so numeric use needs parsing, and the reader must handle a null or
     * blank value.
     */
    public String latitude;
    public String longitude;
    public String isChiilerAvailable;
    public String isCompetitionAvailable;
    public String isChillerVerificationTab;
    public String isTakeOffAvailable;
    public String rootId;
    public String isDiskDrive;
    /**
     * An int, so it reads 0 until assigned.
     */
    public int merchandiderId;
    /**
     * Unlike most of the flags in this class it is an int rather than a String, and 0 is its unset
     * value.
     */
    private int isTradeLetterAllocated;
    private String isRtmAllocated;
    private String isAdditionalPicTab;
    /**
     * Both of these ints read 0 until their setters run, and no range is enforced.
     */
    private int hangerAllocated;
    private int shopGroupId;
    /**
     * The is...Active fields are Strings, not booleans, and accept any text. They are null until
     * set, and callers must agree on the values they compare against.
     */
    private String isPOPActive;
    private String isRetailerRemarkActive;
    private String isAssetTrackingModuleActive;
    private String isReRegistrationActive;
    private String isTeriaryModuleActive;


    private String isGondolaActive;
    private String isNewShop;
    private String area;
    private String landmark;
    /**
     * Stored as raw text, with no time parsing.
     */
    private String visitTime;
    private String reason;
    private String isVisited;
    private String isSurveyInfoActive;
    private String isQuestionModuleActive;
    /**
     * A plain String with no format rules, null until setExpiryIssue runs.
     */
    private String expiryIssue;

    public String getIsAssetTrackingModuleActive() {
        return isAssetTrackingModuleActive;
    }

    public void setIsAssetTrackingModuleActive(String isAssetTrackingModuleActive) {
        this.isAssetTrackingModuleActive = isAssetTrackingModuleActive;
    }

    public String getIsReRegistrationActive() {
        return isReRegistrationActive;
    }

    public void setIsReRegistrationActive(String isReRegistrationActive) {
        this.isReRegistrationActive = isReRegistrationActive;
    }

    public String getIsTeriaryModuleActive() {
        return isTeriaryModuleActive;
    }

    public void setIsTeriaryModuleActive(String isTeriaryModuleActive) {
        this.isTeriaryModuleActive = isTeriaryModuleActive;
    }

    public String getExpiryIssue() {
        return expiryIssue;
    }

    public void setExpiryIssue(String expiryIssue) {
        this.expiryIssue = expiryIssue;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public String getIsNewShop() {
        return isNewShop;
    }

    public void setIsNewShop(String isNewShop) {
        this.isNewShop = isNewShop;
    }

    public String getLandmark() {
        return landmark;
    }

    public void setLandmark(String landmark) {
        this.landmark = landmark;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getVisitTime() {
        return visitTime;
    }

    public void setVisitTime(String visitTime) {
        this.visitTime = visitTime;
    }

    public String getIsSurveyInfoActive() {
        return isSurveyInfoActive;
    }

    public void setIsSurveyInfoActive(String isSurveyInfoActive) {
        this.isSurveyInfoActive = isSurveyInfoActive;
    }

    public String getIsGondolaActive() {
        return isGondolaActive;
    }

    public void setIsGondolaActive(String isGondolaActive) {
        this.isGondolaActive = isGondolaActive;
    }

    public String getIsQuestionModuleActive() {
        return isQuestionModuleActive;
    }

    public void setIsQuestionModuleActive(String isQuestionModuleActive) {
        this.isQuestionModuleActive = isQuestionModuleActive;
    }

    public String getIsAdditionalPicTab() {
        return isAdditionalPicTab;
    }

    public void setIsAdditionalPicTab(String isAdditionalPicTab) {
        this.isAdditionalPicTab = isAdditionalPicTab;
    }

    public String getIsRtmAllocated() {
        return isRtmAllocated;
    }

    public void setIsRtmAllocated(String isRtmAllocated) {
        this.isRtmAllocated = isRtmAllocated;
    }

    public int getIsTradeLetterAllocated() {
        return isTradeLetterAllocated;
    }

    public void setIsTradeLetterAllocated(int isTradeLetterAllocated) {
        this.isTradeLetterAllocated = isTradeLetterAllocated;
    }

    public String getIsRetailerRemarkActive() {
        return isRetailerRemarkActive;
    }

    public void setIsRetailerRemarkActive(String isRetailerRemarkActive) {
        this.isRetailerRemarkActive = isRetailerRemarkActive;
    }

    public String getIsPOPActive() {
        return isPOPActive;
    }

    public void setIsPOPActive(String isPOPActive) {
        this.isPOPActive = isPOPActive;
    }

    public int getShopGroupId() {
        return shopGroupId;
    }

    public void setShopGroupId(int shopGroupId) {
        this.shopGroupId = shopGroupId;
    }

    public int getHangerAllocated() {
        return hangerAllocated;
    }

    public void setHangerAllocated(int hangerAllocated) {
        this.hangerAllocated = hangerAllocated;
    }

    /**
     * Returns null if setIsVisited was never called, so callers checking the visit state must
     * handle null as well as the text values they expect.
     */
    public String getIsVisited() {
        return isVisited;
    }

    public void setIsVisited(String isVisited) {
        this.isVisited = isVisited;
    }
}
