/*
 * Carries a route id and four int quantities for banners, buntings, posters and shelf talkers.
 * Each setter stores its argument as given and each getter returns it, with no checks or derived
 * values. The class implements Serializable, so a whole instance can be written out with Java
 * serialization.
 */
package com.brilalin.main.bo;

import java.io.Serializable;

public class POPsIssued implements Serializable {
    /**
     * Every int field here reads 0 until set, so a reader cannot tell an unset quantity from an
     * explicit zero; negative values are stored just the same.
     */
    private int banners;
    private int buntings;
    private int posters;
    private int routeId;
    private int shelfTalkers;

    public int getRouteId() {
        return routeId;
    }

    public void setRouteId(int routeId) {
        this.routeId = routeId;
    }

    public int getPosters() {
        return posters;
    }

    public void setPosters(int posters) {
        this.posters = posters;
    }

    public int getBuntings() {
        return buntings;
    }

    public void setBuntings(int buntings) {
        this.buntings = buntings;
    }

    public int getShelfTalkers() {
        return shelfTalkers;
    }

    public void setShelfTalkers(int shelfTalkers) {
        this.shelfTalkers = shelfTalkers;
    }

    public int getBanners() {
        return banners;
    }

    public void setBanners(int banners) {
        this.banners = banners;
    }
}
