/*
 * Holds a phase id and name that Gson reads from PhaseId and PhaseName, the same two keys Phase
 * and PhasesList use, but without any month, year or flag fields.
 */
package com.ap.imms.beans;

import com.google.gson.annotations.SerializedName;

public class PhasesData {

    @SerializedName("PhaseId")
    private String phaseId;

    @SerializedName("PhaseName")
    private String phaseName;

    public String getPhaseId() {
        return phaseId;
    }

    public void setPhaseId(String phaseId) {
        this.phaseId = phaseId;
    }

    public String getPhaseName() {
        return phaseName;
    }

    public void setPhaseName(String phaseName) {
        this.phaseName = phaseName;
    }
}
