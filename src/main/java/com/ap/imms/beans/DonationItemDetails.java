/*
 * One donation item sent by the server: an id and a name that Gson reads from "ItemId" and
 * "ItemName". The toString method prints both, and a null shows as the text null.
 */
package com.ap.imms.beans;

import com.google.gson.annotations.SerializedName;

public class DonationItemDetails {

    @SerializedName("ItemId")
    private String ItemId;
    @SerializedName("ItemName")
    private String ItemName;

    public String getItemId() {
        return ItemId;
    }

    public String getItemName() {
        return ItemName;
    }

    public void setItemId(String ItemId) {
        this.ItemId = ItemId;
    }

    public void setItemName(String ItemName) {
        this.ItemName = ItemName;
    }

    @Override
    public String toString() {
        return "DonationItemDetails{" + "ItemName='" + ItemName + '\'' + ", ItemId='" + ItemId + '\'' + '}';
    }
}
