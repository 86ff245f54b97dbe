/*
 * Receives the server's reply with the class list for napkin distribution, plus a response code
 * and status. Gson fills the fields from the annotated keys.
 */
package com.ap.imms.beans;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class SNDistributionClassesResponse {

    /**
     * The JSON key is ClassList. If the key is absent, the list stays null rather than empty.
     */
    @SerializedName("ClassList")
    private ArrayList<SNDistributionClassesData> classesDataList;
    @SerializedName("Response_Code")
    private String responseCode;
    @SerializedName("Status")
    private String status;


    public ArrayList<SNDistributionClassesData> getClassesDataList() {
        return classesDataList;
    }

    public String getResponseCode() {
        return responseCode;
    }

    public String getStatus() {
        return status;
    }

    public void setClassesDataList(ArrayList<SNDistributionClassesData> classesDataList) {
        this.classesDataList = classesDataList;
    }

    public void setResponseCode(String responseCode) {
        this.responseCode = responseCode;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
