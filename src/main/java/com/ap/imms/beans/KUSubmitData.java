/*
 * Describes one utensil row inside KUSubmissionRequest's UtensilsData array. Its five keys are the
 * same as those of KitchenUtensilsData, so a fetched row can be copied across one setter at a
 * time.
 */
package com.ap.imms.beans;

import com.google.gson.annotations.SerializedName;

public class KUSubmitData {

    /**
     * The field is utensilId in the singular, but the key is UtensilsId, the same key
     * KitchenUtensilsData maps to utensilsId.
     */
    @SerializedName("UtensilsId")
    private String utensilId;

    @SerializedName("UtensilsName")
    private String utensilsName;

    /**
     * Quantity, capacity and weight are strings, so a value such as "12" must be formatted by the
     * caller before it is set; nothing here rejects negative or non-numeric text.
     */
    @SerializedName("ReceivedQuantity")
    private String receivedQty;

    @SerializedName("Capacity")
    private String capacity;

    @SerializedName("Weight")
    private String weight;

    public String getCapacity() {
        return capacity;
    }

    public String getReceivedQty() {
        return receivedQty;
    }

    public String getUtensilId() {
        return utensilId;
    }

    public String getUtensilsName() {
        return utensilsName;
    }

    public String getWeight() {
        return weight;
    }

    public void setCapacity(String capacity) {
        this.capacity = capacity;
    }

    public void setReceivedQty(String receivedQty) {
        this.receivedQty = receivedQty;
    }

    public void setUtensilId(String utensilId) {
        this.utensilId = utensilId;
    }

    public void setUtensilsName(String utensilsName) {
        this.utensilsName = utensilsName;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }
}
