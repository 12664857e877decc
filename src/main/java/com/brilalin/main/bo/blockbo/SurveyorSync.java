/*
 * Adds an int sync status to Surveyor. Only this subclass is Serializable, so default
 * serialization writes just syncStatus.
 */
package com.brilalin.main.bo.blockbo;

import java.io.Serializable;

public class SurveyorSync extends Surveyor implements Serializable {

	private int syncStatus;
	
	public int getSyncStatus() {
		return syncStatus;
	}

	public void setSyncStatus(int syncStatus) {
		this.syncStatus = syncStatus;
	}
	
	

}
