/*
 * Keeps in memory the data a shop visit collects across several modules, such as offtake, display
 * drive, POP, asset tracking, chiller and trade marketing, until that data is uploaded. One shared
 * instance is reached through the static getDataContainer, which creates it on first use.
 * setDataContainer can swap in any other instance, and destroyContainer drops the shared reference
 * so that the next get starts from an empty object. Apart from the lazy creation in
 * getDataContainer and getQuestionImage, every accessor stores or returns the reference it is
 * given, without copying. Callers therefore share the same collections, arrays and objects with
 * the container, and with each other.
 */
package com.brilalin.main.utils;

import com.brilalin.main.bo.AssetTracking;
import com.brilalin.main.bo.Category;
import com.brilalin.main.bo.DisplayDrive;
import com.brilalin.main.bo.Picture;
import com.brilalin.main.bo.PruductsValues;
import com.brilalin.main.bo.RetailerRemarks;
import com.brilalin.main.bo.Shop;
import com.brilalin.main.bo.ShopPOP;
import com.brilalin.main.bo.TimeLog;
import com.brilalin.main.bo.TposmType;
import com.brilalin.main.bo.blockbo.Image;
import com.brilalin.main.bo.complaint.ComplaintActions;
import com.brilalin.main.bo.complaint.ComplaintCategories;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Vector;

/**
 * Implementing Serializable means Java serialization writes the non-transient instance fields
 * below, including the collections and byte arrays. The static dataContainer field is not part of
 * an object's serialized state, so restoring an instance does not make it the shared one until it
 * is passed to setDataContainer.
 */
public class UploadAbleDataConteiner implements Serializable{

    /**
     * The single shared instance behind getDataContainer. It is null before the first get, after
     * destroyContainer, and after setDataContainer(null); in each of those cases the next get
     * creates a fresh, empty container.
     */
    private  static UploadAbleDataConteiner dataContainer;

    /* all data related to offtake  module might be need to sync*/



    private  ArrayList<TposmType> tposmTypes;
    /**
     * These flags and values are held as text, not booleans, so callers compare string contents.
     * hangerSoftRemark is the only String field in this class with an initializer, "N", so it
     * reads "N" on a new container. Every other String field starts as null, and callers must
     * handle that null.
     */
    private String recieptImage,
            competitionAvailable, shopName, shopAddress,
            isNewShop, landmark, area, isGondolaActive, tradeLetter,
            convertedShopStatus, isTertiaryModuleActive,

            hangerSoftRemark = "N", isAsssetTrackingModuleActive, selectedReview, subCategoryId,
            tertiaryTimeStamp, shopEndTimeStamp, hangerAvailbility, imageDataCategoryId, isAdditionalPicAllocated,
            isRedFlag, distance, duration, isSurveyInfoActive;
    /**
     * Primitive ints start at 0, so a getter returning 0 cannot tell "never set" apart from "set
     * to 0". The same holds for routeType, the two shop counts, hangerAvailable and gps_status.
     */
    private int routeType, totalShopCount, remainingShopCount, hangerAvailable,   gps_status;
    /**
     * Like shopPop, displayDrive and the maps declared below, gondolaImages starts as a non-null
     * empty object, so a fresh container returns something usable. Its setter still accepts null
     * and stores it as given.
     */
    private ShopPOP gondolaImages = new ShopPOP();
    /**
     * The three chiller pictures have no initializer and stay null until their setters run.
     */
    private Picture chillerFirstPic,chillerSecondPic,chillerThirdPic;
    /**
     * isQuestionModuleActive is another text flag and starts as null, like the module flags
     * declared above it.
     */
    private String  secandaryDisplayImageTime, isQuestionModuleActive;

    /**
     * The map starts non-null, and getQuestionImage also rebuilds it when it has been set to null.
     * It is the only collection in the class with that guard.
     */
    private HashMap<String,Image> questionImage = new HashMap<String,Image>();


    /* all data related to DisplayDrive module might be need to sync */
    private String displayDriveTime, selectedDisplayDriveGroupId, scandaryRemarks, selectedDisplayDrive, selectedIsPOPAllocated,
            selectedIsRetailerAllocated;
    /**
     * Asset tracking results grouped under a String key, each key holding a Vector of
     * AssetTracking. This map is independent of assetTrackingVector; writing to one never updates
     * the other.
     */
    private HashMap<String,Vector<AssetTracking>> assetTrackingResultHashMap = new HashMap<String,Vector<AssetTracking>>();
    /**
     * Starts as a fresh DisplayDrive. This single object is separate from displayDriveVector,
     * which starts as null.
     */
    private DisplayDrive displayDrive = new DisplayDrive();

