/*
 * Holds shared app data (routes, shops, remarks, shop actions, take-offs, display-drive items,
 * chiller lists, scores, complaint tracking and per-product arrays) in one process-wide instance.
 * getDataHolder creates that instance on first call, and setDataHolder can swap in another, such
 * as one rebuilt by serialization. Every getter returns the stored reference itself, so changes a
 * caller makes to a returned collection or array are seen by all other callers. Most collections
 * stay null until a setter stores one; only the two complaint-visit tables are created on demand.
 */
package com.brilalin.main.utils;

import android.location.Location;

import com.brilalin.main.bo.DisplayDriveOb;
import com.brilalin.main.bo.Product;
import com.brilalin.main.bo.Remarks;
import com.brilalin.main.bo.Route;
import com.brilalin.main.bo.Shop;
import com.brilalin.main.bo.ShopAction;
import com.brilalin.main.bo.ShopChillerList;
import com.brilalin.main.bo.SupervisorEvaluationScore;
import com.brilalin.main.bo.TakeOff;
import com.brilalin.main.bo.Unit;
import com.brilalin.main.bo.blockbo.Score;
import com.brilalin.main.bo.blockbo.SurveyorSync;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Vector;

public class DataHolder implements Serializable {

    /**
     * Static, so it is not written out when an instance is serialized; a restored instance must be
     * passed to setDataHolder before getDataHolder returns it.
     */
    private static DataHolder dataHolder;

    private Vector<Route> routeContainer;

    /**
     * Hashtable rejects null keys and null values, so every shop list stored here needs a non-null
     * key and a non-null Vector.
     */
    private Hashtable<String, Vector<Shop>> shopsListContainer;

    private ArrayList<Integer> abnormalShopList;

    private int categoryMenuClick;

    private Unit unit;

    private ArrayList<Unit> unitList;

    private SupervisorEvaluationScore supervisorEvaluationScore;

    /**
     * Transient, so it is null after an instance is deserialized; latitude and longitude below are
     * plain strings and do survive serialization.
     */
    public transient Location currentLocation;
    private ArrayList<Score> scoreArrayList;

    private ArrayList<SurveyorSync> surveyorSyncArrayList;

    /**
     * These keyed maps have no accessor logic beyond get and set, so a key missing from any of
     * them reads back as null through get.
     */
    private HashMap<String, Vector<Remarks>> remarksContainer;
    private HashMap<String, Vector<ShopAction>> shopActionContainer;
    private HashMap<String, Vector<String>> shopActionParentTitle;
    private HashMap<String, Vector<Product>> nonSyncProductHashMap;
    private Vector<Remarks> retailerRemarksType;
    private HashMap<String, Vector<String>> taleOffParentTitle;
    private HashMap<String, Vector<TakeOff>> takeOffContainer;
    private HashMap<String, Vector<String>> groupNamesListMap;
    private HashMap<String, Vector<ShopChillerList>> shopChillerHashMap;
    private HashMap<String, Vector<String>> displayDriveProductListParentTitle;
    private HashMap<String, Vector<DisplayDriveOb>> displayDriveProductListContainer;
    /**
     * Both visited-complaint tables are Hashtables, so put with a null key or value throws instead
     * of storing an entry.
     */
    private Hashtable<Integer, Integer> visitedComplaintCategories;
    private Hashtable<Integer, Integer> visitedComplaintActions;
    private boolean isShowCompalintAlert;

    private String tradeLetterData;
    private String tradeLetterImageData;
    private String longitude;
    private String latitude;
    private HashMap<String, Vector<String>> displayDriveGroupNamesListMap;
    private boolean viewPlanogram;
    private long merchandiserScandarySurveyId;
    private int utilization;
    private int desiredFacing;
    /**
     * These three arrays are stored and returned as the same array objects, and their lengths are
     * not checked against each other.
     */
    private Boolean[] productState;
    private Integer[] productFacing;
    private Integer[] productStock;

    /**
     * Replaces the shared instance outright; callers holding the old instance keep seeing the old
     * data.
     */
    public static void setDataHolder(DataHolder dataHolder) {
        DataHolder.dataHolder = dataHolder;
    }

    public int getDesiredFacing() {
        return desiredFacing;
    }

    public void setDesiredFacing(int desiredFacing) {
        this.desiredFacing = desiredFacing;
    }

    public int getUtilization() {
        return utilization;
    }

    public void setUtilization(int utilization) {
        this.utilization = utilization;
    }

    public long getMerchandiserScandarySurveyId() {
        return merchandiserScandarySurveyId;
    }

