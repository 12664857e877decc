/*
 * Describes a city under Location, with an area id, a Region and a separate region title, a
 * manager, holiday and active strings, and a list of manager emails. Cities sort by title through
 * compareTo. The manager list can be set as a list or parsed from a semicolon-separated string,
 * and the static label is shared by all instances.
 */
package com.brilalin.main.blocbo.location;

import com.brilalin.main.blocbo.Email;
import com.brilalin.main.utils.StringUtils;

import java.util.ArrayList;

public class City extends Location implements Comparable<City> {

    public static String label;
    int areaId;
    private String regionTitle;
    private Region region;
    private ArrayList<Email> cityManagersEmail;
    String holiday;
    String active;
    private String cityManager;


    public String getCityManager() {
        return cityManager;
    }

    public void setCityManager(String cityManager) {
        this.cityManager = cityManager;
    }
    public String getRegionTitle() {
        return regionTitle;
    }

    public void setRegionTitle(String regionTitle) {
        this.regionTitle = regionTitle;
    }

    public String getActive() {
        return active;
    }

    public void setActive(String active) {
        this.active = active;
    }

    public int getAreaId() {
        return areaId;
    }

    public void setAreaId(int areaId) {
        this.areaId = areaId;
    }

    public String getHoliday() {
        return holiday;
    }

    public void setHoliday(String holiday) {
        this.holiday = holiday;
    }

    public Region getRegion() {
        return region;
    }

    public void setRegion(Region region) {
        this.region = region;
    }

    @Override
    public int compareTo(City c) {
        // Collapses String.compareTo to -1, 0 or 1. The order is case-sensitive by character code,
        // so "Zeta" sorts before "alpha", and both titles must be non-null.
        if (this.getTitle().compareTo(c.getTitle()) > 0)
            return 1;
        else if (this.getTitle().compareTo(c.getTitle()) < 0)
            return -1;
        else
            return 0;
    }

    public ArrayList<Email> getCityManagersEmail() {
        return cityManagersEmail;
    }

    public void setCityManagersEmail(ArrayList<Email> cityManagersEmail) {
        this.cityManagersEmail = cityManagersEmail;
    }

    /**
     * Builds a new list from text: "m=x;y" yields Email("m","x") and Email("","y"), and input that
     * StringUtils.isNullOrEmptyString flags leaves the list empty. Because this overload and the
     * list overload both take a reference, a bare null argument does not compile without a cast.
     */
    public void setCityManagersEmail(String emailList){
        this.cityManagersEmail = new ArrayList<>();
        if(!StringUtils.isNullOrEmptyString(emailList)) {
            String[] arr = emailList.split(";");
            for (String ar : arr) {
                if (ar.contains("="))
                    this.cityManagersEmail.add(new Email(ar.split("=")[0], ar.split("=")[1]));
                else
                    this.cityManagersEmail.add(new Email("", ar));
            }
        }
    }
}
