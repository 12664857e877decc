/*
 * Returns true when the string is null or has zero length, and false otherwise.
 */
package com.brilalin.main.utils;

public class StringUtils {

    public static boolean isNullOrEmptyString(String string){
        boolean isEmptyNull = false;
        if(string == null || string.equals("")){
            isEmptyNull = true;
        }
        return isEmptyNull;
    }
}
