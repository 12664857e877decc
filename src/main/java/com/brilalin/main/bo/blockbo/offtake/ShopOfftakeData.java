/*
 * Extends Shop with the list of offtake visits made to it and orders shops by how many visits they
 * have.
 */
package com.brilalin.main.bo.blockbo.offtake;

import com.brilalin.main.bo.blockbo.Shop;

import java.util.ArrayList;

public class ShopOfftakeData extends Shop implements Comparable<ShopOfftakeData> {

    private ArrayList<OfftakeVisit> offtakeVisits = new ArrayList<>();

    public ArrayList<OfftakeVisit> getOfftakeVisits() {
        return offtakeVisits;
    }

    public void setOfftakeVisits(ArrayList<OfftakeVisit> offtakeVisits) {
        this.offtakeVisits = offtakeVisits;
    }

    public void addOfftakeVisit(OfftakeVisit visit) {
        offtakeVisits.add(visit);
    }

    /**
     * Orders by descending visit count so a sort puts the most-visited shop first: 5 visits
     * against 2 returns -1. Equal counts return 0 and leave their relative order to the sort.
     */
    @Override
    public int compareTo(ShopOfftakeData o) {
        int firstShopVisits = getOfftakeVisits().size();
        int secondShopVisits = o.getOfftakeVisits().size();

        if (firstShopVisits > secondShopVisits) {
            return -1;
        } else if (firstShopVisits < secondShopVisits) {
            return 1;
        }
        return 0;
    }
}
