package com.brilalin.main.blocbo;

import com.google.gson.annotations.Expose;

/**
 * Plain id and title pair, also the base of the categories.
 */
public class ListItem {
    @Expose
    private int id;
    @Expose
    private String title;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }
}
