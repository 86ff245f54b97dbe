/*
 * Groups a phase, a school name and id, and an indent value as strings behind public fields with
 * plain getters and setters; fields left unset stay null.
 */
package com.ap.imms.beans;

public class AWCGodownDetails {

    public String phase;
    public String schoolName;
    /**
     * Stored as text, so callers that add or compare indents must parse it first.
     */
    public String indentValue;
    public String schoolId;

    public String getIndentValue(){
        return  indentValue;
    }
    public String getPhase(){
        return  phase;
    }
    public String getSchoolId(){
        return  schoolId;
    }
    public String getSchoolName(){
        return  schoolName;
    }



    public void setIndentValue(String indentValue) {
        this.indentValue = indentValue;
    }
    public void setPhase(String phase) {
        this.phase = phase;
    }
    public void setSchoolId(String schoolId) {
        this.schoolId = schoolId;
    }
    public void setSchoolName(String schoolName) {
        this.schoolName = schoolName;
    }
}
