/*
 * Read-only id and title; @Expose matters only for a Gson built with
 * excludeFieldsWithoutExposeAnnotation, and otherwise every field is mapped anyway.
 */
package com.brilalin.main.blocbo;

import com.google.gson.annotations.Expose;

/**
 * Id and title shared by the complaint groups, categories and actions.
 */
public class Items {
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
