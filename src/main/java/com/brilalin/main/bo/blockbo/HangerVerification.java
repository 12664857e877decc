/*
 * Extends Hanger with one hanger survey visit's results: survey ids, pre and post images, product
 * details, depth images, remarks and start, end and spent time strings. The product and depth
 * lists start empty, so addProduct and addDepthImage work at once; their setters swap in the
 * caller's list, after which adds go to that list, and a null list makes the next add throw.
 */
package com.brilalin.main.bo.blockbo;

import java.util.ArrayList;

public class HangerVerification extends Hanger {

	private int hangerSurveyId;
	private int merchandiserSurveyId;
	private Image preImage;
	private Image postImage;
	private ArrayList<SurveyDetail> productDetails = new ArrayList<SurveyDetail>();
	private String locationRemark;
	private String availibiltyRemark;
	private ArrayList<Image> depthImages = new ArrayList<>();
	private String startTime;
	private String endTime;
	/**
	 * Kept as its own string; no method here derives it from startTime and endTime.
	 */
	private String timeSpent;

	/**
	 * Appends with no duplicate or null check, so a null Image is stored as an entry.
	 */
	public void addDepthImage(Image image) {
		depthImages.add(image);
	}

	public int getHangerSurveyId() {
		return hangerSurveyId;
	}

	public void setHangerSurveyId(int hangerSurveyId) {
		this.hangerSurveyId = hangerSurveyId;
	}

	public int getMerchandiserSurveyId() {
		return merchandiserSurveyId;
	}

	public void setMerchandiserSurveyId(int merchandiserSurveyId) {
		this.merchandiserSurveyId = merchandiserSurveyId;
	}

	public Image getPreImage() {
		return preImage;
	}

	public void setPreImage(Image preImage) {
		this.preImage = preImage;
	}

	public Image getPostImage() {
		return postImage;
	}

	public void setPostImage(Image postImage) {
		this.postImage = postImage;
	}

	public String getLocationRemark() {
		return locationRemark;
	}

	public void setLocationRemark(String locationRemark) {
		this.locationRemark = locationRemark;
	}

	public String getAvailibiltyRemark() {
		return availibiltyRemark;
	}

	public void setAvailibiltyRemark(String availibiltyRemark) {
		this.availibiltyRemark = availibiltyRemark;
	}

	public ArrayList<SurveyDetail> getProductDetails() {
		return productDetails;
	}

	public void setProductDetails(ArrayList<SurveyDetail> productDetails) {
		this.productDetails = productDetails;
	}

	/**
	 * Appends to the same list getProductDetails returns, so both paths change one ArrayList.
	 */
	public void addProduct(SurveyDetail detail) {
		productDetails.add(detail);
	}

	public ArrayList<Image> getDepthImages() {
		return depthImages;
	}

	public void setDepthImages(ArrayList<Image> depthImages) {
		this.depthImages = depthImages;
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

	public String getTimeSpent() {
		return timeSpent;
	}

	public void setTimeSpent(String timeSpent) {
		this.timeSpent = timeSpent;
	}
}
