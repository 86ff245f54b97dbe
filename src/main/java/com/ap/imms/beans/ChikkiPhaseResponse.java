/*
 * Reply listing phases and month entries for the chikki screens. Gson builds the Phase list from
 * the Phase key and the MonthYear list from MONTH_LIST, alongside the code, status and two flags
 * kept as text.
 */
package com.ap.imms.beans;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ChikkiPhaseResponse {
    @SerializedName("Response_Code")
    private String Response_Code;

    @SerializedName("Status")
    private String Status;
    /**
     * Null rather than empty when the reply has no Phase key, so callers check before iterating.
     */
    @SerializedName("Phase")
    private List<Phase> phaseList;
    @SerializedName("PhaseSubmittedFlag")
    private String PhaseSubmittedFlag;
    @SerializedName("Vocher_Flag")
    private String Vocher_Flag;

    public List<Phase> getPhaseList() {
        return phaseList;
    }

    public void setPhaseList(List<Phase> phaseList) {
        this.phaseList = phaseList;
    }

    public List<MonthYear> getMonthYearList() {
        return monthYearList;
    }

    public void setMonthYearList(List<MonthYear> monthYearList) {
        this.monthYearList = monthYearList;
    }

    /**
     * Declared below its getter and setter; Gson maps fields regardless of where they sit in the
     * class.
     */
    @SerializedName("MONTH_LIST")
    private List<MonthYear> monthYearList;

    public String getVocher_Flag() {
        return Vocher_Flag;
    }

    public void setVocher_Flag(String vocher_Flag) {
        Vocher_Flag = vocher_Flag;
    }

    public String getResponse_Code() {
        return Response_Code;
    }

    public void setResponse_Code(String response_Code) {
        this.Response_Code = response_Code;
    }

    public String getStatus() {
        return Status;
    }

    public void setStatus(String status) {
        this.Status = status;
    }

    public String getPhaseSubmittedFlag() {
        return PhaseSubmittedFlag;
    }

    /**
     * The parameter differs from the field only in case, so the assignment works without this.
     */
    public void setPhaseSubmittedFlag(String phaseSubmittedFlag) {
        PhaseSubmittedFlag = phaseSubmittedFlag;
    }

}
