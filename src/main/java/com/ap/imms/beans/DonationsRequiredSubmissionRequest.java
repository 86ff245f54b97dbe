/*
 * Submits one required donation item and its quantity along with the module, school, session, user
 * and version. All of these are final Strings that Gson serialises by reflection without
 * accessors.
 */
package com.ap.imms.beans;

import com.google.gson.annotations.SerializedName;

public class DonationsRequiredSubmissionRequest {

    @SerializedName("ItemId")
    private final String ItemId;
    @SerializedName("ItemName")
    private final String ItemName;
    @SerializedName("Quantity")
    private final String Quantity;

    @SerializedName("Module")
    private final String module;
    @SerializedName("SchoolId")
    private final String schoolId;
    @SerializedName("SessionId")
    private final String sessionId;
    @SerializedName("UserID")
    private final String userID;
    @SerializedName("Version")
    private final String version;

    /**
     * The first five parameters follow DonationItemsDetailsRequest's order, and the item id, name
     * and quantity come after them. The quantity is sent as text without checks.
     */
    public DonationsRequiredSubmissionRequest(String module, String schoolId, String sessionId, String userID, String version, String itemId, String itemName, String quantity){
        this.module=module;
        this.schoolId=schoolId;
        this.sessionId=sessionId;
        this.userID=userID;
        this.version=version;
        ItemId=itemId;
        ItemName=itemName;
        Quantity=quantity;
    }
}
