/*
 * Holds one phase entry, an id and a display name, from the PhasesList array of the dropdown
 * reply.
 */
package com.ap.imms.beans;

import com.google.gson.annotations.SerializedName;

public class EggDispatchPhasesData {
    @SerializedName("PhaseId")
    private String phaseId;
    @SerializedName("PhaseName")
    private String phaseName;

    public String getPhaseId() {
        return phaseId;
    }

    public String getPhaseName() {
        return phaseName;
    }

    public void setPhaseId(String phaseId) {
        this.phaseId = phaseId;
    }

    public void setPhaseName(String phaseName) {
        this.phaseName = phaseName;
    }
}
