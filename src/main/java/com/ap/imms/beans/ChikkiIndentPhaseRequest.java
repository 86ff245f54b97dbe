package com.ap.imms.beans;

import hf.b_2;

public class ChikkiIndentPhaseRequest {
    @b_2("UserID")
    private final String userID;
    @b_2("Module")
    private final String module;
    @b_2("Version")
    private final String version;
    @b_2("SessionId")
    private final String sessionId;

    /**
     * The argument order is userID, module, version, sessionId, unlike AyahNamesRequest; all are
     * strings, so a mix-up compiles silently.
     */
    public ChikkiIndentPhaseRequest(String userID, String module, String version, String sessionId) {
        this.userID = userID;
        this.module = module;
        this.version = version;
        this.sessionId = sessionId;
    }
}
