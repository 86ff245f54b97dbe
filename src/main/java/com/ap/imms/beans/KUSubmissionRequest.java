/*
 * Carries a submission body holding the phase name, supplier id and kitchen-utensils id, one
 * KUSubmitData per utensil under UtensilsData, and the version, module, designation, user, session
 * and year keys. The first three keys match those in KUDataResponse, and each KUSubmitData row
 * mirrors a KitchenUtensilsData row, so a fetched KUDataResponse can be turned into this request
 * field by field. Under default Gson settings, unset fields are omitted.
 */
package com.ap.imms.beans;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class KUSubmissionRequest {

    @SerializedName("PhaseName")
    private String phaseName;

    @SerializedName("SupplierId")
    private String supplierId;

    @SerializedName("KitchenUtensilsId")
    private String kitchenUtensilsId;

    /**
     * The list is serialized as a JSON array in its current order. A null list drops the key,
     * while an empty list is written as an empty array.
     */
    @SerializedName("UtensilsData")
    private ArrayList<KUSubmitData> submitData;

    @SerializedName("Version")
    private String version;

    @SerializedName("Module")
    private String module;

    @SerializedName("Designation")
    private String designation;

    /**
     * Gson writes these keys exactly as spelled, UserId and SessionID, which differ in case from
     * UserID and SessionId in the other requests here.
     */
    @SerializedName("UserId")
    private String userId;

    @SerializedName("SessionID")
    private String sessionId;

    @SerializedName("Year")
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
