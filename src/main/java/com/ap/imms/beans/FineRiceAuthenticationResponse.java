package com.ap.imms.beans;

import com.google.gson.annotations.SerializedName;

public class FineRiceAuthenticationResponse {

    /**
     * The field mResp has the JSON key "Resp". Its accessors are getmResp and setmResp.
     */
    @SerializedName("Resp")
    private String mResp;

    public String getmResp() {
        return mResp;
    }

    public void setmResp(String mResp) {
        this.mResp = mResp;
    }
}
