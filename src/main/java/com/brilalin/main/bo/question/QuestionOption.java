/*
 * Links a question id to an option id, with its own row id and an active flag.
 */
package com.brilalin.main.bo.question;

/**
 * Row linking an option to a question.
 */
public class QuestionOption {
	/**
	 * The row id is kept separate from questionId and optionId.
	 */
	private int id;
	private int questionId;
	private int optionId;
	/**
	 * The active flag is text.
	 */
	private String active;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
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

	public String getActive() {
		return active;
	}

	public void setActive(String active) {
		this.active = active;
	}
}
