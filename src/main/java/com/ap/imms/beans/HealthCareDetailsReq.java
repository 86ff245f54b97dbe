/*
 * Request body for fetching hygiene details, built once through the constructor. It has no getters
 * or setters, so its private fields are reachable only through reflection, such as Gson's
 * serialisation.
 */
package com.ap.imms.beans;

import com.google.gson.annotations.SerializedName;

public class HealthCareDetailsReq {


    @SerializedName("UserID")
    private String userID;

    @SerializedName("Module")
    private String  module;

    @SerializedName("Version")
    private String version;

    public HealthCareDetailsReq(String userID, String module, String version) {
        this.userID = userID;
        this.module = module;
        this.version = version;
    }
}
