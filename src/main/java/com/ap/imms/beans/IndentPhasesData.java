/*
 * One indent phase as the server describes it. It holds an indent value and a maximum for each of
 * two class ranges, the phase and period, and the rules for entering values. Gson fills all
 * thirteen fields from the annotated keys, and every field is a String. Values that look numeric,
 * such as the maximums and the maximum length, therefore reach callers as text and must be parsed
 * before any comparison.
 */
package com.ap.imms.beans;

import com.google.gson.annotations.SerializedName;

public class IndentPhasesData {

    /**
     * The field names pair an IndentValue with a MaxValue for each class range. This class stores
     * both values but enforces no relation between them.
     */
    @SerializedName("Class11to12IndentValue")
    private String class11to12IndentValue;
    @SerializedName("Class11to12MaxValue")
    private String class11to12MaxValue;
    @SerializedName("Class1to10IndentValue")
    private String class1to10IndentValue;
    @SerializedName("Class1to10MaxValue")
    private String class1to10MaxValue;
    /**
     * The field is stored as hmFlag while its JSON key is HMFlag. The getter and setter follow the
     * field name.
     */
    @SerializedName("HMFlag")
    private String hmFlag;
    /**
     * Input_Allowed_Values, Input_Type, Is_Mandatory and Maximum_Length are kept as raw text.
     * Nothing here checks that the type or the length is known or valid.
     */
    @SerializedName("Input_Allowed_Values")
    private String inputAllowedValues;
    @SerializedName("Input_Type")
    private String inputType;
    /**
     * This is held as a String, not a boolean, so the caller decides which text counts as
     * mandatory.
     */
    @SerializedName("Is_Mandatory")
    private String isMandatory;
    @SerializedName("Maximum_Length")
    private String maximumLength;
    /**
     * Month and Year are separate Strings with no range check. Each arrives in whatever text form
     * the server sends.
     */
    @SerializedName("Month")
    private String month;
    @SerializedName("PhaseId")
    private String phaseId;
    @SerializedName("PhaseName")
    private String phaseName;
    @SerializedName("Year")
    private String year;

    public String getClass11to12IndentValue() {
        return class11to12IndentValue;
    }

    public String getClass11to12MaxValue() {
        return class11to12MaxValue;
    }

    public String getClass1to10IndentValue() {
        return class1to10IndentValue;
    }

    public String getClass1to10MaxValue() {
        return class1to10MaxValue;
    }

    public String getHmFlag() {
        return hmFlag;
    }

    public String getInputAllowedValues() {
        return inputAllowedValues;
    }

    public String getInputType() {
        return inputType;
    }

    public String getIsMandatory() {
        return isMandatory;
    }

    public String getMaximumLength() {
        return maximumLength;
    }

    public String getMonth() {
        return month;
    }

    public String getPhaseId() {
        return phaseId;
    }

    public String getPhaseName() {
        return phaseName;
    }

    public String getYear() {
        return year;
    }

    public void setClass11to12IndentValue(String class11to12IndentValue) {
        this.class11to12IndentValue = class11to12IndentValue;
    }

    public void setClass11to12MaxValue(String class11to12MaxValue) {
        this.class11to12MaxValue = class11to12MaxValue;
    }

    public void setClass1to10IndentValue(String class1to10IndentValue) {
        this.class1to10IndentValue = class1to10IndentValue;
    }

    public void setClass1to10MaxValue(String class1to10MaxValue) {
        this.class1to10MaxValue = class1to10MaxValue;
    }

    public void setHmFlag(String hmFlag) {
        this.hmFlag = hmFlag;
    }

    public void setInputAllowedValues(String inputAllowedValues) {
        this.inputAllowedValues = inputAllowedValues;
    }

    public void setInputType(String inputType) {
        this.inputType = inputType;
    }

    public void setIsMandatory(String isMandatory) {
        this.isMandatory = isMandatory;
    }

    public void setMaximumLength(String maximumLength) {
        this.maximumLength = maximumLength;
    }

    public void setMonth(String month) {
        this.month = month;
    }

    public void setPhaseId(String phaseId) {
        this.phaseId = phaseId;
    }

    public void setPhaseName(String phaseName) {
        this.phaseName = phaseName;
    }

    public void setYear(String year) {
        this.year = year;
    }
}
