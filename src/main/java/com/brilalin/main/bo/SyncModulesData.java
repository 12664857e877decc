/*
 * Serializable holder that pairs a complaint sync payload with a trade-letter sync payload; both
 * fields start null and the setters store whatever reference they are given, with no checks.
 */
package com.brilalin.main.bo;

import com.brilalin.main.bo.complaint.SyncComplaintData;

import java.io.Serializable;

public class SyncModulesData implements Serializable {
	private SyncComplaintData syncComplaintData;
	private SyncTradeLetter syncTradeLetter;

	public SyncComplaintData getSyncComplaintData() {
		return syncComplaintData;
	}

	public void setSyncComplaintData(SyncComplaintData syncComplaintData) {
		this.syncComplaintData = syncComplaintData;
	}

	public SyncTradeLetter getSyncTradeLetter() {
		return syncTradeLetter;
	}

	public void setSyncTradeLetter(SyncTradeLetter syncTradeLetter) {
		this.syncTradeLetter = syncTradeLetter;
	}
}
