/*
 * Base id and title for the location types, protected so subclasses reach them directly and
 * mutable through setters; @Expose only affects a Gson set to require it.
 */
package com.brilalin.main.blocbo.location;

import com.google.gson.annotations.Expose;

/**
 * Base of the location hierarchy: an id and a title.
 */
public class Location {
    @Expose
    protected int id;
    @Expose
    protected String title;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
