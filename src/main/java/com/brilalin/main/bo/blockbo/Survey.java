/*
 * Holds one shop visit: the surveyor and shop, the route and remark ids, the visit and end times,
 * coordinates, images, and lists of remarks, display drives and extra pictures. Time strings go
 * through Utils, so an empty input is stored as null and a non-empty time comes back normalized on
 * each read. Two surveys are equal only when their numeric id matches, so surveys with the same id
 * count as one in sets and maps. toString writes one JSON line that reads the surveyor, shop and
 * shop image, so all three must be set before it is called.
 */
package com.brilalin.main.bo.blockbo;

import com.brilalin.main.bo.POPsIssued;
import com.brilalin.main.utils.Utils;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class Survey {
	private POPsIssued poPsIssued;
	private ArrayList<String> timeChangeList;
	/**
	 * gpsStatus starts at 1 and ofROute at 0 until set; both are boxed Integers, so a caller can
	 * set null, and unboxing that null later throws NullPointerException.
	 */
	private Integer gpsStatus = 1;
	private Integer ofROute = 0;
	/**
	 * These collections start empty so the add methods work without a setter call; setters swap in
	 * the whole collection, and getters return the live object, so a caller's changes show up in
	 * this survey.
	 */
	private ArrayList<AdditionalPicture> additionalPicturesList = new ArrayList<>();
	private String endTime;
	private String longitude;
	private String latitude;
	/**
	 * Maps a category id to its remark id, so each category holds at most one remark.
	 */
	private HashMap<Integer, Integer> rtmRemarks = new HashMap<>();
	private String isDisplayDriveActive;
	/**
	 * These three fields have package access, so other classes in this package can replace them
	 * without using the setters.
	 */
	PopImages popImage = new PopImages();
	ArrayList<Remarks> retailerRemarksList = new ArrayList<>();
	ArrayList<DisplayDrive> displayDriveList = new ArrayList<>();
	private String isRedFlag;

	/**
	 * The status field defaults to the same text as TAG_UNVERIFIED.
	 */
	public static final String TAG_VERIFIED = "verified";
	public static final String TAG_UNVERIFIED = "unverified";
	
	private String isChillerVerificationActive = "N";
	
	private int channelId;
	private int remarkId;
	private Shop shop;
	private Surveyor surveyor;
	private int id;
	
	private Image image;
	private Image shopImage; 
	private GondolaImages gondolaImage;
	
	private String version;
	private String remarksTitle;
	private String status="unverified";
	
	private String imei;
	
	public GondolaImages getGondolaImage() {
		return gondolaImage;
	}
	public void setGondolaImage(GondolaImages gondolaImage) {
		this.gondolaImage = gondolaImage;
	}
	public POPsIssued getPoPsIssued() {
		return poPsIssued;
	}
	public void setPoPsIssued(POPsIssued poPsIssued) {
		this.poPsIssued = poPsIssued;
	}
	public ArrayList<String> getTimeChangeList() {
		return timeChangeList;
	}
	public void setTimeChangeList(ArrayList<String> timeChangeList) {
		this.timeChangeList = timeChangeList;
	}
	public Integer getGpsStatus() {
		return gpsStatus;
	}
	public void setGpsStatus(Integer gpsStatus) {
		this.gpsStatus = gpsStatus;
	}
	public Integer getOfROute() {
		return ofROute;
	}
	public void setOfROute(Integer ofROute) {
		this.ofROute = ofROute;
	}
	public String getIsRedFlag() {
		return isRedFlag;
	}
	public void setIsRedFlag(String isRedFlag) {
		this.isRedFlag = isRedFlag;
	}
	public ArrayList<AdditionalPicture> getAdditionalPicturesList() {
		return additionalPicturesList;
	}
	public void setAdditionalPicturesList(
			ArrayList<AdditionalPicture> additionalPicturesList) {
		this.additionalPicturesList = additionalPicturesList;
	}
	/**
	 * Returns null when no end time is stored; otherwise it runs the raw stored string through
	 * Utils.normalizeHours on every call, so the stored value itself is never changed.
	 */
	public String getEndTime() {
		if(!Utils.isNullOrEmptyString(endTime))
			return Utils.normalizeHours(endTime);
		return null;
	}
	/**
	 * Folds empty input into null, so every reader sees a single form for a missing time.
	 */
	public void setEndTime(String endTime) {
		if(!Utils.isNullOrEmptyString(endTime))
			this.endTime = endTime;
		else
			this.endTime = null;
	}
	public String getLongitude() {
		return longitude;
	}
	public void setLongitude(String longitude) {
		this.longitude = longitude;
	}
	public String getLatitude() {
		return latitude;
	}
	public void setLatitude(String latitude) {
		this.latitude = latitude;
	}
	/**
	 * put replaces any remark already stored for the same category id.
	 */
	public void addRtmRemark(int categoryId, int remarkId)
	{
		rtmRemarks.put(categoryId, remarkId);
	}
	public HashMap<Integer, Integer> getRtmRemarks() {
		return rtmRemarks;
	}
	public void setRtmRemarks(HashMap<Integer, Integer> rtmRemarks) {
		this.rtmRemarks = rtmRemarks;
	}
	public String getIsDisplayDriveActive() {
		return isDisplayDriveActive;
	}
	public void setIsDisplayDriveActive(String isDisplayDriveActive) {
		this.isDisplayDriveActive = isDisplayDriveActive;
	}
	public PopImages getPopImage() {
		return popImage;
	}
	public void setPopImage(PopImages popImage) {
		this.popImage = popImage;
	}
	
	
	/**
	 * Appends to whichever list was set last; duplicates are kept, and if the list was set to null
	 * this throws NullPointerException.
	 */
	public void addretailerRemarks(Remarks remarks)
	{
		retailerRemarksList.add(remarks);
	}
	
	public ArrayList<Remarks> getRetailerRemarksList() {
		return retailerRemarksList;
	}
	public void setRetailerRemarksList(ArrayList<Remarks> retailerRemarksList) {
		this.retailerRemarksList = retailerRemarksList;
	}
	public ArrayList<DisplayDrive> getDisplayDriveList() {
		return displayDriveList;
	}
	public void setDisplayDriveList(ArrayList<DisplayDrive> displayDriveList) {
		this.displayDriveList = displayDriveList;
	}
	public void addDisplayDrive(DisplayDrive displayDrive)
	{
		displayDriveList.add(displayDrive);
	}
	
	public String getImei() {
		return imei;
	}
	public void setImei(String imei) {
		this.imei = imei;
	}

	public String getRemarksTitle() {
		return remarksTitle;
	}
	public void setRemarksTitle(String remarksTitle) {
		this.remarksTitle = remarksTitle;
	}
	public String getStatus() {
		return status;
	}
	public void setStatus(String status) {
		this.status = status;
	}
	public Image getImage() {
		return image;
	}
	public void setImage(Image image) {
		this.image = image;
	}
	public Image getShopImage() {
		return shopImage;
	}
	public void setShopImage(Image shopImage) {
		this.shopImage = shopImage;
	}
	public Shop getShop() {
		return shop;
	}
	public void setShop(Shop shop) {
		this.shop = shop;
	}
	public Surveyor getSurveyor() {
		return surveyor;
	}
	public void setSurveyor(Surveyor surveyor) {
		this.surveyor = surveyor;
	}
	public int getId() {
		return id;
	}
	public void setId(int id) {
		this.id = id;
	}
	private int type;
	public int getType() {
		return type;
	}
	public void setType(int type) {
		this.type = type;
	}
	private int routeId;
	private String visitTime;
	public int getRouteId() {
		return routeId;
	}
	public void setRouteId(int routeId) {
		this.routeId = routeId;
	}
	/**
	 * Works the same as getEndTime: null when unset, otherwise normalized at read time.
	 */
	public String getVisittime() {
		if(!Utils.isNullOrEmptyString(visitTime))
			return Utils.normalizeHours(visitTime);
		return null;
	}
	public void setVisittime(String visittime) {
		if(Utils.isNullOrEmptyString(visittime))
			visitTime = null;
		else
			visitTime = visittime;
	}
	public int getRemarkId() {
		return remarkId;
	}
	public void setRemarkId(int remarkId) {
		this.remarkId = remarkId;
	}
	public int getChannelId() {
		return channelId;
	}
	public void setChannelId(int channelId) {
		this.channelId = channelId;
	}
	
	private String isOffTakeDelivered;
	
	public String getIsOffTakeDelivered() {
		return isOffTakeDelivered;
	}
	public void setIsOffTakeDelivered(String isOffTakeDelivered) {
		this.isOffTakeDelivered = isOffTakeDelivered;
	}

	/**
	 * True only when locationUpdate is "Y" in any letter case; null, empty or any other value
	 * gives false.
	 */
	public boolean isLocationUpdated() {
		return !Utils.isNullOrEmptyString(locationUpdate) && locationUpdate.equalsIgnoreCase("Y");
	}
	
	public void setLocationUpdate(String locationUpdate){
		this.locationUpdate = locationUpdate;
	}

	private String locationUpdate;
	
	private String isCompetitionActive;
	private int clientSurveyId;
	
		public int getClientSurveyId() {
		return clientSurveyId;
	}

	public void setClientSurveyId(int clientSurveyId) {
		this.clientSurveyId = clientSurveyId;
	}

		public String getIsCompetitionActive() {
		return isCompetitionActive;
	}
	
	/**
	 * Applies the same "Y" test to isCompetitionActive; getIsCompetitionActive above returns the
	 * raw string instead.
	 */
	public boolean issCompetitionActive() {
		return !Utils.isNullOrEmptyString(isCompetitionActive) && isCompetitionActive.equalsIgnoreCase("Y");
	}

	public void setIsCompetitionActive(String isCompetitionActive) {
		this.isCompetitionActive = isCompetitionActive;
	}

	public String getIsChillerVerificationActive() {
		return isChillerVerificationActive;
	}

	public void setIsChillerVerificationActive(String isChillerVerificationActive) {
		this.isChillerVerificationActive = isChillerVerificationActive;
	}

	public int getCompetitionGroupId() {
		return competitionGroupId;
	}

	public void setCompetitionGroupId(int competitionGroupId) {
		this.competitionGroupId = competitionGroupId;
	}

	private int competitionGroupId;
	private String hangerAvailability;
	
	public String getHangerAvailability() {
		return hangerAvailability;
	}
	public void setHangerAvailability(String hangerAvailability) {
		this.hangerAvailability = hangerAvailability;
	}

	public String getVersion() {
		return version;
	}
	public void setVersion(String version) {
		this.version = version;
	}
	
	@Override
	public String toString()
	{
		JSONObject obj = new JSONObject();
		
		try {
			// Only JSONException is caught, so a null surveyor, shop or shopImage throws
			// NullPointerException out of toString.
			obj.put("surveyorId", surveyor.getId());
			obj.put("surveyShopId", shop.getId());
			obj.put("routeId", routeId);
			obj.put("remarkId", remarkId);
			// Writes the raw visitTime, not the normalized getter value; with org.json, a null
			// value removes the key, so an unset time is left out.
			obj.put("visittime", visitTime);
			obj.put("shopImageUrl", shopImage.getUrl());
			obj.put("shopImageDatetime", shopImage.getTime());

		} catch (JSONException e) {
			e.printStackTrace();
		}
		
		// The trailing newline makes a run of these strings read as one JSON object per line.
		return obj.toString()+"\n";
	}
	
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		// Uses only id, to stay consistent with equals; for example, id 5 gives 31*1+5 = 36.
		result = prime * result + id;
		return result;
	}
	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		// The exact-class check means a subclass instance with the same id is not equal.
		if (getClass() != obj.getClass())
			return false;
		Survey other = (Survey) obj;
		if (id != other.id)
			return false;
		return true;
	}
}
