/*
 * Holds a zone as a Location together with its list of regions, a manager string and two
 * active-flag strings; only the region list carries Gson's @Expose marker.
 */
package com.brilalin.main.bo.blockbo.location;

import com.brilalin.main.blocbo.location.Location;
import com.brilalin.main.blocbo.location.Region;
import com.google.gson.annotations.Expose;

import java.util.ArrayList;

public class Zone extends Location {

    private String active;

    public static String label;

    /**
     * Gson includes this field when it is built to serialize only exposed fields, and it then
     * skips the other fields declared in this class.
     */
    @Expose
    private ArrayList<Region> regionList;

    private String zoneManager;

    private String zoneActive;

    public ArrayList<Region> getRegionList() {
        return regionList;
    }

    public void setRegionList(ArrayList<Region> regionList) {
        this.regionList = regionList;
    }

    public String getZoneManager() {
        return zoneManager;
    }

    public void setZoneManager(String zoneManager) {
        this.zoneManager = zoneManager;
    }

    public String getZoneActive() {
        return zoneActive;
    }

    public void setZoneActive(String zoneActive) {
        this.zoneActive = zoneActive;
    }

    public void setActive(String active) {
        this.active = active;
    }
}
