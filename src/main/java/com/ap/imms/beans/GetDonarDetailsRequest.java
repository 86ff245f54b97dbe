/*
 * Holds a donar-details request of four strings set once by the constructor. With no getters or
 * setters, the only way they are read is Gson serialization under UserID, Module, SessionId and
 * Version.
 */
package com.ap.imms.beans;

import com.google.gson.annotations.SerializedName;

public class GetDonarDetailsRequest {

    @SerializedName("UserID")
    private String userID;
    @SerializedName("Module")
    private String module;
    @SerializedName("SessionId")
    private String SessionId;
    @SerializedName("Version")
    private String version;
    public GetDonarDetailsRequest(String userID, String module, String sessionId, String version) {
        this.userID=userID;
        this.module=module;
        this.SessionId=sessionId;
        this.version=version;
    }
}
