/*
 * Records one merchandiser's answer to a question: category, asset-type category, question and
 * option ids, a utilization number, an end-cap image, the survey id and an option value string.
 * All ints read 0, and endCapImage and optionValue read null, until their setters run.
 */
package com.brilalin.main.bo.blockbo;

public class MerchandiserQuestionDetail {

	private int questionCategoryId;
	private int asseTypeCategoryId;
	private int questionId;
	private int optionId;
	private int utilization;
	private Image endCapImage;
	private int surveyId;
	/**
	 * Held alongside optionId; nothing here keeps the two consistent, so an answer may carry an
	 * id, a text value or both.
	 */
	private String optionValue;

	public int getQuestionCategoryId() {
		return questionCategoryId;
	}

	public void setQuestionCategoryId(int questionCategoryId) {
		this.questionCategoryId = questionCategoryId;
	}

	public int getAsseTypeCategoryId() {
		return asseTypeCategoryId;
	}

	public void setAsseTypeCategoryId(int asseTypeCategoryId) {
		this.asseTypeCategoryId = asseTypeCategoryId;
	}

	public int getQuestionId() {

		return questionId;
	}

	public void setQuestionId(int questionId) {
		this.questionId = questionId;
	}

	public int getOptionId() {
		return optionId;
	}

	public void setOptionId(int optionId) {
		this.optionId = optionId;
	}

	public int getUtilization() {
		return utilization;
	}

	public void setUtilization(int utilization) {
		this.utilization = utilization;
	}

	public Image getEndCapImage() {
		return endCapImage;
	}

	public void setEndCapImage(Image endCapImage) {
		this.endCapImage = endCapImage;
	}

	public int getSurveyId() {
		return surveyId;
	}

	public void setSurveyId(int surveyId) {
		this.surveyId = surveyId;
	}

	public String getOptionValue() {
		return optionValue;
	}

	public void setOptionValue(String optionValue) {
		this.optionValue = optionValue;
	}
}
