/*
 * Title, category and assetTypeId are protected so subclasses set them directly; only quantity has
 * public access, through its getter and setter.
 */
package com.brilalin.main.blocbo;

/**
 * Base of the product availability data: product title, category title, asset type id and a
 * quantity kept as text.
 */
public class ProductData {
    protected String title;
    protected String category;
    protected int assetTypeId;
    private String quantity;

    public String getQuantity() {
        return quantity;
    }

    public void setQuantity(String quantity) {
        this.quantity = quantity;
    }
}
