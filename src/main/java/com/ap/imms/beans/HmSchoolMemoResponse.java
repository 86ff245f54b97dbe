/*
 * Parsed reply carrying a memo list with a response code and a status, filled by Gson from the
 * annotated keys.
 */
package com.ap.imms.beans;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class HmSchoolMemoResponse {


    /**
     * Read from the Memo_List key. The list is null, not empty, when that key is missing from the
     * JSON.
     */
    @SerializedName("Memo_List")
    private List<MemoList> memoLists;

    @SerializedName("Response_Code")
    private String  Response_Code;

    @SerializedName("Status")
    private String Status;

    public List<MemoList> getMemoLists() {
        return memoLists;
    }

    public String getResponse_Code() {
        return Response_Code;
    }

    public String getStatus() {
        return Status;
    }

    public void setMemoLists(List<MemoList> memoLists) {
        this.memoLists = memoLists;
    }

    public void setResponse_Code(String response_Code) {
        Response_Code = response_Code;
    }

    public void setStatus(String status) {
        Status = status;
    }
}
