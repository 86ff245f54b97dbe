package com.ap.imms.beans;

import hf.b_2;

/**
 * Has no getters, and carries Type where the other requests carry SessionId.
 */
public class UpdateVoucherFlagReq {

    @b_2("UserID")
    private final String userID;

    @b_2("Module")
    private final String module;

    @b_2("Type")
    private final String Type;

    @b_2("Version")
    private final String version;

    @b_2("VoucherId")
    private final String VoucherId;

    @b_2("Flag")
    private final String Flag;

    /**
     * The third parameter is type, not sessionId. Every argument is a String, so order errors
     * still compile.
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
