/*
 * Holds one mandal's id and name under the JSON keys MandalId and MandalName; the accessors only
 * store and return these strings.
 */
package com.ap.imms.beans;

import com.google.gson.annotations.SerializedName;

public class MandalList {
    @SerializedName("MandalId")
    private String mMandalId;

    @SerializedName("MandalName")
    private String mMandalName;

    public void setMandalId(String nMandalId) {
        this.mMandalId = nMandalId;
    }

    public String getMandalId() {
        return mMandalId;
    }

    public void setMandalName(String nMandalName) {
        this.mMandalName = nMandalName;
    }

    public String getMandalName() {
        return mMandalName;
    }
}
