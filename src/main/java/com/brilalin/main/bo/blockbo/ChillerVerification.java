/*
 * Extends Chillers with the results of one chiller survey visit: survey ids, a verification code,
 * shop, post and depth images, product details, POSM details, and remark and timing strings. The
 * three lists start empty, so addProduct, addChillerSurveyPosmDetails and addDepthImage can append
 * without any setter call first. Each list setter replaces the stored list with the caller's own
 * reference, and later add calls append to that list; passing null makes the next add throw a
 * NullPointerException. Getters hand out the live lists, so changes made through them alter this
 * object.
 */
package com.brilalin.main.bo.blockbo;

import java.util.ArrayList;

public class ChillerVerification extends Chillers {

	private String chillerVerifcationCode;
	private int chillerSurveyId;
	private int merchandiserSurveyId;
	/**
	 * Getting this list and adding to it has the same effect as addProduct, since both touch one
	 * ArrayList.
	 */
	private ArrayList<SurveyDetail> productDetails = new ArrayList<SurveyDetail>();
	private ArrayList<ChillerSurveyPosmDetail> chillerSurveyPosmDetails = new ArrayList<ChillerSurveyPosmDetail>();

	/**
	 * Stored as a String beside the int typeAvailableOnSurvey; the two are independent fields and
	 * nothing here checks that they agree.
	 */
	private String cTitleAvailableOnSurvey;
	private Image shopImage;
	private int typeAvailableOnSurvey;
	private int locationRemarkId;
	/**
	 * An int with no range check, so any value given, negatives included, is stored.
	 */
	private int utilization;

	private ArrayList<Image> depthImages = new ArrayList<>();
	private String locationRemark;
	private String availibiltyRemark;
	/**
	 * Start, end and spent time are separate strings; nothing here computes timeSpent from
	 * startTime and endTime, so each is set on its own.
	 */
	private String startTime;
	private String endTime;
	private Image postImage;
	private  String chillerVerificationImageTime;
	private String timeSpent;

	public String getChillerVerificationImageTime() {
		return chillerVerificationImageTime;
	}

	public void setChillerVerificationImageTime(String chillerVerificationImageTime) {
		this.chillerVerificationImageTime = chillerVerificationImageTime;
	}
	public String getChillerVerifcationCode() {
		return chillerVerifcationCode;
	}

	public void setChillerVerifcationCode(String chillerVerifcationCode) {
		this.chillerVerifcationCode = chillerVerifcationCode;
	}

	public int getChillerSurveyId() {
		return chillerSurveyId;
	}

	public void setChillerSurveyId(int chillerSuveyId) {
		this.chillerSurveyId = chillerSuveyId;
	}

	public String getcTitleAvailableOnSurvey() {
		return cTitleAvailableOnSurvey;
	}

	public void setcTitleAvailableOnSurvey(String cTitleAvailableOnSurvey) {
		this.cTitleAvailableOnSurvey = cTitleAvailableOnSurvey;
	}

	public Image getShopImage() {
		return shopImage;
	}

	public void setShopImage(Image shopImage) {
		this.shopImage = shopImage;
	}

	public ArrayList<SurveyDetail> getProductDetails() {
		return productDetails;
	}

	public void setProductDetails(ArrayList<SurveyDetail> productDetails) {
		this.productDetails = productDetails;
	}

	/**
	 * Appends without a duplicate check, so adding the same SurveyDetail twice keeps two entries.
	 */
	public void addProduct(SurveyDetail detail) {
		productDetails.add(detail);
	}

	public ArrayList<ChillerSurveyPosmDetail> getChillerSurveyPosmDetails() {
		return chillerSurveyPosmDetails;
	}

	public void setChillerSurveyPosmDetails(ArrayList<ChillerSurveyPosmDetail> chillerSurveyPosmDetails) {
		this.chillerSurveyPosmDetails = chillerSurveyPosmDetails;
	}

	/**
	 * Appends to whichever list is current, either the initial empty one or the one last passed to
	 * setChillerSurveyPosmDetails.
	 */
	public void addChillerSurveyPosmDetails(ChillerSurveyPosmDetail chillerSurveyPosmDetails) {
		this.chillerSurveyPosmDetails.add(chillerSurveyPosmDetails);
	}

	public int getMerchandiserSurveyId() {
		return merchandiserSurveyId;
	}

	public void setMerchandiserSurveyId(int merchandiserSurveyId) {
		this.merchandiserSurveyId = merchandiserSurveyId;
	}

	public int getTypeAvailableOnSurvey() {
		return typeAvailableOnSurvey;
	}

	public void setTypeAvailableOnSurvey(int typeAvailableOnSurvey) {
		this.typeAvailableOnSurvey = typeAvailableOnSurvey;
	}

	public int getLocationRemarkId() {
		return locationRemarkId;
	}

	public void setLocationRemarkId(int locationRemarkId) {
		this.locationRemarkId = locationRemarkId;
	}

	public int getUtilization() {
		return utilization;
	}

	public void setUtilization(int utilization) {
		this.utilization = utilization;
	}

	public ArrayList<Image> getDepthImages() {
		return depthImages;
	}

	public void setDepthImages(ArrayList<Image> depthImages) {
		this.depthImages = depthImages;
	}

	public void addDepthImage(Image image) {
		depthImages.add(image);
	}

	public String getLocationRemark() {
		return locationRemark;
	}
	public Image getPostImage() {
		return postImage;
	}

	public void setPostImage(Image postImage) {
		this.postImage = postImage;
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

	public String getStartTime() {
		return startTime;
	}

    public String getTimeSpent() {
        return timeSpent;
    }

    public void setTimeSpent(String timeSpent) {
        this.timeSpent = timeSpent;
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
}
