package com.ap.imms.beans;

import hf.b_2;

public class KitchenShedDetailsReq {

    @b_2("UserID")
    private String userID;

    @b_2("Module")
    private String module;

    @b_2("SessionId")
    private String sessionId;

    @b_2("Version")
    private String version;

    /**
     * This is the only way to set the fields. The class has no setters or getters, so the values
     * are fixed once built.
     */
    public KitchenShedDetailsReq(String userID, String module, String sessionId, String version) {
        this.userID = userID;
        this.module = module;
        this.sessionId = sessionId;
        this.version = version;
    }
}
