/*
 * Pairs a penalty label, kept in a field spelled penality, with an integer score. The accessors
 * keep that spelling, so the bean property names follow it.
 */
package com.brilalin.main.bo;

import java.io.Serializable;

public class EvaluationPenaltyScore implements Serializable{
	
	
	private String penality;
	private int score;
	public String getPenality() {
		return penality;
	}
	public void setPenality(String penality) {
		this.penality = penality;
	}
	public int getScore() {
		return score;
	}
	public void setScore(int score) {
		this.score = score;
	}

}
