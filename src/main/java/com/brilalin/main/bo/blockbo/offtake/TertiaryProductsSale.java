/*
 * Holds per-product totals for a shop: units purchased, facings, visits, and stock at the first
 * and last reading. getTotalSale derives units sold from these values.
 */
package com.brilalin.main.bo.blockbo.offtake;

import com.brilalin.main.bo.blockbo.Product;

public class TertiaryProductsSale extends Product {
    private int productId;

    private int totalPurchased;

    private int totalFacing;

    private int firstStock;

    private int lastStock;

    private int totalVisits;

    public int getFirstStock() {
        return firstStock;
    }

    public void setFirstStock(int firstStock) {
        this.firstStock = firstStock;
    }

    public int getLastStock() {
        return lastStock;
    }

    public void setLastStock(int lastStock) {
        this.lastStock = lastStock;
    }

    public int getProductId() {
        return productId;
    }

    public void setProductId(int productId) {
        this.productId = productId;
    }

    public int getTotalPurchased() {
        return totalPurchased;
    }

    public void setTotalPurchased(int totalPurchased) {
        this.totalPurchased = totalPurchased;
    }

    public int getTotalFacing() {
        return totalFacing;
    }

    public void setTotalFacing(int totalFacing) {
        this.totalFacing = totalFacing;
    }

    public int getTotalVisits() {
        return totalVisits;
    }

    public void setTotalVisits(int totalVisits) {
        this.totalVisits = totalVisits;
    }

    /**
     * Start stock plus purchases minus what remained: first stock 10, purchased 20 and last stock
     * 6 give 24. The result goes negative if lastStock exceeds the other two combined.
     */
    public int getTotalSale() {
        return (totalPurchased + firstStock) - lastStock;
    }

}
