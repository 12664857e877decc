/*
 * Records one hanger check within a survey: survey id, hanger id, remark id, and pre and post
 * picture strings. Unlike most records here it does not implement Serializable, so Java
 * serialization that reaches it would throw NotSerializableException.
 */
package com.brilalin.main.bo;

public class MerchandiserHanger {

	private int surveyId;
	private int hangerId;
	private int remarkId;
	private String prePicture;
	private String postPicture;
	public int getSurveyId() {
		return surveyId;
	}
	public void setSurveyId(int surveyId) {
		this.surveyId = surveyId;
	}
	public int getHangerId() {
		return hangerId;
	}
	public void setHangerId(int hangerId) {
		this.hangerId = hangerId;
	}
	public int getRemarkId() {
		return remarkId;
	}
	public void setRemarkId(int remarkId) {
		this.remarkId = remarkId;
	}
	public String getPrePicture() {
		return prePicture;
	}
	public void setPrePicture(String prePicture) {
		this.prePicture = prePicture;
	}
	public String getPostPicture() {
		return postPicture;
	}
	public void setPostPicture(String postPicture) {
		this.postPicture = postPicture;
	}

}
