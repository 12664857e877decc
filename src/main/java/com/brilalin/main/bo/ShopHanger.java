/*
 * Ties a hanger type and title to a shop id and a route id. The ids and the type are ints that
 * default to 0, the title is a String that defaults to null, and all of them are set and read
 * through plain accessors.
 */
package com.brilalin.main.bo;

public class ShopHanger {

    private int shopId;
    private int routeId;
    private int hangerType;
    private String hangerTitle;

    public int getShopId() {
        return shopId;
    }

    public void setShopId(int shopId) {
        this.shopId = shopId;
    }

    public int getRouteId() {
        return routeId;
    }

    public void setRouteId(int routeId) {
        this.routeId = routeId;
    }

    public int getHangerType() {
        return hangerType;
    }

    public void setHangerType(int hangerType) {
        this.hangerType = hangerType;
    }

    public String getHangerTitle() {
        return hangerTitle;
    }

    public void setHangerTitle(String hangerTitle) {
        this.hangerTitle = hangerTitle;
    }
}
