/*
 * Holds a brand's product count, an int that stays 0 when the key is not supplied.
 */
package com.brilalin.main.blocbo;

/**
 * Brand within a product category; only its product count is read.
 */
public class ProductBrand {
    private int productCount;

    public int getProductCount() {
        return productCount;
    }
}