    public void setMerchandiserScandarySurveyId(long merchandiserScandarySurveyId) {
        this.merchandiserScandarySurveyId = merchandiserScandarySurveyId;
    }

    public boolean isViewPlanogram() {
        return viewPlanogram;
    }

    public void setViewPlanogram(boolean viewPlanogram) {
        this.viewPlanogram = viewPlanogram;
    }

    public HashMap<String, Vector<String>> getDisplayDriveGroupNamesListMap() {
        return displayDriveGroupNamesListMap;
    }

    public void setDisplayDriveGroupNamesListMap(HashMap<String, Vector<String>> displayDriveGroupNamesListMap) {
        this.displayDriveGroupNamesListMap = displayDriveGroupNamesListMap;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getTradeLetterImageData() {
        return tradeLetterImageData;
    }

    public void setTradeLetterImageData(String tradeLetterImageData) {
        this.tradeLetterImageData = tradeLetterImageData;
    }

    public String getTradeLetterData() {
        return tradeLetterData;
    }

    public void setTradeLetterData(String tradeLetterData) {
        this.tradeLetterData = tradeLetterData;
    }

    /**
     * The getter and setter keep the misspelled field name; the setter can assign without "this"
     * because its parameter name differs from the field.
     */
    public boolean isShowCompalintAlert() {
        return isShowCompalintAlert;
    }

    public void setShowCompalintAlert(boolean showCompalintAlert) {
        isShowCompalintAlert = showCompalintAlert;
    }

    public Hashtable<Integer, Integer> getVisitedComplaintCategories() {
        // Created on first read, so callers can put into the returned table without a null check;
        // a later setter call with null brings this back.
        if (visitedComplaintCategories==null)
        visitedComplaintCategories = new Hashtable<>();
        return visitedComplaintCategories;
    }

    public void setVisitedComplaintCategories(Hashtable<Integer, Integer> visitedComplaintCategories) {
        this.visitedComplaintCategories = visitedComplaintCategories;
    }

    /**
     * Same on-demand creation as the categories table, so the two tables are created independently
     * of each other.
     */
    public Hashtable<Integer, Integer> getVisitedComplaintActions() {
        if (visitedComplaintActions==null)
            visitedComplaintActions = new Hashtable<>();
        return visitedComplaintActions;
    }

    public void setVisitedComplaintActions(Hashtable<Integer, Integer> visitedComplaintActions) {
        this.visitedComplaintActions = visitedComplaintActions;
    }

    public HashMap<String, Vector<DisplayDriveOb>> getDisplayDriveProductListContainer() {
        return displayDriveProductListContainer;
    }

    public void setDisplayDriveProductListContainer(HashMap<String, Vector<DisplayDriveOb>> displayDriveProductListContainer) {
        this.displayDriveProductListContainer = displayDriveProductListContainer;
    }

    public HashMap<String, Vector<String>> getDisplayDriveProductListParentTitle() {
        return displayDriveProductListParentTitle;
    }

    public void setDisplayDriveProductListParentTitle(HashMap<String, Vector<String>> displayDriveProductListParentTitle) {
        this.displayDriveProductListParentTitle = displayDriveProductListParentTitle;
    }

    public HashMap<String, Vector<ShopChillerList>> getShopChillerHashMap() {
        return shopChillerHashMap;
    }

    public void setShopChillerHashMap(HashMap<String, Vector<ShopChillerList>> shopChillerHashMap) {
        this.shopChillerHashMap = shopChillerHashMap;
    }

    public HashMap<String, Vector<String>> getGroupNamesListMap() {
        return groupNamesListMap;
    }

    public void setGroupNamesListMap(HashMap<String, Vector<String>> groupNamesListMap) {
        this.groupNamesListMap = groupNamesListMap;
    }

    public HashMap<String, Vector<TakeOff>> getTakeOffContainer() {
        return takeOffContainer;
    }

    public void setTakeOffContainer(HashMap<String, Vector<TakeOff>> takeOffContainer) {
        this.takeOffContainer = takeOffContainer;
    }

    public HashMap<String, Vector<String>> getTaleOffParentTitle() {
        return taleOffParentTitle;
    }

    public void setTaleOffParentTitle(HashMap<String, Vector<String>> taleOffParentTitle) {
        this.taleOffParentTitle = taleOffParentTitle;
    }

    public Vector<Remarks> getRetailerRemarksType() {
        return retailerRemarksType;
    }

    public void setRetailerRemarksType(Vector<Remarks> retailerRemarksType) {
        this.retailerRemarksType = retailerRemarksType;
    }

    public HashMap<String, Vector<Product>> getNonSyncProductHashMap() {
        return nonSyncProductHashMap;
    }

    public void setNonSyncProductHashMap(HashMap<String, Vector<Product>> nonSyncProductHashMap) {
        this.nonSyncProductHashMap = nonSyncProductHashMap;
    }

    public HashMap<String, Vector<String>> getShopActionParentTitle() {
        return shopActionParentTitle;
    }

    public void setShopActionParentTitle(HashMap<String, Vector<String>> shopActionParentTitle) {
        this.shopActionParentTitle = shopActionParentTitle;
    }

    public HashMap<String, Vector<ShopAction>> getShopActionContainer() {
        return shopActionContainer;
    }

    public void setShopActionContainer(HashMap<String, Vector<ShopAction>> shopActionContainer) {
        this.shopActionContainer = shopActionContainer;
    }

    public HashMap<String, Vector<Remarks>> getRemarksContainer() {
        return remarksContainer;
    }

    public void setRemarksContainer(HashMap<String, Vector<Remarks>> remarksContainer) {
        this.remarksContainer = remarksContainer;
    }

    /**
     * @return the dataHolder
     */
    public static DataHolder getDataHolder() {
        // The first call creates an empty holder whose collections, apart from the two
        // complaint-visit tables, are all null. Later calls return that same object until
        // setDataHolder replaces it.
        if (dataHolder == null)
            dataHolder = new DataHolder();
        return dataHolder;
    }

    /**
	 * @return the routeContainer
	 */
	public Vector<Route> getRouteContainer() {
		return routeContainer;
	}

	/**
	 * @param routeContainer the routeContainer to set
	 */
	public void setRouteContainer(Vector<Route> routeContainer) {
		this.routeContainer = routeContainer;
	}

	/**
	 * @return the shopsListContainer
	 */
	public Hashtable<String, Vector<Shop>> getShopsListContainer() {
		return shopsListContainer;
	}

	/**
	 * @param shopsListContainer the shopsListContainer to set
	 */
	public void setShopsListContainer(Hashtable<String, Vector<Shop>> shopsListContainer) {
		this.shopsListContainer = shopsListContainer;
	}

    public ArrayList<Integer> getAbnormalShopList() {
        return abnormalShopList;
    }

    public void setAbnormalShopList(ArrayList<Integer> abnormalShopList) {
        this.abnormalShopList = abnormalShopList;
    }

    public int getCategoryMenuClick() {
        return categoryMenuClick;
    }

    public void setCategoryMenuClick(int categoryMenuClick) {
        this.categoryMenuClick = categoryMenuClick;
    }

    public Unit getUnit() {
        return unit;
    }

    public void setUnit(Unit unit) {
        this.unit = unit;
    }

    public ArrayList<Unit> getUnitList() {
        return unitList;
    }

    public void setUnitList(ArrayList<Unit> unitList) {
        this.unitList = unitList;
    }

    public SupervisorEvaluationScore getSupervisorEvaluationScore() {
        return supervisorEvaluationScore;
    }

    public void setSupervisorEvaluationScore(SupervisorEvaluationScore supervisorEvaluationScore) {
        this.supervisorEvaluationScore = supervisorEvaluationScore;
    }

    /**
     * Returns null after deserialization or before any location has been set, since the field is
     * transient.
     */
    public Location getCurrentLocation() {
        return currentLocation;
    }

    public void setCurrentLocation(Location currentLocation) {
        this.currentLocation = currentLocation;
    }

    public ArrayList<Score> getScoreArrayList() {
        return scoreArrayList;
    }

    public void setScoreArrayList(ArrayList<Score> scoreArrayList) {
        this.scoreArrayList = scoreArrayList;
    }

    public ArrayList<SurveyorSync> getSurveyorSyncArrayList() {
        return surveyorSyncArrayList;
    }

    public void setSurveyorSyncArrayList(ArrayList<SurveyorSync> surveyorSyncArrayList) {
        this.surveyorSyncArrayList = surveyorSyncArrayList;
    }

    public Boolean[] getProductState() {
        return productState;
    }

    public void setProductState(Boolean[] productState) {
        this.productState = productState;
    }

    public Integer[] getProductFacing() {
        return productFacing;
    }

    public void setProductFacing(Integer[] productFacing) {
        this.productFacing = productFacing;
    }

    public Integer[] getProductStock() {
        return productStock;
    }

    public void setProductStock(Integer[] productStock) {
        this.productStock = productStock;
    }
}
