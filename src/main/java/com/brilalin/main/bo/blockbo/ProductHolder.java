/*
 * Read-only view of an item's title, description, product count and id.
 */
package com.brilalin.main.bo.blockbo;

public interface ProductHolder {
    String getTitle();
    String getDescription();
    int getProductCount();
    int getId();
}
