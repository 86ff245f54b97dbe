package com.ap.imms.beans;

import hf.b_2;

/**
 * An id and a name, both held as text and null until set.
 */
public class EggDispatchPhasesData {
    @b_2("PhaseId")
    private String phaseId;
    @b_2("PhaseName")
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
