/*
 * Receives a school-memo reply. Gson turns the NotInspectedSchoolList JSON array into a list of
 * SchoolData and also fills the response code and status strings.
 */
package com.ap.imms.beans;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GenerateSchoolMemoResponse {

    @SerializedName("Response_Code")
    private String Response_Code;
    @SerializedName("Status")
    private String Status;
    /**
     * The field shares its name with its element type SchoolData. If the reply has no
     * NotInspectedSchoolList key, this stays null rather than empty, so callers should check it
     * before looping.
     */
    @SerializedName("NotInspectedSchoolList")
    private List<SchoolData> SchoolData;

    public String getResponse_Code() {
        return Response_Code;
    }

    public List<com.ap.imms.beans.SchoolData> getSchoolData() {
        return SchoolData;
    }

    public String getStatus() {
        return Status;
    }

    public void setResponse_Code(String response_Code) {
        Response_Code = response_Code;
    }

    public void setSchoolData(List<com.ap.imms.beans.SchoolData> schoolData) {
        SchoolData = schoolData;
    }

    public void setStatus(String status) {
        Status = status;
    }

    @Override
    public String toString() {
        return "GenerateSchoolMemoResponse{" +
                "Response_Code='" + Response_Code + '\'' +
                ", Status='" + Status + '\'' +
                ", SchoolData=" + SchoolData +
                '}';
    }
}
