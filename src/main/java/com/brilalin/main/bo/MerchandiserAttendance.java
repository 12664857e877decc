/*
 * One merchandiser's attendance entry: a merchandiser id, a date held as an unparsed string, and a
 * remark id. The accessors store and return values with no format check on the date.
 */
package com.brilalin.main.bo;

import java.io.Serializable;

public class MerchandiserAttendance  implements Serializable{

	private int merchandiserId;
	private String date;
	private int remarkId;
	public int getMerchandiserId() {
		return merchandiserId;
	}
	public void setMerchandiserId(int merchandiserId) {
		this.merchandiserId = merchandiserId;
	}
	public String getDate() {
		return date;
	}
	public void setDate(String date) {
		this.date = date;
	}
	public int getRemarkId() {
		return remarkId;
	}
	public void setRemarkId(int remarkId) {
		this.remarkId = remarkId;
	}

}
