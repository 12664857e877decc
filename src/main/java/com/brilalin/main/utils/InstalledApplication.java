/*
 * Holds values written only through its setters, one object per entry that Utils.getInstalledApps
 * builds.
 */
package com.brilalin.main.utils;

/**
 * An application installed on the device, by label and package name.
 */
public class InstalledApplication {
    private String appName;
    private String packageName;

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }
}
