/*
 * Holds one stock-availability record as ten plain String fields with matching getters and
 * setters. Nothing is parsed, checked or converted in this class.
 */
package com.ap.imms.beans;

public class StockAvailabilityDetails {
    /**
     * All fields are public, so callers can read or write them directly and skip the accessors.
     * Every value is kept as text, including indentValue, month and year, so any numeric parsing
     * or comparison falls to the caller.
     */
    public String availabilityFlag, godownName, godownRegistrationNo, indentValue, mandalName, mandal_Id, month, phase, phase_Id, year;

    /**
     * The getters only return the stored field, so a field that was never set comes back as null.
     */
    public String getAvailabilityFlag() {
        return availabilityFlag;
    }

    public String getGodownName() {
        return godownName;
    }

    public String getGodownRegistrationNo() {
        return godownRegistrationNo;
    }

    public String getIndentValue() {
        return indentValue;
    }

    public String getMandalName() {
        return mandalName;
    }

    public String getMandal_Id() {
        return mandal_Id;
    }

    public String getMonth() {
        return month;
    }

    public String getPhase() {
        return phase;
    }

    public String getPhase_Id() {
        return phase_Id;
    }

    public String getYear() {
        return year;
    }

    /**
     * The setters only assign the value. Null or empty input is stored as given.
     */
    public void setAvailabilityFlag(String availabilityFlag) {
        this.availabilityFlag = availabilityFlag;
    }

    public void setGodownName(String godownName) {
        this.godownName = godownName;
    }

    public void setGodownRegistrationNo(String godownRegistrationNo) {
        this.godownRegistrationNo = godownRegistrationNo;
    }

    public void setIndentValue(String indentValue) {
        this.indentValue = indentValue;
    }

    public void setMandalName(String mandalName) {
        this.mandalName = mandalName;
    }

    public void setMandal_Id(String mandal_Id) {
        this.mandal_Id = mandal_Id;
    }

    public void setMonth(String month) {
        this.month = month;
    }

    public void setPhase(String phase) {
        this.phase = phase;
    }

    public void setPhase_Id(String phase_Id) {
        this.phase_Id = phase_Id;
    }

    public void setYear(String year) {
        this.year = year;
    }
}
