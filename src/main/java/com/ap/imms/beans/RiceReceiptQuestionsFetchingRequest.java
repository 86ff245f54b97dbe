package com.ap.imms.beans;

import serialization.JsonField;

/**
 * Request for the rice receipt questions of one month, chosen by MonthId and YearId. The user goes
 * under UserName, not the UserID key used by other requests. All values are sent as strings.
 */
public class RiceReceiptQuestionsFetchingRequest {

    @JsonField("Module")
    private String module;

    @JsonField("MonthId")
    private String monthId;

    @JsonField("SessionId")
    private String sessionId;

    @JsonField("UserName")
    private String userName;

    @JsonField("Version")
    private String version;

    @JsonField("YearId")
    private String yearId;

    public String getModule() {
        return module;
    }

    public void setModule(String module) {
        this.module = module;
    }

    public String getMonthId() {
        return monthId;
    }

    public void setMonthId(String monthId) {
        this.monthId = monthId;
    }

    public String getSessionId() {
        return sessionId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getYearId() {
        return yearId;
    }

    public void setYearId(String yearId) {
        this.yearId = yearId;
    }
}
