/*
 * Carries one product's display drive data as a survey sends it: int group and product ids, the
 * title, two availability flags as text, a facing count and a picture time. Every member is a
 * setter, so values leave the object only through field-based access.
 */
package com.brilalin.main.bo.blockbo;

/**
 * Display drive product sent with a survey.
 */
public class DisplayDrive {
    private int groupId;
    private int productId;
    private String productTitle;
    /**
     * Two separate text flags are kept, one for the display drive and this one, with
     * isAssetAvailable for the asset.
     */
    private String isDisplayDriveAvailable;
    /**
     * The facing is an int and accepts any value, 0 included.
     */
    private int facing;
    private String isAssetAvailable;
    /**
     * The time of the display drive picture, kept as text.
     */
    private String displayDriveImgTime;

    public void setGroupId(int groupId) {
        this.groupId = groupId;
    }

    public void setProductId(int productId) {
        this.productId = productId;
    }

    public void setProductTitle(String productTitle) {
        this.productTitle = productTitle;
    }

    public void setIsDisplayDriveAvailable(String isDisplayDriveAvailable) {
        this.isDisplayDriveAvailable = isDisplayDriveAvailable;
    }

    public void setFacing(int facing) {
        this.facing = facing;
    }

    public void setIsAssetAvailable(String isAssetAvailable) {
        this.isAssetAvailable = isAssetAvailable;
    }

    public void setDisplayDriveImgTime(String displayDriveImgTime) {
        this.displayDriveImgTime = displayDriveImgTime;
    }
}
