/*
 * Carries one Mega PTM report as JSON: the sender's session, module and user, the conduct date,
 * attendance and meal counts, the meal type, plate and glass counts, the version and a photo
 * string. Each accessor only reads or replaces one field, and Gson maps the fields by their
 * @SerializedName keys. Any value never set stays null and, with Gson's default settings, is left
 * out of the JSON.
 */
package com.ap.imms.beans;

import com.google.gson.annotations.SerializedName;

/**
 * Mega PTM submission. Names and strings match MegaPTMFetchingResponse for the shared values, so
 * one can be filled from the other field by field. It has no Status, IsSubmitted or
 * Response_Code. All counts are Strings, and nothing here checks that they are numeric or
 * non-negative.
 */
public  class MegaPTMSubmissionRequest {
    /**
     * SessionId, Module, UserId and Version use the same keys as MegaPTMFetchingRequest, so a
     * caller can copy those four values across unchanged.
     */
    @SerializedName("SessionId")
    private String sessionId;
    @SerializedName("Module")
    private String module;
    @SerializedName("UserId")
    private String userId;
    /**
     * The date is a plain String in whatever format the caller supplies, since nothing here parses
     * it.
     */
    @SerializedName("DateOfPTMConducted")
    private String dateOfPTMConducted;
    @SerializedName("NoOfMembersAttended")
    private String noOfMembersAttended;
    @SerializedName("NoOfMealsProvided")
    private String noOfMealsProvided;
    /**
     * TypeOfMealProvided goes as a single String; nothing here checks it against any list of meal
     * types.
     */
    @SerializedName("TypeOfMealProvided")
    private String typeOfMealProvided;
    @SerializedName("NoOfPlatesUtilized")
    private String noOfPlatesUtilized;
    @SerializedName("NoOfGlassesUtilized")
    private String noOfGlassesUtilized;
    @SerializedName("Version")
    private String version;
    /**
     * Image is held as the string the caller sets, with no encoding or size handling in this
     * class.
     */
    @SerializedName("Image")
    private String image;

    public String getSessionId() {
        return sessionId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public String getModule() {
        return module;
    }

    public void setModule(String module) {
        this.module = module;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getDateOfPTMConducted() {
        return dateOfPTMConducted;
    }

    public void setDateOfPTMConducted(String dateOfPTMConducted) {
        this.dateOfPTMConducted = dateOfPTMConducted;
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

    public String getTypeOfMealProvided() {
        return typeOfMealProvided;
    }

    public void setTypeOfMealProvided(String typeOfMealProvided) {
        this.typeOfMealProvided = typeOfMealProvided;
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

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }
}
