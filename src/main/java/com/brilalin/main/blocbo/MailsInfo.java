/*
 * Holds two integer counts, skuOOS and skdna, with plain getters and setters. Both default to 0.
 */
package com.brilalin.main.blocbo;

public class MailsInfo {
    private int skuOOS;
    private int skdna;

    public int getSkuOOS() {
        return skuOOS;
    }

    public void setSkuOOS(int skuOOS) {
        this.skuOOS = skuOOS;
    }

    public int getSkdna() {
        return skdna;
    }

    public void setSkdna(int skdna) {
        this.skdna = skdna;
    }
}
