/*
 * Flat reply bean for the chikki indent screens that Gson fills key by key. Every value, including
 * counts, dates and flags, is kept as a String, so callers parse numbers and compare flags as text
 * themselves. Fields whose key is missing stay null, so each getter can return null. Field names
 * mostly copy the JSON keys, but only the annotation strings decide the mapping, so renaming a
 * field or getter does not change what is read.
 */
package com.ap.imms.beans;

import com.google.gson.annotations.SerializedName;

public class ChikkiIndentResponse {
    @SerializedName("Response_Code")
    private String Response_Code;
    @SerializedName("Status")
    private String Status;
    /**
     * Gson's string handling also accepts a JSON number here and keeps its text, so a value such
     * as 120 arrives as "120" and must be parsed before any arithmetic.
     */
    @SerializedName("Alloted")
    private String Alloted;
    @SerializedName("WorkingDays")
    private String WorkingDays;
    /**
     * LastFrom/LastTo and CurrentFrom/CurrentTo are separate string pairs; this bean neither
     * parses them as dates nor checks that From comes before To.
     */
    @SerializedName("LastFrom")
    private String LastFrom;
    @SerializedName("LastTo")
    private String LastTo;
    /**
     * Consumption, ClosingBalance and CurrentWeekRequirement arrive already worked out by the
     * server as text; no field is computed from another here.
     */
    @SerializedName("Consumption")
    private String Consumption;
    @SerializedName("SupplierName")
    private String SupplierName;
    @SerializedName("CurrentFrom")
    private String CurrentFrom;
    @SerializedName("CurrentTo")
    private String CurrentTo;
    @SerializedName("Enrollment")
    private String Enrollment;
    /**
     * The 11to12 quantity, enrollment and generated flag sit beside Enrollment and the generated
     * flag for 1to10; no field combines them.
     */
    @SerializedName("SuppliedQuantityFor11to12")
    private String suppliedQuantityFor11to12;
    @SerializedName("EnrollmentFor11to12")
    private String enrollmentFor11to12;
    @SerializedName("GeneratedFlagFor11to12")
    private String generatedFlagFor11to12;
    @SerializedName("GeneratedFlagFor1to10")
    private String generatedFlagFor1to10;
    @SerializedName("ClosingBalance")
    private String ClosingBalance;
    @SerializedName("CurrentWeekRequirement")
    private String CurrentWeekRequirement;
    /**
     * Key ExpiryDate maps to a lower-case field while its neighbours start with capitals; only the
     * annotation matters to Gson.
     */
    @SerializedName("ExpiryDate")
    private String expiryDate;
    /**
     * Five separate phase flags, one field per key and no list, so supporting a sixth phase means
     * adding a field, getter and setter.
     */
    @SerializedName("Phase1_Flag")
    private String Phase1_Flag;
    @SerializedName("Phase2_Flag")
    private String Phase2_Flag;
    @SerializedName("Phase3_Flag")
    private String Phase3_Flag;
    @SerializedName("Phase4_Flag")
    private String Phase4_Flag;
    @SerializedName("Phase5_Flag")
    private String Phase5_Flag;
    @SerializedName("PhaseId")
    private String PhaseId;
    @SerializedName("PhaseName")
    private String PhaseName;
    /**
     * The key is spelled Vocher_Flag and must stay so to match the reply.
     */
    @SerializedName("Vocher_Flag")
    private String Vocher_Flag;
    @SerializedName("Submitted_Flag")
    private String Submitted_Flag;
    /**
     * Stored as text like the rest; parsing it is left to callers.
     */
    @SerializedName("QuantityReceivedNow")
    private String QuantityReceivedNow;
    /**
     * lastPhaseSubmittedFlag and Submitted_Flag come from different keys and are stored
     * separately.
     */
    @SerializedName("lastPhaseSubmittedFlag")
    private String lastPhaseSubmittedFlag;
    /**
     * The JSON key is lastPhaseId while the field and getter use lastPhaseID, so a search by key
     * finds only the annotation.
     */
    @SerializedName("lastPhaseId")
    private String lastPhaseID;
    @SerializedName("OpenPhaseTwo")
    private String OpenPhaseTwo;
    /**
     * TotalChikki is read independently; nothing here derives it from the other quantities.
     */
    @SerializedName("TotalChikki")
    private String TotalChikki;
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

    public String getAlloted() {
        return Alloted;
    }

    public void setAlloted(String alloted) {
        this.Alloted = alloted;
    }

    public String getWorkingDays() {
        return WorkingDays;
    }

    public void setWorkingDays(String workingDays) {
        this.WorkingDays = workingDays;
    }

    public String getLastFrom() {
        return LastFrom;
    }

    public void setLastFrom(String lastFrom) {
        this.LastFrom = lastFrom;
    }

    public String getLastTo() {
        return LastTo;
    }

    public void setLastTo(String lastTo) {
        this.LastTo = lastTo;
    }

    public String getConsumption() {
        return Consumption;
    }

    public void setConsumption(String consumption) {
        this.Consumption = consumption;
    }

    public String getSupplierName() {
        return SupplierName;
    }

