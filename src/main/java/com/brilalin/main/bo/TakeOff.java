/*
 * Serializable record for one product row within a group, carrying group, root, shop and product
 * identifiers plus delivery, value, pieces and facing figures and the group's name, picture status
 * and time. Every field is a String, so numeric-looking ids and quantities arrive and leave as
 * text and any parsing falls to callers; all fields start null.
 */
package com.brilalin.main.bo;

import java.io.Serializable;

public class TakeOff implements Serializable {


    private String groupId;
    private String rootId;
    /**
     * Unlike the other fields this one is spelled with a capital S, so reflection or name-based
     * field mapping sees ShopId while the accessors expose the property as shopId.
     */
    private String ShopId;
    private String productId;
    private String productDelivery;
    private String productTitle;
    private String productValue;
    private String piecesValue;
    private String facingValue;
    private String groupName;
    private String groupPictureStatus;
    private String groupTime;



    public String getGroupTime() {
        return groupTime;
    }

    public void setGroupTime(String groupTime) {
        this.groupTime = groupTime;
    }

    public String getFacingValue() {
        return facingValue;
    }

    public void setFacingValue(String facingValue) {
        this.facingValue = facingValue;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public String getProductDelivery() {
        return productDelivery;
    }

    public void setProductDelivery(String productDelivery) {
        this.productDelivery = productDelivery;
    }

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public String getShopId() {
        return ShopId;
    }

    public void setShopId(String shopId) {
        // The parameter is lower-case shopId, so this plain assignment reaches the capitalized
        // field without needing this.
        ShopId = shopId;
    }

    public String getRootId() {
        return rootId;
    }

    public void setRootId(String rootId) {
        this.rootId = rootId;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getProductTitle() {
        return productTitle;
    }

    public void setProductTitle(String productTitle) {
        this.productTitle = productTitle;
    }

    public String getProductValue() {
        return productValue;
    }

    public void setProductValue(String productValue) {
        this.productValue = productValue;
    }

    public String getPiecesValue() {
        return piecesValue;
    }

    public void setPiecesValue(String piecesValue) {
        this.piecesValue = piecesValue;
    }

    public String getGroupPictureStatus() {
        return groupPictureStatus;
    }

    public void setGroupPictureStatus(String groupPictureStatus) {
        this.groupPictureStatus = groupPictureStatus;
    }
}
