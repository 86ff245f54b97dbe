/*
 * A Gson bean read from "Id" and "Name". It has only getters, so both values come from
 * deserialization.
 */
package com.ap.imms.beans;

import com.google.gson.annotations.SerializedName;

public class CommonList {

    @SerializedName("Id")
    private String id;

    @SerializedName("Name")
    private String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
