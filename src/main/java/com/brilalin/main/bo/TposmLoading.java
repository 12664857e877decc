/*
 * Records how many of one TPOSM type were loaded, with its category, type, date and product type.
 */
package com.brilalin.main.bo;

import java.io.Serializable;

/**
 * Quantity of one TPOSM type loaded on a date.
 */
public class TposmLoading implements Serializable {
	/**
	 * Only tposmCategoryTypeId, typeId and quantity have getters; the category id, date and
	 * product type can be set but not read through this class.
	 */
	private int tposmCategoryTypeId;
	private int categoryId;
	private int typeId;
	/**
	 * A plain int, so zero and negative counts are accepted.
	 */
	private int quantity;
	/**
	 * The date is text with no format check.
	 */
	private String date;
	private String productType;

	public int getTposmCategoryTypeId() {
		return tposmCategoryTypeId;
	}

	public void setTposmCategoryTypeId(int tposmCategoryTypeId) {
		this.tposmCategoryTypeId = tposmCategoryTypeId;
	}

	public void setCategoryId(int categoryId) {
		this.categoryId = categoryId;
	}

	public int getTypeId() {
		return typeId;
	}

	public void setTypeId(int typeId) {
		this.typeId = typeId;
	}

	public int getQuantity() {
		return quantity;
	}

	public void setQuantity(int quantity) {
		this.quantity = quantity;
	}

	public void setDate(String date) {
		this.date = date;
	}

	public void setProductType(String productType) {
		this.productType = productType;
	}
}
