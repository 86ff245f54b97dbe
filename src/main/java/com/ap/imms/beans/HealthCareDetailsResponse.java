/*
 * Parsed reply holding the hygiene component details list with a response code and a status. The
 * same ComponentDetails type is sent back in HealthCareSubmissionReq.
 */
package com.ap.imms.beans;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class HealthCareDetailsResponse {


    @SerializedName("HygieneComponentDetails")
    private List<ComponentDetails> componentDetailsList;

    /**
     * The capitalised field names match the JSON keys, but the annotation still decides the key.
     * Because the setter parameters differ only in case, the setters assign these fields without a
     * this prefix.
     */
    @SerializedName("Response_Code")
    private String  Response_Code;

    @SerializedName("Status")
    private String Status;

    public List<ComponentDetails> getComponentDetailsList() {
        return componentDetailsList;
    }

    public String getResponse_Code() {
        return Response_Code;
    }

    public String getStatus() {
        return Status;
    }

    public void setComponentDetailsList(List<ComponentDetails> componentDetailsList) {
        this.componentDetailsList = componentDetailsList;
    }

    public void setResponse_Code(String response_Code) {
        Response_Code = response_Code;
    }

    public void setStatus(String status) {
        Status = status;
    }
}
