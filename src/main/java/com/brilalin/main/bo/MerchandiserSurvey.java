/*
 * Holds one shop visit survey. The survey, shop, root and channel ids are strings, along with a
 * visit time and a picture visit time. It also holds an int remark id and the shop image as raw
 * bytes. Accessors store and return values unchanged.
 */
package com.brilalin.main.bo;

import java.io.Serializable;

public class MerchandiserSurvey implements Serializable{


	private String merchandiserSurveyId;
	private String shopId;
	private String rootId;
	private String visitTime;
	private String channelId;
	/**
	 * The array is stored and returned by reference, so editing the array returned by getShopImage
	 * changes the data held here. Java serialization writes the whole array with the object.
	 */
	private byte[] shopImage;
	private String pictureVisitTime;
	/**
	 * As an int, an unset remark id reads as 0.
	 */
	private int remarkId;

	public int getRemarkId() {
		return remarkId;
	}
	public void setRemarkId(int remarkId) {
		this.remarkId = remarkId;
	}
	public byte[] getShopImage() {
		return shopImage;
	}
	public void setShopImage(byte[] shopImage) {
		this.shopImage = shopImage;
	}
	public String getPictureVisitTime() {
		return pictureVisitTime;
	}
	public void setPictureVisitTime(String pictureVisitTime) {
		this.pictureVisitTime = pictureVisitTime;
	}
	public String getMerchandiserSurveyId() {
		return merchandiserSurveyId;
	}
	public void setMerchandiserSurveyId(String merchandiserSurveyId) {
		this.merchandiserSurveyId = merchandiserSurveyId;
	}
	public String getShopId() {
		return shopId;
	}
	public void setShopId(String shopId) {
		this.shopId = shopId;
	}
	public String getRootId() {
		return rootId;
	}
	public void setRootId(String rootId) {
		this.rootId = rootId;
	}
	public String getVisitTime() {
		return visitTime;
	}
	public void setVisitTime(String visitTime) {
		this.visitTime = visitTime;
	}
	public String getChannelId() {
		return channelId;
	}
	public void setChannelId(String channelId) {
		this.channelId = channelId;
	}
}