    public void setSupplierName(String supplierName) {
        this.SupplierName = supplierName;
    }

    public String getCurrentFrom() {
        return CurrentFrom;
    }

    public void setCurrentFrom(String currentFrom) {
        this.CurrentFrom = currentFrom;
    }

    public String getCurrentTo() {
        return CurrentTo;
    }

    public void setCurrentTo(String currentTo) {
        this.CurrentTo = currentTo;
    }

    public String getEnrollment() {
        return Enrollment;
    }

    public void setEnrollment(String enrollment) {
        this.Enrollment = enrollment;
    }

    public String getSuppliedQuantityFor11to12() {
        return suppliedQuantityFor11to12;
    }

    public void setSuppliedQuantityFor11to12(String suppliedQuantityFor11to12) {
        this.suppliedQuantityFor11to12 = suppliedQuantityFor11to12;
    }

    public String getEnrollmentFor11to12() {
        return enrollmentFor11to12;
    }

    public void setEnrollmentFor11to12(String enrollmentFor11to12) {
        this.enrollmentFor11to12 = enrollmentFor11to12;
    }

    public String getGeneratedFlagFor11to12() {
        return generatedFlagFor11to12;
    }

    public void setGeneratedFlagFor11to12(String generatedFlagFor11to12) {
        this.generatedFlagFor11to12 = generatedFlagFor11to12;
    }

    public String getGeneratedFlagFor1to10() {
        return generatedFlagFor1to10;
    }

    public void setGeneratedFlagFor1to10(String generatedFlagFor1to10) {
        this.generatedFlagFor1to10 = generatedFlagFor1to10;
    }

    public String getClosingBalance() {
        return ClosingBalance;
    }

    public void setClosingBalance(String closingBalance) {
        this.ClosingBalance = closingBalance;
    }

    public String getCurrentWeekRequirement() {
        return CurrentWeekRequirement;
    }

    public void setCurrentWeekRequirement(String currentWeekRequirement) {
        this.CurrentWeekRequirement = currentWeekRequirement;
    }

    public String getExpiryDate() {
        return expiryDate;
    }

    public void setExpiryDate(String expiryDate) {
        this.expiryDate = expiryDate;
    }

    public String getPhase1_Flag() {
        return Phase1_Flag;
    }

    public void setPhase1_Flag(String phase1_Flag) {
        this.Phase1_Flag = phase1_Flag;
    }

    public String getPhase2_Flag() {
        return Phase2_Flag;
    }

    public void setPhase2_Flag(String phase2_Flag) {
        this.Phase2_Flag = phase2_Flag;
    }

    public String getPhase3_Flag() {
        return Phase3_Flag;
    }

    public void setPhase3_Flag(String phase3_Flag) {
        this.Phase3_Flag = phase3_Flag;
    }

    public String getPhase4_Flag() {
        return Phase4_Flag;
    }

    public void setPhase4_Flag(String phase4_Flag) {
        this.Phase4_Flag = phase4_Flag;
    }

    public String getPhase5_Flag() {
        return Phase5_Flag;
    }

    public void setPhase5_Flag(String phase5_Flag) {
        this.Phase5_Flag = phase5_Flag;
    }

    public String getPhaseId() {
        return PhaseId;
    }

    public void setPhaseId(String phaseId) {
        this.PhaseId = phaseId;
    }

    public String getPhaseName() {
        return PhaseName;
    }

    public void setPhaseName(String phaseName) {
        this.PhaseName = phaseName;
    }

    public String getVocher_Flag() {
        return Vocher_Flag;
    }

    public void setVocher_Flag(String vocher_Flag) {
        this.Vocher_Flag = vocher_Flag;
    }

    public String getSubmitted_Flag() {
        return Submitted_Flag;
    }

    public void setSubmitted_Flag(String submitted_Flag) {
        this.Submitted_Flag = submitted_Flag;
    }

    public String getQuantityReceivedNow() {
        return QuantityReceivedNow;
    }

    public void setQuantityReceivedNow(String quantityReceivedNow) {
        this.QuantityReceivedNow = quantityReceivedNow;
    }

    public String getLastPhaseSubmittedFlag() {
        return lastPhaseSubmittedFlag;
    }

    public void setLastPhaseSubmittedFlag(String lastPhaseSubmittedFlag) {
        this.lastPhaseSubmittedFlag = lastPhaseSubmittedFlag;
    }

    public String getLastPhaseID() {
        return lastPhaseID;
    }

    public void setLastPhaseID(String lastPhaseID) {
        this.lastPhaseID = lastPhaseID;
    }

    public String getOpenPhaseTwo() {
        return OpenPhaseTwo;
    }

    public void setOpenPhaseTwo(String openPhaseTwo) {
        this.OpenPhaseTwo = openPhaseTwo;
    }

    public String getTotalChikki() {
        return TotalChikki;
    }

    /**
     * The parameter shares the field's name, so the this prefix is what makes the assignment reach
     * the field.
     */
    public void setTotalChikki(String TotalChikki) {
        this.TotalChikki = TotalChikki;
    }

}
