/*
 * Groups a shop id, a route id and a survey id with the list of complaint actions recorded.
 */
package com.brilalin.main.bo.complaint;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Complaint actions recorded for a shop on a route in one survey.
 */
public class SyncComplaintData implements Serializable {
	private int shopId;
	private int routeId;
	/**
	 * The survey id has a setter but no getter.
	 */
	private int surveyId;
	/**
	 * The list is stored and returned as the same reference, so changes a caller makes show in
	 * this object, and it is null until set.
	 */
	private ArrayList<ComplaintActions> complaintActionList;

	public int getShopId() {
		return shopId;
	}

	public void setShopId(int shopId) {
		this.shopId = shopId;
	}

	public int getRouteId() {
		return routeId;
	}

	public void setRouteId(int routeId) {
		this.routeId = routeId;
	}

	public void setSurveyId(int surveyId) {
		this.surveyId = surveyId;
	}

	public ArrayList<ComplaintActions> getComplaintActionList() {
		return complaintActionList;
	}

	public void setComplaintActionList(ArrayList<ComplaintActions> complaintActionList) {
		this.complaintActionList = complaintActionList;
	}
}
