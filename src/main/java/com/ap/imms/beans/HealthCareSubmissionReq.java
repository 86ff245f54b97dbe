package com.ap.imms.beans;

import hf.b_2;

import java.util.List;

/**
 * Set only through the constructor. The component list is kept by reference, so edits to it after
 * construction remain visible here.
 */
public class HealthCareSubmissionReq {


    @b_2("UserID")
    private String userID;

    @b_2("Module")
    private String  module;

    @b_2("Version")
    private String version;

    @b_2("HygieneComponentDetails")
    private List<ComponentDetails> componentDetailsList;

    public HealthCareSubmissionReq(String userID, String module, String version, List<ComponentDetails> componentDetailsList) {
        this.userID = userID;
        this.module = module;
        this.version = version;
        this.componentDetailsList = componentDetailsList;
    }
}
