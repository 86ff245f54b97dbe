/*
 * Describes one distribution phase as Gson reads it from JSON: its id, display name, a flag and
 * the id of the year it belongs to.
 */
package com.ap.imms.beans;

import com.google.gson.annotations.SerializedName;

public class SanitaryNapkinsPhaseData {
    @SerializedName("PhaseFlag")
    private String phaseFlag;
    @SerializedName("PhaseId")
    private String phaseId;
    @SerializedName("PhaseName")
    private String phaseName;
    /**
     * Uses the same YearId key as SanitaryNapkinsYearData, so a phase and a year can be paired by
     * comparing these strings with equals. No check in this class ties the two together.
     */
    @SerializedName("YearId")
    private String yearId;

    public String getPhaseFlag() {
        return this.phaseFlag;
    }

    public String getPhaseId() {
        return this.phaseId;
    }

    public String getPhaseName() {
        return this.phaseName;
    }

    public String getYearId() {
        return this.yearId;
    }

    public void setPhaseFlag(String phaseFlag) {
        this.phaseFlag = phaseFlag;
    }

    public void setPhaseId(String phaseId) {
        this.phaseId = phaseId;
    }

    public void setPhaseName(String phaseName) {
        this.phaseName = phaseName;
    }

    public void setYearId(String yearId) {
        this.yearId = yearId;
    }
}
