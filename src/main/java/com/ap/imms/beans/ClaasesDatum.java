/*
 * One entry holding a class value read from the Class JSON key.
 */
package com.ap.imms.beans;

import com.google.gson.annotations.SerializedName;

public class ClaasesDatum {
    @SerializedName("Class")
    private String _class;

    /**
     * Named getClass_ because Object.getClass is final and cannot be redeclared with a String
     * result.
     */
    public String getClass_() {
        return _class;
    }

    public void setClass_(String _class) {
        this._class = _class;
    }

    @Override
    public String toString() {
        return "ClaasesDatum{" +
                "_class='" + _class + '\'' +
                '}';
    }
}
