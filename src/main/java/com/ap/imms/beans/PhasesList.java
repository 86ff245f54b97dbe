/*
 * Holds another id and name pair for the PhaseId and PhaseName keys, with m-prefixed fields and an
 * explicit public no-arg constructor; absent keys leave the fields null.
 */
package com.ap.imms.beans;

import com.google.gson.annotations.SerializedName;

public class PhasesList {

    @SerializedName("PhaseId")
    private String mPhaseId;

    @SerializedName("PhaseName")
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
