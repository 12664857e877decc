/*
 * Records the supervisor id, the day, the exact time, the remark picked and the latitude and
 * longitude for one attendance entry.
 */
package com.brilalin.main.bo;

import java.io.Serializable;

/**
 * The supervisor's own attendance for one date, with the remark and position.
 */
public class SupervisorAttendance implements Serializable {
	private int supervisorId;
	/**
	 * The date and dateTime are separate text fields, and nothing here keeps them consistent.
	 */
	private String date;
	private String dateTime;
	/**
	 * The remark id is 0 until it is set.
	 */
	private int remarkId;
	/**
	 * The coordinates are kept as text, so setting them runs no range or number check.
	 */
	private String latitude;
	private String longitude;

	public int getSupervisorId() {
		return supervisorId;
	}

	public void setSupervisorId(int supervisorId) {
		this.supervisorId = supervisorId;
	}

	public String getDate() {
		return date;
	}

	public void setDate(String date) {
		this.date = date;
	}

	public String getDateTime() {
		return dateTime;
	}

	public void setDateTime(String dateTime) {
		this.dateTime = dateTime;
	}

	public int getRemarkId() {
		return remarkId;
	}

	public void setRemarkId(int remarkId) {
		this.remarkId = remarkId;
	}

	public String getLatitude() {
		return latitude;
	}

	public void setLatitude(String latitude) {
		this.latitude = latitude;
	}

	public String getLongitude() {
		return longitude;
	}

	public void setLongitude(String longitude) {
		this.longitude = longitude;
	}
}
