/*
 * Describes one option of a dynamic form question as parsed by Gson from the annotated keys: the
 * option's id and value, its question id, input limits, a disabled marker, and a dependant
 * question, option id and option value. Every value, including the numeric limits, is kept as a
 * String, so code that enforces them must parse the text and handle null when a key is absent.
 * Implementing Serializable lets instances pass through Java serialization, which works here
 * because every field is a String.
 */
package com.ap.imms.beans;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class DynamicOptionsData implements Serializable {

    @SerializedName("DependantOptionId")
    private String dependantOptionId;
    /**
     * This key uses an underscore, "Dependant_OptionValue", unlike "DependantOptionId" and
     * "DependantQuestionId". Each key must match the server's spelling exactly.
     */
    @SerializedName("Dependant_OptionValue")
    private String dependantOptionValue;
    @SerializedName("DependantQuestionId")
    private String dependantQuestionId;
    @SerializedName("InputAllowedValues")
    private String inputAllowedValues;
    /**
     * Kept as a String rather than a boolean, so comparisons must use the exact text the server
     * sends.
     */
    @SerializedName("IS_Disabled")
    private String isDisabled;
    /**
     * Maximum length and maximum and minimum values are separate Strings, and the class does not
     * check that the minimum stays at or below the maximum.
     */
    @SerializedName("MaximumLength")
    private String maximumLength;
    @SerializedName("MaximumValue")
    private String maximumValue;
    @SerializedName("MinimumValue")
    private String minimumValue;
    @SerializedName("Option_Id")
    private String optionId;
    @SerializedName("Option_Value")
    private String optionValue;
    @SerializedName("Question_Id")
    private String questionId;

    public String getDependantOptionId() {
        return dependantOptionId;
    }

    public String getDependantOptionValue() {
        return dependantOptionValue;
    }

    public String getDependantQuestionId() {
        return dependantQuestionId;
    }

    public String getInputAllowedValues() {
        return inputAllowedValues;
    }

    public String getIsDisabled() {
        return isDisabled;
    }

    public String getMaximumLength() {
        return maximumLength;
    }

    public String getMaximumValue() {
        return maximumValue;
    }

    public String getMinimumValue() {
        return minimumValue;
    }

    public String getOptionId() {
        return optionId;
    }

    public String getOptionValue() {
        return optionValue;
    }

    public String getQuestionId() {
        return questionId;
    }

    public void setDependantOptionId(String dependantOptionId) {
        this.dependantOptionId = dependantOptionId;
    }

    public void setDependantOptionValue(String dependantOptionValue) {
        this.dependantOptionValue = dependantOptionValue;
    }

    public void setDependantQuestionId(String dependantQuestionId) {
        this.dependantQuestionId = dependantQuestionId;
    }

    public void setInputAllowedValues(String inputAllowedValues) {
        this.inputAllowedValues = inputAllowedValues;
    }

    public void setIsDisabled(String isDisabled) {
        this.isDisabled = isDisabled;
    }

    public void setMaximumLength(String maximumLength) {
        this.maximumLength = maximumLength;
    }

    public void setMaximumValue(String maximumValue) {
        this.maximumValue = maximumValue;
    }

    public void setMinimumValue(String minimumValue) {
        this.minimumValue = minimumValue;
    }

    public void setOptionId(String optionId) {
        this.optionId = optionId;
    }

    public void setOptionValue(String optionValue) {
        this.optionValue = optionValue;
    }

    public void setQuestionId(String questionId) {
        this.questionId = questionId;
    }

}
