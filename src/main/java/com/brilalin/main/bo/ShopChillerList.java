/*
 * Holds one chiller record for a shop: ids and a title, a remark id, several time strings,
 * utilization and question ints, a modification type, a verification image and code, and the raw
 * image bytes. Every field is private and reached through a plain getter and setter that neither
 * copies nor checks its value. Serializable lets the record, image bytes included, be written with
 * Java serialization.
 */
package com.brilalin.main.bo;

import java.io.Serializable;

public class ShopChillerList implements Serializable {

    private String shopChillerId;
    private String shopChillerTitle;
    /**
     * The setter keeps the caller's array and the getter hands out that same array, so writing
     * into either reference changes the image held here.
     */
    private byte[] shopChillerImage;
    /**
     * The field is spelled shopChillerRemakrId, and so are its accessors getShopChillerRemakrId
     * and setShopChillerRemakrId; renaming any of them breaks the code that calls them by those
     * names.
     */
    private String shopChillerRemakrId;
    private String shopChillerTime;
    private String chillerModifiedType;
    private String rootId;
    private String shopId;
    /**
     * The int id reads 0 until set and is separate from the String shopChillerId.
     */
    private int id;
    /**
     * Both ints read 0 until set, and no range limit is applied to them.
     */
    private int chillerUtilization;
    private int chillerQuestion;
    /**
     * All of the time values are stored as text with no parsing, so nothing here checks that
     * startTime comes before endTime.
     */
    private String chillerAfterTime;

    private String startTime;
    private String endTime;


    /**
     * The verification image is a String, while shopChillerImage is raw bytes, so the two image
     * fields cannot be used in place of each other.
     */
    private String chillerVerificationImage;
    private String chillerVerificationCode;

    public String getChillerVerificationCode() {
        return chillerVerificationCode;
    }

    public void setChillerVerificationCode(String chillerVerificationCode) {
        this.chillerVerificationCode = chillerVerificationCode;
    }

    public String getChillerVerificationImage() {
        return chillerVerificationImage;
    }

    public void setChillerVerificationImage(String chillerVerificationImage) {
        this.chillerVerificationImage = chillerVerificationImage;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getChillerAfterTime() {
        return chillerAfterTime;
    }

    public void setChillerAfterTime(String chillerAfterTime) {
        this.chillerAfterTime = chillerAfterTime;
    }

    public int getChillerQuestion() {
        return chillerQuestion;
    }

    public void setChillerQuestion(int chillerQuestion) {
        this.chillerQuestion = chillerQuestion;
    }

    public int getChillerUtilization() {
        return chillerUtilization;
    }

    public void setChillerUtilization(int chillerUtilization) {
        this.chillerUtilization = chillerUtilization;
    }

    public String getChillerModifiedType() {
        return chillerModifiedType;
    }

    public void setChillerModifiedType(String chillerModifiedType) {
        this.chillerModifiedType = chillerModifiedType;
    }

    public String getShopChillerTime() {
        return shopChillerTime;
    }

    public void setShopChillerTime(String shopChillerTime) {
        this.shopChillerTime = shopChillerTime;
    }

    public String getShopChillerRemakrId() {
        return shopChillerRemakrId;
    }

    public void setShopChillerRemakrId(String shopChillerRemakrId) {
        this.shopChillerRemakrId = shopChillerRemakrId;
    }

    /**
     * Returns the stored array reference itself, or null if no image was ever set.
     */
    public byte[] getShopChillerImage() {
        return shopChillerImage;
    }

    public void setShopChillerImage(byte[] shopChillerImage) {
        this.shopChillerImage = shopChillerImage;
    }

    public String getShopChillerTitle() {
        return shopChillerTitle;
    }

    public void setShopChillerTitle(String shopChillerTitle) {
        this.shopChillerTitle = shopChillerTitle;
    }

    public String getShopChillerId() {
        return shopChillerId;
    }

    public void setShopChillerId(String shopChillerId) {
        this.shopChillerId = shopChillerId;
    }

    public String getShopId() {
        return shopId;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public String getRootId() {
        return rootId;
    }

    public void setRootId(String rootId) {
        this.rootId = rootId;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }
}
