/*
 * Gathers one survey's data in a single object: device status, surveyor and date, plus lists of
 * times, check-in stats, supervisor attendance, loading entries, images and qualitative measures.
 * Getters return the stored lists themselves, so callers add entries by changing the returned
 * list, and setters replace the list reference outright. Nothing here links the lists to each
 * other, so any pairing by position or date is up to the caller.
 */
package com.brilalin.main.bo;

import com.brilalin.main.bo.blockbo.Image;
import com.brilalin.main.bo.blockbo.Surveyor;
import com.brilalin.main.utils.DeviceStatus;

import java.util.ArrayList;

public class SingleSurveyData {
    private DeviceStatus deviceStatus;
    private Surveyor surveyor;
    private String date;
    /**
     * These lists and qualitativeMeasures start out empty, so their getters return an empty list
     * rather than null unless a setter has stored null.
     */
    private ArrayList<String> timesList = new ArrayList<>();
    private ArrayList<CheckInStat> checkInStatList = new ArrayList<>();
    private ArrayList<SupervisorAttendance> attendanceList = new ArrayList<>();
    /**
     * Unlike the lists above, this field and loadingDataImageList start as null, so callers must
     * set them or check for null before adding entries.
     */
    private ArrayList<TposmLoading> tposmLoadingList;
    /**
     * This field has no access modifier, so other classes in this package can reach it without
     * going through the accessors.
     */
    ArrayList<Image> loadingDataImageList;
    /**
     * Each element carries its own merchandiser id, so one survey can hold remarks for several
     * merchandisers.
     */
    private ArrayList<QualitativeMeasures> qualitativeMeasures = new ArrayList<>();

    public ArrayList<Image> getLoadingDataImageList() {
        return loadingDataImageList;
    }

    public void setLoadingDataImageList(ArrayList<Image> loadingDataImageList) {
        this.loadingDataImageList = loadingDataImageList;
    }

    public ArrayList<TposmLoading> getTposmLoadingList() {
        return tposmLoadingList;
    }

    public void setTposmLoadingList(ArrayList<TposmLoading> tposmLoadingList) {
        this.tposmLoadingList = tposmLoadingList;
    }

    public ArrayList<SupervisorAttendance> getAttendanceList() {
        return attendanceList;
    }

    public void setAttendanceList(ArrayList<SupervisorAttendance> attendanceList) {
        this.attendanceList = attendanceList;
    }

    public ArrayList<CheckInStat> getCheckInStatList() {
        return checkInStatList;
    }

    public void setCheckInStatList(ArrayList<CheckInStat> checkInStatList) {
        this.checkInStatList = checkInStatList;
    }

    public DeviceStatus getDeviceStatus() {
        return deviceStatus;
    }

    public void setDeviceStatus(DeviceStatus deviceStatus) {
        this.deviceStatus = deviceStatus;
    }

    public ArrayList<String> getTimesList() {
        return timesList;
    }

    public void setTimesList(ArrayList<String> timesList) {
        this.timesList = timesList;
    }

    public Surveyor getSurveyor() {
        return surveyor;
    }

    public void setSurveyor(Surveyor surveyor) {
        this.surveyor = surveyor;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public ArrayList<QualitativeMeasures> getQualitativeMeasures() {
        return qualitativeMeasures;
    }

    public void setQualitativeMeasures(ArrayList<QualitativeMeasures> qualitativeMeasures) {
        this.qualitativeMeasures = qualitativeMeasures;
    }
}
