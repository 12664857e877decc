/*
 * Mutable record tying a question id to a channel category id, with its own id, a further link id
 * and an active flag; unlike the complaint records it does not implement Serializable.
 */
package com.brilalin.main.bo.question;

public class ChannelCategoryQuestion {
	
	private int id;
	private int channelCategoryId;
	private int questionId;
	/**
	 * Held as text, not boolean: an unset instance returns null here, while every int field
	 * defaults to 0.
	 */
	private String active;
	private int questionCategoryChannelId;

	public int getQuestionCategoryChannelId() {
		return questionCategoryChannelId;
	}

	public void setQuestionCategoryChannelId(int questionCategoryChannelId) {
		this.questionCategoryChannelId = questionCategoryChannelId;
	}

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public int getChannelCategoryId() {
		return channelCategoryId;
	}

	public void setChannelCategoryId(int channelCategoryId) {
		this.channelCategoryId = channelCategoryId;
	}

	public int getQuestionId() {
		return questionId;
	}

	public void setQuestionId(int questionId) {
		this.questionId = questionId;
	}

	public String getActive() {
		return active;
	}

	public void setActive(String active) {
		this.active = active;
	}

}
