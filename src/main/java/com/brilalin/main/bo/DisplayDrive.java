/*
 * Holds the before and after pictures of a display drive together with its availability text.
 */
package com.brilalin.main.bo;

import java.io.Serializable;

/**
 * Display drive pictures taken in the current shop and its availability flag.
 */
public class DisplayDrive implements Serializable {
	private Picture beforeImage;
	private Picture afterImage;
	/**
	 * Kept as text rather than a boolean, and it has a setter but no getter in this class.
	 */
	private String isAvailable;

	public Picture getBeforeImage() {
		return beforeImage;
	}

	public void setBeforeImage(Picture beforeImage) {
		this.beforeImage = beforeImage;
	}

	public Picture getAfterImage() {
		return afterImage;
	}

	public void setAfterImage(Picture afterImage) {
		this.afterImage = afterImage;
	}

	public void setIsAvailable(String isAvailable) {
		this.isAvailable = isAvailable;
	}
}
