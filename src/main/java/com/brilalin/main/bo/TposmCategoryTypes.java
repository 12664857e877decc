/*
 * Plain row joining a TPOSM category id to a TPOSM type id under its own id; all three are ints
 * that read as 0 until set.
 */
package com.brilalin.main.bo;

public class TposmCategoryTypes {
	private int id;
	private int tposmCategoryId;
	private int tposmTypeId;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public int getTposmCategoryId() {
		return tposmCategoryId;
	}

	public void setTposmCategoryId(int tposmCategoryId) {
		this.tposmCategoryId = tposmCategoryId;
	}

	public int getTposmTypeId() {
		return tposmTypeId;
	}

	public void setTposmTypeId(int tposmTypeId) {
		this.tposmTypeId = tposmTypeId;
	}
}
