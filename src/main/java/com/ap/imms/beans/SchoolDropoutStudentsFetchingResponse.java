/*
 * Gson fills this from one reply holding a status pair and three lists: students, dropout reasons
 * and secretariats. Each student refers to a reason and a secretariat by id, so the other two
 * lists let a caller turn those ids into names. The getters return the stored ArrayList objects,
 * so edits made by a caller change this object.
 */
package com.ap.imms.beans;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class SchoolDropoutStudentsFetchingResponse {
    /**
     * A list whose key is absent from the JSON stays null rather than empty, so callers should
     * check before calling size or iterating.
     */
    @SerializedName("DropoutReasonsList")
    private ArrayList<SchoolDropoutReasonsData> dropoutReasonsList;
    @SerializedName("Response_Code")
    private String responseCode;
    @SerializedName("SecretariatsList")
    private ArrayList<SchoolDropoutSecretariatsData> secretariatsList;
    @SerializedName("Status")
    private String status;
    /**
     * An empty JSON array produces an empty list, which is different from the null left by a
     * missing key. For example, "StudentsList": [] yields a list of size 0.
     */
    @SerializedName("StudentsList")
    private ArrayList<SchoolDropoutStudentsData> studentsList;

    public ArrayList<SchoolDropoutReasonsData> getDropoutReasonsList() {
        return this.dropoutReasonsList;
    }

    public String getResponseCode() {
        return this.responseCode;
    }

    public ArrayList<SchoolDropoutSecretariatsData> getSecretariatsList() {
        return this.secretariatsList;
    }

    public String getStatus() {
        return this.status;
    }

    public ArrayList<SchoolDropoutStudentsData> getStudentsList() {
        return this.studentsList;
    }

    public void setDropoutReasonsList(ArrayList<SchoolDropoutReasonsData> dropoutReasonsList) {
        this.dropoutReasonsList = dropoutReasonsList;
    }

    public void setResponseCode(String responseCode) {
        this.responseCode = responseCode;
    }

    public void setSecretariatsList(ArrayList<SchoolDropoutSecretariatsData> secretariatsList) {
        this.secretariatsList = secretariatsList;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setStudentsList(ArrayList<SchoolDropoutStudentsData> studentsList) {
        this.studentsList = studentsList;
    }
}
