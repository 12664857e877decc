/*
 * Holds two integer alert-type codes and a constructor that takes a context and a type.
 */
package com.brilalin.main.utils;

import android.content.Context;

public class AlertDialougClass {
    public static final int DEFAULT_ALERT = 1;
    public static final int DEFAULT_ALERT_WITH_FINISH=2;
    Context context;

    public  AlertDialougClass(Context context,int type){
    }
}
