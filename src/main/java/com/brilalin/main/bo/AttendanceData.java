/*
 * Groups attendance for one supervisor: the supervisor id plus lists of merchandiser and
 * supervisor attendance entries. The setters keep the list references as given and the getters
 * return those same lists, so a caller's changes to a returned list show up here. Both lists stay
 * null until set.
 */
package com.brilalin.main.bo;

import java.io.Serializable;
import java.util.ArrayList;

public class AttendanceData implements Serializable{
	
	private int supervisorId;

	private ArrayList<MerchandiserAttendance> merchandiserAttendances;

	private ArrayList<SupervisorAttendance> supervisorAttendances;

	public int getSupervisorId() {
		return supervisorId;
	}

	public void setSupervisorId(int supervisorId) {
		this.supervisorId = supervisorId;
	}

	public ArrayList<MerchandiserAttendance> getMerchandiserAttendances() {
		return merchandiserAttendances;
	}

	public void setMerchandiserAttendances(ArrayList<MerchandiserAttendance> merchandiserAttendances) {
		this.merchandiserAttendances = merchandiserAttendances;
	}

	public ArrayList<SupervisorAttendance> getSupervisorAttendances() {
		return supervisorAttendances;
	}

	public void setSupervisorAttendances(ArrayList<SupervisorAttendance> supervisorAttendances) {
		this.supervisorAttendances = supervisorAttendances;
	}
}
