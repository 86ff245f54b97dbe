/*
 * Carries one input-field description (category, hint, input type, allowed values, mandatory flag,
 * and length and value limits) plus the current value, all as Strings behind plain getters and
 * setters.
 */
package com.ap.imms.beans;

public class ModuleDetails {

    private String catId;

    private String catName;

    private String hint;

    private String inputAllowedValues;

    private String inputType;

    private String isMandatory;

    /**
     * maxLength, maxValue and minValue are stored as text, so a caller that enforces them must
     * parse each one and handle null or non-numeric values itself.
     */
    private String maxLength;

    private String maxValue;

    private String minValue;

    private String moduleName;

    /**
     * setValue stores the given text as it is, with no check against the type, allowed-values,
     * length or range fields of the same object.
     */
    private String value;


    public String getCatId() {
        return catId;
    }

    public void setCatId(String catId) {
        this.catId = catId;
    }

    public String getCatName() {
        return catName;
    }

    public void setCatName(String catName) {
        this.catName = catName;
    }

    public String getHint() {
        return hint;
    }

    public void setHint(String hint) {
        this.hint = hint;
    }

    public String getInputAllowedValues() {
        return inputAllowedValues;
    }

    public void setInputAllowedValues(String inputAllowedValues) {
        this.inputAllowedValues = inputAllowedValues;
    }

    public String getInputType() {
        return inputType;
    }

    public void setInputType(String inputType) {
        this.inputType = inputType;
    }

    public String getIsMandatory() {
        return isMandatory;
    }

    public void setIsMandatory(String isMandatory) {
        this.isMandatory = isMandatory;
    }

    public String getMaxLength() {
        return maxLength;
    }

    public void setMaxLength(String maxLength) {
        this.maxLength = maxLength;
    }

    public String getMaxValue() {
        return maxValue;
    }

    public void setMaxValue(String maxValue) {
        this.maxValue = maxValue;
    }

    public String getMinValue() {
        return minValue;
    }

    public void setMinValue(String minValue) {
        this.minValue = minValue;
    }

    public String getModuleName() {
        return moduleName;
    }

    public void setModuleName(String moduleName) {
        this.moduleName = moduleName;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
