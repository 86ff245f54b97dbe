package com.ap.imms.beans;

import hf.b_2;

/**
 * Same five fields as AyahNamesRequest, plus type, which is annotated "AttdFlag".
 */
public class AyahNamesRequest1 {

    @b_2("Module")
    private final String module;
    @b_2("SchoolId")
    private final String schoolId;
    @b_2("SessionId")
    private final String sessionId;
    @b_2("UserID")
    private final String userID;
    @b_2("Version")
    private final String version;

    @b_2("AttdFlag")
    private final String type;

    /**
     * type comes last; all six arguments are strings, so a swapped order still compiles.
     */
    public AyahNamesRequest1(String module, String schoolId, String sessionId, String userID, String version,String type) {
        this.module = module;
        this.schoolId = schoolId;
        this.sessionId = sessionId;
        this.userID = userID;
        this.version = version;
        this.type=type;
    }

}
