/*
 * Holds one mandal entry from the MandalsList array: its id and name, plus the GodownId it belongs
 * to.
 */
package com.ap.imms.beans;

import com.google.gson.annotations.SerializedName;

public class EggDispatchMandalsData {
    /**
     * The GodownId here uses the same key as in EggDispatchGodownsData, so the two can be matched
     * by comparing the strings.
     */
    @SerializedName("GodownId")
    private String godownId;
    @SerializedName("MandalId")
    private String mandalId;
    @SerializedName("MandalName")
    private String mandalName;

    public String getGodownId() {
        return godownId;
    }

    public String getMandalId() {
        return mandalId;
    }

    public String getMandalName() {
        return mandalName;
    }

    public void setGodownId(String godownId) {
        this.godownId = godownId;
    }

    public void setMandalId(String mandalId) {
        this.mandalId = mandalId;
    }

    public void setMandalName(String mandalName) {
        this.mandalName = mandalName;
    }
}
