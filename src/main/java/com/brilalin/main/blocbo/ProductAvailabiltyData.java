/*
 * Extends ProductData with per-channel shop figures, kept as strings in a Hashtable keyed by
 * channel id. addShopData stores a ShopData entry, and the three getters look it up by the same
 * key. getSkus and setSkus reuse the inherited quantity value.
 */
package com.brilalin.main.blocbo;

import java.util.Hashtable;

public class ProductAvailabiltyData extends ProductData {
    /**
     * Hashtable rejects null keys and values, so addShopData with a null channelId throws. A
     * repeated channelId replaces the earlier entry.
     */
    private Hashtable<String, ShopData> shopDataMap = new Hashtable<>();

    public void addShopData(String channelId, String total, String available, String percentage){
        shopDataMap.put(channelId, new ShopData(total, available, percentage));
    }

    /**
     * Throws NullPointerException when no entry was added for channelId, because get returns null.
     * getAvailableShops and getPercentage behave the same way.
     */
    public String getTotalShops(String channelId){
        return shopDataMap.get(channelId).getTotal();
    }

    public String getAvailableShops(String channelId){
        return shopDataMap.get(channelId).getAvailable();
    }

    public String getPercentage(String channelId){
        return shopDataMap.get(channelId).getPercentage();
    }

    /**
     * Skus is another name for the inherited quantity, so setSkus and setQuantity write the same
     * value.
     */
    public String getSkus() {
        return getQuantity();
    }

    public void setSkus(String skus) {
        this.setQuantity(skus);
    }

    /**
     * Prints the inherited title, quantity, category and assetTypeId, plus each map entry through
     * ShopData's toString.
     */
    @Override
    public String toString() {
        return "ProductAvailabiltyData [productName=" + title + ", Skus=" + getQuantity() + ", categoryTitle=" + category + ", assetTypeId="
                + assetTypeId + ", shopDataMap=" + shopDataMap + "]";
    }

    /**
     * A non-static inner class, so each instance keeps a reference to its enclosing object. It
     * holds the three strings exactly as they were passed in.
     */
    class ShopData{
        String total;
        String available;
        String percentage;
        public ShopData(String total, String available, String percentage) {
            this.total = total;
            this.available = available;
            this.percentage = percentage;
        }
        public String getTotal() {
            return total;
        }
        public void setTotal(String total) {
            this.total = total;
        }
        public String getAvailable() {
            return available;
        }
        public void setAvailable(String available) {
            this.available = available;
        }
        public String getPercentage() {
            return percentage;
        }
        public void setPercentage(String percentage) {
            this.percentage = percentage;
        }

        @Override
        public String toString() {
            return "ShopData [total=" + total + ", available=" + available + ", percentage=" + percentage + "]";
        }
    }
}
