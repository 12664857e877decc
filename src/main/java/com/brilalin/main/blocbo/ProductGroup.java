/*
 * Read-only group with its products nested inside; takePic is text, not a boolean, and productList
 * is null if its key is absent.
 */
package com.brilalin.main.blocbo;

import java.util.ArrayList;

/**
 * Off-take or competition group with its products.
 */
public class ProductGroup {
    private int id;
    private String groupName;
    private String takePic;
    private ArrayList<Product> productList;

    public int getId() {
        return id;
    }

    public String getGroupName() {
        return groupName;
    }

    public String getTakePic() {
        return takePic;
    }

    public ArrayList<Product> getProductList() {
        return productList;
    }
}
