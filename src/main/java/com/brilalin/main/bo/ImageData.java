/*
 * Collects the metadata for a captured picture set. It holds timestamps for before, after, shop,
 * subcategory and category start and end pictures. It also holds remark, RTM remark, asset type,
 * category, subcategory and chiller verification codes. All values are strings stored and returned
 * unchanged by plain accessors. Every field starts null except chillerVerificationCode, which
 * starts as an empty string, so a check for an unset value must treat that one differently.
 */
package com.brilalin.main.bo;

import java.io.Serializable;

public class ImageData implements Serializable{
	
	/**
	 * The null initializers change nothing, since object fields already default to null.
	 */
	private String beforePictureTimeStamp = null;
	private String afterPictureTimeStamp  = null;
	private String remarksId = null;
	private String rtmRemarkId = null;
	private String shopPictureTimeStamp = null;
	
	private String subCategoryPreTimeStamp = null;
	/**
	 * This field's name itself begins with get. Its accessors are therefore
	 * getGetSubCategoryPostTimeStamp and setGetSubCategoryPostTimeStamp, and its bean property is
	 * getSubCategoryPostTimeStamp rather than a name matching subCategoryPreTimeStamp.
	 */
	private String getSubCategoryPostTimeStamp  = null;
	
	
	private String startCategoryTimeStamp = null;
	private String endCategoryTimeStamp = null;
	private String assetTypeId = null;
	private String categoryId = null;
	private String chillerVerificationCode ="";
	private String subCategoryId = null;
	
	
	
	
	
	public String getSubCategoryPreTimeStamp() {
		return subCategoryPreTimeStamp;
	}
	public void setSubCategoryPreTimeStamp(String subCategoryPreTimeStamp) {
		this.subCategoryPreTimeStamp = subCategoryPreTimeStamp;
	}
	public String getGetSubCategoryPostTimeStamp() {
		return getSubCategoryPostTimeStamp;
	}
	public void setGetSubCategoryPostTimeStamp(String getSubCategoryPostTimeStamp) {
		this.getSubCategoryPostTimeStamp = getSubCategoryPostTimeStamp;
	}
	public String getRemarksId() {
		return remarksId;
	}
	public void setRemarksId(String remarksId) {
		this.remarksId = remarksId;
	}
	public String getRtmRemarkId() {
		return rtmRemarkId;
	}
	public void setRtmRemarkId(String rtmRemarkId) {
		this.rtmRemarkId = rtmRemarkId;
	}
	public String getShopPictureTimeStamp() {
		return shopPictureTimeStamp;
	}
	public void setShopPictureTimeStamp(String shopPictureTimeStamp) {
		this.shopPictureTimeStamp = shopPictureTimeStamp;
	}
	public String getBeforePictureTimeStamp() {
		return beforePictureTimeStamp;
	}
	public void setBeforePictureTimeStamp(String beforePictureTimeStamp) {
		this.beforePictureTimeStamp = beforePictureTimeStamp;
	}
	public String getAfterPictureTimeStamp() {
		return afterPictureTimeStamp;
	}
	public void setAfterPictureTimeStamp(String afterPictureTimeStamp) {
		this.afterPictureTimeStamp = afterPictureTimeStamp;
	}
	public String getStartCategoryTimeStamp() {
		return startCategoryTimeStamp;
	}
	public void setStartCategoryTimeStamp(String startCategoryTimeStamp) {
		this.startCategoryTimeStamp = startCategoryTimeStamp;
	}
	public String getEndCategoryTimeStamp() {
		return endCategoryTimeStamp;
	}
	public void setEndCategoryTimeStamp(String endCategoryTimeStamp) {
		this.endCategoryTimeStamp = endCategoryTimeStamp;
	}
	public String getAssetTypeId() {
		return assetTypeId;
	}
	public void setAssetTypeId(String assetTypeId) {
		this.assetTypeId = assetTypeId;
	}
	public String getCategoryId() {
		return categoryId;
	}
	public void setCategoryId(String categoryId) {
		this.categoryId = categoryId;
	}
	public String getChillerVerificationCode() {
		return chillerVerificationCode;
	}
	public void setChillerVerificationCode(String chillerVerificationCode) {
		this.chillerVerificationCode = chillerVerificationCode;
	}
	public String getSubCategoryId() {
		return subCategoryId;
	}
	public void setSubCategoryId(String subCategoryId) {
		this.subCategoryId = subCategoryId;
	}
		
	

}
