/*
 * Read-only chiller record filled by field-name mapping; which fields are set depends on the list
 * it came from, so the others stay 0 or null.
 */
package com.brilalin.main.blocbo;

import java.util.ArrayList;

/**
 * A chiller entry. In the product lists it carries id, title and its categories; in a shop's
 * chiller list it carries the type id, title and the code verification flag.
 */
public class Chillers {
    private int id;
    private int typeId;
    private String title;
    /**
     * The verification flag is text, not a boolean.
     */
    private String codeVerification;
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

    public String getCodeVerification() {
        return codeVerification;
    }

    public ArrayList<ChannelCategoryData> getAssetCatList() {
        return assetCatList;
    }
}
