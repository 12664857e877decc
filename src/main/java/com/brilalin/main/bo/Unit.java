/*
 * Pairs a text id with a title for one unit choice.
 */
package com.brilalin.main.bo;

import java.io.Serializable;

/**
 * A unit choice; id and title are text.
 */
public class Unit implements Serializable {
	/**
	 * Because the id is text, compare it with equals rather than ==.
	 */
	private String id;
	private String title;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}
}
