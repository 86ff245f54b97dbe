/*
 * Holds a Gson-mapped reply carrying a phase name, supplier id, kitchen-utensils id, kit type
 * name, two flags, status and response code, plus a SupplierList of SupplierData and a
 * KitchenUtensilsData array. PhaseName, SupplierId and KitchenUtensilsId use the same keys that
 * KUSubmissionRequest writes, so values read here can be passed straight into a submission. Each
 * KitchenUtensilsData row has the same five keys as KUSubmitData, which lets a row be rebuilt as a
 * submit row field for field. Any key absent from the reply leaves its field null.
 */
package com.ap.imms.beans;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class KUDataResponse {

    @SerializedName("PhaseName")
    private String phaseName;

    @SerializedName("SupplierId")
    private String supplierId;

    /**
     * The field and its accessors keep the spelling kichenUtensilsId. The JSON key is
     * KitchenUtensilsId, matching KUSubmissionRequest and KUSubmissionResponse.
     */
    @SerializedName("KitchenUtensilsId")
    private String kichenUtensilsId;

    @SerializedName("KitTypeName")
    private String kitTypeName;

    /**
     * Acknowledgement_Flag and DEO_Rejected_Flag are raw strings with no parsing here, so callers
     * must compare the exact text the server sends.
     */
    @SerializedName("Acknowledgement_Flag")
    private String acknowledgementFlag;

    @SerializedName("DEO_Rejected_Flag")
    private String deoRejectedFlag;

    @SerializedName("Status")
    private String status;

    @SerializedName("Response_Code")
    private String responseCode;

    /**
     * Both lists are null when their key is absent, and the getters hand back the stored lists
     * rather than copies, so edits made through them change this object.
     */
    @SerializedName("SupplierList")
    private ArrayList<SupplierData> supplierData;

    @SerializedName("KitchenUtensilsData")
    private ArrayList<KitchenUtensilsData> kitchenUtensilsData;

    public String getAcknowledgementFlag() {
        return acknowledgementFlag;
    }

    public String getDeoRejectedFlag() {
        return deoRejectedFlag;
    }

    public String getKichenUtensilsId() {
        return kichenUtensilsId;
    }

    public String getKitTypeName() {
        return kitTypeName;
    }

    public ArrayList<KitchenUtensilsData> getKitchenUtensilsData() {
        return kitchenUtensilsData;
    }

    public String getPhaseName() {
        return phaseName;
    }

    public String getResponseCode() {
        return responseCode;
    }

    public String getStatus() {
        return status;
    }

    public ArrayList<SupplierData> getSupplierData() {
        return supplierData;
    }

    public String getSupplierId() {
        return supplierId;
    }

    public void setAcknowledgementFlag(String acknowledgementFlag) {
        this.acknowledgementFlag = acknowledgementFlag;
    }

    public void setDeoRejectedFlag(String deoRejectedFlag) {
        this.deoRejectedFlag = deoRejectedFlag;
    }

    public void setKichenUtensilsId(String kichenUtensilsId) {
        this.kichenUtensilsId = kichenUtensilsId;
    }

    public void setKitTypeName(String kitTypeName) {
        this.kitTypeName = kitTypeName;
    }

    public void setKitchenUtensilsData(ArrayList<KitchenUtensilsData> kitchenUtensilsData) {
        this.kitchenUtensilsData = kitchenUtensilsData;
    }

    public void setPhaseName(String phaseName) {
        this.phaseName = phaseName;
    }

    public void setResponseCode(String responseCode) {
        this.responseCode = responseCode;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setSupplierData(ArrayList<SupplierData> supplierData) {
        this.supplierData = supplierData;
    }

    public void setSupplierId(String supplierId) {
        this.supplierId = supplierId;
    }
}
