/*
 * Holds start and end time strings for each stage of a merchandiser survey within one category:
 * availability, primary, secondary, facing and availability count, plus a record id and a type id.
 * Unlike Survey's time fields, these strings are stored and returned as given, with no normalizing
 * and no conversion of empty to null.
 */
package com.brilalin.main.bo.blockbo;

public class SurveyTiming {
	/**
	 * These int ids default to 0, so an unset id reads the same as 0.
	 */
	private int id;
	private int merchandiserSurveyId;
	private int categoryId;
	private String availStartTime;
	private String availEndTime;
	private String primaryStartTime;
	private String primaryEndTime;
	private String secondaryStartTime;
	private String secondaryEndTime;
	/**
	 * Its matching facingEndTime, and both availability-count times, are declared at the end of
	 * the class; field order does not affect the accessors.
	 */
	private String facingStartTime;
	private int typeId;
	
	public int getId() {
		return id;
	}
	public void setId(int id) {
		this.id = id;
	}
	public int getMerchandiserSurveyId() {
		return merchandiserSurveyId;
	}
	public void setMerchandiserSurveyId(int merchandiserSurveyId) {
		this.merchandiserSurveyId = merchandiserSurveyId;
	}
	public int getCategoryId() {
		return categoryId;
	}
	public void setCategoryId(int categoryId) {
		this.categoryId = categoryId;
	}
	public String getAvailStartTime() {
		return availStartTime;
	}
	public void setAvailStartTime(String availStartTime) {
		this.availStartTime = availStartTime;
	}
	public String getAvailEndTime() {
		return availEndTime;
	}
	public void setAvailEndTime(String availEndTime) {
		this.availEndTime = availEndTime;
	}
	public String getPrimaryStartTime() {
		return primaryStartTime;
	}
	public void setPrimaryStartTime(String primaryStartTime) {
		this.primaryStartTime = primaryStartTime;
	}
	public String getPrimaryEndTime() {
		return primaryEndTime;
	}
	public void setPrimaryEndTime(String primaryEndTime) {
		this.primaryEndTime = primaryEndTime;
	}
	public String getSecondaryStartTime() {
		return secondaryStartTime;
	}
	public void setSecondaryStartTime(String secondaryStartTime) {
		this.secondaryStartTime = secondaryStartTime;
	}
	public String getSecondaryEndTime() {
		return secondaryEndTime;
	}
	public void setSecondaryEndTime(String secondaryEndTime) {
		this.secondaryEndTime = secondaryEndTime;
	}
	public String getFacingStartTime() {
		return facingStartTime;
	}
	public int getTypeId() {
		return typeId;
	}
	public void setTypeId(int typeId) {
		this.typeId = typeId;
	}
	public void setFacingStartTime(String facingStartTime) {
		this.facingStartTime = facingStartTime;
	}
	public String getFacingEndTime() {
		return facingEndTime;
	}
	public void setFacingEndTime(String facingEndTime) {
		this.facingEndTime = facingEndTime;
	}
	public String getAvailiblityCountStartTime() {
		return availiblityCountStartTime;
	}
	public void setAvailiblityCountStartTime(String availiblityCountStartTime) {
		this.availiblityCountStartTime = availiblityCountStartTime;
	}
	public String getAvailiblityCountEndTime() {
		return availiblityCountEndTime;
	}
	public void setAvailiblityCountEndTime(String availiblityCountEndTime) {
		this.availiblityCountEndTime = availiblityCountEndTime;
	}
	/**
	 * Declared after their accessors, which Java allows for instance fields used inside methods.
	 */
	private String facingEndTime;
	private String availiblityCountStartTime;
	private String availiblityCountEndTime;
}
