package com.ap.imms.beans;

import json.JsonKey;

/**
 * Phase entry from the response's PhasesList. All fields start null and are filled only through
 * the setters.
 */
public class SanitaryNapkinsPhaseData {
    @JsonKey("PhaseFlag")
    private String phaseFlag;
    @JsonKey("PhaseId")
    private String phaseId;
    @JsonKey("PhaseName")
    private String phaseName;
    /**
     * Uses the same "YearId" key as SanitaryNapkinsYearData, the YearsList entries.
     */
    @JsonKey("YearId")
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
