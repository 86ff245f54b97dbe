/*
 * Carries a reply listing phases, decoded by Gson: a list of Phase entries, a list of MonthYear
 * entries and four status strings. The getters return the stored lists themselves, so any change a
 * caller makes to a returned list shows in later getter calls.
 */
package com.ap.imms.beans;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class EggPhasesResponse {




    /**
     * If the Phase key is absent, this list stays null rather than empty, so check for null before
     * iterating.
     */
    @SerializedName("Phase")
    private List<Phase> phaseList;

    /**
     * The field monthYearList is stored under the JSON key "MONTH_LIST".
     */
    @SerializedName("MONTH_LIST")
    private List<MonthYear> monthYearList;

    @SerializedName("Status")
    private String Status;

    @SerializedName("Response_Code")
    private String Response_Code;

    @SerializedName("PhaseSubmittedFlag")
    private String PhaseSubmittedFlag;

    @SerializedName("Vocher_Flag")
    private String Vocher_Flag;

    public List<Phase> getPhaseList() {
        return phaseList;
    }

    public List<MonthYear> getMonthYearList() {
        return monthYearList;
    }

    public String getStatus() {
        return Status;
    }

    public String getResponse_Code() {
        return Response_Code;
    }

    public String getPhaseSubmittedFlag() {
        return PhaseSubmittedFlag;
    }

    public String getVocher_Flag() {
        return Vocher_Flag;
    }

    /**
     * Each list setter stores the given list itself, not a copy.
     */
    public void setPhaseList(List<Phase> phaseList) {
        this.phaseList = phaseList;
    }

    public void setMonthYearList(List<MonthYear> monthYearList) {
        this.monthYearList = monthYearList;
    }

    public void setStatus(String status) {
        Status = status;
    }

    public void setResponse_Code(String response_Code) {
        Response_Code = response_Code;
    }

    public void setPhaseSubmittedFlag(String phaseSubmittedFlag) {
        PhaseSubmittedFlag = phaseSubmittedFlag;
    }

    public void setVocher_Flag(String vocher_Flag) {
        Vocher_Flag = vocher_Flag;
    }



}
