/*
 * Turns visit outcome counts against a planned total into rounded percentages. Setters load the
 * raw counts and the planned figure. Each percentage getter divides one count by planned,
 * multiplies by 100 and rounds with Math.round, then both caches and returns the result. The
 * percentage fields are written only by those getters, so each holds 0 until its getter runs.
 */
package com.brilalin.main.bo;

public class EvaluationProductivityVisitBasedScore {

	private double visited;
	private double skdna;
	private double captured;
	private double shopToBeMoved;
	private double shopClosed;
	private double shopPermanentlyClosed;
	private double shopNotFound;
	private double areaClose;
	/**
	 * This is the divisor of every percentage. Being an int does not cause integer division,
	 * because each numerator is a double. When planned is 0, a non-zero count gives Infinity and
	 * Math.round turns it into Long.MAX_VALUE; a zero count gives NaN, which rounds to 0.
	 */
	private int planned;

	/*
	 * Percentage
	 */
	private double areaClosePercentage,	capturedPercentage,	skdnaPercentage,
					shopClosedPercentage,shopToBeMovedPercentage,
					shopPermanentlyClosedPercentage,shopNotFoundPercentage,
					unVisitedPercentage;

	public double getVisited() {
		return visited;
	}

	public void setVisited(double visited) {
		this.visited = visited;
	}

	public double getCaptured() {
		return captured;
	}

	public void setCaptured(double captured) {
		this.captured = captured;
	}

	public double getSkdna() {
		return skdna;
	}

	public void setSkdna(double skdna) {
		this.skdna = skdna;
	}

	public double getShopToBeMoved() {
		return shopToBeMoved;
	}

	public void setShopToBeMoved(double shopToBeMoved) {
		this.shopToBeMoved = shopToBeMoved;
	}

	public double getShopClosed() {
		return shopClosed;
	}

	public void setShopClosed(double shopClosed) {
		this.shopClosed = shopClosed;
	}

	public double getShopPermanentlyClosed() {
		return shopPermanentlyClosed;
	}

	public void setShopPermanentlyClosed(double shopPermanentlyClosed) {
		this.shopPermanentlyClosed = shopPermanentlyClosed;
	}

	public double getShopNotFound() {
		return shopNotFound;
	}

	public void setShopNotFound(double shopNotFound) {
		this.shopNotFound = shopNotFound;
	}

	public double getAreaClose() {
		return areaClose;
	}

	public void setAreaClose(double areaClose) {
		this.areaClose = areaClose;
	}

	public int getPlanned() {
		return planned;
	}

	public void setPlanned(int planned) {
		this.planned = planned;
	}

	/**
	 * Example: captured 7 and planned 8 give 0.875 * 100 = 87.5, which Math.round makes 88. The
	 * long result widens to double when stored and returned.
	 */
	public double getCapturedPercentage() {
		return 	capturedPercentage = Math.round((this.captured /planned) * 100);
	}

	public double getSkdnaPercentage() {
		return skdnaPercentage = Math.round((this.skdna / planned) * 100) ;
	}

	public double getShopToBeMovedPercentage() {
		return shopToBeMovedPercentage = Math.round((this.shopToBeMoved/planned) * 100);
	}

	public double getShopClosedPercentage() {
		return shopClosedPercentage = Math.round((this.shopClosed/planned) * 100);
	}

	public double getShopPermanentlyClosedPercentage() {
		return shopPermanentlyClosedPercentage = Math.round((this.shopPermanentlyClosed/planned) * 100);
	}

	public double getShopNotFoundPercentage() {
		return shopNotFoundPercentage = Math.round((this.shopNotFound/planned) * 100);
	}

	public double getAreaClosePercentage() {
		return this.areaClosePercentage = Math.round((this.areaClose/planned) * 100);
	}

	/**
	 * Addition and subtraction bind left to right, so the sum is planned minus captured plus each
	 * other outcome count, and only then is it divided by planned. Example: planned 10, captured
	 * 6, skdna 1 and all others 0 give (10 - 6 + 1) / 10 * 100 = 50.
	 */
	public double getUnVisitedPercentage() {
		/*  (1 - CAPTURED)+SKDNA+ SHOP CLOSED+SHOP PERMANANTLY CLOSED+ SHOP NOT FOUND + SHOP TO BE MOVED +AREA CLOSED * 100  */
		return unVisitedPercentage = Math.round((planned-captured+skdna+shopClosed+ shopPermanentlyClosed + shopNotFound+shopToBeMoved+areaClose)/planned*100);
	}
}
