/*
 * Receives Mega PTM details through Gson. It holds whether a submission exists, the attendance,
 * meal, plate and glass counts, the meal type, a photo, the conduct date, a status, a response
 * code and a list of meal type details. Every field is a String or a list, and each accessor only
 * reads or replaces one field, so parsing, defaults and checks fall to the caller.
 */
package com.ap.imms.beans;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class MegaPTMFetchingResponse {
    /**
     * IsSubmitted is text, not a boolean; nothing here says which value means a record exists, and
     * the field stays null when the key is absent.
     */
    @SerializedName("IsSubmitted")
    private String isSubmitted;
    @SerializedName("NoOfMembersAttended")
    private String noOfMembersAttended;
    @SerializedName("NoOfMealsProvided")
    private String noOfMealsProvided;
    /**
     * TypeOfMealProvided is one String, and nothing in this class ties it to an entry of
     * mealTypesDetails.
     */
    @SerializedName("TypeOfMealProvided")
    private String typeOfMealProvided;
    @SerializedName("NoOfPlatesUtilized")
    private String noOfPlatesUtilized;
    @SerializedName("NoOfGlassesUtilized")
    private String noOfGlassesUtilized;
    /**
     * The photo as MegaPTMSubmissionRequest sent it, under the same name.
     */
    @SerializedName("Image")
    private String image;
    /**
     * The date stays as the text that was received; no format is parsed or checked here.
     */
    @SerializedName("DateOfPTMConducted")
    private String dateOfPTMConducted;
    @SerializedName("Status")
    private String status;
    @SerializedName("Response_Code")
    private String responseCode;
    /**
     * Because it is declared as ArrayList, Gson builds an ArrayList for it. It is null, not empty,
     * when the key is missing, and the getter returns the list itself.
     */
    @SerializedName("MealTypesDetails")
    private ArrayList<CommonList> mealTypesDetails;

    public String getTypeOfMealProvided() {
        return typeOfMealProvided;
    }

    public void setTypeOfMealProvided(String typeOfMealProvided) {
        this.typeOfMealProvided = typeOfMealProvided;
    }

    public String getIsSubmitted() {
        return isSubmitted;
    }

    public void setIsSubmitted(String isSubmitted) {
        this.isSubmitted = isSubmitted;
    }

    public String getNoOfMembersAttended() {
        return noOfMembersAttended;
    }

    public void setNoOfMembersAttended(String noOfMembersAttended) {
        this.noOfMembersAttended = noOfMembersAttended;
    }

    public String getNoOfMealsProvided() {
        return noOfMealsProvided;
    }

    public void setNoOfMealsProvided(String noOfMealsProvided) {
        this.noOfMealsProvided = noOfMealsProvided;
    }

    public String getNoOfPlatesUtilized() {
        return noOfPlatesUtilized;
    }

    public void setNoOfPlatesUtilized(String noOfPlatesUtilized) {
        this.noOfPlatesUtilized = noOfPlatesUtilized;
    }

    public String getNoOfGlassesUtilized() {
        return noOfGlassesUtilized;
    }

    public void setNoOfGlassesUtilized(String noOfGlassesUtilized) {
        this.noOfGlassesUtilized = noOfGlassesUtilized;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getDateOfPTMConducted() {
        return dateOfPTMConducted;
    }

    public void setDateOfPTMConducted(String dateOfPTMConducted) {
        this.dateOfPTMConducted = dateOfPTMConducted;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getResponseCode() {
        return responseCode;
    }

    public void setResponseCode(String responseCode) {
        this.responseCode = responseCode;
    }

    public ArrayList<CommonList> getMealTypesDetails() {
        return mealTypesDetails;
    }

    public void setMealTypesDetails(ArrayList<CommonList> mealTypesDetails) {
        this.mealTypesDetails = mealTypesDetails;
    }
}
