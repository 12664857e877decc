/*
 * Holds one product category as a ListItem with a display color, picture flags, an asset type and
 * its brands. The constructor creates an empty AssetsType and an empty brand list, so a new
 * category can be read and summed without any setup; getBrandCount then totals the product counts
 * of those brands.
 */
package com.brilalin.main.bo.blockbo;

import com.brilalin.main.utils.Utils;

import java.util.ArrayList;

public class ProductCategory extends ListItem {
    private String colorValue;
    private String takePicture;
    private String postTakePicture;
    private AssetsType assetType;
    private ArrayList<ProductBrand> ProductBrandList;
    private int productCount;

    public ProductCategory(){
        assetType = new AssetsType();
        ProductBrandList = new ArrayList<>();
    }

    public String getPostTakePicture() {
        return postTakePicture;
    }

    public void setPostTakePicture(String postTakePicture) {
        this.postTakePicture = postTakePicture;
    }

    public int getProductCount() {
        return productCount;
    }

    /**
     * Adds up getProductCount over every brand in the list, so brands with 3 and 4 products give 7
     * and an empty list gives 0; the category's own productCount field plays no part.
     */
    public int getBrandCount(){

        int brandCount = 0;
        for(ProductBrand productBrand : ProductBrandList){
            brandCount = brandCount+productBrand.getProductCount();
        }
        return brandCount;
    }

    public void setProductCount(int productCount) {
        this.productCount = productCount;
    }

    public String getColorValue() {
        return colorValue;
    }

    public void setColorValue(String colorValue) {
        this.colorValue = colorValue;
    }

    public AssetsType getAssetType() {
        return assetType;
    }

    public void setAssetType(AssetsType assetType) {
        this.assetType = assetType;
    }

    public String getTakePicture() {
        return takePicture;
    }

    public void setTakePicture(String takePicture) {
        this.takePicture = takePicture;
    }

    public ArrayList<ProductBrand> getProductBrandList() {
        return ProductBrandList;
    }

    public void setProductBrandList(ArrayList<ProductBrand> productBrandList) {
        ProductBrandList = productBrandList;
    }

    /**
     * True only for "Y" in any case, so "y" also counts while "N" or "Yes" do not; the Utils check
     * runs first, so equalsIgnoreCase is reached only when that check lets the value through.
     */
    public boolean takePicture(){
     return !Utils.isNullOrEmptyString(takePicture) && takePicture.equalsIgnoreCase("Y");
    }
}
