/*
 * Holds one dynamically described form question as received in JSON. Gson fills each private field
 * from the key named in its @SerializedName, and the getters and setters only read and replace
 * those fields, with no checks or conversion. Every attribute is kept as a String, including flags
 * such as visibility and numeric limits such as the minimum and maximum value, so callers must
 * parse or compare the text themselves. A key missing from the JSON leaves its field null.
 * Implementing Serializable lets a filled instance be carried through Java serialization with all
 * its field values.
 */
package com.ap.imms.beans;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class DynamicQuestionsData implements Serializable {

    /**
     * JSON keys are matched exactly as written, including their mixed casing such as Is_Visible
     * beside IS_Disabled and IS_Mandatory below, so editing an annotation changes which key is
     * read and written while the Java name stays the same.
     */
    @SerializedName("Module_Name")
    private String moduleName;
    @SerializedName("Question_Id")
    private String questionId;
    @SerializedName("Module_Id")
    private String moduleId;
    @SerializedName("Question_Name")
    private String questionName;
    /**
     * Visibility, disabled and mandatory flags are text rather than booleans, and nothing here
     * restricts which text they hold, so any test of their value is done by the caller.
     */
    @SerializedName("Is_Visible")
    private String isVisible;
    @SerializedName("Orientation")
    private String orientation;
    @SerializedName("IS_Disabled")
    private String isDisabled;
    @SerializedName("IS_Mandatory")
    private String isMandatory;
    @SerializedName("ValidationRequired")
    private String validationRequired;
    /**
     * Minimum and maximum value stay Strings; a caller comparing an answer against them
     * numerically must parse both and handle null or non-numeric text itself.
     */
    @SerializedName("Minimum_Value")
    private String minimumValue;
    @SerializedName("Maximum_Value")
    private String maximumValue;
    @SerializedName("FontSize")
    private String fontSize;
    @SerializedName("FontColor")
    private String fontColor;
    @SerializedName("Maximum_Length")
    private String maximumLength;
    @SerializedName("Hint")
    private String hint;
    /**
     * Input_Values and InputAllowedValues are separate keys, each held as one String; any list
     * packed inside them has to be split by whoever reads it.
     */
    @SerializedName("Input_Values")
    private String inputValues;
    @SerializedName("InputAllowedValues")
    private String inputAllowedValues;
    /**
     * Value is plain text like the other fields, and setValue replaces it without checking it
     * against the regex, maximum length or allowed values held in the same object.
     */
    @SerializedName("Value")
    private String value;
    /**
     * The dependency flag and DependentId are stored independently, so nothing here ensures that a
     * question marked dependent also carries an id, or the reverse.
     */
    @SerializedName("Is_Dependent")
    private String isDependent;
    @SerializedName("DependentId")
    private String dependentId;
    /**
     * The pattern is kept as uncompiled text; code that applies it with java.util.regex must
     * handle a null or malformed pattern.
     */
    @SerializedName("Regex")
    private String regex;
    @SerializedName("Input_Type")
    private String inputType;

    /**
     * Each getter returns its field directly, so it yields null for any key absent from the parsed
     * JSON.
     */
    public String getDependentId() {
        return dependentId;
    }

    public String getFontColor() {
        return fontColor;
    }

    public String getFontSize() {
        return fontSize;
    }

    public String getHint() {
        return hint;
    }

    public String getInputAllowedValues() {
        return inputAllowedValues;
    }

    public String getInputType() {
        return inputType;
    }

    public String getInputValues() {
        return inputValues;
    }

    public String getIsDependent() {
        return isDependent;
    }

    public String getIsDisabled() {
        return isDisabled;
    }

    public String getIsMandatory() {
        return isMandatory;
    }

    public String getIsVisible() {
        return isVisible;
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

    public String getModuleId() {
        return moduleId;
    }

    public String getModuleName() {
        return moduleName;
    }

    public String getOrientation() {
        return orientation;
    }

    public String getQuestionId() {
        return questionId;
    }

    public String getQuestionName() {
        return questionName;
    }

    public String getRegex() {
        return regex;
    }

    public String getValidationRequired() {
        return validationRequired;
    }

    public String getValue() {
        return value;
    }

    /**
     * Each setter assigns its argument unchanged, accepting null or empty text.
     */
    public void setDependentId(String dependentId) {
        this.dependentId = dependentId;
    }

    public void setFontColor(String fontColor) {
        this.fontColor = fontColor;
    }

    public void setFontSize(String fontSize) {
        this.fontSize = fontSize;
    }

    public void setHint(String hint) {
        this.hint = hint;
    }

    public void setInputAllowedValues(String inputAllowedValues) {
        this.inputAllowedValues = inputAllowedValues;
    }

    public void setInputType(String inputType) {
        this.inputType = inputType;
    }

    public void setInputValues(String inputValues) {
        this.inputValues = inputValues;
    }

    public void setIsDependent(String isDependent) {
        this.isDependent = isDependent;
    }

    public void setIsDisabled(String isDisabled) {
        this.isDisabled = isDisabled;
    }

    public void setIsMandatory(String isMandatory) {
        this.isMandatory = isMandatory;
    }

    public void setIsVisible(String isVisible) {
        this.isVisible = isVisible;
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

    public void setModuleId(String moduleId) {
        this.moduleId = moduleId;
    }

    public void setModuleName(String moduleName) {
        this.moduleName = moduleName;
    }

    public void setOrientation(String orientation) {
        this.orientation = orientation;
    }

    public void setQuestionId(String questionId) {
        this.questionId = questionId;
    }

    public void setQuestionName(String questionName) {
        this.questionName = questionName;
    }

    public void setRegex(String regex) {
        this.regex = regex;
    }

    public void setValidationRequired(String validationRequired) {
        this.validationRequired = validationRequired;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
