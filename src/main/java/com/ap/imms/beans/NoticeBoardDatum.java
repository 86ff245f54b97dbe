/*
 * Holds one notice board entry read from JSON: its file name, description, upload date and
 * download link. Each is kept as the string the server sent, and each has a getter only.
 */
package com.ap.imms.beans;

import com.google.gson.annotations.SerializedName;

public class NoticeBoardDatum {

    @SerializedName("FileName")
    private String fileName;

    @SerializedName("Description")
    private String description;

    @SerializedName("UploadDate")
    private String uploadDate;

    @SerializedName("DownloadLink")
    private String downloadLink;

    public String getFileName() {
        return fileName;
    }

    public String getDescription() {
        return description;
    }

    public String getUploadDate() {
        return uploadDate;
    }

    public String getDownloadLink() {
        return downloadLink;
    }
}
