/*
 * Maps a project name and user type to the login helper that parses that project's login data,
 * returning null for a null or unknown name.
 */
package com.brilalin.main.model;

public class LoginFactory {
    public static HelperInterface getInstance(String projectName, int userType) {
        if (projectName == null)
            return null;
        else if (projectName.equalsIgnoreCase("ICE Audit") || projectName.equalsIgnoreCase("Chiller")
                || projectName.equalsIgnoreCase("MMA Plus") || projectName.equalsIgnoreCase("MMA")
                || projectName.equalsIgnoreCase("Chiller_Drive")
                || projectName.equalsIgnoreCase("Hanger")) {
            // Names are compared ignoring case; for example ("mma plus", 2) reaches this branch
            // and returns AuditLoginSupervisorHelper, since only type 1 gets the plain audit
            // helper.
            if (userType == 1)
                return new AuditLoginHelper();
            else
                return new AuditLoginSupervisorHelper();
        } else if (projectName.equalsIgnoreCase("Tertiary")) {
            return new TertiaryLoginHelper();
        } else if (projectName.equalsIgnoreCase("Cadbury")) {
            return new CadburyLoginHelper();
        } else if (projectName.equalsIgnoreCase("PNG")) {
            // Comparing the two literals is always false, so "PNG" always takes the else branch:
            // type 1 gives PNGLoginHelper and any other type gives PngLoginSupervisorHelper.
            if ("PNG".equalsIgnoreCase("CBL")) {
                if (userType == 1)
                    return new AuditLoginHelper();
                else
                    return new AuditLoginSupervisorHelper();
            }
            else {
                if (userType == 1)
                    return new PNGLoginHelper();
                else
                    return new PngLoginSupervisorHelper();
            }
        }
        return null;
    }
}
