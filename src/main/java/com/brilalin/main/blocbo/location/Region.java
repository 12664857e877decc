/*
 * Describes a region under Location that sits in a zone, held both as a Zone object and as zone_id
 * and zoneTitle, which are set independently. It carries a manager name, short name, surveyor
 * count, active flag, a raw region email string and a parsed list of manager emails. scoreSummary
 * and areasList are its only @Expose fields, so a Gson that requires the annotation writes just
 * the score and the nested areas.
 */
package com.brilalin.main.blocbo.location;

import com.brilalin.main.blocbo.Email;
import com.brilalin.main.blocbo.score.ScoreSummary;
import com.brilalin.main.utils.StringUtils;
import com.google.gson.annotations.Expose;

import java.util.ArrayList;

public class Region extends Location{
    /**
     * Static and mutable, so one value is shared by every Region.
     */
    public static String label;

    private Zone zone;
    private String shortName;
    private String regionManager;
    private int zone_id;
    private String zoneTitle;
    /**
     * Filled either by the list setter, which stores the caller's list, or by the string setter,
     * which builds a new one.
     */
    private  ArrayList<Email> regionManagerEmail;
    private String surveyorCount;
    private String active;
    @Expose
    private ScoreSummary scoreSummary;
    @Expose
    private ArrayList<Areas> areasList;

    /**
     * Separate from regionManagerEmail; setting one does not change the other.
     */
    private String regionEmail;

    public String getRegionEmail() {
        return regionEmail;
    }

    public void setRegionEmail(String regionEmail) {
        this.regionEmail = regionEmail;
    }

    public ArrayList<Areas> getAreasList() {
        return areasList;
    }

    public void setAreasList(ArrayList<Areas> areasList) {
        this.areasList = areasList;
    }

    public ScoreSummary getScoreSummary() {
        return scoreSummary;
    }

    public void setScoreSummary(ScoreSummary scoreSummary) {
        this.scoreSummary = scoreSummary;
    }

    public String getRegionManager() {
        return regionManager;
    }

    public void setRegionManager(String regionManager) {
        this.regionManager = regionManager;
    }

    public String getSurveyorCount() {
        return surveyorCount;
    }

    public void setSurveyorCount(String surveyorCount) {
        this.surveyorCount = surveyorCount;
    }

    public String getShortName() {
        return shortName;
    }

    public void setShortName(String shortName) {
        this.shortName = shortName;
    }

    public String getActive() {
        return active;
    }

    public void setActive(String active) {
        this.active = active;
    }

    public int getZone_id() {
        return zone_id;
    }

    public void setZone_id(int zone_id) {
        this.zone_id = zone_id;
    }

    public String getZoneTitle() {
        return zoneTitle;
    }

    public void setZoneTitle(String zoneTitle) {
        this.zoneTitle = zoneTitle;
    }

    public ArrayList<Email> getRegionManagerEmail() {
        return regionManagerEmail;
    }

    public void setRegionManagerEmail(ArrayList<Email> regionManagerEmail) {
        this.regionManagerEmail = regionManagerEmail;
    }
    /**
     * Splits on ';' and maps "name=addr" to Email("name","addr") and a bare token to Email("",
     * token). Input that StringUtils.isNullOrEmptyString flags gives an empty list, and each token
     * containing '=' needs text after it.
     */
    public void setRegionManagerEmail(String emailList){
        this.regionManagerEmail = new ArrayList<>();
        if(!StringUtils.isNullOrEmptyString(emailList)) {
            String[] arr = emailList.split(";");
            for(String ar : arr){
                if(ar.contains("="))
                    this.regionManagerEmail.add(new Email(ar.split("=")[0], ar.split("=")[1]));
                else
                    this.regionManagerEmail.add(new Email("", ar));
            }
        }
    }
    public Zone getZone() {
        return zone;
    }

    public void setZone(Zone zone) {
        this.zone = zone;
    }
}
