/*
 * Value holder for device information: a list of installed applications plus total and available
 * memory, both stored as doubles.
 */
package com.brilalin.main.utils;

import java.util.ArrayList;

public class DeviceStatus {

    private ArrayList<InstalledApplication> installedApplicationArrayList;
    private double totalMemory;
    private double availableMemory;


    public ArrayList<InstalledApplication> getInstalledApplicationArrayList() {
        return installedApplicationArrayList;
    }

    public void setInstalledApplicationArrayList(ArrayList<InstalledApplication> installedApplicationArrayList) {
        this.installedApplicationArrayList = installedApplicationArrayList;
    }

    /**
     * Overloaded with the double version below; a long argument picks this one and is widened to
     * double. For example, 1073741824L is stored as 1.073741824E9, and only values above 2^53 lose
     * precision.
     */
    public void setAvailableMemory(long availableMemory) {
        this.availableMemory = availableMemory;
    }

    public double getTotalMemory() {
        return totalMemory;
    }

    public void setTotalMemory(double totalMemory) {
        this.totalMemory = totalMemory;
    }

    public double getAvailableMemory() {
        return availableMemory;
    }

    /**
     * Does the same as the long overload; an int argument resolves to the long version, not this
     * one.
     */
    public void setAvailableMemory(double availableMemory) {
        this.availableMemory = availableMemory;
    }
}
