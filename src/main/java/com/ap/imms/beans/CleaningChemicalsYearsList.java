package com.ap.imms.beans;

import hf.b_2;

/**
 * One YearsList entry; the id and name are both strings and are set independently.
 */
public class CleaningChemicalsYearsList {

    @b_2("YearId")
    private String yearId;
    @b_2("YearName")
    private String yearName;

    public String getYearId() {
        return yearId;
    }

    public void setYearId(String yearId) {
        this.yearId = yearId;
    }

    public String getYearName() {
        return yearName;
    }

    public void setYearName(String yearName) {
        this.yearName = yearName;
    }

}
