/*
 * Describes one input field of a stock-availability form as Strings: its category, hint, input
 * type, allowed values, limits, mandatory flag and entered value. The class stores these values
 * and does not enforce any of them.
 */
package com.ap.imms.beans;

import java.io.Serializable;

/**
 * The class implements Serializable but declares no serialVersionUID, so Java computes one from
 * the class shape. Adding, removing or renaming fields changes that identifier, and forms
 * serialized before the change will then fail to deserialize.
 */
public class StockAvailabilityFormDetails implements Serializable {
    /**
     * The limits (maximum_Length, maximum_Value, minimum_Value) and is_Mandatory are Strings. Code
     * that validates the value field has to parse them itself and handle null or non-numeric text.
     */
    public String cat_Id, cat_Name, hint, input_Allowed_Values, input_Type, is_Mandatory, maximum_Length, maximum_Value, minimum_Value, module_Name, value;

    public String getCat_Id() {
        return cat_Id;
    }

    public String getCat_Name() {
        return cat_Name;
    }

    public String getHint() {
        return hint;
    }

    public String getInput_Allowed_Values() {
        return input_Allowed_Values;
    }

    public String getInput_Type() {
        return input_Type;
    }

    /**
     * Returns the mandatory flag as raw text. No boolean is derived from it here.
     */
    public String getIs_Mandatory() {
        return is_Mandatory;
    }

    public String getMaximum_Length() {
        return maximum_Length;
    }

    public String getMaximum_Value() {
        return maximum_Value;
    }

    public String getMinimum_Value() {
        return minimum_Value;
    }

    public String getModule_Name() {
        return module_Name;
    }

    public String getValue() {
        return value;
    }

    public void setCat_Id(String cat_Id) {
        this.cat_Id = cat_Id;
    }

    public void setCat_Name(String cat_Name) {
        this.cat_Name = cat_Name;
    }

    public void setHint(String hint) {
        this.hint = hint;
    }

    public void setInput_Allowed_Values(String input_Allowed_Values) {
        this.input_Allowed_Values = input_Allowed_Values;
    }

    public void setInput_Type(String input_Type) {
        this.input_Type = input_Type;
    }

    public void setIs_Mandatory(String is_Mandatory) {
        this.is_Mandatory = is_Mandatory;
    }

    public void setMaximum_Length(String maximum_Length) {
        this.maximum_Length = maximum_Length;
    }

    public void setMaximum_Value(String maximum_Value) {
        this.maximum_Value = maximum_Value;
    }

    public void setMinimum_Value(String minimum_Value) {
        this.minimum_Value = minimum_Value;
    }

    public void setModule_Name(String module_Name) {
        this.module_Name = module_Name;
    }

    /**
     * Only stores the entered value. It is not checked against the length, range or allowed-values
     * fields.
     */
    public void setValue(String value) {
        this.value = value;
    }
}
