/*
 * Links one product category to the products mapped under it, together with an id, a
 * share-of-shelf integer, a creation time kept as text and a remark string.
 */
package com.brilalin.main.blocbo;

import java.util.ArrayList;

public class ChannelCategoryData {
    private int id, shareShelf;
    private ProductCategory productCategory;
    /**
     * Null until setProductList is called, since nothing here creates the list.
     */
    private ArrayList<MapProduct> productList;
    /**
     * Kept as a plain string, and no format is checked here.
     */
    private String createdDateTime;
    private String rtmRemark;

    public String getRtmRemark() {
        return rtmRemark;
    }

    public void setRtmRemark(String rtmRemark) {
        this.rtmRemark = rtmRemark;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public ArrayList<MapProduct> getProductList() {
        return productList;
    }

    public void setProductList(ArrayList<MapProduct> productList) {
        this.productList = productList;
    }

    public String getCreatedDateTime() {
        return createdDateTime;
    }

    public void setCreatedDateTime(String createdDateTime) {
        this.createdDateTime = createdDateTime;
    }

    public ProductCategory getProductCategory() {
        return productCategory;
    }

    public void setProductCategory(ProductCategory productCategory) {
        this.productCategory = productCategory;
    }

    public int getShareShelf() {
        return shareShelf;
    }

    public void setShareShelf(int shareShelf) {
        this.shareShelf = shareShelf;
    }

    /**
     * Leaves out shareShelf, createdDateTime and rtmRemark. productCategory and productList print
     * through their own toString.
     */
    @Override
    public String toString() {
        return "ChannelCategoryData [id=" + id + ", productCategory=" + productCategory + ", productList=" + productList + "]";
    }


}
