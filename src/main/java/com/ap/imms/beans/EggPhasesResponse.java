package com.ap.imms.beans;

import hf.b_2;

import java.util.List;

/**
 * Both lists stay null until set. The list getters return the stored list itself, so a caller's
 * changes to it show up in this response.
 */
public class EggPhasesResponse {




    @b_2("Phase")
    private List<Phase> phaseList;

    /**
     * The field monthYearList is stored under the b_2 name "MONTH_LIST".
     */
    @b_2("MONTH_LIST")
    private List<MonthYear> monthYearList;

    @b_2("Status")
    private String Status;

    @b_2("Response_Code")
    private String Response_Code;

    @b_2("PhaseSubmittedFlag")
    private String PhaseSubmittedFlag;

    @b_2("Vocher_Flag")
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
