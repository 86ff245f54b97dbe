package com.ap.imms.beans;

import hf.b_2;

/**
 * All fields are final and have no getters or setters, so the values are fixed once the
 * constructor runs.
 */
public class EggIndentPhaseRequest {
    @b_2("UserID")
    private final String userID;
    @b_2("Module")
    private final String module;
    @b_2("Version")
    private final String version;
    @b_2("SessionId")
    private final String sessionId;

    /**
     * Argument order is userID, module, version, sessionId.
     */
    public EggIndentPhaseRequest(String userID, String module, String version, String sessionId) {
        this.userID = userID;
        this.module = module;
        this.version = version;
        this.sessionId = sessionId;
    }

}
