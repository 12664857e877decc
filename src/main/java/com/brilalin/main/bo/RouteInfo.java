/*
 * Pairs a label with an int count.
 */
package com.brilalin.main.bo;

import java.io.Serializable;

/**
 * A title with a count, one line of the route summary.
 */
public class RouteInfo implements Serializable {
	private String title;
	/**
	 * Starts at 0 and accepts any int, negative numbers included.
	 */
	private int count;

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public int getCount() {
		return count;
	}

	public void setCount(int count) {
		this.count = count;
	}
}
