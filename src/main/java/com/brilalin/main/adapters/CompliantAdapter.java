/*
 * Converts the products into their names once, at construction, and hands that string list to
 * DefaultAdapter, which draws the rows; later changes to the product list are not seen.
 */
package com.brilalin.main.adapters;

import android.content.Context;

import com.brilalin.main.bo.Product;

import java.util.ArrayList;

/**
 * Lists the products shown in the compliance and shelf-share alerts, one product name a row.
 */
public class CompliantAdapter extends DefaultAdapter {

    public CompliantAdapter(Context context, ArrayList<Product> productList) {
        super(context, productNames(productList));
    }

    /**
     * Keeps the input order, so row i names productList[i].
     */
    private static ArrayList<String> productNames(ArrayList<Product> productList) {
        ArrayList<String> names = new ArrayList<>();
        for (Product product : productList) {
            names.add(product.getProductName());
        }
        return names;
    }
}
