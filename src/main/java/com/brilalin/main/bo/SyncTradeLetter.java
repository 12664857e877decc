/*
 * Serializable value object bundling a remark, an Image and an integer survey id; surveyId reads
 * as 0 until set, while remark and image stay null.
 */
package com.brilalin.main.bo;

import com.brilalin.main.bo.complaint.Image;

import java.io.Serializable;

public class SyncTradeLetter implements Serializable {
	private String remark;
	private Image image;
	private int surveyId;

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public Image getImage() {
		return image;
	}

	public void setImage(Image image) {
		this.image = image;
	}

	public int getSurveyId() {
		return surveyId;
	}

	public void setSurveyId(int surveyId) {
		this.surveyId = surveyId;
	}
}
