/*
 * Holds the details of one image record: an image id and title, a creation timestamp kept as raw
 * text, an active marker kept as a String, and asset, channel and complaint-action ids. The
 * accessors only copy values in and out, and Serializable lets an instance travel through Java
 * serialization.
 */
package com.brilalin.main.bo;

import java.io.Serializable;

public class Planogram implements Serializable {
    /**
     * Stored as free text rather than a boolean, so whatever string a caller sets, null included,
     * comes back unchanged, and what it means is decided by the caller.
     */
    private String active;
    private int assetId;
    private int channelId;
    private int complaintActionId;
    /**
     * No date parsing or format check happens here; the string is returned exactly as it was
     * stored.
     */
    private String createdDateTime;
    private int imageId;
    private String imageTitle;

    public int getComplaintActionId() {
        return complaintActionId;
    }

    public void setComplaintActionId(int complaintActionId) {
        this.complaintActionId = complaintActionId;
    }

    public String getCreatedDateTime() {
        return createdDateTime;
    }

    public void setCreatedDateTime(String createdDateTime) {
        this.createdDateTime = createdDateTime;
    }

    public String getImageTitle() {
        return imageTitle;
    }

    public void setImageTitle(String imageTitle) {
        this.imageTitle = imageTitle;
    }


    public String getActive() {
        return active;
    }

    public void setActive(String active) {
        this.active = active;
    }

    public int getChannelId() {
        return channelId;
    }

    public void setChannelId(int channelId) {
        this.channelId = channelId;
    }

    public int getAssetId() {
        return assetId;
    }

    public void setAssetId(int assetId) {
        this.assetId = assetId;
    }

    public int getImageId() {
        return imageId;
    }

    public void setImageId(int imageId) {
        this.imageId = imageId;
    }
}
