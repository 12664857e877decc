/*
 * Describes a zone under Location that holds its regions, a score summary, a manager name, an
 * email string and two email lists, one for managers and one for CC, each set from a list or
 * parsed from text. Two active fields coexist: isActive and setActive use active, while
 * getZoneActive and setZoneActive use zoneActive, and neither pair reads the other's field.
 * scoreSummary and regionList carry @Expose for Gson.
 */
package com.brilalin.main.blocbo.location;

import com.brilalin.main.blocbo.Email;
import com.brilalin.main.blocbo.score.ScoreSummary;
import com.brilalin.main.utils.StringUtils;
import com.google.gson.annotations.Expose;

import java.util.ArrayList;

public class Zone extends Location{
    /**
     * Static, so a single value is shared across all Zone instances.
     */
    public static String label;

    private String active;
    @Expose
    private ScoreSummary scoreSummary;
    @Expose
    private ArrayList<Region> regionList;

    private String zoneManager;
    private String zoneEmail;
    private ArrayList<Email> zoneManagersEmail, zoneCCEmails;
    private String zoneActive;

    public String getZoneEmail() {
        return zoneEmail;
    }

    public void setZoneEmail(String zoneEmail) {
        this.zoneEmail = zoneEmail;
    }

    public ArrayList<Region> getRegionList() {
        return regionList;
    }

    public void setRegionList(ArrayList<Region> regionList) {
        this.regionList = regionList;
    }

    public ScoreSummary getScoreSummary() {
        return scoreSummary;
    }

    public void setScoreSummary(ScoreSummary scoreSummary) {
        this.scoreSummary = scoreSummary;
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

    /**
     * Writes zoneActive, whatever the parameter is called; isActive is unaffected.
     */
    public void setZoneActive(String active) {
        this.zoneActive = active;
    }

    /**
     * Only a value equal to "Y" ignoring case returns true: "y" gives true, while "Yes" or "" give
     * false.
     */
    public boolean isActive() {
        return !StringUtils.isNullOrEmptyString(active) && active.equalsIgnoreCase("Y");
    }

    public void setActive(String active) {
        this.active = active;
    }

    public ArrayList<Email> getZoneManagersEmail() {
        return zoneManagersEmail;
    }

    public void setZoneManagersEmail(ArrayList<Email> zoneManagersEmail) {
        this.zoneManagersEmail = zoneManagersEmail;
    }
    /**
     * Rebuilds the manager list from "a=b;c" style text as Email("a","b") and Email("","c"). Input
     * that StringUtils.isNullOrEmptyString flags leaves the list empty.
     */
    public void setZoneManagersEmail(String emailList){
        this.zoneManagersEmail = new ArrayList<>();
        if(!StringUtils.isNullOrEmptyString(emailList)) {
            String[] arr = emailList.split(";");
            for (String ar : arr) {
                if (ar.contains("="))
                    this.zoneManagersEmail.add(new Email(ar.split("=")[0], ar.split("=")[1]));
                else
                    this.zoneManagersEmail.add(new Email("", ar));
            }
        }
    }

    public ArrayList<Email> getZoneCCEmails() {
        return zoneCCEmails;
    }

    public void setZoneCCEmails(ArrayList<Email> zoneCCEmails) {
        this.zoneCCEmails = zoneCCEmails;
    }
    /**
     * Uses the same format as setZoneManagersEmail but fills the CC list. A bare null argument is
     * ambiguous between this method's two overloads and needs a cast.
     */
    public void setZoneCCEmails(String emailList){
        this.zoneCCEmails = new ArrayList<>();
        if(!StringUtils.isNullOrEmptyString(emailList)) {
            String[] arr = emailList.split(";");
            for (String ar : arr) {
                if (ar.contains("="))
                    this.zoneCCEmails.add(new Email(ar.split("=")[0], ar.split("=")[1]));
                else
                    this.zoneCCEmails.add(new Email("", ar));
            }
        }
    }

}
