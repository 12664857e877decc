/*
 * Exposes a single product id, read-only.
 */
package com.brilalin.main.bo.blockbo.offtake;

/**
 * One tertiary record of a visit, looked up by product id.
 */
public class TertiaryData {
    /**
     * There is no setter, so the id is 0 unless the field is filled directly.
     */
    private int productId;

    public int getProductId() {
        return productId;
    }
}
