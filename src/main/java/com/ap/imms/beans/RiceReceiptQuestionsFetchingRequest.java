/*
 * Holds the six values Gson writes as Module, MonthId, SessionId, UserName, Version and YearId,
 * each set through its own setter on a default-constructed object.
 */
package com.ap.imms.beans;

import com.google.gson.annotations.SerializedName;

public class RiceReceiptQuestionsFetchingRequest {

    @SerializedName("Module")
    private String module;

    /**
     * MonthId and YearId are separate Strings, so the month and year go in as two values; nothing
     * here checks that both are set or that they hold numbers.
     */
    @SerializedName("MonthId")
    private String monthId;

    @SerializedName("SessionId")
    private String sessionId;

    /**
     * The user goes out under the key UserName, not the UserID or UserId keys used by the other
     * request beans here.
     */
    @SerializedName("UserName")
    private String userName;

    @SerializedName("Version")
    private String version;

    @SerializedName("YearId")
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
