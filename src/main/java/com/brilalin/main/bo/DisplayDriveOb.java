/*
 * Carries one display drive record for a product: the route, shop and product ids, the product's
 * group, the remark picked, the asset availability, the facing count and when its picture was
 * taken. Every member is a plain getter and setter pair with no checks, so any value is stored as
 * given, including null ids or a negative facing.
 */
package com.brilalin.main.bo;

import java.io.Serializable;

/**
 * Display drive product of a shop on a route and what was recorded for it. Ids are text; the
 * facing is an int.
 */
public class DisplayDriveOb implements Serializable {
	/**
	 * The route id is text here, unlike the int ids in blockbo DisplayDrive.
	 */
	private String rootId;
	private String shopId;
	private String productId;
	private String productTitle;
	private String groupId;
	private String groupName;
	private String remarkId;
	/**
	 * Spelled assetAvaiable, and its accessors use the same spelling, so renaming one means
	 * renaming all three.
	 */
	private String assetAvaiable;
	/**
	 * A primitive int, so a facing that was never set reads as 0.
	 */
	private int facing;
	/**
	 * The picture time is text, and its format is not checked here.
	 */
	private String imageTime;

	public String getRootId() {
		return rootId;
	}

	public void setRootId(String rootId) {
		this.rootId = rootId;
	}

	public String getShopId() {
		return shopId;
	}

	public void setShopId(String shopId) {
		this.shopId = shopId;
	}

	public String getProductId() {
		return productId;
	}

	public void setProductId(String productId) {
		this.productId = productId;
	}

	public String getProductTitle() {
		return productTitle;
	}

	public void setProductTitle(String productTitle) {
		this.productTitle = productTitle;
	}

	public String getGroupId() {
		return groupId;
	}

	public void setGroupId(String groupId) {
		this.groupId = groupId;
	}

	public String getGroupName() {
		return groupName;
	}

	public void setGroupName(String groupName) {
		this.groupName = groupName;
	}

	public String getRemarkId() {
		return remarkId;
	}

	public void setRemarkId(String remarkId) {
		this.remarkId = remarkId;
	}

	public String getAssetAvaiable() {
		return assetAvaiable;
	}

	public void setAssetAvaiable(String assetAvaiable) {
		this.assetAvaiable = assetAvaiable;
	}

	public int getFacing() {
		return facing;
	}

	public void setFacing(int facing) {
		this.facing = facing;
	}

	public String getImageTime() {
		return imageTime;
	}

	public void setImageTime(String imageTime) {
		this.imageTime = imageTime;
	}
}
