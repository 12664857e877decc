/*
 * Holds one merchandiser's numeric id, full name, title and user code.
 */
package com.brilalin.main.bo;

import java.io.Serializable;

/**
 * Merchandiser under the supervisor. Gson maps it by field name from the merch-list reply.
 */
public class Merchandiser implements Serializable {
	private int id;
	/**
	 * The full name has a getter but no setter, so it gets a value only when the field is filled
	 * directly.
	 */
	private String fullName;
	private String title;
	/**
	 * The user code is text and kept apart from the numeric id.
	 */
	private String userCode;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getFullName() {
		return fullName;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getUserCode() {
		return userCode;
	}

	public void setUserCode(String userCode) {
		this.userCode = userCode;
	}
}
