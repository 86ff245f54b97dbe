/*
 * Request body for submitting a headmaster's explanation for a memo identified by MemoId. All six
 * fields are final, so the values cannot change after construction.
 */
package com.ap.imms.beans;

import com.google.gson.annotations.SerializedName;

public class SubmitHmSchoolMemoRequest {

    @SerializedName("UserID")
    private final String userID;
    @SerializedName("Module")
    private final String module;
    @SerializedName("SessionId")
    private final String sessionId;
    @SerializedName("Version")
    private final String version;
    @SerializedName("ExplanationTxt")
    private final String ExplanationTxt;
    @SerializedName("MemoId")
    private final String MemoId;


    /**
     * Takes six positional Strings: userID, module, sessionId, version, explanationTxt, memoId.
     * Putting the memo id and the explanation text in each other's place compiles silently.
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
