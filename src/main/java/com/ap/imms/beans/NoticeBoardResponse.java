/*
 * Gson fills this from a JSON reply that holds a list of NoticeBoardDatum under NoticeBoardData,
 * plus Response_Code and Status strings.
 */
package com.ap.imms.beans;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class NoticeBoardResponse {

    /**
     * Because the field starts as null, the getter returns null, not an empty list, when the
     * NoticeBoardData key is absent or null, so iterate only after a null check.
     */
    @SerializedName("NoticeBoardData")
    private List<NoticeBoardDatum> noticeBoardData = null;

    @SerializedName("Response_Code")
    private String responseCode;

    @SerializedName("Status")
    private String status;

    public NoticeBoardResponse() {

    }

    public List<NoticeBoardDatum> getNoticeBoardData() {
        return noticeBoardData;
    }

    public void setNoticeBoardData(List<NoticeBoardDatum> noticeBoardData) {
        this.noticeBoardData = noticeBoardData;
    }


    public String getResponseCode() {
        return responseCode;
    }

    public void setResponseCode(String responseCode) {
        this.responseCode = responseCode;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
