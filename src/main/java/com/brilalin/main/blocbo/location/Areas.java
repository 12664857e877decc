/*
 * Describes an area under Location, linking it to a City object, a separate city id and a Region,
 * with an ASM name and email, a shop count, a CC email list and a distribution list. In the title
 * logic a set ASM name stands in for the area title, and getAreaTitle and setAreaTitle go through
 * that logic. Only scoreSummary, asmName and distributionList carry Gson's @Expose, so a Gson
 * built to require that annotation writes just those three. The CC list can be set as a ready list
 * or parsed from a semicolon-separated string.
 */
package com.brilalin.main.blocbo.location;

import com.brilalin.main.blocbo.Email;
import com.brilalin.main.blocbo.score.ScoreSummary;
import com.brilalin.main.utils.StringUtils;
import com.google.gson.annotations.Expose;

import java.util.ArrayList;

public class Areas extends Location{

    /**
     * Static, so one value is shared by every Areas instance, and any write replaces it for all of
     * them.
     */
    public static String label;

    @Expose
    private ScoreSummary scoreSummary;
    @Expose
    private String asmName;
    private String asmEmail;
    private String areaName;

    private City city;
    private int cityId;
    private Region region;
    private ArrayList<Email> areaCClist;
    private int totalShops;
    @Expose
    private ArrayList<Distribution> distributionList;
    private String activeAreas;
    private String surveyorsList;
    private String selected;
    private String enableEmail;

    public ArrayList<Distribution> getDistributionList() {
        return distributionList;
    }

    public void setDistributionList(ArrayList<Distribution> distributionList) {
        this.distributionList = distributionList;
    }

    public String getAreaName() {
        return areaName;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    public ScoreSummary getScoreSummary() {
        return scoreSummary;
    }

    public int getCityId() {
        return cityId;
    }

    public void setCityId(int cityId) {
        this.cityId = cityId;
    }

    /**
     * Returns getTitle(), so the ASM name comes back here whenever one is set.
     */
    public String getAreaTitle() {
        return getTitle();
    }

    /**
     * Writes the inherited title only, so a later getAreaTitle still returns the ASM name if that
     * is non-null.
     */
    public void setAreaTitle(String areaTitle) {
        this.setTitle(areaTitle);
    }

    public void setScoreSummary(ScoreSummary scoreSummary) {
        this.scoreSummary = scoreSummary;
    }

    public int getTotalShops() {
        return totalShops;
    }

    public void setTotalShops(int totalShops) {
        this.totalShops = totalShops;
    }

    public String getActiveAreas() {
        return activeAreas;
    }

    public void setActiveAreas(String activeAreas) {
        this.activeAreas = activeAreas;
    }

    public String getEnableEmail() {
        return enableEmail;
    }

    public void setEnableEmail(String enableEmail) {
        this.enableEmail = enableEmail;
    }

    @Override
    public int getId() {
        return id;
    }

    @Override
    public void setId(int id) {
        this.id = id;
    }

    // The ASM name takes precedence over the area title
    @Override
    public String getTitle() {
        // Example: asmName null and title null give ""; asmName "A1" and title "North" give "A1".
        if (this.asmName == null)
            return title != null ? title : "";
        else
            return asmName;
    }

    @Override
    public void setTitle(String areaTitle) {
        this.title = areaTitle;
    }

    public String getAsmName() {
        return asmName;
    }

    public void setAsmName(String asmName) {
        this.asmName = asmName;
    }

    public String getAsmEmail() {
        return asmEmail;
    }

    public void setAsmEmail(String asmEmail) {
        this.asmEmail = asmEmail;
    }

    public City getCity() {
        return city;
    }

    public void setCity(City city) {
        this.city = city;
    }


    public Region getRegion() {
        return region;
    }

    public void setRegion(Region region) {
        this.region = region;
    }

    public ArrayList<Email> getAreaCClist() {
        return areaCClist;
    }

    public void setAreaCClist(ArrayList<Email> regionManagerEmail) {
        this.areaCClist = regionManagerEmail;
    }
    /**
     * Replaces the CC list with a new list, which stays empty when StringUtils.isNullOrEmptyString
     * flags the input. Tokens split on ';': a token with '=' yields Email(text before, text
     * after), and one without yields Email("", token), so "a=b;c" gives Email("a","b") and
     * Email("","c"). Only the first two '='-parts are used, and a token with '=' needs text after
     * it.
     */
    public void setAreaEmailList(String emailList){
        this.areaCClist = new ArrayList<>();
        if(!StringUtils.isNullOrEmptyString(emailList)) {
            String[] arr = emailList.split(";");
            for (String ar : arr) {
                if (ar.contains("="))
                    this.areaCClist.add(new Email(ar.split("=")[0], ar.split("=")[1]));
                else
                    this.areaCClist.add(new Email("", ar));
            }
        }
    }

    public String getSurveyorsList() {
        return surveyorsList;
    }

    public void setSurveyorsList(String surveyorsList) {
        this.surveyorsList = surveyorsList;
    }

    public String getSelected() {
        return selected;
    }

    public void setSelected(String selected) {
        this.selected = selected;
    }
}
