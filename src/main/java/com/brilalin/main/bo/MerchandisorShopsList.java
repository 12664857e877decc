/*
 * Links a shop, given by its id, name and address, to the merchandiser it belongs to.
 */
package com.brilalin.main.bo;

import java.io.Serializable;

/**
 * Shop of one merchandiser in the supervisor route download.
 */
public class MerchandisorShopsList implements Serializable {
	/**
	 * This field and shopAddress have setters but no getters, so neither can be read back through
	 * this class.
	 */
	private String merchandisorId;
	private String shopId;
	private String shopName;
	private String shopAddress;

	public void setMerchandisorId(String merchandisorId) {
		this.merchandisorId = merchandisorId;
	}

	public String getShopId() {
		return shopId;
	}

	public void setShopId(String shopId) {
		this.shopId = shopId;
	}

	public String getShopName() {
		return shopName;
	}

	public void setShopName(String shopName) {
		this.shopName = shopName;
	}

	public void setShopAddress(String shopAddress) {
		this.shopAddress = shopAddress;
	}
}
