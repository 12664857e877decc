/*
 * Holds a channel: an id and title, a show-unit flag string, a list of category data, and two
 * Gson-exposed lists of planograms and asset types. No list is created here, so each stays null
 * until its setter runs.
 */
package com.brilalin.main.blocbo;

import com.google.gson.annotations.Expose;

import java.util.ArrayList;

public class Channel {
    @Expose
    private int id;
    @Expose
    private String title;
    private String showUnitAvailable;
    /**
     * Read through getDataList but written through setAssetCatList. Both names refer to this one
     * field.
     */
    private ArrayList<ChannelCategoryData> dataList;
    @Expose
    private ArrayList<Planogram> imagesList;
    @Expose
    private ArrayList<AssetsType> mainCategoryList;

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

    public void setTitle(String channelTitle) {
        this.title = channelTitle;
    }

    public ArrayList<ChannelCategoryData> getDataList() {
        return dataList;
    }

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

    /**
     * Prints id, title, dataList and imagesList but leaves out mainCategoryList and
     * showUnitAvailable. Lists print through their elements' own toString.
     */
    @Override
    public String toString() {
        return "Channel [id=" + id + ", title=" + title + ", dataList=" + dataList + " , imagesList=" + imagesList + "]";
    }
}
