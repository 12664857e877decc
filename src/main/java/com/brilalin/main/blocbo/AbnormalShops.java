/*
 * Read-only shop id and reason text; with no setters or constructor, only reflection-based mapping
 * fills them.
 */
package com.brilalin.main.blocbo;

/**
 * A shop the server reports as abnormal, with the reason given for it.
 */
public class AbnormalShops {
    private int shopId;
    private String reason;

    public int getShopId() {
        return shopId;
    }

    public String getReason() {
        return reason;
    }
}
