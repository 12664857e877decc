/*
 * Describes one remark option: its id, title, type id and type title, an action type, an asset
 * type id and an isSKDNaActive marker, all held as Strings. Each accessor pair only stores and
 * returns its value, and Serializable lets instances be written with Java serialization.
 */
package com.brilalin.main.bo;

import java.io.Serializable;

public class Remarks implements Serializable {
    private String actionType;
    /**
     * These ids are Strings, while QualitativeMeasures holds remarkId and remarkTypeId as ints, so
     * matching a Remarks entry against one of those needs an explicit conversion.
     */
    private String assetTypeId;
    /**
     * A flag stored as text; the class fixes no set of allowed values and returns whatever was
     * set, null included.
     */
    private String isSKDNaActive;
    private String remarkId;
    private String remarkTitle;
    private String remarkTypeId;
    private String remarkTypeTitle;

    public String getActionType() {
        return actionType;
    }

    public void setActionType(String actionType) {
        this.actionType = actionType;
    }

    public String getAssetTypeId() {
        return assetTypeId;
    }

    public void setAssetTypeId(String assetTypeId) {
        this.assetTypeId = assetTypeId;
    }

    public String getIsSKDNaActive() {
        return isSKDNaActive;
    }

    public void setIsSKDNaActive(String isSKDNaActive) {
        this.isSKDNaActive = isSKDNaActive;
    }

    public String getRemarkId() {
        return remarkId;
    }

    public void setRemarkId(String remarkId) {
        this.remarkId = remarkId;
    }

    public String getRemarkTitle() {
        return remarkTitle;
    }

    public void setRemarkTitle(String remarkTitle) {
        this.remarkTitle = remarkTitle;
    }

    public String getRemarkTypeId() {
        return remarkTypeId;
    }

    public void setRemarkTypeId(String remarkTypeId) {
        this.remarkTypeId = remarkTypeId;
    }

    public String getRemarkTypeTitle() {
        return remarkTypeTitle;
    }

    public void setRemarkTypeTitle(String remarkTypeTitle) {
        this.remarkTypeTitle = remarkTypeTitle;
    }
}
