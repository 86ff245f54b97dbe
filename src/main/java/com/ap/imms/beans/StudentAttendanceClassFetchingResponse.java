/*
 * Gson target for the class-list reply: a list of ClaasesDatum entries plus a response code and a
 * status string.
 */
package com.ap.imms.beans;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class StudentAttendanceClassFetchingResponse {

    /**
     * The key "ClaasesData" must match the server's spelling exactly. If the key is missing from
     * the JSON, the list stays null, so callers must null-check it before iterating.
     */
    @SerializedName("ClaasesData")
    private List<ClaasesDatum> claasesData = null;
    @SerializedName("Response_Code")
    private String responseCode;
    @SerializedName("Status")
    private String status;

    public List<ClaasesDatum> getClaasesData() {
        return claasesData;
    }

    public String getResponseCode() {
        return responseCode;
    }

    public String getStatus() {
        return status;
    }

    public void setClaasesData(List<ClaasesDatum> claasesData) {
        this.claasesData = claasesData;
    }

    public void setResponseCode(String responseCode) {
        this.responseCode = responseCode;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    @Override
    public String toString() {
        return "StudentAttendanceClassFetchingResponse{" +
                "claasesData=" + claasesData +
                ", responseCode='" + responseCode + '\'' +
                ", status='" + status + '\'' +
                '}';
    }
}
