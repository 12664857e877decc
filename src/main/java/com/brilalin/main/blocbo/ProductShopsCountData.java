/*
 * Pairs a product id with a count of availability on unique shops. Both are ints that default to
 * 0, set and read through plain accessors, and nothing is computed here.
 */
package com.brilalin.main.blocbo;

public class ProductShopsCountData {
    private int productId;
    private int totalAvailibityOnUniqueShops;

    public int getProductId() {
        return productId;
    }

    public void setProductId(int productId) {
        this.productId = productId;
    }

    public int getTotalAvailibityOnUniqueShops() {
        return totalAvailibityOnUniqueShops;
    }

    public void setTotalAvailibityOnUniqueShops(int totalAvailibityOnUniqueShops) {
        this.totalAvailibityOnUniqueShops = totalAvailibityOnUniqueShops;
    }
}
