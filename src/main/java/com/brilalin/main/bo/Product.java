/*
 * Holds one product's id, name, must-have flag and category id, along with the facing and depth
 * counts entered for it and a competition marker.
 */
package com.brilalin.main.bo;

import java.io.Serializable;

/**
 * Product of a category as shown on the input screens. Ids and the must-have flag are text;
 * facing, depth and the competition type are ints.
 */
public class Product implements Serializable {
	/**
	 * The id is text, unlike the int id of blockbo Product.
	 */
	private String productId;
	private String productName;
	/**
	 * The must-have flag is text, and the caller decides which strings count as yes.
	 */
	private String productMustHave;
	/**
	 * The category id has a setter but no getter, so it is written here and not read through this
	 * class.
	 */
	private String categoryId;
	/**
	 * Facing and depth start at 0 and accept any int, negative numbers included.
	 */
	private int facing;
	private int depth;
	/**
	 * An int, not a boolean, and this class gives its values no meaning.
	 */
	private int isCompetitionProduct;

	public String getProductId() {
		return productId;
	}

	public void setProductId(String productId) {
		this.productId = productId;
	}

	public String getProductName() {
		return productName;
	}

	public void setProductName(String productName) {
		this.productName = productName;
	}

	public String getProductMustHave() {
		return productMustHave;
	}

	public void setProductMustHave(String productMustHave) {
		this.productMustHave = productMustHave;
	}

	public void setCategoryId(String categoryId) {
		this.categoryId = categoryId;
	}

	public int getFacing() {
		return facing;
	}

	public void setFacing(int facing) {
		this.facing = facing;
	}

	public int getDepth() {
		return depth;
	}

	public void setDepth(int depth) {
		this.depth = depth;
	}

	public int getIsCompetitionProduct() {
		return isCompetitionProduct;
	}

	public void setIsCompetitionProduct(int isCompetitionProduct) {
		this.isCompetitionProduct = isCompetitionProduct;
	}
}
