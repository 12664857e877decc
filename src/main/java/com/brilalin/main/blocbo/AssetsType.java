/*
 * Holds one asset type: an id and title marked with Gson's @Expose, some display text, Y/N-style
 * flag strings and two lists of categories. Both lists start empty, so addCategory and the count
 * methods need no null check unless a setter later passes null. getProductCount and getBrandCount
 * walk the ProductCategory list and add up the counts it reports. hasSubcategories() and
 * takePicture() turn their flag strings into booleans.
 */
package com.brilalin.main.blocbo;

import com.brilalin.main.utils.StringUtils;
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
     * hasSubcategories() and takePicture() read their matching strings. postTakePicture and
     * selected are only stored and returned here.
     */
    private String hasSubcategories, takePicture, postTakePicture, selected;
    private int assetSurveyId;
    private ArrayList<ChannelCategoryData> catList = new ArrayList<>();
    private ArrayList<ProductCategory> productCategoryList = new ArrayList<>();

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

    public ArrayList<ChannelCategoryData> getCatList() {
        return catList;
    }

    /**
     * Replaces the list reference, so later addCategory calls add to the caller's list. If null is
     * passed here, addCategory throws NullPointerException.
     */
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
     * Adds the productCount stored on each category. For example, categories holding 3 and 5 give
     * 8, and an empty list gives 0.
     */
    public int getProductCount() {
        int count = 0;
        for (ProductCategory productCategoryData : productCategoryList) {
            count += productCategoryData.getProductCount();
        }
        return count;
    }

    /**
     * Goes one level deeper than getProductCount and adds the count of every brand in every
     * category, so the two totals can differ. For example, brands of 2 and 4 in one category and 1
     * in another give 7.
     */
    public int getBrandCount() {
        int count = 0;
        for (ProductCategory productCategoryData : productCategoryList) {
            for (ProductBrand brand : productCategoryData.getProductBrandList())
                count += brand.getProductCount();
        }
        return count;
    }

    /**
     * True only for a non-empty value equal to "Y" in any case. Null, empty or "N" give false.
     */
    public boolean hasSubcategories() {
        return !StringUtils.isNullOrEmptyString(hasSubcategories) && hasSubcategories.equalsIgnoreCase("Y");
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
     * Applies the same Y test as hasSubcategories() to the takePicture string.
     */
    public boolean takePicture() {
        return !StringUtils.isNullOrEmptyString(takePicture) && takePicture.equalsIgnoreCase("Y");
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
