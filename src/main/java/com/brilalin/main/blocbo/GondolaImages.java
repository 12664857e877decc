/*
 * Carries the images for one gondola record tied to a survey. For two DD slots and two gondola
 * slots it keeps a URL string and a time string, and it keeps raw bytes in four pop/DD arrays. The
 * deployment and DD-availability values are stored as text. Nothing ties a URL to its bytes or its
 * time, so callers must fill each slot consistently themselves.
 */
package com.brilalin.main.blocbo;

public class GondolaImages {
    /**
     * id and surveyId are separate values, and nothing here checks either one.
     */
    private int id, surveyId;
    /**
     * isDDAvalible is a String rather than a boolean, and this class gives it no meaning.
     */
    private String softGondolaDeployment, isDDAvalible;
    /**
     * First and second URLs for the DD and gondola images. The byte arrays below use pop and DD
     * names instead, so the names do not pair one to one.
     */
    private String firstDDImageUrl, secondDDImageUrl, firstGondolaImageUrl, secondGondolaImageUrl;
    /**
     * Times are plain strings set by callers. No format or ordering between first and second is
     * enforced.
     */
    private String firstDDImageTime, secondDDImageTime, firstGondolaImageTime, secondGondolaImageTime;
    /**
     * transient keeps these arrays out of Java serialization, and Gson also skips transient fields
     * by default, so only URLs, times and the other fields travel. The getters and setters pass
     * the same array references, without copying.
     */
    private transient byte[] firstPopImage, secondPopImage, firstDDImage, secondDDImage;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public byte[] getFirstPopImage() {
        return firstPopImage;
    }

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
