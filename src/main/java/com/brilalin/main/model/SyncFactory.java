/*
 * Chooses a sync helper from the project name, compared without regard to case, and the user type.
 */
package com.brilalin.main.model;

public class SyncFactory {

	public static SyncHelperInterface getInstance(String projectName, int userType) {
		if (projectName == null)
			return null;
		// Audit-style projects get SyncAuditHelper for user type 1 and SyncSupervisorHelper for
		// any other type.
		if (projectName.equalsIgnoreCase("ICE Audit") || projectName.equalsIgnoreCase("Chiller") || projectName.equalsIgnoreCase("MMA Plus")
				|| projectName.equalsIgnoreCase("MMA") || projectName.equalsIgnoreCase("Chiller_Drive") || projectName.equalsIgnoreCase("Hanger")) {
            if (userType == 1)
                return new SyncAuditHelper();
            else
                return new SyncSupervisorHelper();
        }
        else if (projectName.equalsIgnoreCase("Tertiary"))
            return null;
        else if (projectName.equalsIgnoreCase("Cadbury"))
            return null;
        else if (projectName.equalsIgnoreCase("PNG"))
            if (userType == 1 || userType == 2)
                return new SyncPngHelper();
		// Null is returned for a null name, Tertiary, Cadbury, PNG with a user type other than 1
		// or 2, and any unknown name. Callers must check for it.
		return null;
	}

}
