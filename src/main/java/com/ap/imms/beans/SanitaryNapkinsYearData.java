package com.ap.imms.beans;

import json.JsonKey;

/**
 * YearsList entry. Its YearId uses the same key that SanitaryNapkinsPhaseData also carries.
 */
public class SanitaryNapkinsYearData {
    @JsonKey("YearId")
    private String yearId;
    @JsonKey("YearName")
    private String yearName;

    public String getYearId() {
        return this.yearId;
    }

    public String getYearName() {
        return this.yearName;
    }

    public void setYearId(String yearId) {
        this.yearId = yearId;
    }

    public void setYearName(String yearName) {
        this.yearName = yearName;
    }
}
