/*
 * Carries a rotten-egg submission to the server: counts of replacement and returned eggs for a
 * school, phase, month and year. Gson serializes the public fields under the annotated keys.
 */
package com.ap.imms.beans;

import com.google.gson.annotations.SerializedName;

public class RottenEggDetailsSubmitRequest {

    @SerializedName("UserID")
    public String userID;
    @SerializedName("SchoolId")
    public String schoolId;
    @SerializedName("PhaseId")
    public String phaseId;
    @SerializedName("Version")
    public String version;
    @SerializedName("Month")
    public String month;
    @SerializedName("Year")
    public String year;

    @SerializedName("Module")
    public String module;
    @SerializedName("replacementEggs")
    public String replacementEggs;
    @SerializedName("returnEggs")
    public String returnEggs;

    /**
     * The arguments do not follow field order: month and year come last, after returnEggs. Since
     * every parameter is a String, swapped arguments compile without error and send the wrong
     * values.
     */
    public RottenEggDetailsSubmitRequest(String userID, String schoolId, String phaseId, String version, String module, String replacementEggs, String returnEggs, String month, String year) {
        this.userID = userID;
        this.schoolId = schoolId;
        this.phaseId = phaseId;
        this.version = version;
        this.module = module;
        this.replacementEggs = replacementEggs;
        this.returnEggs = returnEggs;
        this.month = month;
        this.year = year;
    }
}
