/*
 * Describes an asset type: an id and title (the only Gson-exposed fields), display strings, a list
 * of channel categories and a list of product categories. Product and brand counts are not stored.
 * They are recomputed on each call by walking productCategoryList, so they follow whatever list is
 * currently set. Flag fields are kept as strings, and hasSubcategories() and takePicture() turn a
 * case-insensitive "Y" into true.
 */
package com.brilalin.main.bo.blockbo.offtake;

import com.brilalin.main.bo.blockbo.ChannelCategoryData;
import com.brilalin.main.bo.blockbo.ProductBrand;
import com.brilalin.main.bo.blockbo.ProductCategory;
import com.brilalin.main.utils.Utils;
import com.google.gson.annotations.Expose;

import java.util.ArrayList;

public class AssetsType {

    @Expose
    private int id;
    @Expose
    private String title;
    private String description;
    private String colorValue;
    /**
     * Starts as an empty list so addCategory can append without a prior setCatList; setCatList
     * swaps in the caller's list, and later additions go to that list.
     */
    private ArrayList<ChannelCategoryData> catList = new ArrayList<>();
    private String postTakePicture;
    private ArrayList<ProductCategory> productCategoryList = new ArrayList<>();
    private String hasSubcategories;
    private String takePicture;

    private String selected;

    private int assetSurveyId;

    public String getPostTakePicture() {
        return postTakePicture;
    }

    public void setPostTakePicture(String postTakePicture) {
        this.postTakePicture = postTakePicture;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    /*Assets category Structure*/
    public ArrayList<ChannelCategoryData> getCatList() {
        return catList;
    }

    public void setCatList(ArrayList<ChannelCategoryData> catList) {
        this.catList = catList;
    }

    public void addCategory(ChannelCategoryData category) {
        catList.add(category);
    }

    public String getColorValue() {
        return colorValue;
    }

    public void setColorValue(String colorValue) {
        this.colorValue = colorValue;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String assetTypeTitle) {
        this.title = assetTypeTitle;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public ArrayList<ProductCategory> getProductCategoryList() {
        return productCategoryList;
    }

    public void setProductCategoryList(ArrayList<ProductCategory> productCategoryList) {
        this.productCategoryList = productCategoryList;
    }

    /**
     * Sums each category's own product count: categories reporting 3 and 5 give 8, and an empty
     * productCategoryList gives 0.
     */
    public int getProductCount() {
        int count = 0;
        for (ProductCategory productCategoryData : productCategoryList)
            count += productCategoryData.getProductCount();
        return count;
    }

    /**
     * Adds the product count of every brand in every category: brands with 2 and 4 products in one
     * category and 1 in another give 7.
     */
    public int getBrandCount() {
        int count = 0;
        for (ProductCategory productCategoryData : productCategoryList)
            for (ProductBrand brand : productCategoryData.getProductBrandList())
                count += brand.getProductCount();

        return count;
    }

    /**
     * True only when the stored string matches "Y" ignoring case, so "y" gives true and "N" gives
     * false; the Utils check runs first and short-circuits the comparison.
     */
    public boolean hasSubcategories() {
        return !Utils.isNullOrEmptyString(hasSubcategories) && hasSubcategories.equalsIgnoreCase("Y");
    }

    public String getHasSubcategories() {
        return hasSubcategories;
    }

    public void setHasSubcategories(String hasSubcategories) {
        this.hasSubcategories = hasSubcategories;
    }

    public String getTakePicture() {
        return takePicture;
    }

    public void setTakePicture(String takePicture) {
        this.takePicture = takePicture;
    }

    /**
     * Applies the same "Y" rule as hasSubcategories to the takePicture string.
     */
    public boolean takePicture() {
        return !Utils.isNullOrEmptyString(takePicture) && takePicture.equalsIgnoreCase("Y");
    }

    public String getSelected() {
        return selected;
    }

    public void setSelected(String selected) {
        this.selected = selected;
    }

    public int getAssetSurveyId() {
        return assetSurveyId;
    }

    public void setAssetSurveyId(int assetSurveyId) {
        this.assetSurveyId = assetSurveyId;
    }
}
