/*
 * Holds a route's id, title and date, all as text.
 */
package com.brilalin.main.bo;

import java.io.Serializable;

/**
 * A route. Gson maps it by field name, so the names follow the server keys; the id is text.
 */
public class Route implements Serializable {
	private String id;
	/**
	 * The accessors getRoute_title and setRoute_title keep the underscore, and renaming the field
	 * changes the key it maps to.
	 */
	private String route_title;
	/**
	 * The date is text, and its format is not checked.
	 */
	private String routeDate;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getRoute_title() {
		return route_title;
	}

	public void setRoute_title(String route_title) {
		this.route_title = route_title;
	}

	public String getRouteDate() {
		return routeDate;
	}

	public void setRouteDate(String routeDate) {
		this.routeDate = routeDate;
	}
}
