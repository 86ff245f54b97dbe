package com.ap.imms.beans;

import hf.b_2;

public class FineRiceAuthenticationResponse {

    /**
     * The field mResp has the b_2 name "Resp". Its accessors are getmResp and setmResp.
     */
    @b_2("Resp")
    private String mResp;

    public String getmResp() {
        return mResp;
    }

    public void setmResp(String mResp) {
        this.mResp = mResp;
    }
}
