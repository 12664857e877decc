/*
 * Pairs a shop id, route id and client survey id with a date string and a debug flag string. It
 * has plain accessors and no derived values, and it is Serializable for Java serialization.
 */
package com.brilalin.main.bo;

import java.io.Serializable;

public class Response implements Serializable {
    /**
     * The int ids read 0 until their setters run.
     */
    private int clientSurveyId;
    private String date;
    /**
     * Held as text, so callers decide which strings count as on or off.
     */
    private String debugFlag;
    private int routeId;
    private int shopId;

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

    public int getClientSurveyId() {
        return clientSurveyId;
    }

    public void setClientSurveyId(int clientSurveyId) {
        this.clientSurveyId = clientSurveyId;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getDebugFlag() {
        return debugFlag;
    }

    public void setDebugFlag(String debugFlag) {
        this.debugFlag = debugFlag;
    }
}
