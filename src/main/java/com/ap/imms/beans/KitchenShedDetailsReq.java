/*
 * Carries a request body of user id, module, session id and version, set only through the
 * constructor. It has no getters or setters because Gson reads and writes the private fields by
 * reflection.
 */
package com.ap.imms.beans;

import com.google.gson.annotations.SerializedName;

public class KitchenShedDetailsReq {

    @SerializedName("UserID")
    private String userID;

    @SerializedName("Module")
    private String module;

    @SerializedName("SessionId")
    private String sessionId;

    @SerializedName("Version")
    private String version;

    /**
     * Arguments are stored as given, so passing null for any of them leaves that key out of
     * default Gson output.
     */
    public KitchenShedDetailsReq(String userID, String module, String sessionId, String version) {
        this.userID = userID;
        this.module = module;
        this.sessionId = sessionId;
        this.version = version;
    }
}
