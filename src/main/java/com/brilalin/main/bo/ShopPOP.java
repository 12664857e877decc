/*
 * Keeps the before and after capture times, both as text.
 */
package com.brilalin.main.bo;

import java.io.Serializable;

/**
 * Capture times of the shop POP pictures taken before and after.
 */
public class ShopPOP implements Serializable {
	/**
	 * Each time stays null until it is set, so an unset time reads as null rather than as an empty
	 * string.
	 */
	private String beforeTime;
	private String afterTime;

	public String getBeforeTime() {
		return beforeTime;
	}

	public void setBeforeTime(String beforeTime) {
		this.beforeTime = beforeTime;
	}

	public String getAfterTime() {
		return afterTime;
	}

	public void setAfterTime(String afterTime) {
		this.afterTime = afterTime;
	}
}
