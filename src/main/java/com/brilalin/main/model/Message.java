package com.brilalin.main.model;

import java.io.Serializable;

/**
 * Status message from the server, {"id": int, "title": "...", "description": "..."}, filled by Gson
 * or by MessageFactory.
 */
public class Message implements Serializable {
    private int id;
    private String title;
    private String description;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
