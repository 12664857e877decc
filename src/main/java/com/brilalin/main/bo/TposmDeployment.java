package com.brilalin.main.bo;

/**
 * Business object class/model class for TPOSM Deployment
 */
public class TposmDeployment {
	/**
	 * Each primitive id and the quantity read 0 when unset, so 0 cannot be told apart from a
	 * missing value.
	 */
	private int categoryId;
	private int typeId;
	private int quantity;
	private int remarkId;
	private int tposmCategoryTypeId;
	/**
	 * Left null until setDataType is called; the null initialiser matches the default Java would
	 * give anyway.
	 */
	private String dataType = null;

	/**
	 * Sets the data type of TPOSM.
	 */
	public void setDataType(String dataType) {
		this.dataType = dataType;
	}

	/**
	 * Returns the data type of TPOSM
	 */
	public String getDataType() {
		return dataType;
	}

	/**
	 * Sets category id of TPOSM
	 */
	public void setCategoryId(int categoryId) {
		this.categoryId = categoryId;
	}

	/**
	 * Returns category id of TPOSM
	 */
	public int getCategoryId() {
		return categoryId;
	}

	/**
	 * Sets type id of TPOSM
	 */
	public void setTypeId(int typeId) {
		this.typeId = typeId;
	}

	/**
	 * Returns type id of TPOSM
	 */
	public int getTypeId() {
		return typeId;
	}

	/**
	 * Sets remark id of TPOSM
	 */
	public void setRemarkId(int remarkId) {
		this.remarkId = remarkId;
	}

	/**
	 * Returns remark id of TPOSM
	 */
	public int getRemarkId() {
		return remarkId;
	}

	/**
	 * Sets quantity of TPOSM
	 */
	public void setQuantity(int quantity) {
		this.quantity = quantity;
	}

	/**
	 * Returns quantity of TPOSM
	 */
	public int getQuantity() {
		return quantity;
	}

	/**
	 * Sets tposm category type id
	 */
	public void setTposmCategoryTypeId(int tposmCategoryTypeId) {
		this.tposmCategoryTypeId = tposmCategoryTypeId;
	}

	/**
	 * Returns tposm category type id.
	 */
	public int getTposmCategoryTypeId() {
		return tposmCategoryTypeId;
	}
}
