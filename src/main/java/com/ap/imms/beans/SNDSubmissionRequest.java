/*
 * Carries one student's sanitary napkin record for submission. It holds indent and received counts
 * for large and regular napkins, their totals, the student, class and indent ids, and the user,
 * module, version and session. Gson serializes the fields under the annotated keys. Every count is
 * a String, and nothing here parses it or checks that a total equals the sum of its large and
 * regular parts. For example, large 2 and regular 3 with total 6 would be sent as given.
 */
package com.ap.imms.beans;

import com.google.gson.annotations.SerializedName;

public class SNDSubmissionRequest {

    @SerializedName("Module")
    private String module;
    @SerializedName("TotalIndent")
    private String totalIndent;
    /**
     * The key LargeNapkinReceived is singular while the field name is plural. The key text, not
     * the field name, is what Gson writes.
     */
    @SerializedName("LargeNapkinReceived")
    private String largeNapkinsReceived;
    @SerializedName("IndentId")
    private String indentId;
    @SerializedName("StudentId")
    private String studentId;
    @SerializedName("ClassId")
    private String classId;
    @SerializedName("LargeNapkinIndent")
    private String largeNapkinsIndent;
    /**
     * The user goes out under the UserID key, as in the students request, and not under UserName.
     */
    @SerializedName("UserID")
    private String userId;
    @SerializedName("RegularNapkinIndent")
    private String regularNapkinsIndent;
    @SerializedName("SessionId")
    private String sessionId;
    @SerializedName("Version")
    private String version;
    @SerializedName("TotalReceived")
    private String totalReceived;
    /**
     * Gson writes this key exactly as spelled here. It differs from the RegularNapkinReceived key
     * that SNDistributionStudentsData reads, so a value read from a student record must be copied
     * across with the setters, not through a shared JSON shape.
     */
    @SerializedName("RegularNaplinReceived")
    private String regularNapkinsReceived;


    public String getClassId() {
        return classId;
    }

    public String getIndentId() {
        return indentId;
    }

    public String getLargeNapkinsIndent() {
        return largeNapkinsIndent;
    }

    public String getLargeNapkinsReceived() {
        return largeNapkinsReceived;
    }

    public String getModule() {
        return module;
    }

    public String getRegularNapkinsIndent() {
        return regularNapkinsIndent;
    }

    public String getRegularNapkinsReceived() {
        return regularNapkinsReceived;
    }

    public String getSessionId() {
        return sessionId;
    }

    public String getStudentId() {
        return studentId;
    }

    public String getTotalIndent() {
        return totalIndent;
    }

    public String getTotalReceived() {
        return totalReceived;
    }

    public String getUserId() {
        return userId;
    }

    public String getVersion() {
        return version;
    }

    public void setClassId(String classId) {
        this.classId = classId;
    }

    public void setIndentId(String indentId) {
        this.indentId = indentId;
    }

    public void setLargeNapkinsIndent(String largeNapkinsIndent) {
        this.largeNapkinsIndent = largeNapkinsIndent;
    }

    public void setLargeNapkinsReceived(String largeNapkinsReceived) {
        this.largeNapkinsReceived = largeNapkinsReceived;
    }

    public void setModule(String module) {
        this.module = module;
    }

    public void setRegularNapkinsIndent(String regularNapkinsIndent) {
        this.regularNapkinsIndent = regularNapkinsIndent;
    }

    public void setRegularNapkinsReceived(String regularNapkinsReceived) {
        this.regularNapkinsReceived = regularNapkinsReceived;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public void setStudentId(String studentId) {
        this.studentId = studentId;
    }

    public void setTotalIndent(String totalIndent) {
        this.totalIndent = totalIndent;
    }

    public void setTotalReceived(String totalReceived) {
        this.totalReceived = totalReceived;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}
