/*
 * Describes one planogram image: its numeric id, title, image location, type, active flag and
 * creation time.
 */
package com.brilalin.main.bo;

import java.io.Serializable;

/**
 * One planogram image: its id, title, local path, type, active flag and creation time.
 */
public class PlanogramImages implements Serializable {
	/**
	 * An int id that is 0 until it is set.
	 */
	private int planogramId;
	private String title;
	/**
	 * A path as text; nothing here checks that a file exists there.
	 */
	private String imagePath;
	private String planogramType;
	/**
	 * The active flag is text rather than a boolean, so callers compare strings.
	 */
	private String active;
	/**
	 * The creation time is text, and its format is not checked.
	 */
	private String createDateTime;

	public int getPlanogramId() {
		return planogramId;
	}

	public void setPlanogramId(int planogramId) {
		this.planogramId = planogramId;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getImagePath() {
		return imagePath;
	}

	public void setImagePath(String imagePath) {
		this.imagePath = imagePath;
	}

	public String getPlanogramType() {
		return planogramType;
	}

	public void setPlanogramType(String planogramType) {
		this.planogramType = planogramType;
	}

	public String getActive() {
		return active;
	}

	public void setActive(String active) {
		this.active = active;
	}

	public String getCreateDateTime() {
		return createDateTime;
	}

	public void setCreateDateTime(String createDateTime) {
		this.createDateTime = createDateTime;
	}
}
