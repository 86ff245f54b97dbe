/*
 * Immutable request body that sets a flag on a voucher, read only by Gson because it has no
 * getters; unlike the other request beans here it carries a Type key and no SessionId key.
 */
package com.ap.imms.beans;

import com.google.gson.annotations.SerializedName;

public class UpdateVoucherFlagReq {

    @SerializedName("UserID")
    private final String userID;

    @SerializedName("Module")
    private final String module;

    @SerializedName("Type")
    private final String Type;

    @SerializedName("Version")
    private final String version;

    @SerializedName("VoucherId")
    private final String VoucherId;

    @SerializedName("Flag")
    private final String Flag;

    /**
     * Argument order is user, module, type, version, voucher id, flag.
     */
    public UpdateVoucherFlagReq(String userID, String module, String type, String version, String voucherId, String flag) {
        this.userID = userID;
        this.module = module;
        Type = type;
        this.version = version;
        VoucherId = voucherId;
        Flag = flag;
    }
}
