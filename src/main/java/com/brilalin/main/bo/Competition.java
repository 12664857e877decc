/*
 * Mutable, serializable competition row holding a group, a product and its count, plus rootId and
 * shopId, each with a getter and a setter.
 */
package com.brilalin.main.bo;

import java.io.Serializable;

/**
 * Competition product row of a shop on a route. Every value is text, ids and count included.
 */
public class Competition implements Serializable {
	private String groupId;
	private String groupTitle;
	private String productId;
	private String productTitle;
	/**
	 * productCount is text, so it has to be parsed before it is summed; with Integer.parseInt, an
	 * empty or non-numeric value throws NumberFormatException.
	 */
	private String productCount;
	/**
	 * rootId and shopId are strings too, so comparing them with int ids needs a conversion such as
	 * String.valueOf.
	 */
	private String rootId;
	private String shopId;

	public String getGroupId() {
		return groupId;
	}

	public void setGroupId(String groupId) {
		this.groupId = groupId;
	}

	public String getGroupTitle() {
		return groupTitle;
	}

	public void setGroupTitle(String groupTitle) {
		this.groupTitle = groupTitle;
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

	public String getProductCount() {
		return productCount;
	}

	public void setProductCount(String productCount) {
		this.productCount = productCount;
	}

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
}
