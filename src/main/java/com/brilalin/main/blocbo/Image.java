/*
 * Holds an id and a time string; being Serializable, it can be written with ObjectOutputStream or
 * put into a Bundle, and only time can be changed after creation.
 */
package com.brilalin.main.blocbo;

import java.io.Serializable;

/**
 * Image reference: the server id of a planogram image, or the capture time of a survey picture.
 */
public class Image implements Serializable {
    private int id;
    private String time;

    public int getId() {
        return id;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
