package com.ap.imms.beans;

import hf.b_2;

import java.io.Serializable;

/**
 * Serializable with no serialVersionUID. Adding, removing or retyping a field changes the computed
 * id, and older serialized copies then fail to load.
 */
public class DynamicOptionsData implements Serializable {

    @b_2("DependantOptionId")
    private String dependantOptionId;
    /**
     * Annotation strings mix styles, such as "DependantOptionId" against "Dependant_OptionValue"
     * and "IS_Disabled". None can be derived from its field name.
     */
    @b_2("Dependant_OptionValue")
    private String dependantOptionValue;
    @b_2("DependantQuestionId")
    private String dependantQuestionId;
    @b_2("InputAllowedValues")
    private String inputAllowedValues;
    /**
     * A string, not a boolean, so its set of allowed values is not enforced here.
     */
    @b_2("IS_Disabled")
    private String isDisabled;
    /**
     * Length and range limits are strings too. Callers parse them before comparing, and null means
     * the limit was never set.
     */
    @b_2("MaximumLength")
    private String maximumLength;
    @b_2("MaximumValue")
    private String maximumValue;
    @b_2("MinimumValue")
    private String minimumValue;
    @b_2("Option_Id")
    private String optionId;
    @b_2("Option_Value")
    private String optionValue;
    @b_2("Question_Id")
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
