/*
 * Exposes a single product count with no way to set it.
 */
package com.brilalin.main.bo.blockbo;

/**
 * Brand within a product category; only its product count is read.
 */
public class ProductBrand {
    /**
     * There is no setter, so the count is 0 unless the field is filled directly.
     */
    private int productCount;

    public int getProductCount() {
        return productCount;
    }
}
