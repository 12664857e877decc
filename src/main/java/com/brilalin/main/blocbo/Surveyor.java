/*
 * Holds one surveyor's profile as a mutable bean: identity and contact fields, city, region, zone
 * and area placement, supervisor and distribution links, file and image details, scores kept as
 * text, and a list of Shop objects. Each method reads or writes one field with no checks or
 * copying. Only m_code, id and fullName carry @Expose, so a Gson built with
 * excludeFieldsWithoutExposeAnnotation writes and reads just those three. merchandiserId starts at
 * -1, and every other int starts at 0.
 */
package com.brilalin.main.blocbo;

import com.google.gson.annotations.Expose;

import java.util.ArrayList;

/**
 * With no constructor declared, Java supplies a no-argument one. Gson uses it, so merchandiserId
 * stays at -1 when the JSON has no value for it.
 */
public class Surveyor {


    /**
     * m_code is exposed, unlike supervisorCode, cnic, email and phone, which stay out of
     * expose-only JSON.
     */
    @Expose
    private String m_code;
    private String cnic;
    private String email;
    private String phone;
    /**
     * createdDatetime is plain text, and its setter enforces no format.
     */
    private String createdDatetime;
    /**
     * cityId and cityName, like region_id and the region string, are set independently, and
     * nothing here keeps each pair in agreement.
     */
    private int cityId;
    /**
     * nplShopCount is its own int and is not derived from shopList, so adding shops to that list
     * leaves it unchanged.
     */
    private int nplShopCount;
    private String active;
    private int region_id;
    @Expose
    private int id;
    @Expose
    private String fullName;
    private int type;
    private String region;
    private String zone;
    private String cityName;
    private int updateCount;
    private String imageUrl;
    /**
     * filePath, fileName, fileType and imageUrl are four separate strings, and none is built from
     * the others here.
     */
    private  String filePath;
    private String fileName;
    private  String asmName;
    private String fileType;
    private String workStatus;
    /**
     * Starts at -1 rather than 0, so a value that was never set reads as -1 and differs from an
     * explicit 0.
     */
    private int merchandiserId=-1;
    private String selected;
    /**
     * lastUpdateRoute and lastUpdateProduct are held as text, with no parsing or format check
     * here.
     */
    private String lastUpdateRoute;
    private String lastUpdateProduct;
    private String supervisorName;
    private int supervisorId;
    /**
     * isUploadAllowed and selected are strings, not booleans, and are stored as given.
     */
    private String isUploadAllowed;
    private String supervisorCode;
    /**
     * distributions is a single string kept alongside the int distributionId. No method splits it
     * or checks it against that id.
     */
    private String distributions;
    private int distributionId;
    private String appVersion;
    /**
     * iseScore and productivityScore are stored as strings, so any arithmetic on them needs
     * parsing by the caller.
     */
    private String iseScore;
    private String productivityScore;
    private int areaId;
    /**
     * Has no initializer and no add method, so it is null until setShopList stores a list.
     */
    private ArrayList<Shop> shopList;

    public int getAreaId() {
        return areaId;
    }

    public void setAreaId(int areaId) {
        this.areaId = areaId;
    }

    public String getIseScore() {
        return iseScore;
    }

    public void setIseScore(String iseScore) {
        this.iseScore = iseScore;
    }

    public String getProductivityScore() {
        return productivityScore;
    }

    public void setProductivityScore(String productivityScore) {
        this.productivityScore = productivityScore;
    }

    public String getFileType() {
        return fileType;
    }

    public void setFileType(String fileType) {
        this.fileType = fileType;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getSupervisorName() {
        return supervisorName;
    }

    public void setSupervisorName(String supervisorName) {
        this.supervisorName = supervisorName;
    }

    public int getNplShopCount() {
        return nplShopCount;
    }

    public void setNplShopCount(int nplShopCount) {
        this.nplShopCount = nplShopCount;
    }

    /**
     * Returns -1 when no value was ever set.
     */
    public int getMerchandiserId() {
        return merchandiserId;
    }

    /**
     * Stores any int, including -1, which then reads the same as never set.
     */
    public void setMerchandiserId(int merchandiserId) {
        this.merchandiserId = merchandiserId;
    }

    public String getWorkStatus() {
        return workStatus;
    }

    public void setWorkStatus(String workStatus) {
        this.workStatus = workStatus;
    }

    public String getIsUploadAllowed() {
        return isUploadAllowed;
    }

    public void setIsUploadAllowed(String isUploadAllowed) {
        this.isUploadAllowed = isUploadAllowed;
    }

    public String getSelected() {
        return selected;
    }

    public void setSelected(String selected) {
        this.selected = selected;
    }

    public String getActive() {
        return active;
    }

    public String getAppVersion() {return appVersion; }

    public String getAsmName() {
        return asmName;
    }

    public String getFullName() {
        return fullName;
    }

    public int getSupervisorId() {
        return supervisorId;
    }

    public int getCityId() {
        return cityId;
    }

    public String getCityName() {
        return cityName;
    }

    public String getCreatedDatetime() {
        return createdDatetime;
    }

    public String getDistributions() {
        return distributions;
    }

    public String getEmail() {
        return email;
    }

    public int getId() {
        return id;
    }

    public String getM_code() {
        return m_code;
    }

    public String getPhone() {
        return phone;
    }

    public String getRegion() {
        return region;
    }

    public int getRegion_id() {
        return region_id;
    }

    /**
     * Returns the stored list itself, or null if none was set, so adding through it changes this
     * surveyor's list.
     */
    public ArrayList<Shop> getShopList() {
        return shopList;
    }

    public int getType() {
        return type;
    }

    public int getUpdateCount() {
        return updateCount;
    }

    public void setActive(String active) {
        this.active = active;
    }

    public void setAppVersion(String appVersion) { this.appVersion = appVersion; }

    public void setAsmName(String asmName) { this.asmName = asmName;}

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public void setSupervisorId(int supervisorId) {
        this.supervisorId = supervisorId;
    }

    public void setCityId(int cityId) { this.cityId = cityId;}

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public void setCreatedDatetime(String createdDatetime) {
        this.createdDatetime = createdDatetime;
    }

    public void setDistributions(String distributions) {
        this.distributions = distributions;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setM_code(String m_code) {
        this.m_code = m_code;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getCnic() {
        return cnic;
    }

    public void setCnic(String cnic) {
        this.cnic = cnic;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public void setRegion_id(int region_id) {
        this.region_id = region_id;
    }

    /**
     * Stores the caller's list by reference, so later changes the caller makes to it show here.
     * Null is accepted.
     */
    public void setShopList(ArrayList<Shop> shopList) {
        this.shopList = shopList;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUpdateCount(int updateCount) {
        this.updateCount = updateCount;
    }

    public String getLastUpdateRoute() {
        return lastUpdateRoute;
    }

    public void setLastUpdateRoute(String lastUpdateRoute) {
        this.lastUpdateRoute = lastUpdateRoute;
    }

    public String getLastUpdateProduct() {
        return lastUpdateProduct;
    }

    public void setLastUpdateProduct(String lastUpdateProduct) {
        this.lastUpdateProduct = lastUpdateProduct;
    }

    public String getZone() {
        return zone;
    }

    public void setZone(String zone) {
        this.zone = zone;
    }

    public String getSupervisorCode() {
        return supervisorCode;
    }

    public void setSupervisorCode(String supervisorCode) {
        this.supervisorCode = supervisorCode;
    }

    public int getDistributionId() {
        return distributionId;
    }

    public void setDistributionId(int distributionId) {
        this.distributionId = distributionId;
    }
}
