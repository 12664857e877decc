/*
 * Holds one KPI score line: achieved and allocated scores as doubles, plus a KPI title. All three
 * are marked @Expose, so Gson maps them even when it excludes unmarked fields. The accessors store
 * and return values unchanged, and no ratio is computed here.
 */
package com.brilalin.main.bo;

import com.google.gson.annotations.Expose;

import java.io.Serializable;

public class EvaluationIseScore implements Serializable {

	@Expose
	private double achievedScore;
	@Expose
	private double allocatedScore;
	@Expose
	private String kpiTitle;


	public void setAchievedScore(double achievedScore) {
		this.achievedScore = achievedScore;
	}

	public double getAllocatedScore() {
		return allocatedScore;
	}
	public void setAllocatedScore(double allocatedScore) {
		this.allocatedScore = allocatedScore;
	}

	public String getKpiTitle() {
		return kpiTitle;
	}
	public void setKpiTitle(String kpiTitle) {
		this.kpiTitle = kpiTitle;
	}

	public double getAchievedScore() {
		return achievedScore;
	}


}
