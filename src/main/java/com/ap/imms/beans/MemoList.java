package com.ap.imms.beans;

import hf.b_2;

/**
 * One memo entry. The annotation strings mix case ("DownloadLink", "fileName", "uploadDate"), and
 * the fields copy that case, so DownloadLink, ExplanationTxt and MemoId start with a capital.
 * uploadDate is a String with no format applied.
 */
public class MemoList {
    @b_2("DownloadLink")
    private String DownloadLink;

    @b_2("ExplanationTxt")
    private String ExplanationTxt;

    @b_2("MemoId")
    private String MemoId;

    @b_2("fileName")
    private String fileName;

    @b_2("uploadDate")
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
