/*
 * Mutable survey record built through setters; categoryId has a setter but no getter, so it leaves
 * the object only through reflection-based serialization.
 */
package com.brilalin.main.blocbo;

/**
 * An expired or shortly expiring product recorded in a survey.
 */
public class ExpireProduct {
    private int id;
    private int categoryId;
    private String type;
    private int quantity;
    /**
     * The date is kept as text in whatever format the caller supplies; nothing here parses or
     * checks it.
     */
    private String date;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public int getQuantity() {
        return quantity;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }
}
