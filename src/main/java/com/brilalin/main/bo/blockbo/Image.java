/*
 * Keeps five text fields with plain getters and setters, none of which are checked.
 */
package com.brilalin.main.bo.blockbo;

/**
 * Picture reference sent with a survey: capture time and local url; loading pictures also carry
 * a path, date and type.
 */
public class Image {
    private String time;
    /**
     * The url and path are separate fields, each null until set.
     */
    private String url;
    private String path;
    private String date;
    /**
     * The type is text, and no fixed set of values is enforced here.
     */
    private String type;

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
