/*
 * Request body naming the module, school, session, user and version for a donation item query. The
 * fields are final and have no accessors, and Gson still reads private fields by reflection when
 * writing JSON.
 */
package com.ap.imms.beans;

import com.google.gson.annotations.SerializedName;

public class DonationItemsDetailsRequest {

    @SerializedName("Module")
    private final String module;
    @SerializedName("SchoolId")
    private final String schoolId;
    @SerializedName("SessionId")
    private final String sessionId;
    @SerializedName("UserID")
    private final String userID;
    @SerializedName("Version")
    private final String version;

    /**
     * Order is module, schoolId, sessionId, userID, version, unlike the diet requests, which start
     * with userID.
     */
    public DonationItemsDetailsRequest(String module, String schoolId, String sessionId, String userID, String version){
        this.module=module;
        this.schoolId=schoolId;
        this.sessionId=sessionId;
        this.userID=userID;
        this.version=version;
    }
}
