/*
 * Records one tracked asset: an asset id, a remark id, a utilization figure and an Image, with
 * accessors that store and return values as given. Because the class is Serializable, the Image
 * held here must also be serializable for Java serialization of this object to succeed.
 */
package com.brilalin.main.bo;

import com.brilalin.main.blocbo.Image;

import java.io.Serializable;

public class AssetTracking implements Serializable{

	private int assetId;
	private int remarkId;
	private int utilization;
	private Image image;
	public int getAssetId() {
		return assetId;
	}
	public void setAssetId(int assetId) {
		this.assetId = assetId;
	}
	public int getRemarkId() {
		return remarkId;
	}
	public void setRemarkId(int remarkId) {
		this.remarkId = remarkId;
	}
	public Image getImage() {
		return image;
	}
	public void setImage(Image image) {
		this.image = image;
	}
	public int getUtilization() {
		return utilization;
	}
	public void setUtilization(int utilization) {
		this.utilization = utilization;
	}

	

}
