/*
 * Asset type with an id, title, description, colour value and Y/N flags, owning channel categories
 * and product categories. Only id and title carry Gson @Expose, so a Gson built to honour that
 * annotation writes and reads just those two fields. The counting methods walk the product
 * category tree to total products, and the string flags are turned into booleans by dedicated
 * methods.
 */
package com.brilalin.main.bo.blockbo;

import com.brilalin.main.utils.Utils;
import com.google.gson.annotations.Expose;

import java.util.ArrayList;

public class AssetsType {
    @Expose
    private int id;
    /**
     * Created empty so addCategory can append straight away; setCatList swaps in the caller's
     * list, after which addCategory adds to that list instead.
     */
    private ArrayList<ChannelCategoryData> catList = new ArrayList<ChannelCategoryData>();
    private String colorValue;
    @Expose
    private String title;
    private String description;
    private int assetSurveyId;
    private ArrayList<ProductCategory> productCategoryList = new ArrayList<ProductCategory>();
    private String hasSubcategories;
    private String takePicture;
    private String selected;
    private String postTakePicture;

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
     * Sums each category's own getProductCount; an empty category list gives 0. Example:
     * categories reporting 3 and 5 yield 8.
     */
    public int getProductCount() {
        int count = 0;
        for (ProductCategory productCategoryData : productCategoryList) {
            count = count + productCategoryData.getProductCount();
        }
        return count;
    }

    /**
     * Adds up getProductCount of every ProductBrand in every category rather than counting brands,
     * so brands with 2 and 4 products under one category give 6; no categories or no brands give
     * 0.
     */
    public int getBrandCount() {
        int count = 0;
        for (ProductCategory productCategoryData : productCategoryList) {
            for (ProductBrand productBrand : productCategoryData.getProductBrandList()) {
                count = count + productBrand.getProductCount();
            }

        }
        return count;
    }

    /**
     * Uses Utils.isNullOrEmptyString as a guard before equalsIgnoreCase; "Y" or "y" gives true,
     * while "N" or any other text gives false.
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
     * Same Y/y test as hasSubcategories, applied to the takePicture field; the method may share
     * the field's name because Java keeps fields and methods in separate namespaces.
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
