/*
 * One dropout reason, given as an id and a display name. Its ReasonId key matches the one in
 * SchoolDropoutStudentsData, so a student's reason id can be looked up in a list of these.
 */
package com.ap.imms.beans;

import com.google.gson.annotations.SerializedName;

public class SchoolDropoutReasonsData {
    @SerializedName("ReasonId")
    private String reasonId;
    @SerializedName("ReasonName")
    private String reasonName;

    public String getReasonId() {
        return this.reasonId;
    }

    public String getReasonName() {
        return this.reasonName;
    }

    public void setReasonId(String reasonId) {
        this.reasonId = reasonId;
    }

    public void setReasonName(String reasonName) {
        this.reasonName = reasonName;
    }
}