    /* all data related to popm module might be need to sync */
    private String  selectedRetailerRemarkTypeId;
    /**
     * A fresh ShopPOP. Its getter hands out this live object, so edits made by a caller land
     * directly in the container.
     */
    private ShopPOP shopPop = new ShopPOP();
    /**
     * remarksId and selectedRemarksPosition are plain ints with no link kept between them. Setting
     * one does not change the other, and both default to 0.
     */
    private int remarksId;
    private int selectedRemarksPosition;
    /**
     * Separate from retailRemarksVector below, even though both hold Vector<RetailerRemarks>. Each
     * has its own accessors, and setting one leaves the other unchanged.
     */
    private Vector<RetailerRemarks> retailerRemarksList;

    /* all data related to asset tracking module might be need to sync */
    private int dataType,selectedShopGroupId,merchId;
    private String selectedChannelId, selectedGroupName, currentRemarks,selectedRootId,
            selectedShopId,selectedAssetTrackingParentTitle;
    /**
     * A long that defaults to 0 until setClientServeyId runs.
     */
    private long clientServeyId;

    /* all data related to assest offtake/ distribution tracking module might be need to sync */
    private String selectedOffTakeGroupId, offTakeDelivery, productRemarks, selectedProductId, selectedChillerAvaiable, selectedChillerRemark,
            selectedCompetitionAvaiable, orginalChillerType, selectedChillerType, selectedChillerImageTime, isReModuleActive;

    /* all data related to asset chiller module might be need to sync */
    private byte[] selectedChillerImage;
    /**
     * Latitude and longitude are stored as Strings. Nothing in this class parses or range-checks
     * them.
     */
    private  String selectedShoplatitude, selectedShopLongitude, selectedIsRtmAllocated,
            selectedChillerVerificationTAb, chillerVerificationImageTime,  selectedChillerAfterImageTime;
     /**
      * A plain int that defaults to 0.
      */
     private int chillerId;

    /*slected shop Pictures*/
    private String  shopTimeStamp, shopPictureTimeStamp;
    /**
     * Same reference sharing as selectedChillerImage: the exact array handed to setShopImage is
     * returned by getShopImage.
     */
    private byte[] shopImage;


    /* all data related to trade marketing module might be need to sync */

    private Category selectedCategory;
    /**
     * complaintActions and selectedComplaintCategory start null. Nothing in this class ties them
     * to each other or to selectedCategory.
     */
    private ComplaintActions complaintActions;
    private ComplaintCategories selectedComplaintCategory;
    /**
     * Fully qualified because this class also imports com.brilalin.main.bo.blockbo.Image, which the
     * fields on the next line use. The two Image types are not interchangeable.
     */
    private com.brilalin.main.bo.complaint.Image image;
    /**
     * These six fields use the imported blockbo Image type, the same one questionImage holds. All
     * six start null.
     */
    private Image shelfImage, shelfPreImage, shelfPostImage, tpsomImageOne, tpsomImageTwo, blocImage;
    /**
     * The selected Shop is held alongside selectedShopId and the shop name, address and coordinate
     * strings. Nothing here keeps these values consistent with one another.
     */
    private Shop selectedShopObj;
    /**
     * Starts null, unlike the single displayDrive field. Callers must set it before iterating over
     * it.
     */
    private Vector<DisplayDrive> displayDriveVector;

    /** cotainer of data and their respective hash map, vector etc, related to specific module
     ** keeps the populatable data of the modules in a single conteiner
     **/
    private Vector<AssetTracking> assetTrackingVector = null;
    private Vector<ShopPOP> shopPopVector = null;
    private Vector<RetailerRemarks> retailRemarksVector = null;
    /**
     * Time log entries start null, like the other three Vectors in this group.
     */
    private Vector<TimeLog> timeLogDataVector = null;





