package com.ap.imms.beans;

import hf.b_2;

/**
 * Every field stays null until its setter runs, so getters return null, not an empty string, for
 * anything never set.
 */
public class SubmitSchoolMemoResponse {

    @b_2("MemoGenerationLink")
    private String MemoGenerationLink;

    @b_2("MemoId")
    private String MemoId;

    @b_2("Response_Code")
    private String Response_Code;

    @b_2("Status")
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
