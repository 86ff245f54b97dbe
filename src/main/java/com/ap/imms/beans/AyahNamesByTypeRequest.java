/*
 * Request body for fetching ayah names filtered by an attendance flag. It is built once through
 * the constructor and only read by Gson when serialized, since it has no getters or setters.
 */
package com.ap.imms.beans;

import com.google.gson.annotations.SerializedName;

public class AyahNamesByTypeRequest {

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

    @SerializedName("AttdFlag")
    private final String type;

    /**
     * All six arguments are strings taken by position, so swapping two compiles and silently sends
     * values under the wrong keys; type goes out as AttdFlag.
     */
    public AyahNamesByTypeRequest(String module, String schoolId, String sessionId, String userID, String version,String type) {
        this.module = module;
        this.schoolId = schoolId;
        this.sessionId = sessionId;
        this.userID = userID;
        this.version = version;
        this.type=type;
    }

}
