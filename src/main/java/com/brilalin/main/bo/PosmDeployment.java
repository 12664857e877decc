/*
 * Records the remark given to a category or a chiller in one survey, with every value an int id.
 */
package com.brilalin.main.bo;

import java.io.Serializable;

/**
 * POSM deployment remark recorded for a category or chiller in a survey.
 */
public class PosmDeployment implements Serializable {
	/**
	 * All four ids are primitives, so an id that was never set reads as 0 and cannot be told apart
	 * from an id of 0.
	 */
	private int surveyId;
	private int categoryId;
	private int remarkId;
	/**
	 * The chiller id sits beside the category id, and both can be set on one object.
	 */
	private int chillerId;

	public int getSurveyId() {
		return surveyId;
	}

	public void setSurveyId(int surveyId) {
		this.surveyId = surveyId;
	}

	public int getCategoryId() {
		return categoryId;
	}

	public void setCategoryId(int categoryId) {
		this.categoryId = categoryId;
	}

	public int getRemarkId() {
		return remarkId;
	}

	public void setRemarkId(int remarkId) {
		this.remarkId = remarkId;
	}

	public int getChillerId() {
		return chillerId;
	}

	public void setChillerId(int chillerId) {
		this.chillerId = chillerId;
	}
}
