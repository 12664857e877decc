/*
 * Mutable, serializable picture category with its id, title and required flag, each with a getter
 * and a setter.
 */
package com.brilalin.main.bo;

import java.io.Serializable;

/**
 * An additional picture category for a shop and whether its picture is required.
 */
public class AdditionalPicture implements Serializable {
	private int categoryId;
	private String categoryTitle;
	/**
	 * requiredPicture is text, not a boolean; nothing here checks its value, so callers must
	 * compare the string.
	 */
	private String requiredPicture;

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

	public String getRequiredPicture() {
		return requiredPicture;
	}

	public void setRequiredPicture(String requiredPicture) {
		this.requiredPicture = requiredPicture;
	}
}
