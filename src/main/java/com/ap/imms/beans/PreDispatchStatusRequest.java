/*
 * Gathers six values in one constructor call for Gson to write under UserId, Version, SessionId,
 * Module, Date and Indent_Type.
 */
package com.ap.imms.beans;

import com.google.gson.annotations.SerializedName;

public class PreDispatchStatusRequest {


    @SerializedName("UserId")
    private String userId;

    @SerializedName("Version")
    private String version;

    @SerializedName("SessionId")
    private String sessionId;

    @SerializedName("Module")
    private String module;
    @SerializedName("Date")
    private String date;

    @SerializedName("Indent_Type")
    private String indentType;


    /**
     * There are no getters or setters, so these values are fixed once the object is built and only
     * Gson's reflection reads them; under default Gson settings, any null argument drops its key
     * from the output.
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
