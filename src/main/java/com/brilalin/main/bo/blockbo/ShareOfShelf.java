/*
 * Stores share-of-shelf figures for one category within one merchandiser survey as whole numbers,
 * with plain getters and setters.
 */
package com.brilalin.main.bo.blockbo;

public class ShareOfShelf {

    private int categoryId;
    private int merchandiserSurveyId;
    private int desiredfacing;
    private int totalfacing;
    /**
     * shareshelf is kept exactly as set; nothing here derives it from desiredfacing or
     * totalfacing, so changing either facing leaves it unchanged.
     */
    private int shareshelf;

    /**
     * minFacing is an int like the other facings and is 0 until set.
     */
    private int minFacing;

    public int getMerchandiserSurveyId() {
        return merchandiserSurveyId;
    }

    public void setMerchandiserSurveyId(int merchandiserSurveyId) {
        this.merchandiserSurveyId = merchandiserSurveyId;
    }

    public int getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    public int getDesiredfacing() {
        return desiredfacing;
    }

    public void setDesiredfacing(int desiredfacing) {
        this.desiredfacing = desiredfacing;
    }

    public int getTotalfacing() {
        return totalfacing;
    }

    public void setTotalfacing(int totalfacing) {
        this.totalfacing = totalfacing;
    }

    public int getShareshelf() {
        return shareshelf;
    }

    public void setShareshelf(int shareshelf) {
        this.shareshelf = shareshelf;
    }

    public int getMinFacing() {
        return minFacing;
    }

    public void setMinFacing(int minFacing) {
        this.minFacing = minFacing;
    }

}
