/*
 * Builds a voucher-generation request from eight strings passed to the constructor. The class has
 * no getters or setters, so its values are read only when Gson serializes them under keys such as
 * Month, Year and VoucherGenerationClass.
 */
package com.ap.imms.beans;

import com.google.gson.annotations.SerializedName;

public class GenerateVoucherRequest {

    @SerializedName("UserID")
    private final String userID;
    @SerializedName("Module")
    private final String module;
    @SerializedName("Type")
    private final String Type;
    @SerializedName("Version")
    private final String version;
    /**
     * Unlike the first four fields, these are not final. No setter exists, though, so they too
     * keep their constructor values.
     */
    @SerializedName("SessionId")
    private String sessionId;
    @SerializedName("Month")
    private String month;
    @SerializedName("Year")
    private String year;
    @SerializedName("VoucherGenerationClass")
    private String voucherGenerationClass;

    public GenerateVoucherRequest(String userID, String module, String type, String version, String sessionId, String month, String year, String voucherGenerationClass) {
        this.userID = userID;
        this.module = module;
        Type = type;
        this.version = version;
        this.sessionId = sessionId;
        this.month = month;
        this.year = year;
        this.voucherGenerationClass = voucherGenerationClass;
    }
}
