/*
 * Receives the server's reply to a memo submission. Gson fills the fields by reflection from the
 * keys MemoGenerationLink, MemoId, Response_Code and Status, so parsing does not need the setters.
 */
package com.ap.imms.beans;

import com.google.gson.annotations.SerializedName;

public class SubmitSchoolMemoResponse {

    /**
     * Any key absent from the reply leaves its field null, so check the link and id before using
     * them.
     */
    @SerializedName("MemoGenerationLink")
    private String MemoGenerationLink;

    @SerializedName("MemoId")
    private String MemoId;

    @SerializedName("Response_Code")
    private String Response_Code;

    @SerializedName("Status")
    private String Status;

    public String getMemoGenerationLink() {
        return MemoGenerationLink;
    }

    public String getMemoId() {
        return MemoId;
    }

    public String getResponse_Code() {
        return Response_Code;
    }

    public String getStatus() {
        return Status;
    }

    public void setMemoGenerationLink(String memoGenerationLink) {
        MemoGenerationLink = memoGenerationLink;
    }

    public void setMemoId(String memoId) {
        MemoId = memoId;
    }

    public void setResponse_Code(String response_Code) {
        Response_Code = response_Code;
    }

    public void setStatus(String status) {
        Status = status;
    }
}
