/*
 * Extends Shop with a visit count, a list of per-product sale totals searchable by product id, and
 * one TertiaryProductsSale held apart from that list.
 */
package com.brilalin.main.bo.blockbo.offtake;

import com.brilalin.main.bo.blockbo.Shop;

import java.util.ArrayList;

public class TertiaryShopVisits extends Shop {
    private int totalVisits;

    /**
     * Starts empty so addProductSale can append without a prior setProductsSalesList.
     */
    private ArrayList<TertiaryProductsSale> productsSalesList = new ArrayList<>();

    /**
     * Defaults to a fresh, unset instance that is not an entry of productsSalesList; its getter
     * and setter never touch the list.
     */
    private TertiaryProductsSale tertiaryProductsSale = new TertiaryProductsSale();

    public int getTotalVisits() {
        return totalVisits;
    }

    public void setTotalVisits(int totalVisits) {
        this.totalVisits = totalVisits;
    }

    public ArrayList<TertiaryProductsSale> getProductsSalesList() {
        return productsSalesList;
    }

    public void addProductSale(TertiaryProductsSale tertiaryProductsSale) {
        productsSalesList.add(tertiaryProductsSale);
    }

    /**
     * Linear scan that returns the first entry with the given product id, or null when none
     * matches, so callers must check the result before using it.
     */
    public TertiaryProductsSale getTertiaryProductsSale(int productId) {
        for (TertiaryProductsSale tertiaryProductsSale : productsSalesList)
            if (productId == tertiaryProductsSale.getProductId())
                return tertiaryProductsSale;

        return null;
    }


    public TertiaryProductsSale getTertiaryProductsSale() {
        return tertiaryProductsSale;
    }

    public void setTertiaryProductsSale(TertiaryProductsSale tertiaryProductsSale) {
        this.tertiaryProductsSale = tertiaryProductsSale;
    }

    public void setProductsSalesList(ArrayList<TertiaryProductsSale> productsSalesList) {
        this.productsSalesList = productsSalesList;
    }
}
