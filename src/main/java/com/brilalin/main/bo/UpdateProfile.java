/*
 * Holds the profile fields: the image url, contact number, email and CNIC.
 */
package com.brilalin.main.bo;

import java.io.Serializable;

/**
 * The updateProfile body and reply: image url, contact, email and CNIC.
 */
public class UpdateProfile implements Serializable {
	/**
	 * The image url has a getter but no setter, so it is read from a reply and never set through
	 * this class.
	 */
	private String imageUrl;
	/**
	 * Contact, email and CNIC are text with no format checks.
	 */
	private String contact;
	private String email;
	private String cnic;

	public String getImageUrl() {
		return imageUrl;
	}

	public String getContact() {
		return contact;
	}

	public void setContact(String contact) {
		this.contact = contact;
	}

	public String getEmail() {
		return email;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public String getCnic() {
		return cnic;
	}

	public void setCnic(String cnic) {
		this.cnic = cnic;
	}
}
