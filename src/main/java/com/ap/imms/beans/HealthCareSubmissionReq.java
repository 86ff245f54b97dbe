/*
 * Request body that submits hygiene component details. It is set once through the constructor and
 * serialised by Gson under the annotated keys.
 */
package com.ap.imms.beans;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class HealthCareSubmissionReq {


    @SerializedName("UserID")
    private String userID;

    @SerializedName("Module")
    private String  module;

    @SerializedName("Version")
    private String version;

    @SerializedName("HygieneComponentDetails")
    private List<ComponentDetails> componentDetailsList;

    /**
     * The list is stored as passed, not copied. Changes the caller makes to it before serialising
     * are sent.
     */
    public HealthCareSubmissionReq(String userID, String module, String version, List<ComponentDetails> componentDetailsList) {
        this.userID = userID;
        this.module = module;
        this.version = version;
        this.componentDetailsList = componentDetailsList;
    }
}
