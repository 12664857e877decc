/*
 * Carries one product's stock, purchased and facing counts, and has setters only.
 */
package com.brilalin.main.bo;

import java.io.Serializable;

/**
 * Stock, purchase and facing counts of one product in a tertiary survey group.
 */
public class TertiarySurveyDetail implements Serializable {
	/**
	 * With no getters, the values leave this object only through field-based access such as
	 * serialization.
	 */
	private int productId;
	private int stock;
	private int purchased;
	private int facing;

	public void setProductId(int productId) {
		this.productId = productId;
	}

	public void setStock(int stock) {
		this.stock = stock;
	}

	public void setPurchased(int purchased) {
		this.purchased = purchased;
	}

	public void setFacing(int facing) {
		this.facing = facing;
	}
}
