/*
 * Holds one godown entry, an id and a display name, from the GodownsList array of the dropdown
 * reply.
 */
package com.ap.imms.beans;

import com.google.gson.annotations.SerializedName;

public class EggDispatchGodownsData {
    @SerializedName("GodownId")
    private String godownId;
    @SerializedName("GodownName")
    private String godownName;

    public String getGodownId() {
        return godownId;
    }

    public String getGodownName() {
        return godownName;
    }

    public void setGodownId(String godownId) {
        this.godownId = godownId;
    }

    public void setGodownName(String godownName) {
        this.godownName = godownName;
    }
}
