/*
 * Holds three totals: the item count, the quantity and the sale value.
 */
package com.brilalin.main.bo;

import java.io.Serializable;

/**
 * Totals of the TPOSM sale summary: items, quantity and sale value.
 */
public class SummaryData implements Serializable {
	private int item;
	private int quantity;
	/**
	 * The sale is a float and holds about seven significant digits, while item and quantity are
	 * ints.
	 */
	private float sale;

	public int getItem() {
		return item;
	}

	public void setItem(int item) {
		this.item = item;
	}

	public int getQuantity() {
		return quantity;
	}

	public void setQuantity(int quantity) {
		this.quantity = quantity;
	}

	public float getSale() {
		return sale;
	}

	public void setSale(float sale) {
		this.sale = sale;
	}
}
