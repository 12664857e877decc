/*
 * Links a category's id and title to the remark id picked for it.
 */
package com.brilalin.main.bo;

import java.io.Serializable;

/**
 * RTM category of a shop and the remark chosen for it.
 */
public class RTMCategory implements Serializable {
	private int categoryId;
	private String categoryTitle;
	/**
	 * Starts at 0, so a category whose remark was never set carries 0.
	 */
	private int remarkId;

	public int getCategoryId() {
		return categoryId;
	}

	public void setCategoryId(int categoryId) {
		this.categoryId = categoryId;
	}

	public String getCategoryTitle() {
		return categoryTitle;
	}

	public void setCategoryTitle(String categoryTitle) {
		this.categoryTitle = categoryTitle;
	}

	public int getRemarkId() {
		return remarkId;
	}

	public void setRemarkId(int remarkId) {
		this.remarkId = remarkId;
	}
}