    /**
     * A plain String that starts null; nothing in this class links it to assetProductData.
     */
    private String selectedAssetType ;
    /**
     * A HashMap, so a null key or value is accepted. The two Hashtables below reject null keys and
     * values by throwing NullPointerException.
     */
    private HashMap<String,Vector<PruductsValues>> chillerDataList = new HashMap<String,Vector<PruductsValues>>();
    /**
     * Starts null, so getSyncAbleProductDataVector returns null until a Vector is set.
     */
    private Vector<PruductsValues> syncAbleProductDataVector;
    /**
     * Maps a String key to a Vector of PruductsValues. It is a field of its own and is not nested
     * inside assetProductData by any code in this class.
     */
    private Hashtable<String, Vector<PruductsValues>> categoryHolder = new Hashtable<String, Vector<PruductsValues>>();
    /**
     * Two-level lookup: an outer String key leads to an inner Hashtable, whose String key leads to
     * a Vector. For example, get("a") returns null when "a" is absent, so the inner map must be
     * null-checked before calling get("b") on it.
     */
    private Hashtable<String,Hashtable<String, Vector<PruductsValues>>> assetProductData = new Hashtable<String,Hashtable<String, Vector<PruductsValues>>>();

    /**
     * Public, so it can be read or written directly as well as through isPosmVisited() and
     * setPosmVisited. Both routes reach this one field, which starts false.
     */
    public boolean isPosmVisited = false;

    /**
     * Replaces the shared instance with the given object as is, without copying it. Passing null
     * has the same effect as destroyContainer.
     */
    public static void setDataContainer(UploadAbleDataConteiner dataContainer) {
        UploadAbleDataConteiner.dataContainer = dataContainer;
    }

    /**
     * Creates the container on the first call and afterwards returns that same object. For
     * example, after destroyContainer the next call builds a new empty instance, with
     * hangerSoftRemark back at "N" and isPosmVisited back at false.
     */
    public static UploadAbleDataConteiner getDataContainer(){
        if(dataContainer==null){
            dataContainer = new UploadAbleDataConteiner();
        }
        return dataContainer;
    }

    /**
     * Clears only the static reference, not this object's fields. Code still holding the old
     * instance keeps seeing its data. If c = getDataContainer() and then c.destroyContainer()
     * runs, a later getDataContainer() returns a different object from c.
     */
    public void destroyContainer(){
        dataContainer = null;
    }

    public ArrayList<TposmType> getTposmTypes() {
        return tposmTypes;
    }

    public void setTposmTypes(ArrayList<TposmType> tposmTypes) {
        this.tposmTypes = tposmTypes;
    }

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public String getShopAddress() {
        return shopAddress;
    }

    public void setShopAddress(String shopAddress) {
        this.shopAddress = shopAddress;
    }

    public String getIsGondolaActive() {
        return isGondolaActive;
    }

    public void setIsGondolaActive(String isGondolaActive) {
        this.isGondolaActive = isGondolaActive;
    }

    public String getIsSurveyInfoActive() {
        return isSurveyInfoActive;
    }

    public void setIsSurveyInfoActive(String isSurveyInfoActive) {
        this.isSurveyInfoActive = isSurveyInfoActive;
    }

    public String getConvertedShopStatus() {
        return convertedShopStatus;
    }

    public void setConvertedShopStatus(String convertedShopStatus) {
        this.convertedShopStatus = convertedShopStatus;
    }

    public String getIsRedFlag() {
        return isRedFlag;
    }

    public void setIsRedFlag(String isRedFlag) {
        this.isRedFlag = isRedFlag;
    }

    public String getIsNewShop() {
        return isNewShop;
    }

