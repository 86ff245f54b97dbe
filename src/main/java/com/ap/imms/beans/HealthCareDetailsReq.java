package com.ap.imms.beans;

import hf.b_2;

/**
 * Values are set only through the constructor; there are no getters or setters.
 */
public class HealthCareDetailsReq {


    @b_2("UserID")
    private String userID;

    @b_2("Module")
    private String  module;

    @b_2("Version")
    private String version;

    public HealthCareDetailsReq(String userID, String module, String version) {
        this.userID = userID;
        this.module = module;
        this.version = version;
    }
}
