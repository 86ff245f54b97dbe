package com.ap.imms.beans;

import hf.b_2;

/**
 * An id and a name, both text, and either is null until set.
 */
public class EggDispatchGodownsData {
    @b_2("GodownId")
    private String godownId;
    @b_2("GodownName")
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
