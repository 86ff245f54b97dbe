/*
 * Receives a photo-capture reply. Gson fills the response code and status strings and turns the
 * JSON array under the key Phase into a list of Phase objects.
 */
package com.ap.imms.beans;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GeneralPhotoCaptureResponse {

    @SerializedName("Response_Code")
    private String Response_Code;
    @SerializedName("Status")
    private String Status;
    /**
     * The JSON key is Phase although the field is phaseList. If the reply lacks that key, the list
     * stays null rather than empty.
     */
    @SerializedName("Phase")
    private List<Phase> phaseList;

    public List<Phase> getPhaseList() {
        return phaseList;
    }

    public String getResponse_Code() {
        return Response_Code;
    }

    public String getStatus() {
        return Status;
    }

    public void setPhaseList(List<Phase> phaseList) {
        this.phaseList = phaseList;
    }

    public void setResponse_Code(String response_Code) {
        Response_Code = response_Code;
    }

    public void setStatus(String status) {
        Status = status;
    }

    /**
     * Prints all three fields for logging. The list prints through its own toString, so Phase
     * elements appear however that class renders them.
     */
    @Override
    public String toString() {
        return "GeneralPhotoCaptureResponse{" +
                "Response_Code='" + Response_Code + '\'' +
                ", Status='" + Status + '\'' +
                ", phaseList=" + phaseList +
                '}';
    }
}
