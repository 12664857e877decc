/*
 * Pairs a category id with a remark id; both are plain ints that read 0 until set.
 */
package com.brilalin.main.bo.blockbo;

public class ChillerSurveyPosmDetail {
	private int categoryId;
	private int remarkId;

	public int getCategoryId() {
		return categoryId;
	}

	public void setCategoryId(int categoryId) {
		this.categoryId = categoryId;
	}

	public int getRemarkId() {
		return remarkId;
	}

	public void setRemarkId(int remarkId) {
		this.remarkId = remarkId;
	}
}
