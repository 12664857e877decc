/*
 * Describes an additional picture category through its id, title, required flag and asset type.
 */
package com.brilalin.main.bo.blockbo;

/**
 * Additional picture category. The login list fills id, title and required; the survey upload
 * sets only the asset type id.
 */
public class AdditionalPicture {
    private int id;
    private String title;
    /**
     * The required flag is text and is read as a string.
     */
    private String required;
    /**
     * This field has a setter only, and nothing here reads it back.
     */
    private int assetTypeId;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getRequired() {
        return required;
    }

    public void setAssetTypeId(int assetTypeId) {
        this.assetTypeId = assetTypeId;
    }
}
