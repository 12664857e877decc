/*
 * Mutable, serializable check-in record with route id, visit time and coordinates, all set through
 * setters.
 */
package com.brilalin.main.bo;

import java.io.Serializable;

/**
 * One check-in: route, visit time and the position it was taken at.
 */
public class CheckInStat implements Serializable {
	private int routeId;
	/**
	 * visitDateTime is raw text in whatever format the caller gives.
	 */
	private String visitDateTime;
	/**
	 * Latitude and longitude are strings, so they are kept exactly as written and must be parsed
	 * before any arithmetic.
	 */
	private String latitude;
	private String longitude;

	public int getRouteId() {
		return routeId;
	}

	public void setRouteId(int routeId) {
		this.routeId = routeId;
	}

	public String getVisitDateTime() {
		return visitDateTime;
	}

	public void setVisitDateTime(String visitDateTime) {
		this.visitDateTime = visitDateTime;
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
