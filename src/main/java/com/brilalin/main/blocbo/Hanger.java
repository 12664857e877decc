/*
 * Read-only hanger record filled by field-name mapping; fields a given list does not send stay 0
 * or null.
 */
package com.brilalin.main.blocbo;

import java.util.ArrayList;

/**
 * A hanger entry. In the product lists it carries id, title and its categories; in a shop's
 * hanger list it carries the type id and title.
 */
public class Hanger {
    private int id;
    private int typeId;
    private String title;
    /**
     * Null when the source had no categories key, so callers reading it should check for null.
     */
    private ArrayList<ChannelCategoryData> assetCatList;

    public int getId() {
        return id;
    }

    public int getTypeId() {
        return typeId;
    }

    public String getTitle() {
        return title;
    }

    public ArrayList<ChannelCategoryData> getAssetCatList() {
        return assetCatList;
    }
}
