/*
 * Declares one permission name as a constant in a nested permission class.
 */
package com.brilalin.main.ui;

public final class Manifest {
  public static final class permission {
    public static final String MAPS_RECEIVE="in.wptrafficanalyzer.locationroutedirectionmapv2.permission.MAPS_RECEIVE";
  }
}
