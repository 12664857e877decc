/*
 * Read-only route with its shops nested, so one object yields the route and all its shops;
 * routeDate stays raw text.
 */
package com.brilalin.main.blocbo;

import java.util.ArrayList;

/**
 * A route of the login response with its shops. The field names follow the server keys,
 * route_title included.
 */
public class Route {
    private int id;
    private String route_title;
    private String routeDate;
    /**
     * Null if the response omits the shop key.
     */
    private ArrayList<Shop> shopList;

    public int getId() {
        return id;
    }

    public String getRoute_title() {
        return route_title;
    }

    public String getRouteDate() {
        return routeDate;
    }

    public ArrayList<Shop> getShopList() {
        return shopList;
    }
}
