/*
 * A read-only holder of a shop id and its category ids kept as one string.
 */
package com.brilalin.main.bo;

import java.io.Serializable;

/**
 * Red-flag shop from the server; the category ids come as one text value.
 */
public class RedFlagShop implements Serializable {
	private int shopId;
	/**
	 * There are no setters, so values arrive only when the field is filled directly, and splitting
	 * the ids is left to the caller.
	 */
	private String categoryIds;

	public int getShopId() {
		return shopId;
	}

	public String getCategoryIds() {
		return categoryIds;
	}
}
