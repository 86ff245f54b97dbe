/*
 * Mutable request body asking for a vendor registration record. It holds only the five keys
 * Module, SchoolId, SessionId, UserID and Version, set through the setters before Gson serializes
 * it.
 */
package com.ap.imms.beans;

import com.google.gson.annotations.SerializedName;

public class VendorRegDataFetchRequest
{

    /**
     * The annotation fixes the JSON key, so the Java field can be renamed freely, while changing
     * the quoted string changes what the server receives.
     */
    @SerializedName("Module")
    private String module;

    @SerializedName("SchoolId")
    private String schoolId;

    @SerializedName("SessionId")
    private String sessionId;

    @SerializedName("UserID")
    private String userID;

    @SerializedName("Version")
    private String version;

    public String getModule()
    {
        return module;
    }

    public String getSchoolId()
    {
        return schoolId;
    }

    public String getSessionId()
    {
        return sessionId;
    }

    public String getUserID()
    {
        return userID;
    }

    public String getVersion()
    {
        return version;
    }

    public void setModule(String module)
    {
        this.module = module;
    }

    public void setSchoolId(String schoolId)
    {
        this.schoolId = schoolId;
    }

    public void setSessionId(String sessionId)
    {
        this.sessionId = sessionId;
    }

    public void setUserID(String userID)
    {
        this.userID = userID;
    }

    public void setVersion(String version)
    {
        this.version = version;
    }

}
