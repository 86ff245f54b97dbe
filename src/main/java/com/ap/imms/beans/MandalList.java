package com.ap.imms.beans;

import hf.b_2;

/**
 * One mandal entry with an id and a name, both Strings. The setter parameters use an n prefix
 * while the fields use m.
 */
public class MandalList {
    @b_2("MandalId")
    private String mMandalId;

    @b_2("MandalName")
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
