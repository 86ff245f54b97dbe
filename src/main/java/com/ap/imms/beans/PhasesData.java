package com.ap.imms.beans;

import serialization.JsonField;

/**
 * A phase id and name pair bound from JSON, with the same keys as PhasesList.
 */
public class PhasesData {

    @JsonField("PhaseId")
    private String phaseId;

    @JsonField("PhaseName")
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
