/*
 * Read-only planogram record holding its channel and image as nested objects, so a missing key
 * leaves them null rather than 0.
 */
package com.brilalin.main.blocbo;

/**
 * Planogram of the login response: the channel and image it belongs to, with the asset type,
 * complaint group and question category ids.
 */
public class Planogram {
    private Channel channel;
    private Image image;
    private int assetTypeId;
    private int complaintGroupId;
    private int questionCategoryId;
    /**
     * type is free text next to the numeric ids; nothing here limits its values.
     */
    private String type;

    public Channel getChannel() {
        return channel;
    }

    public Image getImage() {
        return image;
    }

    public int getAssetTypeId() {
        return assetTypeId;
    }

    public int getComplaintGroupId() {
        return complaintGroupId;
    }

    public int getQuestionCategoryId() {
        return questionCategoryId;
    }

    public String getType() {
        return type;
    }
}
