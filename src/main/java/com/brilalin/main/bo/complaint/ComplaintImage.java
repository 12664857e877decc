package com.brilalin.main.bo.complaint;

import java.io.Serializable;

/**
 * Links an image to an action by id; downloadStatus is a plain int whose values are set by
 * callers.
 */
public class ComplaintImage implements Serializable {
	
	private int actionId;
	private int imageId;
	private int downloadStatus;
	
	/**
	 * @return the actionId
	 */
	public int getActionId() {
		return actionId;
	}
	/**
	 * @param actionId the actionId to set
	 */
	public void setActionId(int actionId) {
		this.actionId = actionId;
	}
	/**
	 * @return the imageId
	 */
	public int getImageId() {
		return imageId;
	}
	/**
	 * @param imageId the imageId to set
	 */
	public void setImageId(int imageId) {
		this.imageId = imageId;
	}
	/**
	 * @return the downloadStatus
	 */
	public int getDownloadStatus() {
		return downloadStatus;
	}
	/**
	 * @param downloadStatus the downloadStatus to set
	 */
	public void setDownloadStatus(int downloadStatus) {
		this.downloadStatus = downloadStatus;
	}
}
