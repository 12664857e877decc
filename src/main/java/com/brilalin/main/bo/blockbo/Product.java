/*
 * Holds an id and a title and can copy both from another Product.
 */
package com.brilalin.main.bo.blockbo;

/**
 * Base product data: an id and a title.
 */
public class Product {
    private int id;
    private String title;

    /**
     * Leaves the id at 0 and the title null.
     */
    public Product() {
    }

    /**
     * Copies the id and title of the given product.
     */
    public Product(Product product) {
        // Reads the fields directly, so passing null throws NullPointerException.
        this.id = product.id;
        this.title = product.title;
    }
}
