package com.ap.imms.beans;

import json.JsonName;

/**
 * All fields are final and there are no accessors, so an instance cannot change after it is built.
 */
public class SubmitHmSchoolMemoRequest {

    @JsonName("UserID")
    private final String userID;
    @JsonName("Module")
    private final String module;
    @JsonName("SessionId")
    private final String sessionId;
    @JsonName("Version")
    private final String version;
    @JsonName("ExplanationTxt")
    private final String ExplanationTxt;
    @JsonName("MemoId")
    private final String MemoId;


    /**
     * The explanation text and the memo id are stored as given. Null or empty values are not
     * rejected.
     */
    public SubmitHmSchoolMemoRequest(String userID, String module, String sessionId, String version, String explanationTxt, String memoId) {
        this.userID = userID;
        this.module = module;
        this.sessionId = sessionId;
        this.version = version;
        ExplanationTxt = explanationTxt;
        MemoId = memoId;
    }
}
