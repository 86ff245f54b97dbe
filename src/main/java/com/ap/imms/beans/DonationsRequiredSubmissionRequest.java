package com.ap.imms.beans;

import hf.b_2;

/**
 * Carries exactly one item and its quantity, kept as a string. Several items need several
 * requests.
 */
public class DonationsRequiredSubmissionRequest {

    @b_2("ItemId")
    private final String ItemId;
    @b_2("ItemName")
    private final String ItemName;
    @b_2("Quantity")
    private final String Quantity;

    @b_2("Module")
    private final String module;
    @b_2("SchoolId")
    private final String schoolId;
    @b_2("SessionId")
    private final String sessionId;
    @b_2("UserID")
    private final String userID;
    @b_2("Version")
    private final String version;

    /**
     * The first five parameters match DonationItemsDetailsRequest, followed by item id, item name
     * and quantity.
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
