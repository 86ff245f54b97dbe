package com.ap.imms.beans;

import json.JsonField;

/**
 * Fields are public and there are no setters, so values are set through the constructor or by
 * direct field access.
 */
public class RottenEggDetailsSubmitRequest {

    @JsonField("UserID")
    public String userID;
    @JsonField("SchoolId")
    public String schoolId;
    @JsonField("PhaseId")
    public String phaseId;
    @JsonField("Version")
    public String version;
    @JsonField("Month")
    public String month;
    @JsonField("Year")
    public String year;

    @JsonField("Module")
    public String module;
    @JsonField("replacementEggs")
    public String replacementEggs;
    @JsonField("returnEggs")
    public String returnEggs;

    /**
     * Argument order differs from field order: month and year come last, after returnEggs. All
     * arguments are strings, so a swap still compiles and sends values under the wrong keys.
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
