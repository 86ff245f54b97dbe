/*
 * Holds a feedback-details filter of eight strings: user, session, district, mandal, school,
 * module, date and version. The constructor sets them all, and they are read only through Gson
 * serialization.
 */
package com.ap.imms.beans;

import com.google.gson.annotations.SerializedName;

public class GetFeedBackDetailsRequest {
    /**
     * The key here is UserId with a lowercase d, unlike the UserID key the other requests in this
     * package send.
     */
    @SerializedName("UserId")
    private String userID;
    @SerializedName("SessionId")
    private String SessionId;
    @SerializedName("DistrictID")
    private String DistrictID;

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

    @SerializedName("MandalID")
    private String MandalID;
    @SerializedName("SchoolID")
    private String SchoolID;
    @SerializedName("Module")
    private String Module;
    @SerializedName("Date")
    private String Date;
    @SerializedName("Version")
    private String Version;


}
