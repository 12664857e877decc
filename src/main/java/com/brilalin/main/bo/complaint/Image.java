/*
 * Holds a capture time and a url, both as text.
 */
package com.brilalin.main.bo.complaint;

import java.io.Serializable;

/**
 * Picture of a complaint action or trade letter: capture time and local url.
 */
public class Image implements Serializable {
	/**
	 * The fields are named imageTime and imageUrl, not time and url as in blockbo Image, so the
	 * two types are not interchangeable.
	 */
	private String imageTime;
	private String imageUrl;

	public String getImageTime() {
		return imageTime;
	}

	public void setImageTime(String imageTime) {
		this.imageTime = imageTime;
	}

	public String getImageUrl() {
		return imageUrl;
	}

	public void setImageUrl(String imageUrl) {
		this.imageUrl = imageUrl;
	}
}
