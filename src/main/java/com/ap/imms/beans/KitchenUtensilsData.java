/*
 * Describes one element of the KitchenUtensilsData array in KUDataResponse, with an id, name,
 * received quantity, capacity and weight, all as strings. Its keys match KUSubmitData's, so each
 * element can be turned into a submission row by copying values through the getters and setters.
 */
package com.ap.imms.beans;

import com.google.gson.annotations.SerializedName;

public class KitchenUtensilsData {

    /**
     * Named utensilsId here but utensilId in KUSubmitData; both bind to the JSON key UtensilsId.
     */
    @SerializedName("UtensilsId")
    private String utensilsId;

    @SerializedName("UtensilsName")
    private String utensilsName;

    /**
     * Numbers arrive as text, so a ReceivedQuantity such as "4" needs Integer.parseInt before
     * counting, and that call throws on null or on an empty string.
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

    public String getUtensilsId() {
        return utensilsId;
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

    public void setUtensilsId(String utensilsId) {
        this.utensilsId = utensilsId;
    }

    public void setUtensilsName(String utensilsName) {
        this.utensilsName = utensilsName;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }
}
