/*
 * Carries a request id, a status and remarks as strings under the Gson keys "RequestId", "Status"
 * and "Remarks". It is built with the default constructor and filled through the setters, and the
 * status text is not checked here.
 */
package com.ap.imms.beans;

import com.google.gson.annotations.SerializedName;

public class AproveReject {

    @SerializedName("RequestId")
    private String requestId;
    @SerializedName("Status")
    private String status;
    @SerializedName("Remarks")
    private String remarks;

    public String getRemarks() {
        return remarks;
    }

    public String getRequestId() {
        return requestId;
    }

    public String getStatus() {
        return status;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
