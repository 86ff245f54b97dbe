/*
 * Receives the server's reply with the student list for a class, plus a response code and status.
 * Gson fills the fields from the annotated keys.
 */
package com.ap.imms.beans;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class SNDistributionStudentsResponse {

    @SerializedName("Response_Code")
    private String responseCode;
    /**
     * The key is StudentsList. If it is missing from the reply, this list is null rather than
     * empty.
     */
    @SerializedName("StudentsList")
    private ArrayList<SNDistributionStudentsData> studentsDataList;
    @SerializedName("Status")
    private String status;



    public String getResponseCode() {
        return responseCode;
    }

    public String getStatus() {
        return status;
    }

    public ArrayList<SNDistributionStudentsData> getStudentsDataList() {
        return studentsDataList;
    }

    public void setResponseCode(String responseCode) {
        this.responseCode = responseCode;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setStudentsDataList(ArrayList<SNDistributionStudentsData> studentsDataList) {
        this.studentsDataList = studentsDataList;
    }
}
