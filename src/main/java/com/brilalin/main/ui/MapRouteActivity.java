package com.brilalin.main.ui;

/**
 * Stand-in for the route map of "Get Routes": the route needs a maps/directions web service that
 * is not available here, so it shows the same shop location and Back as MainActivity.
 */
public class MapRouteActivity extends MainActivity {
}
