/*
 * Pairs a convertedShop string with a list of ShopVisit records; the class is not Serializable,
 * and the list stays null until setShopVisitsList supplies one.
 */
package com.brilalin.main.bo;

import java.util.ArrayList;

public class UnCapturedShops {
    private String convertedShop;
    private ArrayList<ShopVisit> shopVisitsList;

    public String getConvertedShop() {
        return convertedShop;
    }

    public void setConvertedShop(String convertedShop) {
        this.convertedShop = convertedShop;
    }

    public ArrayList<ShopVisit> getShopVisitsList() {
        return shopVisitsList;
    }

    public void setShopVisitsList(ArrayList<ShopVisit> shopVisitsList) {
        this.shopVisitsList = shopVisitsList;
    }
}
