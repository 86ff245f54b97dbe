/*
 * Pairs an option's value text with a catId through plain getters and setters, with no Gson
 * annotations and only the implicit no-arg constructor.
 */
package com.ap.imms.beans;

public class RadioValues {

    private String value;
    private String catId;


    public String getCatId() {
        return catId;
    }

    public void setCatId(String catId) {
        this.catId = catId;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
