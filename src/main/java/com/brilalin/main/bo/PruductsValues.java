/*
 * Groups several values under a product id, with every field, the stock count included, held as a
 * String. Setters store input unchanged and getters return it, so any numeric conversion is left
 * to the callers.
 */
package com.brilalin.main.bo;

import java.io.Serializable;

public class PruductsValues implements Serializable {

    private String availableValue;
    private String chillerTypeId;
    private String mustHaveValue;
    private String productId;
    /**
     * A count kept as text, so "12", "" and null are all stored as given; parsing it, and handling
     * a value that is not a number, falls to whoever reads it.
     */
    private String stockCount;

    public String getStockCount() {
        return stockCount;
    }

    public void setStockCount(String stockCount) {
        this.stockCount = stockCount;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }


    public String getAvailableValue() {
        return availableValue;
    }

    public void setAvailableValue(String availableValue) {
        this.availableValue = availableValue;
    }

    public String getMustHaveValue() {
        return mustHaveValue;
    }

    public void setMustHaveValue(String mustHaveValue) {
        this.mustHaveValue = mustHaveValue;
    }

    public String getChillerTypeId() {
        return chillerTypeId;
    }

    public void setChillerTypeId(String chillerTypeId) {
        this.chillerTypeId = chillerTypeId;
    }
}
