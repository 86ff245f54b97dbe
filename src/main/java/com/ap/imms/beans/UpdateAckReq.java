/*
 * Immutable request body that acknowledges a memo: the constructor fixes the user, module,
 * session, version, memo id and flag, and Gson serializes the final fields under their annotated
 * keys.
 */
package com.ap.imms.beans;

import com.google.gson.annotations.SerializedName;

public class UpdateAckReq {

    @SerializedName("UserID")
    private final String userID;

    @SerializedName("Module")
    private final String module;

    @SerializedName("SessionId")
    private final String sessionId;

    @SerializedName("Version")
    private final String version;

    @SerializedName("MemoId")
    private final String MemoId;

    @SerializedName("Flag")
    private final String Flag;

    /**
     * All six parameters are strings, so callers must keep this exact order; the flag is passed
     * through as given, with no check on its content.
     */
    public UpdateAckReq(String userID, String module, String sessionId, String version, String memoId, String flag) {
        this.userID = userID;
        this.module = module;
        this.sessionId = sessionId;
        this.version = version;
        MemoId = memoId;
        Flag = flag;
    }

    public String getFlag() {
        return Flag;
    }

    public String getMemoId() {
        return MemoId;
    }

    public String getModule() {
        return module;
    }

    public String getSessionId() {
        return sessionId;
    }

    public String getUserID() {
        return userID;
    }

    public String getVersion() {
        return version;
    }
}
