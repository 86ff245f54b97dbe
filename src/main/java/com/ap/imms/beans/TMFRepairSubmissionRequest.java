/*
 * Outbound JSON body for a TMF repair submission, built once through the constructor and having no
 * getters: it only feeds Gson, which reads the final fields directly.
 */
package com.ap.imms.beans;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TMFRepairSubmissionRequest {
    @SerializedName("Module")
    private final String module;

    @SerializedName("SchoolId")
    private final String schoolId;

    @SerializedName("SessionId")
    private final String sessionId;

    @SerializedName("UserID")
    private final String userID;

    @SerializedName("Version")
    private final String version;

    @SerializedName("CategoryId")
    private final String CategoryId;

    /**
     * Nested as a JSON array of SubCategoryList objects; the constructor stores the given list
     * reference, so changes made to that list before serialization are sent.
     */
    @SerializedName("SubCategoryList")
    private final List<SubCategoryList> subCategoryList;

    public TMFRepairSubmissionRequest(String module, String schoolId, String sessionId, String userID, String version, String categoryId, List<SubCategoryList> subCategoryList) {
        this.module = module;
        this.schoolId = schoolId;
        this.sessionId = sessionId;
        this.userID = userID;
        this.version = version;
        CategoryId = categoryId;
        this.subCategoryList = subCategoryList;
    }
}
