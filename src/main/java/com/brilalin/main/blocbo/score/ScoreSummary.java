/*
 * Carries figures for a score summary: must-have and planogram scores, chiller scores, three
 * string values, and counts of shops, facings and SKUs. Each value has a plain getter and setter
 * with no checks. Five counts carry Gson's @Expose mark and are protected, so subclasses can read
 * them directly. The main method only builds one instance and fills four counts, printing nothing.
 */
package com.brilalin.main.blocbo.score;

import com.google.gson.annotations.Expose;

@SuppressWarnings("serial")
public class ScoreSummary {
	private int mustHave;
	private int planogram;
	private String powderOb;
	/**
	 * With Gson's default naming, the JSON key for this field is its own name, UhtOb, with a
	 * capital U. The accessors instead use getUhtOb and setUhtOb.
	 */
	private String UhtOb ;
	private String juicesOb ;
	private int mustHaveWeightedScoreChiller;
	private int planogramScoreChiller;
	@Expose protected int shopsVisited;
	@Expose protected int shopsAudited;
	
	@Expose protected int desiredFacing;
	
	@Expose protected int facing;
	@Expose
	protected int allocatedSku;
	@Expose
	protected int availableSku;
	
	
	public int getMustHave() {
		return mustHave;
	}
	public void setMustHave(int mustHave) {
		this.mustHave = mustHave;
	}
	public int getPlanogram() {
		return planogram;
	}
	public void setPlanogram(int planogram) {
		this.planogram = planogram;
	}
	public String getPowderOb() {
		return powderOb;
	}
	public void setPowderOb(String powderOb) {
		this.powderOb = powderOb;
	}
	public String getUhtOb() {
		return UhtOb;
	}
	public void setUhtOb(String uhtOb) {
		this.UhtOb = uhtOb;
	}
	public String getJuicesOb() {
		return juicesOb;
	}
	public void setJuicesOb(String juicesOb) {
		this.juicesOb = juicesOb;
	}
	public int getMustHaveWeightedScoreChiller() {
		return mustHaveWeightedScoreChiller;
	}
	public void setMustHaveWeightedScoreChiller(int mustHaveWeightedScoreChiller) {
		this.mustHaveWeightedScoreChiller = mustHaveWeightedScoreChiller;
	}
	public int getPlanogramScoreChiller() {
		return planogramScoreChiller;
	}
	public void setPlanogramScoreChiller(int planogramScoreChiller) {
		this.planogramScoreChiller = planogramScoreChiller;
	}
	public int getShopsVisited() {
		return shopsVisited;
	}
	public void setShopsVisited(int shopsVisited) {
		this.shopsVisited = shopsVisited;
	}
	public int getShopsAudited() {
		return shopsAudited;
	}
	public void setShopsAudited(int shopsAudited) {
		this.shopsAudited = shopsAudited;
	}
	public void setDesiredFacing(int desiredFacing) {
		this.desiredFacing = desiredFacing;
	}
	public int getDesiredFacing() {
		return desiredFacing;
	}
	
	public void setFacing(int facing) {
		this.facing = facing;
	}
	public int getFacing() {
		return facing;
	}
	
	public void setAllocatedSku(int allocatedSku) {
		this.allocatedSku = allocatedSku;
	}
	
	public int getAllocatedSku() {
		return allocatedSku;
	}
	public void setAvailableSku(int availableSku) {
		this.availableSku = availableSku;
	}
	
	public int getAvailableSku() {
		return availableSku;
	}
	/**
	 * Sets the facing, desired facing, allocated SKU and available SKU counts and ends. Nothing is
	 * read back or printed.
	 */
	public static void main(String[] args) {
		
		ScoreSummary scoreSummary = new ScoreSummary();
		scoreSummary.setFacing(57864);
		scoreSummary.setDesiredFacing(60336);
		scoreSummary.setAllocatedSku(32120);
		scoreSummary.setAvailableSku(22464);
	}
	
	
}
