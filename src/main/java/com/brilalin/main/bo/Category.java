/*
 * Describes a product category with string fields: ids and names for the category and its channel,
 * picture and subcategory settings, an asset type, a data type, a subcategory title and an RTM
 * allocation value. It also holds one int, the share-of-shelf figure. Every accessor simply stores
 * or returns its field. Yes/no style fields such as hasSubcategories are strings, so callers
 * decide by comparing text. The class is Serializable with no declared serialVersionUID, and the
 * serial warning is suppressed.
 */
package com.brilalin.main.bo;

import java.io.Serializable;

@SuppressWarnings("serial")
public class Category implements Serializable{

	private String categoryId;
	private String categoryName;
	/**
	 * The field and its accessors are spelled chennelId, so the bean property and any field-based
	 * mapping use that spelling, while channelName uses channel.
	 */
	private String chennelId;
	private String channelName;
	private String hasSubcategories;
	private String categoryTakePicture;
	private String subCategoryTakePicture;
	/**
	 * This is the only numeric field. It reads 0 when never set, which callers cannot tell apart
	 * from an explicit zero.
	 */
	private int shareOfShelf;
	private String assetTypeId;
	/**
	 * The field name starts with a capital letter, so field-based mappers see CategoryDataType,
	 * while the bean accessors expose categoryDataType.
	 */
	private String CategoryDataType;
	private String subCategoryTitle;
	private String postCategoryPicture;
	private String postSubCategoryPicture;

	public String getPostCategoryPicture() {
		return postCategoryPicture;
	}
	public void setPostCategoryPicture(String postCategoryPicture) {
		this.postCategoryPicture = postCategoryPicture;
	}
	public String getPostSubCategoryPicture() {
		return postSubCategoryPicture;
	}
	public void setPostSubCategoryPicture(String postSubCategoryPicture) {
		this.postSubCategoryPicture = postSubCategoryPicture;
	}

	public int getShareOfShelf() {
		return shareOfShelf;
	}
	public void setShareOfShelf(int shareOfShelf) {
		this.shareOfShelf = shareOfShelf;
	}
	public String getCategoryId() {
		return categoryId;
	}
	public void setCategoryId(String categoryId) {
		this.categoryId = categoryId;
	}
	public String getCategoryName() {
		return categoryName;
	}
	public void setCategoryName(String categoryName) {
		this.categoryName = categoryName;
	}
	public String getChennelId() {
		return chennelId;
	}
	public void setChennelId(String chennelId) {
		this.chennelId = chennelId;
	}
	public String getChannelName() {
		return channelName;
	}
	public void setChannelName(String channelName) {
		this.channelName = channelName;
	}
	public String getHasSubcategories() {
		return hasSubcategories;
	}
	public void setHasSubcategories(String hasSubcategories) {
		this.hasSubcategories = hasSubcategories;
	}
	public String getCategoryTakePicture() {
		return categoryTakePicture;
	}
	public void setCategoryTakePicture(String categoryTakePicture) {
		this.categoryTakePicture = categoryTakePicture;
	}
	public String getSubCategoryTakePicture() {
		return subCategoryTakePicture;
	}
	public void setSubCategoryTakePicture(String subCategoryTakePicture) {
		this.subCategoryTakePicture = subCategoryTakePicture;
	}

	public String getAssetTypeId() {
		return assetTypeId;
	}

	public void setAssetTypeId(String assetTypeId) {
		this.assetTypeId = assetTypeId;
	}

	public String getCategoryDataType() {
		return CategoryDataType;
	}

	public void setCategoryDataType(String categoryDataType) {
		this.CategoryDataType = categoryDataType;
	}

	public String getSubCategoryTitle() {
		return subCategoryTitle;
	}

	public void setSubCategoryTitle(String subCategoryTitle) {
		this.subCategoryTitle = subCategoryTitle;
	}

	private String isRtmAllocated;
	public String getIsRtmAllocated() {
		return isRtmAllocated;
	}
	public void setIsRtmAllocated(String isRtmAllocated) {
		this.isRtmAllocated = isRtmAllocated;
	}



}
