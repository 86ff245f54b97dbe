/*
 * Generic reply shape that Gson fills from JSON. A reply may carry its code under Response_Code or
 * ResponseCode, and each key lands in its own field, so a caller must read the getter matching the
 * endpoint it called.
 */
package com.ap.imms.beans;

import com.google.gson.annotations.SerializedName;

public class BaseResponse {
    @SerializedName("Response_Code")
    private String responseCode;
    @SerializedName("Status")
    private String status;
    /**
     * Read through getRESPONSECODE, whereas getResponseCode returns the Response_Code value; if
     * the server sends only one key, the other getter returns null.
     */
    @SerializedName("ResponseCode")
    private String RESPONSECODE;

    @SerializedName("ResponseMessage")
    private String ResponseMessage;

    public String getJwtToken() {
        return jwtToken;
    }

    public void setJwtToken(String jwtToken) {
        this.jwtToken = jwtToken;
    }

    /**
     * Filled from the JWTToken key; nothing here checks or decodes it.
     */
    @SerializedName("JWTToken")
    private String jwtToken;

    @SerializedName("PhaseDetails")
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
    @SerializedName("User_name")
    private String userName;
    @SerializedName("SessionID")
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

    /**
     * The parameter differs from the field only in case, so the plain assignment reaches the field
     * without this.
     */
    public void setResponseMessage(String responseMessage) {
        ResponseMessage = responseMessage;
    }

}
