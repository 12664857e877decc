/*
 * Holds share-of-shelf figures for one category title: achieved, minimum required facing, facings
 * achieved and total facing. Every figure is a String, so callers must parse it before doing any
 * math. Callers must also handle null, since no field has a default and none is checked here.
 */
package com.brilalin.main.blocbo;

public class ShareOfShelf {
    private String categoryTitle;
    private String achieved;
    private String minRequaredFacing;
    private String facingAchieved;
    private String totalFacing;

    public String getCategoryTitle() {
        return categoryTitle;
    }

    public void setCategoryTitle(String categoryTitle) {
        this.categoryTitle = categoryTitle;
    }

    public String getAchieved() {
        return achieved;
    }

    public void setAchieved(String achieved) {
        this.achieved = achieved;
    }

    public String getMinRequaredFacing() {
        return minRequaredFacing;
    }

    public void setMinRequaredFacing(String minRequaredFacing) {
        this.minRequaredFacing = minRequaredFacing;
    }

    public String getFacingAchieved() {
        return facingAchieved;
    }

    public void setFacingAchieved(String facingAchieved) {
        this.facingAchieved = facingAchieved;
    }

    public String getTotalFacing() {
        return totalFacing;
    }

    public void setTotalFacing(String totalFacing) {
        this.totalFacing = totalFacing;
    }
}
