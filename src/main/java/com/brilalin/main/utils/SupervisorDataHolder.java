/*
 * Lazily created shared cache of supervisor data: routes, merchandisers, and merchandiser shop
 * lists grouped under string keys. Each setter replaces the whole collection reference, and each
 * getter returns what was last stored, or null until it is set.
 */
package com.brilalin.main.utils;

import com.brilalin.main.bo.Merchandisers;
import com.brilalin.main.bo.MerchandisorShopsList;
import com.brilalin.main.bo.Route;

import java.util.Hashtable;
import java.util.Vector;

public class SupervisorDataHolder {

    private static SupervisorDataHolder dataHolder;
    private Vector<Route> route;
    private Vector<Merchandisers> merchandiserList;
    private Hashtable<String, Vector<MerchandisorShopsList>> merShopsListContainer;

    /**
     * The first call creates the instance, and every later call returns that same instance.
     */
    public static SupervisorDataHolder getSupervisorDataHolder(){
        if(dataHolder == null){
            dataHolder = new SupervisorDataHolder();
        }
        return dataHolder;
    }

    public Vector<Route> getRoute() {
        return route;
    }

    public void setRoute(Vector<Route> route) {
        this.route = route;
    }

    public Vector<Merchandisers> getMerchandiserList() {
        return merchandiserList;
    }

    public void setMerchandiserList(Vector<Merchandisers> merchandiserList) {
        this.merchandiserList = merchandiserList;
    }


    public Hashtable<String, Vector<MerchandisorShopsList>> getMerShopsListContainer() {
        return merShopsListContainer;
    }

    public void setMerShopsListContainer(Hashtable<String, Vector<MerchandisorShopsList>> merShopsListContainer) {
        this.merShopsListContainer = merShopsListContainer;
    }
}
