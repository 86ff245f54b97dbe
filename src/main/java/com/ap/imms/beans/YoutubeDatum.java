/*
 * One entry of the Youtube_Data list, a description and a redirection link read from JSON by Gson
 * and held as plain strings, with no check that the link is well formed.
 */
package com.ap.imms.beans;

import com.google.gson.annotations.SerializedName;

public class YoutubeDatum {
    @SerializedName("Description")
    private String description;

    @SerializedName("RedirectionLink")
    private String redirectionLink;

    public String getDescription() {
        return description;
    }

    public String getRedirectionLink() {
        return redirectionLink;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setRedirectionLink(String redirectionLink) {
        this.redirectionLink = redirectionLink;
    }
}
