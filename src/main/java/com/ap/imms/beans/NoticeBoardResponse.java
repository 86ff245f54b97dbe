package com.ap.imms.beans;

import serialization.JsonField;

import java.util.List;

/**
 * Notice board reply.
 */
public class NoticeBoardResponse {

    /**
     * Starts null rather than empty and stays null unless the payload sets it, so check before
     * iterating.
     */
    @JsonField("NoticeBoardData")
    private List<NoticeBoardDatum> noticeBoardData = null;

    @JsonField("Response_Code")
    private String responseCode;

    @JsonField("Status")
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
