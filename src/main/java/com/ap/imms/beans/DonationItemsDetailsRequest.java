package com.ap.imms.beans;

import hf.b_2;

/**
 * Fields are final with no accessors, so values are fixed at construction.
 */
public class DonationItemsDetailsRequest {

    @b_2("Module")
    private final String module;
    @b_2("SchoolId")
    private final String schoolId;
    @b_2("SessionId")
    private final String sessionId;
    @b_2("UserID")
    private final String userID;
    @b_2("Version")
    private final String version;

    /**
     * Parameter order is module, school, session, user, version.
     */
    public DonationItemsDetailsRequest(String module, String schoolId, String sessionId, String userID, String version){
        this.module=module;
        this.schoolId=schoolId;
        this.sessionId=sessionId;
        this.userID=userID;
        this.version=version;
    }
}
