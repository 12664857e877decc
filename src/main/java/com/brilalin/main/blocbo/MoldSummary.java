/*
 * Holds one titled summary row of four int tallies: soggy packs, damaged caps, damaged packs and a
 * threat count. Each tally is a separate field that defaults to 0. noOfThreats is not computed
 * from the other three, so callers must set every value themselves.
 */
package com.brilalin.main.blocbo;

public class MoldSummary {
    private String title;
    private int soggyPack;
    private int damagedCap;
    private int damagedPack;
    private int noOfThreats;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getSoggyPack() {
        return soggyPack;
    }

    public void setSoggyPack(int soggyPack) {
        this.soggyPack = soggyPack;
    }

    public int getDamagedCap() {
        return damagedCap;
    }

    public void setDamagedCap(int damagedCap) {
        this.damagedCap = damagedCap;
    }

    public int getDamagedPack() {
        return damagedPack;
    }

    public void setDamagedPack(int damagedPack) {
        this.damagedPack = damagedPack;
    }

    public int getNoOfThreats() {
        return noOfThreats;
    }

    public void setNoOfThreats(int noOfThreats) {
        this.noOfThreats = noOfThreats;
    }
}
