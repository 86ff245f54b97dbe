package com.ap.imms.beans;

import com.google.gson.annotations.SerializedName;

public class WatchManAttendanceSubResponse {

    @SerializedName("Response_Code")
    private String responseCode;

    @SerializedName("Status")
    private String status;

    public String getResponseCode() {
        return responseCode;
    }

    public String getStatus() {
        return status;
    }
}
