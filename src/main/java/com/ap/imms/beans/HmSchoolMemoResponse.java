package com.ap.imms.beans;

import hf.b_2;

import java.util.List;

/**
 * Holds the memo list under "Memo_List". The list stays null if never set, and the getter returns
 * the stored list itself.
 */
public class HmSchoolMemoResponse {


    @b_2("Memo_List")
    private List<MemoList> memoLists;

    @b_2("Response_Code")
    private String  Response_Code;

    @b_2("Status")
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
