/*
 * Pairs a merchandiser's id with a display name, both as text, unlike the int id in Merchandiser.
 */
package com.brilalin.main.bo;

import java.io.Serializable;

/**
 * Merchandiser of the supervisor route download; id and name are text.
 */
public class Merchandisers implements Serializable {
	/**
	 * Because the id is text, compare it with equals rather than ==.
	 */
	private String merchandiserId;
	private String merchandiserName;

	public String getMerchandiserId() {
		return merchandiserId;
	}

	public void setMerchandiserId(String merchandiserId) {
		this.merchandiserId = merchandiserId;
	}

	public String getMerchandiserName() {
		return merchandiserName;
	}

	public void setMerchandiserName(String merchandiserName) {
		this.merchandiserName = merchandiserName;
	}
}
