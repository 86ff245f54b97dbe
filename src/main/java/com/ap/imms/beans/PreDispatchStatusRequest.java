package com.ap.imms.beans;

import serialization.JsonField;

public class PreDispatchStatusRequest {


    @JsonField("UserId")
    private String userId;

    @JsonField("Version")
    private String version;

    @JsonField("SessionId")
    private String sessionId;

    @JsonField("Module")
    private String module;
    @JsonField("Date")
    private String date;

    @JsonField("Indent_Type")
    private String indentType;


    /**
     * The only place the fields are set: there are no setters, so changing a value means building
     * a new instance.
     */
    public PreDispatchStatusRequest(String userId, String version, String sessionId, String module, String date, String indentType) {
        this.userId = userId;
        this.version = version;
        this.sessionId = sessionId;
        this.module = module;
        this.date = date;
        this.indentType = indentType;
    }
}
