/*
 * Holds one form field's definition and entered value as plain strings: metadata such as the input
 * type, length and value limits, whether it is mandatory and the allowed values, next to the value
 * itself. Callers fill it through the setters or the public fields and read it back through the
 * getters, which add no checks or conversion.
 */
package com.ap.imms.beans;

public class AWCDispatchFormData {

    public String module_Name;
    public String cat_Name;
    public String cat_Id;
    public String input_Type;
    /**
     * Length and both value limits are kept as text, so any comparison against value needs a
     * numeric parse first, which fails on null or non-numeric text.
     */
    public String maximum_Length;
    public String hint;
    /**
     * A string flag, not a boolean, so the text that marks a field as required must match between
     * the code that sets it and the code that reads it.
     */
    public String is_Mandatory;
    public String minimum_Value;
    public String maximum_Value;
    public String input_Allowed_Values;
    public String value;

    public String getCat_Id(){
        return  cat_Id;
    }
    public String getCat_Name(){
        return  cat_Name;
    }
    public String getHint(){
        return  hint;
    }
    public String getInput_Allowed_Values(){
        return  input_Allowed_Values;
    }
    public String getInput_Type(){
        return  input_Type;
    }
    public String getIs_Mandatory(){
        return  is_Mandatory;
    }
    public String getMaximum_Length(){
        return  maximum_Length;
    }
    public String getMaximum_Value(){
        return  maximum_Value;
    }
    public String getMinimum_Value(){
        return  minimum_Value;
    }
    public String getModule_Name(){
        return  module_Name;
    }
    public String getValue(){
        return  value;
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
    public void setValue(String value) {
        this.value = value;
    }
}
