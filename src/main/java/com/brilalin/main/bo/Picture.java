/*
 * Holds a picture's raw bytes with its capture time as text.
 */
package com.brilalin.main.bo;

import java.io.Serializable;

/**
 * A stored picture: its bytes and the time it was taken.
 */
public class Picture implements Serializable {
	/**
	 * The array is stored and returned as the same reference, so a caller that changes it changes
	 * this object too.
	 */
	private byte[] picture;
	private String pictureTime;

	public byte[] getPicture() {
		return picture;
	}

	public void setPicture(byte[] picture) {
		this.picture = picture;
	}

	public String getPictureTime() {
		return pictureTime;
	}

	public void setPictureTime(String pictureTime) {
		this.pictureTime = pictureTime;
	}
}
