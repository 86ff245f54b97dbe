package com.ap.imms.beans;

import hf.b_2;

/**
 * Only the implicit no-argument constructor exists, so all five fields start null and each must be
 * set separately.
 */
public class VendorRegDataFetchRequest
{

    @b_2("Module")
    private String module;

    @b_2("SchoolId")
    private String schoolId;

    @b_2("SessionId")
    private String sessionId;

    @b_2("UserID")
    private String userID;

    @b_2("Version")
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
