/*
 * Holds one section name, read from the Section key. It has a getter only.
 */
package com.ap.imms.beans;

import com.google.gson.annotations.SerializedName;

public class SectionsDatum {

    @SerializedName("Section")
    private String section;

    public String getSection() {
        return section;
    }
}
