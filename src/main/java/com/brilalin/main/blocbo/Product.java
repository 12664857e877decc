/*
 * Read-only product record with a no-argument constructor for mapping and a copy constructor for
 * duplicating an entry.
 */
package com.brilalin.main.blocbo;

/**
 * Product of the login response. Off-take titles read rangType and competition titles read
 * rangeType, so both keys are kept.
 */
public class Product {
    private int id;
    private String title;
    private String range;
    private String rangeType;
    private String rangType;
    private String mustHave;
    private int depth;
    /**
     * isCompetition is an int flag, not a boolean.
     */
    private int isCompetition;

    /**
     * Reflective mappers need this constructor, because declaring the copy constructor removes the
     * implicit default one.
     */
    public Product() {
    }

    /**
     * Copies every field of the given product.
     */
    public Product(Product product) {
        // The copy shares nothing mutable: every field is a string or an int, and strings are
        // immutable, so changing a field of one object never changes the other.
        this.id = product.id;
        this.title = product.title;
        this.range = product.range;
        this.rangeType = product.rangeType;
        this.rangType = product.rangType;
        this.mustHave = product.mustHave;
        this.depth = product.depth;
        this.isCompetition = product.isCompetition;
    }

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getRange() {
        return range;
    }

    public String getRangeType() {
        return rangeType;
    }

    public String getRangType() {
        return rangType;
    }

    public String getMustHave() {
        return mustHave;
    }

    public int getDepth() {
        return depth;
    }

    public int getIsCompetition() {
        return isCompetition;
    }
}
