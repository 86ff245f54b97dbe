package com.ap.imms.beans;

import hf.b_2;

import java.util.ArrayList;

/**
 * Outgoing kitchen-utensil submission for one phase, supplier and record, with one KUSubmitData
 * entry per utensil.
 */
public class KUSubmissionRequest {

    @b_2("PhaseName")
    private String phaseName;

    @b_2("SupplierId")
    private String supplierId;

    @b_2("KitchenUtensilsId")
    private String kitchenUtensilsId;

    /**
     * The list is stored as given, so later changes to it by the caller show up in this request.
     */
    @b_2("UtensilsData")
    private ArrayList<KUSubmitData> submitData;

    @b_2("Version")
    private String version;

    @b_2("Module")
    private String module;

    @b_2("Designation")
    private String designation;

    /**
     * The tags here are "UserId" and "SessionID", which differ in case from "UserID" and
     * "SessionId" in the other request beans; keep each exactly as written.
     */
    @b_2("UserId")
    private String userId;

    @b_2("SessionID")
    private String sessionId;

    @b_2("Year")
    private String year;

    public String getDesignation() {
        return designation;
    }

    public String getKitchenUtensilsId() {
        return kitchenUtensilsId;
    }

    public String getModule() {
        return module;
    }

    public String getPhaseName() {
        return phaseName;
    }

    public String getSessionId() {
        return sessionId;
    }

    public ArrayList<KUSubmitData> getSubmitData() {
        return submitData;
    }

    public String getSupplierId() {
        return supplierId;
    }

    public String getUserId() {
        return userId;
    }

    public String getVersion() {
        return version;
    }

    public String getYear() {
        return year;
    }

    public void setDesignation(String designation) {
        this.designation = designation;
    }

    public void setKitchenUtensilsId(String kitchenUtensilsId) {
        this.kitchenUtensilsId = kitchenUtensilsId;
    }

    public void setModule(String module) {
        this.module = module;
    }

    public void setPhaseName(String phaseName) {
        this.phaseName = phaseName;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public void setSubmitData(ArrayList<KUSubmitData> submitData) {
        this.submitData = submitData;
    }

    public void setSupplierId(String supplierId) {
        this.supplierId = supplierId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public void setYear(String year) {
        this.year = year;
    }
}
