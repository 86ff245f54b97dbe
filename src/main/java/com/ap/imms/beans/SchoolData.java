/*
 * Holds one school's memo record: the school id and name, the head master's name, a memo id, a
 * memo flag, a link and explanation text. Gson maps each field from its annotated key.
 */
package com.ap.imms.beans;

import com.google.gson.annotations.SerializedName;

public class SchoolData {
    /**
     * Five fields use capitalized Java names and two use lower camel case. Gson takes its keys
     * from the annotations, so these Java names affect only the Java code, not the JSON.
     */
    @SerializedName("ExplanationTxt")
    private String ExplanationTxt;
    @SerializedName("HMName")
    private String HMName;
    /**
     * A string flag. Compare it with equals; a missing MemoFlag key leaves it null, so call equals
     * on the constant rather than on the field.
     */
    @SerializedName("MemoFlag")
    private String MemoFlag;
    @SerializedName("SchoolId")
    private String SchoolId;
    @SerializedName("SchoolName")
    private String SchoolName;
    @SerializedName("MemoId")
    private String memoId;
    /**
     * The link is kept as a plain string, and nothing here checks that it is well formed.
     */
    @SerializedName("MemoLink")
    private String memoLink;

    public String getExplanationTxt() {
        return this.ExplanationTxt;
    }

    public String getHMName() {
        return this.HMName;
    }

    public String getMemoFlag() {
        return this.MemoFlag;
    }

    public String getMemoId() {
        return this.memoId;
    }

    public String getMemoLink() {
        return this.memoLink;
    }

    public String getSchoolId() {
        return this.SchoolId;
    }

    public String getSchoolName() {
        return this.SchoolName;
    }

    /**
     * The setters take lower-camel parameters and assign them to the capitalized fields, so the
     * getters and setters follow the usual bean names even though the fields do not.
     */
    public void setExplanationTxt(String explanationTxt) {
        this.ExplanationTxt = explanationTxt;
    }

    public void setHMName(String hmName) {
        this.HMName = hmName;
    }

    public void setMemoFlag(String memoFlag) {
        this.MemoFlag = memoFlag;
    }

    public void setMemoId(String memoId) {
        this.memoId = memoId;
    }

    public void setMemoLink(String memoLink) {
        this.memoLink = memoLink;
    }

    public void setSchoolId(String schoolId) {
        this.SchoolId = schoolId;
    }

    public void setSchoolName(String schoolName) {
        this.SchoolName = schoolName;
    }
}
