/*
 * Holds one surveyor account: ids for the account, city, region, supervisor and merchandiser;
 * contact and identity strings; status flags kept as strings; last-update markers; and an optional
 * list of shops. Every member is a plain getter and setter pair with no checks. toString writes a
 * small JSON object with only the id, mCode and fullName. Survey.toString reads getId from the
 * surveyor it holds, and SurveyorSync extends this class.
 */
package com.brilalin.main.bo.blockbo;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class Surveyor {

	private int cityId;
	private String cityName;
	private String email;
	/**
	 * Four int fields are declared on one line, and each defaults to 0.
	 */
	private int id,type,updateCount,supervisorId;
	/**
	 * active, selected and isUploadAllowed are kept as raw strings; unlike Survey's "Y" checks,
	 * this class does not interpret them.
	 */
	private String active;
	private String selected;
	
	private String isUploadAllowed;
	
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
	private String appVersion,asmName,fullName,createdDatetime;
	public String getAppVersion() {
		return appVersion;
	}
	public String getAsmName() {
		return asmName;
	}
	public String getFullName() {
		return fullName;
	}
	public void setFullName(String fullName) {
		this.fullName = fullName;
	}
	public int getSupervisorId() {
		return supervisorId;
	}
	public void setSupervisorId(int supervisorId) {
		this.supervisorId = supervisorId;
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
	 * Returns the stored list itself, which is null until setShopList is called.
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
	public void setAppVersion(String appVersion) {
		this.appVersion = appVersion;
	}
	public void setAsmName(String asmName) {
		this.asmName = asmName;
	}
	public void setCityId(int cityId) {
		this.cityId = cityId;
	}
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

	public void setShopList(ArrayList<Shop> shopList) {
		this.shopList = shopList;
	}

	public void setType(int type) {
		this.type = type;
	}

	public void setUpdateCount(int updateCount) {
		this.updateCount = updateCount;
	}

	/**
	 * region_id and the region name are set separately and are never kept in step with each other.
	 */
	private int region_id;
	
	private String distributions,cnic,phone,m_code,region;

	private String lastUpdateRoute;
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
	private String lastUpdateProduct;
	
	private ArrayList<Shop> shopList;

	private int merchandiserId;
	public int getMerchandiserId() {
		return merchandiserId;
	}
	public void setMerchandiserId(int merchandiserId) {
		this.merchandiserId = merchandiserId;
	}
	
	private String workStatus;

	public String getWorkStatus() {
		return workStatus;
	}
	public void setWorkStatus(String workStatus) {
		this.workStatus = workStatus;
	}
	
	@Override
	public String toString()
	{
		JSONObject obj = new JSONObject();
		
		
		try {
			// The id is written as a string, so 42 becomes "42", while Survey.toString writes
			// surveyorId as a number.
			obj.put("id", ""+id);
			// The field m_code goes out under the key "mCode"; a null m_code or fullName leaves
			// its key out.
			obj.put("mCode", m_code);
			obj.put("fullName", fullName);

		} catch (JSONException e) {
			// On a JSONException the partly filled object is still returned.
			e.printStackTrace();
		}
		
		return obj.toString();
	}
	private String zone;
	public String getZone() {
		return zone;
	}
	public void setZone(String zone) {
		this.zone = zone;
	}
}
