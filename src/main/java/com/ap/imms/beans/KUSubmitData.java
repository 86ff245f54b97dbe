package com.ap.imms.beans;

import hf.b_2;

/**
 * One utensil row in a submission. Its tags match KitchenUtensilsData, but the id accessors here
 * are getUtensilId/setUtensilId, so copying between the two classes must map them by hand.
 * Quantity, capacity and weight stay strings.
 */
public class KUSubmitData {

    @b_2("UtensilsId")
    private String utensilId;

    @b_2("UtensilsName")
    private String utensilsName;

    @b_2("ReceivedQuantity")
    private String receivedQty;

    @b_2("Capacity")
    private String capacity;

    @b_2("Weight")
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
