/*
 * Extends ListItem with category display data: a color, Y/N picture flag strings, a stored product
 * count, its asset type and a list of brands. productCount is set from outside, while
 * getBrandCount recomputes a total from the brand list, so the two can disagree.
 */
package com.brilalin.main.blocbo;

import com.brilalin.main.utils.StringUtils;

import java.util.ArrayList;

public class ProductCategory extends ListItem {
    private String colorValue;
    private String takePicture, postTakePicture;
    private int productCount;
    /**
     * Starts as a new empty AssetsType, so getAssetType returns non-null unless setAssetType is
     * given null.
     */
    private AssetsType assetType = new AssetsType();
    /**
     * The capitalised field name lets the setter assign it without this., because the parameter
     * name differs only in case.
     */
    private ArrayList<ProductBrand> ProductBrandList = new ArrayList<>();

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
     * Adds each brand's getProductCount. For example, brands with 2, 0 and 5 give 7, and an empty
     * list gives 0.
     */
    public int getBrandCount() {
        int count = 0;
        for (ProductBrand brand : ProductBrandList)
            count += brand.getProductCount();
        return count;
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
     * True only when takePicture is non-empty and equals "Y" ignoring case.
     */
    public boolean takePicture() {
        return !StringUtils.isNullOrEmptyString(takePicture) && takePicture.equalsIgnoreCase("Y");
    }
}
