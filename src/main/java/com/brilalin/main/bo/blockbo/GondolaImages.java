/*
 * Carries the gondola and DD images of one survey in two forms: raw bytes in transient fields, and
 * URL strings with capture-time strings beside them, plus a DD availability flag and a
 * soft-deployment string. Since the byte arrays are transient, Java serialization and a default
 * Gson skip them, so only id, the URLs, the times, the flags and surveyId travel when the object
 * is serialized. Getters and setters pass array references straight through, so changing a
 * returned array changes the stored image.
 */
package com.brilalin.main.bo.blockbo;

public class GondolaImages {
    private int id;
    /**
     * Holds the first image's bytes; no code here fills or checks firstGondolaImageUrl from it, so
     * bytes and URL are set separately.
     */
    private transient byte[] firstPopImage;
    private transient byte[] secondPopImage;
    private transient byte[] firstDDImage;
    private transient byte[] secondDDImage;
    /**
     * A String flag set independently of the DD bytes and URLs; nothing here checks one against
     * the other.
     */
    private String isDDAvalible;
    private String  firstGondolaImageUrl;
    private String  secondGondolaImageUrl;
    private String  firstDDImageUrl;
    private String  secondDDImageUrl;
    /**
     * A String, not a boolean, so whatever encoding the caller uses is stored as given.
     */
    private String softGondolaDeployment;
    /**
     * Capture times are strings kept beside each URL; no parsing or ordering check is done on
     * them.
     */
    private String  firstGondolaImageTime;
    private String  secondGondolaImageTime;
    private String  firstDDImageTime;
    private String  secondDDImageTime;
    /**
     * The only link to the owning survey; it reads 0 until setSurveyId is called.
     */
    private int surveyId;


    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public byte[] getFirstPopImage() {
        return firstPopImage;
    }

    /**
     * Stores the caller's array itself; a null here stays null and is returned as is.
     */
    public void setFirstPopImage(byte[] firstPopImage) {
        this.firstPopImage = firstPopImage;
    }

    public byte[] getSecondPopImage() {
        return secondPopImage;
    }

    public void setSecondPopImage(byte[] secondPopImage) {
        this.secondPopImage = secondPopImage;
    }

    public byte[] getFirstDDImage() {
        return firstDDImage;
    }

    public void setFirstDDImage(byte[] firstDDImage) {
        this.firstDDImage = firstDDImage;
    }

    public byte[] getSecondDDImage() {
        return secondDDImage;
    }

    public void setSecondDDImage(byte[] secondDDImage) {
        this.secondDDImage = secondDDImage;
    }

    public String getIsDDAvalible() {
        return isDDAvalible;
    }

    public void setIsDDAvalible(String isDDAvalible) {
        this.isDDAvalible = isDDAvalible;
    }

    public String getFirstGondolaImageUrl() {
        return firstGondolaImageUrl;
    }

    public void setFirstGondolaImageUrl(String firstGondolaImageUrl) {
        this.firstGondolaImageUrl = firstGondolaImageUrl;
    }

    public String getSecondGondolaImageUrl() {
        return secondGondolaImageUrl;
    }

    public void setSecondGondolaImageUrl(String secondGondolaImageUrl) {
        this.secondGondolaImageUrl = secondGondolaImageUrl;
    }

    public String getFirstDDImageUrl() {
        return firstDDImageUrl;
    }

    public void setFirstDDImageUrl(String firstDDImageUrl) {
        this.firstDDImageUrl = firstDDImageUrl;
    }

    public String getSecondDDImageUrl() {
        return secondDDImageUrl;
    }

    public void setSecondDDImageUrl(String secondDDImageUrl) {
        this.secondDDImageUrl = secondDDImageUrl;
    }

    public String getSoftGondolaDeployment() {
        return softGondolaDeployment;
    }

    public void setSoftGondolaDeployment(String softGondolaDeployment) {
        this.softGondolaDeployment = softGondolaDeployment;
    }

    public String getFirstGondolaImageTime() {
        return firstGondolaImageTime;
    }

    public void setFirstGondolaImageTime(String firstGondolaImageTime) {
        this.firstGondolaImageTime = firstGondolaImageTime;
    }

    public String getSecondGondolaImageTime() {
        return secondGondolaImageTime;
    }

    public void setSecondGondolaImageTime(String secondGondolaImageTime) {
        this.secondGondolaImageTime = secondGondolaImageTime;
    }

    public String getFirstDDImageTime() {
        return firstDDImageTime;
    }

    public void setFirstDDImageTime(String firstDDImageTime) {
        this.firstDDImageTime = firstDDImageTime;
    }

    public String getSecondDDImageTime() {
        return secondDDImageTime;
    }

    public void setSecondDDImageTime(String secondDDImageTime) {
        this.secondDDImageTime = secondDDImageTime;
    }

    public int getSurveyId() {
        return surveyId;
    }

    public void setSurveyId(int surveyId) {
        this.surveyId = surveyId;
    }
}
