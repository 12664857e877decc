/*
 * Holds one category entry of a survey: two Image references (image and afterImage), start and end
 * time strings, several integer ids and a share-shelf count, all set and read through plain
 * accessors. Unset int fields read as 0 and unset references as null until their setters run. Its
 * toString builds JSON text from only three of these fields.
 */
package com.brilalin.main.bo.blockbo;

import org.json.JSONException;
import org.json.JSONObject;

public class CategoryImage {


	private int assetTypeCategryId;
	private Image image;
	private Image afterImage;
	private int remarksId;
	private int id;
	private String endTime;
	private String startTime;
	private int surveyId;
	private int shareShelf;
	/**
	 * Kept as a String, not a boolean, so whatever flag encoding the caller supplies is stored as
	 * given.
	 */
	private String isMainCategory;
	private int productCategoryId;
	private int rtmRemarksId;

	public String getIsMainCategory() {
		return isMainCategory;
	}

	public void setIsMainCategory(String isMainCategory) {
		this.isMainCategory = isMainCategory;
	}

	public Image getAfterImage() {
		return afterImage;
	}

	public void setAfterImage(Image afterImage) {
		this.afterImage = afterImage;
	}

	public Image getImage() {
		return image;
	}

	public void setImage(Image image) {
		this.image = image;
	}
	public String getStartTime() {
		return startTime;
	}

	public void setStartTime(String startTime) {
		this.startTime = startTime;
	}

	public String getEndTime() {
		return endTime;
	}
	public void setEndTime(String endTime) {
		this.endTime = endTime;
	}

	public int getAssetTypeCategryId() {
		return assetTypeCategryId;
	}
	public void setAssetTypeCategryId(int assetTypeCategryId) {
		this.assetTypeCategryId = assetTypeCategryId;
	}
	public int getRemarksId() {
		return remarksId;
	}
	public void setRemarksId(int remarksId) {
		this.remarksId = remarksId;
	}


	public int getId() {
		return id;
	}
	public void setId(int id) {
		this.id = id;
	}

	public int getSurveyId() {
		return surveyId;
	}
	public void setSurveyId(int surveyId) {
		this.surveyId = surveyId;
	}
	public int getProductCategoryId() {
		return productCategoryId;
	}
	public void setProductCategoryId(int productCategoryId) {
		this.productCategoryId = productCategoryId;
	}
	public int getRtmRemarksId() {
		return rtmRemarksId;
	}
	public void setRtmRemarksId(int rtmRemarksId) {
		this.rtmRemarksId = rtmRemarksId;
	}

	public int getShareShelf() {
		return shareShelf;
	}
	public void setShareShelf(int shareShelf) {
		this.shareShelf = shareShelf;
	}

	/**
	 * Writes only surveyId, assetTypeCategryId and remarksId into a JSONObject, so two objects
	 * that differ only in other fields print alike; for example surveyId 5, assetTypeCategryId 2
	 * and an unset remarksId give JSON with those three keys and the values 5, 2 and 0.
	 */
	@Override
	public String toString() {
		JSONObject obj = new JSONObject();

		try {
			obj.put("surveyId", surveyId);
			obj.put("assetTypeCategryId", assetTypeCategryId);
			obj.put("remarksId", remarksId);

		} catch (JSONException e) {
			// On a JSONException the stack trace is printed and the keys put before the failure
			// are still returned as JSON text.
			e.printStackTrace();
		}
		return obj.toString();
	}
}
