/*
 * Describes a TPOSM type with its remark type, a text value and an order number, plus a category
 * map id and a quantity that start at 0.
 */
package com.brilalin.main.bo;

import java.io.Serializable;

/**
 * A TPOSM type with its remark type, value and order; category map id and quantity are filled
 * on the screens.
 */
public class TposmType implements Serializable {
	private int id;
	private String title;
	private int remarkTypeId;
	/**
	 * Free text that this class gives no meaning.
	 */
	private String value1;
	/**
	 * The order number has a getter but no setter, so it keeps 0 unless the field is written
	 * directly.
	 */
	private int orderNo;
	/**
	 * The category map id is 0 until it is set.
	 */
	private int categoryMapId;
	/**
	 * The quantity starts at 0 and accepts any int.
	 */
	private int quantity;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public int getRemarkTypeId() {
		return remarkTypeId;
	}

	public void setRemarkTypeId(int remarkTypeId) {
		this.remarkTypeId = remarkTypeId;
	}

	public String getValue1() {
		return value1;
	}

	public void setValue1(String value1) {
		this.value1 = value1;
	}

	public int getOrderNo() {
		return orderNo;
	}

	public int getCategoryMapId() {
		return categoryMapId;
	}

	public void setCategoryMapId(int categoryMapId) {
		this.categoryMapId = categoryMapId;
	}

	public int getQuantity() {
		return quantity;
	}

	public void setQuantity(int quantity) {
		this.quantity = quantity;
	}
}
