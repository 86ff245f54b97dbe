/*
 * Holds the values Gson writes for a submission: net allocation and closing balance for both ragi
 * and jaggery, a MonthYear string, and the Module, SessionId, UserID and Version values. Every
 * field is set through its own setter.
 */
package com.ap.imms.beans;

import com.google.gson.annotations.SerializedName;

public class RagiJaggerySubmissionRequest {


    /**
     * The field and its accessors are spelled jaaggeryNetAllocation, but Gson writes the annotated
     * key JaggeryNetAllocation, so renaming the field does not change the JSON.
     */
    @SerializedName("JaggeryNetAllocation")
     private String jaaggeryNetAllocation;

    @SerializedName("JaggeryClosingBalance")
     private String jaggeryClosingBalance;

    @SerializedName("Module")
     private String module;

    /**
     * MonthYear is a single String; this class neither builds nor checks its format, so the caller
     * must supply it already formatted.
     */
    @SerializedName("MonthYear")
     private String monthYear;

    /**
     * Balances and allocations are Strings, so numbers must be turned into text before the setters
     * are called; a field left unset is null and, under default Gson settings, is omitted from the
     * output.
     */
    @SerializedName("RagiClosingBalance")
     private String ragiClosingBalance;

    @SerializedName("RagiNetAllocation")
     private String ragiNetAllocation;

    @SerializedName("SessionId")
     private String sessionId;

    @SerializedName("UserID")
     private String userId;

    @SerializedName("Version")
     private String version;

    public String getJaaggeryNetAllocation() {
        return jaaggeryNetAllocation;
    }

    public void setJaaggeryNetAllocation(String jaaggeryNetAllocation) {
        this.jaaggeryNetAllocation = jaaggeryNetAllocation;
    }

    public String getJaggeryClosingBalance() {
        return jaggeryClosingBalance;
    }

    public void setJaggeryClosingBalance(String jaggeryClosingBalance) {
        this.jaggeryClosingBalance = jaggeryClosingBalance;
    }

    public String getModule() {
        return module;
    }

    public void setModule(String module) {
        this.module = module;
    }

    public String getMonthYear() {
        return monthYear;
    }

    public void setMonthYear(String monthYear) {
        this.monthYear = monthYear;
    }

    public String getRagiClosingBalance() {
        return ragiClosingBalance;
    }

    public void setRagiClosingBalance(String ragiClosingBalance) {
        this.ragiClosingBalance = ragiClosingBalance;
    }

    public String getRagiNetAllocation() {
        return ragiNetAllocation;
    }

    public void setRagiNetAllocation(String ragiNetAllocation) {
        this.ragiNetAllocation = ragiNetAllocation;
    }

    public String getSessionId() {
        return sessionId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}
