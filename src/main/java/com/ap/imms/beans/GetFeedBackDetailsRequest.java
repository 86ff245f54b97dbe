package com.ap.imms.beans;

import hf.JsonKey;

public class GetFeedBackDetailsRequest {
    /**
     * The key here is "UserId", not "UserID" as in the other requests; keep it as written.
     */
    @JsonKey("UserId")
    private String userID;
    @JsonKey("SessionId")
    private String SessionId;
    @JsonKey("DistrictID")
    private String DistrictID;

    /**
     * Parameter order differs from field order: user, session, district, mandal, school, then
     * module, date, version.
     */
    public GetFeedBackDetailsRequest(String userID, String sessionId, String districtId, String mandalId, String schoolId, String module, String date, String version) {
        this.userID=userID;
        SessionId=sessionId;
        DistrictID=districtId;
        MandalID=mandalId;
        SchoolID=schoolId;
        Module=module;
        Date=date;
        Version=version;
    }

    @JsonKey("MandalID")
    private String MandalID;
    @JsonKey("SchoolID")
    private String SchoolID;
    @JsonKey("Module")
    private String Module;
    @JsonKey("Date")
    private String Date;
    @JsonKey("Version")
    private String Version;


}
