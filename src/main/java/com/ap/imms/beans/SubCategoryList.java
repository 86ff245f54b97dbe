/*
 * Immutable record of one sub-category: id, name, status, item count and image. It has only a
 * constructor and no getters.
 */
package com.ap.imms.beans;

import com.google.gson.annotations.SerializedName;

public class SubCategoryList {
    /**
     * The fields are final and set only in the constructor. The JSON key "SubCatgoryName" must
     * match its spelling exactly.
     */
    @SerializedName("SubCategoryId")
    private final String SubCategoryId;
    @SerializedName("SubCatgoryName")
    private final String SubCatgoryName;
    @SerializedName("Status")
    private final String Status;
    @SerializedName("Items_Count")
    private final String Items_Count;
    @SerializedName("Image")
    private final String Image;

    /**
     * The arguments are assigned in order to id, name, status, items count and image.
     */
    public SubCategoryList(String subCategoryId, String subCatgoryName, String status, String items_Count, String image) {
        SubCategoryId = subCategoryId;
        SubCatgoryName = subCatgoryName;
        Status = status;
        Items_Count = items_Count;
        Image = image;
    }
}
