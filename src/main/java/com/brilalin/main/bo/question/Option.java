/*
 * Describes an answer option: its id, title, an optional link to a conditional field, a
 * take-picture flag and an active flag.
 */
package com.brilalin.main.bo.question;

/**
 * Answer option of a question. The conditional field id is an Integer.
 */
public class Option {
	private int id;
	private String title;
	/**
	 * Can be null when no conditional field is set, and unboxing a null into an int throws
	 * NullPointerException.
	 */
	private Integer conditionalFieldId;
	/**
	 * The take-picture and active flags are text, so callers compare strings.
	 */
	private String takePicture;
	private String active;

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

	public Integer getConditionalFieldId() {
		return conditionalFieldId;
	}

	public void setConditionalFieldId(Integer conditionalFieldId) {
		this.conditionalFieldId = conditionalFieldId;
	}

	public String getTakePicture() {
		return takePicture;
	}

	public void setTakePicture(String takePicture) {
		this.takePicture = takePicture;
	}

	public String getActive() {
		return active;
	}

	public void setActive(String active) {
		this.active = active;
	}
}
