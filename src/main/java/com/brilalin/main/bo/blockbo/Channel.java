/*
 * Describes one channel for JSON mapping: an id and title plus lists of AssetsType main
 * categories, ChannelCategoryData entries and Planogram images. Only id, title, mainCategoryList
 * and imagesList carry @Expose, so a Gson instance built to require that annotation reads and
 * writes just those four and skips dataList and showUnitAvailable.
 */
package com.brilalin.main.bo.blockbo;

import com.google.gson.annotations.Expose;

import java.util.ArrayList;

public class Channel {

   @Expose
	private int id;
   @Expose
	private String title;
   @Expose
	private ArrayList<AssetsType> mainCategoryList;
	private ArrayList<ChannelCategoryData> dataList;
   	@Expose
	private ArrayList<Planogram> imagesList;
	private String showUnitAvailable;

	public String getShowUnitAvailable() {
		return showUnitAvailable;
	}

	public void setShowUnitAvailable(String showUnitAvailable) {
		this.showUnitAvailable = showUnitAvailable;
	}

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


	public ArrayList<ChannelCategoryData> getDataList() {
		return dataList;
	}
	/**
	 * Acts as the setter for dataList despite its name, storing the given list reference as is.
	 */
	public void setAssetCatList(ArrayList<ChannelCategoryData> assetCatList) {
		this.dataList = assetCatList;
	}
	public ArrayList<Planogram> getImagesList() {
		return imagesList;
	}
	public void setImagesList(ArrayList<Planogram> imagesList) {
		this.imagesList = imagesList;
	}

	public ArrayList<AssetsType> getMainCategoryList() {
		return mainCategoryList;
	}

	public void setMainCategoryList(ArrayList<AssetsType> mainCategoryList) {
		this.mainCategoryList = mainCategoryList;
	}

	@Override
	public String toString() {
		// Leaves out mainCategoryList and showUnitAvailable.
		return "Channel [id=" + id + ", title=" + title +
				", dataList=" + dataList + " , imagesList=" + imagesList + "]";
	}
}
