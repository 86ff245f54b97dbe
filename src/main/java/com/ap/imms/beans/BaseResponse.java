package com.ap.imms.beans;

import hf.b_2;

/**
 * Holds two response codes. responseCode is annotated "Response_Code" and RESPONSECODE is
 * annotated "ResponseCode". Each has its own accessors, and neither fills the other.
 */
public class BaseResponse {
    @b_2("Response_Code")
    private String responseCode;
    @b_2("Status")
    private String status;
    @b_2("ResponseCode")
    private String RESPONSECODE;

    @b_2("ResponseMessage")
    private String ResponseMessage;

    public String getJwtToken() {
        return jwtToken;
    }

    public void setJwtToken(String jwtToken) {
        this.jwtToken = jwtToken;
    }

    @b_2("JWTToken")
    private String jwtToken;

    @b_2("PhaseDetails")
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
    /**
     * Annotated "User_name" with a lowercase n, unlike "User_Name" in BaseRequest.
     */
    @b_2("User_name")
    private String userName;
    @b_2("SessionID")
    private String sessionID;

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getSessionID() {
        return sessionID;
    }

    public void setSessionID(String sessionID) {
        this.sessionID = sessionID;
    }



    public String getRESPONSECODE() {
        return RESPONSECODE;
    }

    public void setRESPONSECODE(String RESPONSECODE) {
        this.RESPONSECODE = RESPONSECODE;
    }

    public String getResponseMessage() {
        return ResponseMessage;
    }

    public void setResponseMessage(String responseMessage) {
        // The field name differs from the parameter only in case, so no this prefix is needed.
        ResponseMessage = responseMessage;
    }

}
