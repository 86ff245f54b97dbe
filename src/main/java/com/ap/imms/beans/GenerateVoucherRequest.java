package com.ap.imms.beans;

import hf.JsonKey;

/**
 * There are no getters or setters. The first four fields are final; session, month, year and class
 * are not, yet only the constructor sets them. Month and year travel as strings.
 */
public class GenerateVoucherRequest {

    @JsonKey("UserID")
    private final String userID;
    @JsonKey("Module")
    private final String module;
    @JsonKey("Type")
    private final String Type;
    @JsonKey("Version")
    private final String version;
    @JsonKey("SessionId")
    private String sessionId;
    @JsonKey("Month")
    private String month;
    @JsonKey("Year")
    private String year;
    @JsonKey("VoucherGenerationClass")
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
