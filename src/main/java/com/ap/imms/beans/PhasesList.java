package com.ap.imms.beans;

import serialization.JsonField;

/**
 * Uses the same PhaseId and PhaseName keys as PhasesData and Phase.
 */
public class PhasesList {

    @JsonField("PhaseId")
    private String mPhaseId;

    @JsonField("PhaseName")
    private String mPhaseName;

    public PhasesList() {

    }

    public String getPhaseId() {
        return mPhaseId;
    }

    public void setPhaseId(String phaseId) {
        mPhaseId = phaseId;
    }

    public String getPhaseName() {
        return mPhaseName;
    }

    public void setPhaseName(String phaseName) {
        mPhaseName = phaseName;
    }
}
