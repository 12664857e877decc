package com.brilalin.main.bo;

import java.io.Serializable;

/**
 * A TPOSM category.
 */
public class TposmCategory implements Serializable {
	private int id;
	private String title;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}
}