    public void setIsNewShop(String isNewShop) {
        this.isNewShop = isNewShop;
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

    public String getSubCategoryId() {
        return subCategoryId;
    }

    public void setSubCategoryId(String subCategoryId) {
        this.subCategoryId = subCategoryId;
    }

    public int getRouteType() {
        return routeType;
    }

    public void setRouteType(int routeType) {
        this.routeType = routeType;
    }

    public String getIsAdditionalPicAllocated() {
        return isAdditionalPicAllocated;
    }

    public void setIsAdditionalPicAllocated(String isAdditionalPicAllocated) {
        this.isAdditionalPicAllocated = isAdditionalPicAllocated;
    }

    public long getClientServeyId() {
        return clientServeyId;
    }

    public void setClientServeyId(long clientServeyId) {
        this.clientServeyId = clientServeyId;
    }

    public String getSelectedDisplayDriveGroupId() {
        return selectedDisplayDriveGroupId;
    }

    public void setSelectedDisplayDriveGroupId(String selectedDisplayDriveGroupId) {
        this.selectedDisplayDriveGroupId = selectedDisplayDriveGroupId;
    }

    public String getHangerSoftRemark() {
        return hangerSoftRemark;
    }

    public void setHangerSoftRemark(String hangerSoftRemark) {
        this.hangerSoftRemark = hangerSoftRemark;
    }

    public String getDisplayDriveTime() {
        return displayDriveTime;
    }

    public void setDisplayDriveTime(String displayDriveTime) {
        this.displayDriveTime = displayDriveTime;
    }

    public String getSecandaryDisplayImageTime() {
        return secandaryDisplayImageTime;
    }

    public void setSecandaryDisplayImageTime(String secandaryDisplayImageTime) {
        this.secandaryDisplayImageTime = secandaryDisplayImageTime;
    }

    /**
     * Returns the complaint Image type, which is not the blockbo Image returned by the shelf,
     * tpsom and bloc getters.
     */
    public com.brilalin.main.bo.complaint.Image getImage() {
        return image;
    }

    /**
     * Takes only the complaint Image type. A blockbo Image passed from getShelfImage or similar
     * will not compile here.
     */
    public void setImage(com.brilalin.main.bo.complaint.Image image) {
        this.image = image;
    }

    public Image getShelfImage() {
        return shelfImage;
    }

    public void setShelfImage(Image shelfImage) {
        this.shelfImage = shelfImage;
    }

    public Image getShelfPreImage() {
        return shelfPreImage;
    }

    public void setShelfPreImage(Image shelfPreImage) {
        this.shelfPreImage = shelfPreImage;
    }

    public Image getShelfPostImage() {
        return shelfPostImage;
    }

    public void setShelfPostImage(Image shelfPostImage) {
        this.shelfPostImage = shelfPostImage;
    }

    public Image getTpsomImageOne() {
        return tpsomImageOne;
    }

    public void setTpsomImageOne(Image tpsomImageOne) {
        this.tpsomImageOne = tpsomImageOne;
    }

    public Image getTpsomImageTwo() {
        return tpsomImageTwo;
    }

    public void setTpsomImageTwo(Image tpsomImageTwo) {
        this.tpsomImageTwo = tpsomImageTwo;
    }

    public Shop getSelectedShopObj() {
        return selectedShopObj;
    }

    public void setSelectedShopObj(Shop selectedShopObj) {
        this.selectedShopObj = selectedShopObj;
    }

    public Image getBlocImage() {
        return blocImage;
    }

    public void setBlocImage(Image blocImage) {
        this.blocImage = blocImage;
    }

    public ComplaintActions getComplaintActions() {
        return complaintActions;
    }

    public void setComplaintActions(ComplaintActions complaintActions) {
        this.complaintActions = complaintActions;
    }

    public ComplaintCategories getSelectedComplaintCategory() {
        return selectedComplaintCategory;
    }

    public void setSelectedComplaintCategory(ComplaintCategories selectedComplaintCategory) {
        this.selectedComplaintCategory = selectedComplaintCategory;
    }

    public int getSelectedShopGroupId() {
        return selectedShopGroupId;
    }

    public void setSelectedShopGroupId(int selectedShopGroupId) {
        this.selectedShopGroupId = selectedShopGroupId;
    }

    public String getTradeLetter() {
        return tradeLetter;
    }

    public void setTradeLetter(String tradeLetter) {
        this.tradeLetter = tradeLetter;
    }

    public String getIsTertiaryModuleActive() {
        return isTertiaryModuleActive;
    }

    public void setIsTertiaryModuleActive(String isTertiaryModuleActive) {
        this.isTertiaryModuleActive = isTertiaryModuleActive;
    }

    public String getIsAsssetTrackingModuleActive() {
        return isAsssetTrackingModuleActive;
    }

    public void setIsAsssetTrackingModuleActive(String isAsssetTrackingModuleActive) {
        this.isAsssetTrackingModuleActive = isAsssetTrackingModuleActive;
    }

    public String getIsReModuleActive() {
        return isReModuleActive;
    }

    public void setIsReModuleActive(String isReModuleActive) {
        this.isReModuleActive = isReModuleActive;
    }

    public String getSelectedIsPOPAllocated() {
        return selectedIsPOPAllocated;
    }

    public void setSelectedIsPOPAllocated(String selectedIsPOPAllocated) {
        this.selectedIsPOPAllocated = selectedIsPOPAllocated;
    }

    public String getSelectedIsRetailerAllocated() {
        return selectedIsRetailerAllocated;
    }

    public void setSelectedIsRetailerAllocated(String selectedIsRetailerAllocated) {
        this.selectedIsRetailerAllocated = selectedIsRetailerAllocated;
    }

    public String getHangerAvailbility() {
        return hangerAvailbility;
    }

    public void setHangerAvailbility(String hangerAvailbility) {
        this.hangerAvailbility = hangerAvailbility;
    }

    public Picture getChillerFirstPic() {
        return chillerFirstPic;
    }

    public void setChillerFirstPic(Picture chillerFirstPic) {
        this.chillerFirstPic = chillerFirstPic;
    }

    public Picture getChillerSecondPic() {
        return chillerSecondPic;
    }

    public void setChillerSecondPic(Picture chillerSecondPic) {
        this.chillerSecondPic = chillerSecondPic;
    }

    public Picture getChillerThirdPic() {
        return chillerThirdPic;
    }

    public void setChillerThirdPic(Picture chillerThirdPic) {
        this.chillerThirdPic = chillerThirdPic;
    }

    public String getSelectedChillerVerificationTAb() {
        return selectedChillerVerificationTAb;
    }

    public void setSelectedChillerVerificationTAb(String selectedChillerVerificationTAb) {
        this.selectedChillerVerificationTAb = selectedChillerVerificationTAb;
    }

    public String getSelectedIsRtmAllocated() {
        return selectedIsRtmAllocated;
    }

    public void setSelectedIsRtmAllocated(String selectedIsRtmAllocated) {
        this.selectedIsRtmAllocated = selectedIsRtmAllocated;
    }

    public String getOrginalChillerType() {
        return orginalChillerType;
    }

    public void setOrginalChillerType(String orginalChillerType) {
        this.orginalChillerType = orginalChillerType;
    }

    public String getSelectedChillerRemark() {
        return selectedChillerRemark;
    }

    public void setSelectedChillerRemark(String selectedChillerRemark) {
        this.selectedChillerRemark = selectedChillerRemark;
    }

    public byte[] getSelectedChillerImage() {
        return selectedChillerImage;
    }

    public void setSelectedChillerImage(byte[] selectedChillerImage) {
        this.selectedChillerImage = selectedChillerImage;
    }

    public String getChillerVerificationImageTime() {
        return chillerVerificationImageTime;
    }

    public void setChillerVerificationImageTime(String chillerVerificationImageTime) {
        this.chillerVerificationImageTime = chillerVerificationImageTime;
    }

    public String getSelectedChillerAfterImageTime() {
        return selectedChillerAfterImageTime;
    }

    public void setSelectedChillerAfterImageTime(String selectedChillerAfterImageTime) {
        this.selectedChillerAfterImageTime = selectedChillerAfterImageTime;
    }

    public String getSelectedChillerImageTime() {
        return selectedChillerImageTime;
    }

    public void setSelectedChillerImageTime(String selectedChillerImageTime) {
        this.selectedChillerImageTime = selectedChillerImageTime;
    }

    public String getSelectedChillerType() {
        return selectedChillerType;
    }

    public void setSelectedChillerType(String selectedChillerType) {
        this.selectedChillerType = selectedChillerType;
    }

    public int getDataType() {
        return dataType;
    }

    public void setDataType(int dataType) {
        this.dataType = dataType;
    }

    public String getSelectedCompetitionAvaiable() {
        return selectedCompetitionAvaiable;
    }

    public void setSelectedCompetitionAvaiable(String selectedCompetitionAvaiable) {
        this.selectedCompetitionAvaiable = selectedCompetitionAvaiable;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public String getSelectedShopLongitude() {
        return selectedShopLongitude;
    }

    public void setSelectedShopLongitude(String selectedShopLongitude) {
        this.selectedShopLongitude = selectedShopLongitude;
    }

    public String getSelectedShoplatitude() {
        return selectedShoplatitude;
    }

    public void setSelectedShoplatitude(String selectedShoplatitude) {
        this.selectedShoplatitude = selectedShoplatitude;
    }

    public String getImageDataCategoryId() {
        return imageDataCategoryId;
    }

    public void setImageDataCategoryId(String imageDataCategoryId) {
        this.imageDataCategoryId = imageDataCategoryId;
    }

    public Category getSelectedCategory() {
        return selectedCategory;
    }

    public void setSelectedCategory(Category selectedCategory) {
        this.selectedCategory = selectedCategory;
    }

    public String getSelectedOffTakeGroupId() {
        return selectedOffTakeGroupId;
    }

    public void setSelectedOffTakeGroupId(String selectedOffTakeGroupId) {
        this.selectedOffTakeGroupId = selectedOffTakeGroupId;
    }

    public String getShopEndTimeStamp() {
        return shopEndTimeStamp;
    }

    public void setShopEndTimeStamp(String shopEndTimeStamp) {
        this.shopEndTimeStamp = shopEndTimeStamp;
    }

    public String getTertiaryTimeStamp() {
        return tertiaryTimeStamp;
    }

    public void setTertiaryTimeStamp(String tertiaryTimeStamp) {
        this.tertiaryTimeStamp = tertiaryTimeStamp;
    }

    public String getRecieptImage() {
        return recieptImage;
    }

    public void setRecieptImage(String recieptImage) {
        this.recieptImage = recieptImage;
    }

    /**
     * Returns the live ShopPOP, which is non-null on a new container unless setGondolaImages(null)
     * has been called.
     */
    public ShopPOP getGondolaImages() {
        return gondolaImages;
    }

    public void setGondolaImages(ShopPOP gondolaImages) {
        this.gondolaImages = gondolaImages;
    }

    public String getCompetitionAvailable() {
        return competitionAvailable;
    }

    public void setCompetitionAvailable(String competitionAvailable) {
        this.competitionAvailable = competitionAvailable;
    }

    /**
     * The remaining and total shop counts are stored independently. Nothing here checks that
     * remaining stays at or below total, or that either is non-negative.
     */
    public int getRemainingShopCount() {
        return remainingShopCount;
    }

    public void setRemainingShopCount(int remainingShopCount) {
        this.remainingShopCount = remainingShopCount;
    }

    public int getTotalShopCount() {
        return totalShopCount;
    }

    public void setTotalShopCount(int totalShopCount) {
        this.totalShopCount = totalShopCount;
    }

    public String getOffTakeDelivery() {
        return offTakeDelivery;
    }

    public void setOffTakeDelivery(String offTakeDelivery) {
        this.offTakeDelivery = offTakeDelivery;
    }

    public String getSelectedProductId() {
        return selectedProductId;
    }

    public void setSelectedProductId(String selectedProductId) {
        this.selectedProductId = selectedProductId;
    }

    public String getSelectedRetailerRemarkTypeId() {
        return selectedRetailerRemarkTypeId;
    }

    public void setSelectedRetailerRemarkTypeId(String selectedRetailerRemarkTypeId) {
        this.selectedRetailerRemarkTypeId = selectedRetailerRemarkTypeId;
    }

    public String getSelectedChillerAvaiable() {
        return selectedChillerAvaiable;
    }

    public void setSelectedChillerAvaiable(String selectedChillerAvaiable) {
        this.selectedChillerAvaiable = selectedChillerAvaiable;
    }

    public String getSelectedDisplayDrive() {
        return selectedDisplayDrive;
    }

    public void setSelectedDisplayDrive(String selectedDisplayDrive) {
        this.selectedDisplayDrive = selectedDisplayDrive;
    }

    /**
     * Returns the live map, so a caller's put or remove changes what every other holder of this
     * container sees.
     */
    public HashMap<String, Vector<AssetTracking>> getAssetTrackingResultHashMap() {
        return assetTrackingResultHashMap;
    }

    public void setAssetTrackingResultHashMap(HashMap<String, Vector<AssetTracking>> assetTrackingResultHashMap) {
        this.assetTrackingResultHashMap = assetTrackingResultHashMap;
    }

    public String getSelectedAssetTrackingParentTitle() {
        return selectedAssetTrackingParentTitle;
    }

    public void setSelectedAssetTrackingParentTitle(String selectedAssetTrackingParentTitle) {
        this.selectedAssetTrackingParentTitle = selectedAssetTrackingParentTitle;
    }

    /**
     * Reads retailerRemarksList only. Data stored through setRetailRemarksVector is returned by
     * getRetailRemarksVector, not by this getter.
     */
    public Vector<RetailerRemarks> getRetailerRemarksList() {
        return retailerRemarksList;
    }

    public void setRetailerRemarksList(Vector<RetailerRemarks> retailerRemarksList) {
        this.retailerRemarksList = retailerRemarksList;
    }

    /**
     * Returns the same ShopPOP object each time until setShopPop replaces it.
     */
    public ShopPOP getShopPop() {
        return shopPop;
    }

    public void setShopPop(ShopPOP shopPop) {
        this.shopPop = shopPop;
    }

    /**
     * Returns the single DisplayDrive object. The collection of drives is kept separately in
     * displayDriveVector.
     */
    public DisplayDrive getDisplayDrive() {
        return displayDrive;
    }

    public void setDisplayDrive(DisplayDrive displayDrive) {
        this.displayDrive = displayDrive;
    }

    public String getScandaryRemarks() {
        return scandaryRemarks;
    }

    public void setScandaryRemarks(String scandaryRemarks) {
        this.scandaryRemarks = scandaryRemarks;
    }

    public int getSelectedRemarksPosition() {
        return selectedRemarksPosition;
    }

    public void setSelectedRemarksPosition(int selectedRemarksPosition) {
        this.selectedRemarksPosition = selectedRemarksPosition;
    }

    public String getSelectedChannelId() {
        return selectedChannelId;
    }

    public void setSelectedChannelId(String selectedChannelId) {
        this.selectedChannelId = selectedChannelId;
    }

    public int getRemarksId() {
        return remarksId;
    }

    public void setRemarksId(int remarksId) {
        this.remarksId = remarksId;
    }

    public String getShopPictureTimeStamp() {
        return shopPictureTimeStamp;
    }

    public void setShopPictureTimeStamp(String shopPictureTimeStamp) {
        this.shopPictureTimeStamp = shopPictureTimeStamp;
    }

    public byte[] getShopImage() {
        return shopImage;
    }

    public void setShopImage(byte[] shopImage) {
        this.shopImage = shopImage;
    }

    public String getCurrentRemarks() {
        return currentRemarks;
    }

    public void setCurrentRemarks(String currentRemarks) {
        this.currentRemarks = currentRemarks;
    }

    public String getShopTimeStamp() {
        return shopTimeStamp;
    }

    public void setShopTimeStamp(String shopTimeStamp) {
        this.shopTimeStamp = shopTimeStamp;
    }

    public String getSelectedGroupName() {
        return selectedGroupName;
    }

    public void setSelectedGroupName(String selectedGroupName) {
        this.selectedGroupName = selectedGroupName;
    }

    public String getProductRemarks() {
        return productRemarks;
    }

    public void setProductRemarks(String productRemarks) {
        this.productRemarks = productRemarks;
    }

    /**
     * Returns null until setAssetTrackingVector runs, even though assetTrackingResultHashMap is
     * already non-null from the start.
     */
    public Vector<AssetTracking> getAssetTrackingVector() {
        return assetTrackingVector;
    }

    public void setAssetTrackingVector(Vector<AssetTracking> assetTrackingVector) {
        this.assetTrackingVector = assetTrackingVector;
    }

    public Vector<DisplayDrive> getDisplayDriveVector() {
        return displayDriveVector;
    }

    public void setDisplayDriveVector(Vector<DisplayDrive> displayDriveVector) {
        this.displayDriveVector = displayDriveVector;
    }

    public Vector<ShopPOP> getShopPopVector() {
        return shopPopVector;
    }

    public void setShopPopVector(Vector<ShopPOP> shopPopVector) {
        this.shopPopVector = shopPopVector;
    }

    /**
     * Counterpart to getRetailerRemarksList, but for the other field; the two never share a value
     * unless a caller passes the same Vector to both setters.
     */
    public Vector<RetailerRemarks> getRetailRemarksVector() {
        return retailRemarksVector;
    }

    public void setRetailRemarksVector(Vector<RetailerRemarks> retailRemarksVector) {
        this.retailRemarksVector = retailRemarksVector;
    }

    /**
     * Returns null on a new container, like the other Vectors that are explicitly initialized to
     * null.
     */
    public Vector<TimeLog> getTimeLogDataVector() {
        return timeLogDataVector;
    }

    public void setTimeLogDataVector(Vector<TimeLog> timeLogDataVector) {
        this.timeLogDataVector = timeLogDataVector;
    }

    public String getSelectedAssetType() {
        return selectedAssetType;
    }

    public void setSelectedAssetType(String selectedAssetType) {
        this.selectedAssetType = selectedAssetType;
    }

    /**
     * Returns the live HashMap. It is non-null on a new container unless it has been set to null.
     */
    public HashMap<String, Vector<PruductsValues>> getChillerDataList() {
        return chillerDataList;
    }

    public void setChillerDataList(HashMap<String, Vector<PruductsValues>> chillerDataList) {
        this.chillerDataList = chillerDataList;
    }

    /**
     * Returns the outer Hashtable itself. Adding an inner table through it changes the container
     * directly, with no setter call needed.
     */
    public Hashtable<String,Hashtable<String, Vector<PruductsValues>>> getAssetProductData() {
        return assetProductData;
    }

    /**
     * Replaces the whole two-level structure. Inner tables reached through the old reference are
     * no longer seen through this container.
     */
    public void setAssetProductData(Hashtable<String,Hashtable<String, Vector<PruductsValues>>> assetProductData) {
        this.assetProductData = assetProductData;
    }

    public String getSelectedRootId() {
        return selectedRootId;
    }

    public void setSelectedRootId(String selectedRootId) {
        this.selectedRootId = selectedRootId;
    }

    public String getSelectedShopId() {
        return selectedShopId;
    }

    public void setSelectedShopId(String selectedShopId) {
        this.selectedShopId = selectedShopId;
    }

    public Vector<PruductsValues> getSyncAbleProductDataVector() {
        return syncAbleProductDataVector;
    }

    public void setSyncAbleProductDataVector(Vector<PruductsValues> syncAbleProductDataVector) {
        this.syncAbleProductDataVector = syncAbleProductDataVector;
    }


    /**
     * Returns the live Hashtable, so putting a null key or value into it throws
     * NullPointerException.
     */
    public Hashtable<String, Vector<PruductsValues>> getCategoryHolder() {
        return categoryHolder;
    }

    public void setCategoryHolder(Hashtable<String, Vector<PruductsValues>> categoryHolder) {
        this.categoryHolder = categoryHolder;
    }

    public int getHangerAvailable() {
        return hangerAvailable;
    }

    public void setHangerAvailable(int hangerAvailable) {
        this.hangerAvailable = hangerAvailable;
    }

    public String getSelectedReview() {
        return selectedReview;
    }

    public void setSelectedReview(String selectedReview) {
        this.selectedReview = selectedReview;
    }

    public int getMerchId() {
        return merchId;
    }

    public void setMerchId(int merchId) {
        this.merchId = merchId;
    }

    public int getGps_status() {
        return gps_status;
    }

    public void setGps_status(int gps_status) {
        this.gps_status = gps_status;
    }

    /**
     * This accessor and the public field give the same result, so a direct write to isPosmVisited
     * is visible here.
     */
    public boolean isPosmVisited() {
        return isPosmVisited;
    }

    public void setPosmVisited(boolean posmVisited) {
        isPosmVisited = posmVisited;
    }

    /**
     * Never returns null. After setQuestionImage(null), the first call here installs and returns a
     * new empty HashMap, and later calls return that same map until the next set.
     */
    public HashMap<String, Image> getQuestionImage() {
        if(questionImage == null){
            questionImage = new HashMap<String,Image>();
        }
        return questionImage;
    }

    /**
     * Stores the given map, including null, as is. The null case is only repaired when
     * getQuestionImage is next called.
     */
    public void setQuestionImage(HashMap<String, Image> questionImage) {
        this.questionImage = questionImage;
    }

    /**
     * Defaults to 0, like the other int fields.
     */
    public int getChillerId() {
        return chillerId;
    }

    public void setChillerId(int chillerId) {
        this.chillerId = chillerId;
    }

    /**
     * Returns null until set, because isQuestionModuleActive has no initializer.
     */
    public String getIsQuestionModuleActive() {
        return isQuestionModuleActive;
    }

    public void setIsQuestionModuleActive(String isQuestionModuleActive) {
        this.isQuestionModuleActive = isQuestionModuleActive;
    }
}
