/*
 * Plain data holder for one shop registration. Callers fill it through setters, and Gson
 * serialises the private fields by name, so renaming a field changes the JSON key the server
 * receives. Several fields have only setters, and the two image URLs have only getters, so in this
 * code the URLs can be filled only reflectively, as Gson does when it builds an object from JSON.
 */
package com.brilalin.main.ui;

/**
 * Shop registration sent to registerUser as JSON; Gson uses the field names, longitutde
 * included.
 */
public class Shop {
    /**
     * id and merchShopId are separate values; both are always serialised and stay 0 when never
     * set, as do the other int fields.
     */
    private int id;
    private int merchShopId;
    private int merchSurveyorId;
    private String project;
    private int routeId;
    private String ownerName;
    private String address;
    private String cnic;
    private String mobile;
    private String shopName;
    /**
     * Sent as a string, not a boolean; whatever string the caller passes goes out as it is.
     */
    private String isNewShop;
    private int channelId;
    /**
     * Coordinates are held as strings, the same form in which GpsCoordinatesRE writes them to the
     * preferences.
     */
    private String latitude;
    private String longitutde;
    private String ownerImageUrl;
    private String shopFasciaUrl;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setMerchShopId(int merchShopId) {
        this.merchShopId = merchShopId;
    }

    public void setMerchSurveyorId(int merchSurveyorId) {
        this.merchSurveyorId = merchSurveyorId;
    }

    public void setProject(String project) {
        this.project = project;
    }

    public int getRouteId() {
        return routeId;
    }

    public void setRouteId(int routeId) {
        this.routeId = routeId;
    }

    public String getOwnerName() {
        return ownerName;
    }

    public void setOwnerName(String ownerName) {
        this.ownerName = ownerName;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getCnic() {
        return cnic;
    }

    public void setCnic(String cnic) {
        this.cnic = cnic;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public void setIsNewShop(String isNewShop) {
        this.isNewShop = isNewShop;
    }

    public void setChannelId(int channelId) {
        this.channelId = channelId;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setLongitutde(String longitutde) {
        this.longitutde = longitutde;
    }

    public String getOwnerImageUrl() {
        return ownerImageUrl;
    }

    public String getShopFasciaUrl() {
        return shopFasciaUrl;
    }
}
