/*
 * Ties one ProductCategory to the MapProduct list mapped under it, together with a creation time
 * string, a share-shelf count and a free-text remark. The list and references start as null, so
 * getProductList returns null until setProductList has been called.
 */
package com.brilalin.main.bo.blockbo;

import java.util.ArrayList;

public class ChannelCategoryData {

	private int id;
	private ProductCategory productCategory;
	private ArrayList<MapProduct> productList;
	private String createdDateTime;
	private int shareShelf;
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
	@Override
	public String toString() {
		// Prints id, productCategory and productList through their own toString methods and omits
		// createdDateTime, shareShelf and rtmRemark.
		return "ChannelCategoryData [id=" + id + ", productCategory=" + productCategory + ", productList=" + productList
				+"]";
	}
}
