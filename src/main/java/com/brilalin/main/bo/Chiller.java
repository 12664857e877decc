/*
 * Mutable, serializable chiller type with a getter and a setter for id and title.
 */
package com.brilalin.main.bo;

import java.io.Serializable;

/**
 * Chiller type read from the channel table. Its id is an int.
 */
public class Chiller implements Serializable {
	private int id;
	private String title;
	/**
	 * The verification code has a setter but no getter, so it leaves the object only through
	 * reflection, as in serialization.
	 */
	private String chillerVerificationCode;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setChillerVerificationCode(String chillerVerificationCode) {
		this.chillerVerificationCode = chillerVerificationCode;
	}
}
