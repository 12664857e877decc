/*
 * Holds one asset record for a shop as plain fields: its id, the owning shop's id, an asset type
 * id, a title, a description, and an image reference with its date kept as text. Each method reads
 * or writes one field without checks.
 */
package com.brilalin.main.blocbo;

public class ShopAsset  {


    private int id;

    /**
     * Links this asset to a shop only by number; no Shop object is held.
     */
    private int shopId;
    private int assetTypeId;

    private String title;

    private String description;
    private String assetImg;

    private String assetImgDate;

    public String getAssetImgDate() {
        return assetImgDate;
    }

    public void setAssetImgDate(String assetImgDate) {
        this.assetImgDate = assetImgDate;
    }


    public String getAssetImg() {
        return assetImg;
    }

    public void setAssetImg(String assetImg) {
        this.assetImg = assetImg;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getShopId() {
        return shopId;
    }

    public void setShopId(int shopId) {
        this.shopId = shopId;
    }

    public int getAssetTypeId() {
        return assetTypeId;
    }

    public void setAssetTypeId(int assetTypeId) {
        this.assetTypeId = assetTypeId;
    }

    public String getTitle() {
        return title;
    }

    /**
     * The parameter is named assetTypeName, but the value is stored in title, which getTitle
     * returns.
     */
    public void setTitle(String assetTypeName) {
        this.title = assetTypeName;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
