/*
 * Holds one question's id, title, type, length, data type, required, sub-question and active
 * flags, and its order number.
 */
package com.brilalin.main.bo.question;

/**
 * A question with its type, length, data type and flags; the flags are kept as text.
 */
public class Question {
	private int id;
	private String title;
	private String questionType;
	/**
	 * Length and dataType are plain ints with no range check.
	 */
	private int length;
	private int dataType;
	/**
	 * The required, sub-question and active flags are text, so callers compare strings rather than
	 * booleans.
	 */
	private String isRequired;
	private String isSubQuestion;
	private String active;
	/**
	 * The order number has a getter but no setter, so it keeps 0 unless the field is filled
	 * directly.
	 */
	private int orderNo;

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

	public String getQuestionType() {
		return questionType;
	}

	public void setQuestionType(String questionType) {
		this.questionType = questionType;
	}

	public int getLength() {
		return length;
	}

	public void setLength(int length) {
		this.length = length;
	}

	public int getDataType() {
		return dataType;
	}

	public void setDataType(int dataType) {
		this.dataType = dataType;
	}

	public String getIsRequired() {
		return isRequired;
	}

	public void setIsRequired(String isRequired) {
		this.isRequired = isRequired;
	}

	public String getIsSubQuestion() {
		return isSubQuestion;
	}

	public void setIsSubQuestion(String isSubQuestion) {
		this.isSubQuestion = isSubQuestion;
	}

	public String getActive() {
		return active;
	}

	public void setActive(String active) {
		this.active = active;
	}

	public int getOrderNo() {
		return orderNo;
	}
}
