/*
 * Receives a district's mandal list. Gson fills the district id and name, the response code and
 * status, and turns the MandalLists array into an ArrayList of MandalList.
 */
package com.ap.imms.beans;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class GetMandalListResponse {

    @SerializedName("DistrictId")
    private String mDistrictId;
    @SerializedName("DistrictName")
    private String mDistrictName;
    /**
     * The key MandalLists is plural while the class is MandalList. If the key is missing, the list
     * is null, so check it before iterating.
     */
    @SerializedName("MandalLists")
    private ArrayList<MandalList> mMandalList;
    @SerializedName("Response_Code")
    private String mResponseCode;
    @SerializedName("Status")
    private String mStatus;

    public String getDistrictId() {
        return mDistrictId;
    }

    public String getDistrictName() {
        return mDistrictName;
    }

    public ArrayList<MandalList> getMandalList() {
        return mMandalList;
    }

    public String getResponseCode() {
        return mResponseCode;
    }

    public String getStatus() {
        return mStatus;
    }

    public void setDistrictId(String districtId) {
        mDistrictId = districtId;
    }

    public void setDistrictName(String districtName) {
        mDistrictName = districtName;
    }

    /**
     * Stores the given list itself, not a copy, so later changes to that list show through
     * getMandalList.
     */
    public void setMandalList(ArrayList<MandalList> mandalList) {
        mMandalList = mandalList;
    }

    public void setResponseCode(String responseCode) {
        mResponseCode = responseCode;
    }

    public void setStatus(String status) {
        mStatus = status;
    }
}
