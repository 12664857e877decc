package com.brilalin.main.model;

import android.content.Context;

import com.brilalin.main.network.CommunicationUtil;

import java.io.InputStream;

/**
 * Reads server data from the stream into the local DB at login and on route and product refresh
 */
public interface HelperInterface {
    /**
     * Reads the full login stream and reports success through the data-completed preference
     * instead of throwing.
     */
    void readData(Context context, CommunicationUtil communicationUtils, InputStream inputStream);

    void refreshRoutes(Context context, CommunicationUtil communicationUtils, InputStream inputStream) throws Exception;

    void refreshProducts(Context context, CommunicationUtil communicationUtils, InputStream inputStream);

    /**
     * The rootId comes from the caller, not from the stream; both helpers shown leave this method
     * empty.
     */
    void readSupervisorShops(Context context, CommunicationUtil communicationUtils, InputStream inputStream, int rootId) throws Exception;
}
