/*
 * Holds the POP and DD images of one survey both as raw bytes in transient fields and as URL
 * strings with matching capture-time strings, plus a DD availability flag and a soft-deployment
 * string. Because the four byte arrays are transient, Java serialization and a default Gson leave
 * them out, so only id, URLs, times, flags and surveyId are written. Accessors pass array
 * references through without copying, so edits to a returned array show up in this object.
 */
package com.brilalin.main.bo.blockbo;

public class PopImages {
    private int id;
    /**
     * Raw bytes of the first POP image; firstPopImageUrl is a separate field, so filling one does
     * not fill the other.
     */
    private transient byte[] firstPopImage;
    private transient byte[] secondPopImage;
    private transient byte[] firstDDImage;
    private transient byte[] secondDDImage;
    /**
     * A String flag set apart from the DD bytes and URLs; no code here checks it against them.
     */
    private String isDDAvalible;
    private String  firstPopImageUrl;
    private String  secondPopImageUrl;
    private String  firstDDImageUrl;
    private String  secondDDImageUrl;
    /**
     * A String rather than a boolean; any value the caller gives is stored as given.
     */
    private String softPopDeployment;
    /**
     * Each capture time is a plain string; nothing parses it or orders the first and second
     * images.
     */
    private String  firstPopImageTime;
    private String  secondPopImageTime;
    private String  firstDDImageTime;
    private String  secondDDImageTime;
    /**
     * Links the images to their survey; reads 0 until setSurveyId runs.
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
     * Keeps the passed array itself; null is stored and later returned as null.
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

    public String getFirstPopImageUrl() {
        return firstPopImageUrl;
    }

    public void setFirstPopImageUrl(String firstPopImageUrl) {
        this.firstPopImageUrl = firstPopImageUrl;
    }

    public String getSecondPopImageUrl() {
        return secondPopImageUrl;
    }

    public void setSecondPopImageUrl(String secondPopImageUrl) {
        this.secondPopImageUrl = secondPopImageUrl;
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

    public String getFirstPopImageTime() {
        return firstPopImageTime;
    }

    public void setFirstPopImageTime(String firstPopImageTime) {
        this.firstPopImageTime = firstPopImageTime;
    }

    public String getSecondPopImageTime() {
        return secondPopImageTime;
    }

    public void setSecondPopImageTime(String secondPopImageTime) {
        this.secondPopImageTime = secondPopImageTime;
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

    public String getSoftPopDeployment() {
        return softPopDeployment;
    }

    public void setSoftPopDeployment(String softPopDeployment) {
        this.softPopDeployment = softPopDeployment;
    }
}
