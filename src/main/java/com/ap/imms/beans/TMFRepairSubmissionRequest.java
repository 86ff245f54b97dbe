package com.ap.imms.beans;

import hf.b_2;

import java.util.List;

/**
 * Has no getters, so nothing set here can be read back through this class's own methods.
 */
public class TMFRepairSubmissionRequest {
    @b_2("Module")
    private final String module;

    @b_2("SchoolId")
    private final String schoolId;

    @b_2("SessionId")
    private final String sessionId;

    @b_2("UserID")
    private final String userID;

    @b_2("Version")
    private final String version;

    @b_2("CategoryId")
    private final String CategoryId;

    @b_2("SubCategoryList")
    private final List<SubCategoryList> subCategoryList;

    /**
     * The list is stored by reference; changes the caller makes to it afterwards remain visible
     * here.
     */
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
