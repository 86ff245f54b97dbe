/*
 * Holds one selectable month-year entry: a display text, its id, and a checked state kept as text.
 * It has no Gson key annotations.
 */
package com.ap.imms.beans;

public class SanitaryNapkinMonthYear {
    private String monthYear;

    private  String monthYearId;
    /**
     * The field starts as the text "false", so an entry is unchecked until setIsChecked is called.
     * Callers compare this String, not a boolean.
     */
    private String isChecked="false";

    public String getIsChecked() {
        return isChecked;
    }

    public void setIsChecked(String isChecked) {
        this.isChecked = isChecked;
    }

    public String getMonthYear() {
        return monthYear;
    }

    public void setMonthYear(String monthYear) {
        this.monthYear = monthYear;
    }

    public String getMonthYearId() {
        return monthYearId;
    }

    public void setMonthYearId(String monthYearId) {
        this.monthYearId = monthYearId;
    }
}
