package com.ap.imms.beans;

import hf.b_2;

/**
 * Immutable; the six final Strings are fixed by the constructor. It carries MemoId and Flag where
 * SubmitSchoolMemoReq carries Date and SchoolId.
 */
public class UpdateAckReq {

    @b_2("UserID")
    private final String userID;

    @b_2("Module")
    private final String module;

    @b_2("SessionId")
    private final String sessionId;

    @b_2("Version")
    private final String version;

    @b_2("MemoId")
    private final String MemoId;

    @b_2("Flag")
    private final String Flag;

    /**
     * Parameter order is userID, module, sessionId, version, memoId, flag. All are Strings, so a
     * mix-up still compiles.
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
