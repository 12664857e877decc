/*
 * Holds two scores, ISE and productivity, each kept both as an int and, separately, as a string
 * with a total. The two forms are set independently, so nothing here keeps an int and its string
 * in agreement, and a caller changing one has to set the other too. MerchandiserEvaluationScore
 * holds two instances of this type.
 */
package com.brilalin.main.bo;

import java.io.Serializable;

public class EvaluationScore implements Serializable{
	
	private int iseScore;
	private int productivityScore;
	private String iseScoreWithTotal;
	private String productivityScoreWithTotal;
	
	public int getIseScore() {
		return iseScore;
	}
	public void setIseScore(int iseScore) {
		this.iseScore = iseScore;
	}
	public int getProductivityScore() {
		return productivityScore;
	}
	public void setProductivityScore(int productivityScore) {
		this.productivityScore = productivityScore;
	}
	public String getIseScoreWithTotal() {
		return iseScoreWithTotal;
	}
	public void setIseScoreWithTotal(String iseScoreWithTotal) {
		this.iseScoreWithTotal = iseScoreWithTotal;
	}
	public String getProductivityScoreWithTotal() {
		return productivityScoreWithTotal;
	}
	public void setProductivityScoreWithTotal(String productivityScoreWithTotal) {
		this.productivityScoreWithTotal = productivityScoreWithTotal;
	}
	
}
