/*
 * Carries one asset id with its availability as text.
 */
package com.brilalin.main.bo.blockbo;

/**
 * Asset tracking entry of a survey: the asset id and its availability text.
 */
public class AssetTracking {
    private int assetId;
    /**
     * Spelled isAvalible, and its setter uses the same spelling; neither field has a getter.
     */
    private String isAvalible;

    public void setAssetId(int assetId) {
        this.assetId = assetId;
    }

    public void setIsAvalible(String isAvalible) {
        this.isAvalible = isAvalible;
    }
}
