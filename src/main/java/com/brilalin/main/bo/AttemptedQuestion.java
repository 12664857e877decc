/*
 * Mutable, serializable pair: a question id and the id of the conditional question it led to.
 */
package com.brilalin.main.bo;

import java.io.Serializable;

/**
 * A question answered on the dynamic question screens, with the conditional question its
 * chosen option opened.
 */
public class AttemptedQuestion implements Serializable {
	private int questionId;
	/**
	 * An int field is 0 until set, so a record built without calling its setter holds 0.
	 */
	private int conditionalQuestionId;

	public int getQuestionId() {
		return questionId;
	}

	public void setQuestionId(int questionId) {
		this.questionId = questionId;
	}

	public int getConditionalQuestionId() {
		return conditionalQuestionId;
	}

	public void setConditionalQuestionId(int conditionalQuestionId) {
		this.conditionalQuestionId = conditionalQuestionId;
	}
}
