/*
 * Holds one memo entry read from JSON: a download link, explanation text, memo id, file name and
 * upload date, each a String with a plain getter and setter.
 */
package com.ap.imms.beans;

import com.google.gson.annotations.SerializedName;

public class MemoList {
    /**
     * The keys mix DownloadLink, ExplanationTxt and MemoId with lower-case fileName and
     * uploadDate. Gson matches them exactly, so a key sent in a different case leaves its field
     * null.
     */
    @SerializedName("DownloadLink")
    private String DownloadLink;

    @SerializedName("ExplanationTxt")
    private String ExplanationTxt;

    @SerializedName("MemoId")
    private String MemoId;

    @SerializedName("fileName")
    private String fileName;

    @SerializedName("uploadDate")
    private String uploadDate;

    public void setDownloadLink(String DownloadLink) {
        this.DownloadLink = DownloadLink;
    }

    public String getDownloadLink() {
        return DownloadLink;
    }

    public void setExplanationTxt(String ExplanationTxt) {
        this.ExplanationTxt = ExplanationTxt;
    }

    public String getExplanationTxt() {
        return ExplanationTxt;
    }

    public void setMemoId(String MemoId) {
        this.MemoId = MemoId;
    }

    public String getMemoId() {
        return MemoId;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getFileName() {
        return fileName;
    }

    public void setUploadDate(String uploadDate) {
        this.uploadDate = uploadDate;
    }

    public String getUploadDate() {
        return uploadDate;
    }
}
