/*
 * Carries one shop with its identity and address, location ids and names, channel and project,
 * visit and registration state, asset flags and module data. Plain getters and setters move each
 * value in and out with no checks, and no link is kept between related fields such as region and
 * region_id or cityName and city_id. There are two serialized forms: Gson can write the fields
 * marked @Expose, while toString builds a small org.json object of id, name, modules and shop
 * count. getLongitude and getLatitude turn a null into an empty string when read.
 */
package com.brilalin.main.bo.blockbo;

import com.brilalin.main.blocbo.location.Region;
import com.google.gson.annotations.Expose;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class Shop {
    @Expose
    private int id;
    @Expose
    private String shop_name;
    private String shop_code;
    private String tradeLetter;
    private String shop_address;
    private String landmark;
    private String area;
    private String cityName;
    private String routesTitle;
    private int city_id;
    private int region_id;
    private int areaId;
    private int surveyor_route_id;
    @Expose
    private int channelId;
    @Expose
    private String channelName;
    @Expose
    private String projectName;
    private int shopCount;
    /**
     * The re-registration remark is stored as an int id while the status is a String; nothing here
     * ties the id to any text.
     */
    private int reRegistrationRemarkId;
    /**
     * Starts at 2 for every new Shop rather than the int default of 0, so a Shop serialized before
     * any other assignment still carries 2.
     */
    @Expose
    private int shopStatus = 2;
    private String visitDate;
    private String modules;
    private String longitude;
    private String latitude;
    private String shopImage;
    /**
     * The off-take and competition settings each come as a String active flag plus a String group
     * id and name; nothing here parses the id or checks the flag.
     */
    private String isOffTakeActive;
    private String offTakeGroupId;
    private String offTakeGroupName;
    private String isCompetitionActive;
    private String competitionGroupId;
    private String competitionGroupName;

    private String merchandiserName;
    private String rtmRemarks;
    private String isNewShop;
    private String m_code;
    private String converted;
    private String visited;
    private String asm;
    private String distribution;

    /**
     * These three flags are ints while the display and availability flags below are Strings, so
     * callers have to compare them differently; this class does no conversion between the two
     * forms.
     */
    private int isHangerAllocated;
    private int isChillerAllocated;
    private int isChillerVerification;
    private String isDisplayDrive;
    private String assetsTypeIds;
    private String hangerAvailable;
    private String isChillerAvailable;

    private String reRegisteredStatus;
    /**
     * Holds a full Region object apart from region_id; setting one does not update the other.
     */
    private Region region;
    /**
     * Maps a String key to a list of integer ids. It stays null until setShopModules is called,
     * and getShopModules returns the same map, so changes made through it change this shop.
     */
    private HashMap<String, ArrayList<Integer>> shopModules;

    public int getReRegistrationRemarkId() {
        return reRegistrationRemarkId;
    }

    public void setReRegistrationRemarkId(int reRegistrationRemarkId) {
        this.reRegistrationRemarkId = reRegistrationRemarkId;
    }

    public String getReRegisteredStatus() {
        return reRegisteredStatus;
    }

    public void setReRegisteredStatus(String reRegisteredStatus) {
        this.reRegisteredStatus = reRegisteredStatus;
    }

    public String getConverted() {
        return converted;
    }

    public void setConverted(String converted) {
        this.converted = converted;
    }

    public String getVisited() {
        return visited;
    }

    public void setVisited(String visited) {
        this.visited = visited;
    }

    public String getLandmark() {
        return landmark;
    }

    public void setLandmark(String landmark) {
        this.landmark = landmark;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getIsNewShop() {
        return isNewShop;
    }

    public void setIsNewShop(String isNewShop) {
        this.isNewShop = isNewShop;
    }

    public HashMap<String, ArrayList<Integer>> getShopModules() {
        return shopModules;
    }

    public void setShopModules(HashMap<String, ArrayList<Integer>> shopModules) {
        this.shopModules = shopModules;
    }

    public String getRtmRemarks() {
        return rtmRemarks;
    }

    public void setRtmRemarks(String rtmRemarks) {
        this.rtmRemarks = rtmRemarks;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getProjectName() {
        return projectName;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    public String getIsChillerAvailable() {
        return isChillerAvailable;
    }

    public void setIsChillerAvailable(String isChillerAvailable) {
        this.isChillerAvailable = isChillerAvailable;
    }

    public String getHangerAvailable() {
        return hangerAvailable;
    }

    public void setHangerAvailable(String hangerAvailable) {
        this.hangerAvailable = hangerAvailable;
    }

    public Region getRegion() {
        return region;
    }

    public void setRegion(Region region) {
        this.region = region;
    }

    public String getTradeLetter() {
        return tradeLetter;
    }

    public void setTradeLetter(String tradeLetter) {
        this.tradeLetter = tradeLetter;
    }

    public int getIsHangerAllocated() {
        return isHangerAllocated;
    }

    public void setIsHangerAllocated(int isHangerAllocated) {
        this.isHangerAllocated = isHangerAllocated;
    }

    public String getVisitDate() {
        return visitDate;
    }

    public void setVisitDate(String visitDate) {
        this.visitDate = visitDate;
    }

    public String getCompetitionGroupId() {
        return competitionGroupId;
    }

    public void setCompetitionGroupId(String competitionGroupId) {
        this.competitionGroupId = competitionGroupId;
    }

    public String getIsCompetitionActive() {
        return isCompetitionActive;
    }

    public void setIsCompetitionActive(String isCompetitionActive) {
        this.isCompetitionActive = isCompetitionActive;
    }

    public String getCompetitionGroupName() {
        return competitionGroupName;
    }

    public void setCompetitionGroupName(String competitionGroupName) {
        this.competitionGroupName = competitionGroupName;
    }

    public String getAsm() {
        return asm;
    }

    public void setAsm(String asm) {
        this.asm = asm;
    }

    public int getSurveyor_route_id() {
        return surveyor_route_id;
    }

    public void setSurveyor_route_id(int surveyor_route_id) {
        this.surveyor_route_id = surveyor_route_id;
    }

    public int getCity_id() {
        return city_id;
    }

    public void setCity_id(int city_id) {
        this.city_id = city_id;
    }

    public void setChiller_id(int chiller_id) {
    }

    public int getRegion_id() {
        return region_id;
    }

    public void setRegion_id(int region_id) {
        this.region_id = region_id;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getShop_name() {
        return shop_name;
    }

    public void setShop_name(String shop_name) {
        this.shop_name = shop_name;
    }

    public String getShop_address() {
        return shop_address;
    }

    public void setShop_address(String shop_address) {
        this.shop_address = shop_address;
    }

    public String getShop_code() {
        return shop_code;
    }

    public void setShop_code(String shop_code) {
        this.shop_code = shop_code;
    }

    public String getDistribution() {
        return distribution;
    }

    public void setDistribution(String distribution) {
        this.distribution = distribution;
    }

    public int getAreaId() {
        return areaId;
    }

    public void setAreaId(int areaId) {
        this.areaId = areaId;
    }

    public String getRoutesTitle() {
        return routesTitle;
    }

    public void setRoutesTitle(String routesTitle) {
        this.routesTitle = routesTitle;
    }

    public String getAssetsTypeIds() {
        return assetsTypeIds;
    }

    public void setAssetsTypeIds(String assetsTypeIds) {
        this.assetsTypeIds = assetsTypeIds;
    }

    public int getChannelId() {
        return channelId;
    }

    public void setChannelId(int channelId) {
        this.channelId = channelId;
    }

    public String getIsDisplayDrive() {
        return isDisplayDrive;
    }

    public void setIsDisplayDrive(String isDisplayDrive) {
        this.isDisplayDrive = isDisplayDrive;
    }

    public String getChannelName() {
        return channelName;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    public int getIsChillerAllocated() {
        return isChillerAllocated;
    }

    public void setIsChillerAllocated(int isChillerAllocated) {
        this.isChillerAllocated = isChillerAllocated;
    }

    public String getIsOffTakeActive() {
        return isOffTakeActive;
    }

    public void setIsOffTakeActive(String isOffTakeActive) {
        this.isOffTakeActive = isOffTakeActive;
    }

    public String getOffTakeGroupId() {
        return offTakeGroupId;
    }

    public void setOffTakeGroupId(String offTakeGroupId) {
        this.offTakeGroupId = offTakeGroupId;
    }

    public String getOffTakeGroupName() {
        return offTakeGroupName;
    }

    public void setOffTakeGroupName(String offTakeGroupName) {
        this.offTakeGroupName = offTakeGroupName;
    }

    public int getIsChillerVerification() {
        return isChillerVerification;
    }

    public void setIsChillerVerification(int isChillerVerification) {
        this.isChillerVerification = isChillerVerification;
    }

    public String getM_code() {
        return m_code;
    }

    public void setM_code(String m_code) {
        this.m_code = m_code;
    }

    public String getMerchandiserName() {
        return merchandiserName;
    }

    public void setMerchandiserName(String merchandiserName) {
        this.merchandiserName = merchandiserName;
    }

    /**
     * Replaces a null longitude with "" and stores it, so this read and every later one return a
     * non-null value; a later setLongitude(null) is replaced again on the next read.
     */
    public String getLongitude() {
        if (longitude == null)
            longitude = "";
        return longitude;
    }

    @Override
    public String toString() {
        JSONObject obj = new JSONObject();
        try {
            // Prefixing with "" turns id into a JSON string while shopCount stays a number; the
            // modules key is spelled "Modules", unlike the field.
            obj.put("id", "" + id);
            // org.json's put removes the key when the value is null, so a shop with no name or no
            // modules gives JSON without "shop_name" or "Modules".
            obj.put("shop_name", shop_name);
            obj.put("Modules", modules);
            obj.put("shopCount", shopCount);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return obj.toString();
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    /**
     * Same rule as getLongitude: a null latitude is stored as "" and returned.
     */
    public String getLatitude() {
        if (latitude == null)
            latitude = "";
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getShopImage() {
        return shopImage;
    }

    public void setShopImage(String shopImage) {
        this.shopImage = shopImage;
    }

    /**
     * This modules String is separate from the shopModules map, and it is the one toString writes.
     */
    public String getModules() {
        return modules;
    }

    public void setModules(String modules) {
        this.modules = modules;
    }

    /**
     * shopCount defaults to 0 and is written by toString as a JSON number.
     */
    public int getShopCount() {
        return shopCount;
    }

    public void setShopCount(int shopCount) {
        this.shopCount = shopCount;
    }
}
