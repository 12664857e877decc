/*
 * Serializable record extending Items with a remark identifier, a complaint category number and an
 * Image, each exposed only through a plain getter and setter with no checks.
 */
package com.brilalin.main.bo.complaint;

import com.brilalin.main.bo.Items;

import java.io.Serializable;

public class ComplaintActions extends Items implements Serializable {
	private String remarkId;
	/**
	 * Held as a primitive int, so an unset category reads as 0 rather than null.
	 */
	private int complaintCategoryId;
	private Image image;

	public String getRemarkId() {
		return remarkId;
	}

	public void setRemarkId(String remarkId) {
		this.remarkId = remarkId;
	}

	public Image getImage() {
		return image;
	}

	public void setImage(Image image) {
		this.image = image;
	}

	public int getComplaintCategoryId() {
		return complaintCategoryId;
	}

	public void setComplaintCategoryId(int complaintCategoryId) {
		this.complaintCategoryId = complaintCategoryId;
	}

}
