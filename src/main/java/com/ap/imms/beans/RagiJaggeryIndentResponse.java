/*
 * Gson reads six gross allocation figures into this class, one for ragi and one for jaggery under
 * each of three key suffixes, plus Response_Code and Status.
 */
package com.ap.imms.beans;

import com.google.gson.annotations.SerializedName;

public class RagiJaggeryIndentResponse {


    /**
     * Each key's numeric suffix maps to its field name by turning the underscore between the
     * numbers into "to"; for example, Jaggery_Gross_Allocation_6_7 fills jaggeryGross6to7. Keep
     * that pairing when adding keys.
     */
    @SerializedName("Jaggery_Gross_Allocation_1_5")
    private String jaggeryGross1to5;

    @SerializedName("Jaggery_Gross_Allocation_6_7")
    private String jaggeryGross6to7;

    @SerializedName("Jaggery_Gross_Allocation_8_10")
    private String jaggeryGross8to10;

    /**
     * All six figures are Strings, so any arithmetic on them needs a parse that handles null when
     * a key is absent and text that is not a number.
     */
    @SerializedName("Ragi_Gross_Allocation_1_5")
    private String ragiGross1to5;

    @SerializedName("Ragi_Gross_Allocation_6_7")
    private String ragiGross6to7;

    @SerializedName("Ragi_Gross_Allocation_8_10")
    private String ragiGross8to10;

    /**
     * Response_Code and Status are separate text fields, and nothing in this class ties them to
     * whether the allocation fields above were filled.
     */
    @SerializedName("Response_Code")
    private String responseCode;

    @SerializedName("Status")
    private String status;


    public String getJaggeryGross1to5() {
        return jaggeryGross1to5;
    }

    public void setJaggeryGross1to5(String jaggeryGross1to5) {
        this.jaggeryGross1to5 = jaggeryGross1to5;
    }

    public String getJaggeryGross6to7() {
        return jaggeryGross6to7;
    }

    public void setJaggeryGross6to7(String jaggeryGross6to7) {
        this.jaggeryGross6to7 = jaggeryGross6to7;
    }

    public String getJaggeryGross8to10() {
        return jaggeryGross8to10;
    }

    public void setJaggeryGross8to10(String jaggeryGross8to10) {
        this.jaggeryGross8to10 = jaggeryGross8to10;
    }

    public String getRagiGross1to5() {
        return ragiGross1to5;
    }

    public void setRagiGross1to5(String ragiGross1to5) {
        this.ragiGross1to5 = ragiGross1to5;
    }

    public String getRagiGross6to7() {
        return ragiGross6to7;
    }

    public void setRagiGross6to7(String ragiGross6to7) {
        this.ragiGross6to7 = ragiGross6to7;
    }

    public String getRagiGross8to10() {
        return ragiGross8to10;
    }

    public void setRagiGross8to10(String ragiGross8to10) {
        this.ragiGross8to10 = ragiGross8to10;
    }

    public String getResponseCode() {
        return responseCode;
    }

    public void setResponseCode(String responseCode) {
        this.responseCode = responseCode;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
