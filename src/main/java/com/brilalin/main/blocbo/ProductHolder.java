/*
 * Defines a read-only view of an item that has a product count, title, id and description.
 */
package com.brilalin.main.blocbo;

public interface ProductHolder {
    int getProductCount();

    String getTitle();

    int getId();

    String getDescription();
}
