/*
 * Carries a shop summary with many of the same fields as Shop, though the key here is shopId and
 * the name shopName rather than id and shop_name. The first fields are public and have no
 * accessors, while the later private ones have plain getters and setters with no checks.
 * Serializable allows Java serialization of the whole object.
 */
package com.brilalin.main.bo;

import java.io.Serializable;

public class ShopsList implements Serializable {

    /**
     * The public fields from here down to merchandiderId are read and written directly; each is
     * null until assigned, or 0 for the int.
     */
    public   String shopId;
    public   String chennelName;
    public   String chennelId;
    public   String shopName;
    public   String shopAddress;
    public   String syncFlag;
    public   String latitude;
    public   String longitude;
    public   String isChiilerAvailable;
    public String  isCompetitionAvailable;
    public String  isChillerVerificationTab;
    public String  isTakeOffAvailable;
    public String  rootId;
    public String  isDiskDrive;
    public int merchandiderId;
    /**
     * An int flag that defaults to 0, while the other flags are Strings that default to null, so
     * the unset states differ between them.
     */
    private int isTradeLetterAllocated;
    private String isRtmAllocated;
    private String isAdditionalPicTab;
    /**
     * Both ints read 0 until their setters run.
     */
    private int hangerAllocated;
    private int shopGroupId;
    private String isPOPActive;
    private String isRetailerRemarkActive;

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
}
