package com.ap.imms.beans;

import hf.JsonKey;

/**
 * Fields are set only through the constructor; there are no getters or setters.
 */
public class GetDonarDetailsRequest {

    @JsonKey("UserID")
    private String userID;
    @JsonKey("Module")
    private String module;
    @JsonKey("SessionId")
    private String SessionId;
    @JsonKey("Version")
    private String version;
    public GetDonarDetailsRequest(String userID, String module, String sessionId, String version) {
        this.userID=userID;
        this.module=module;
        this.SessionId=sessionId;
        this.version=version;
    }
}
