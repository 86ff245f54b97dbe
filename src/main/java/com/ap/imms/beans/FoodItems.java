/*
 * Holds one food item as four string fields, each with a getter and setter. Nothing is checked, so
 * a field reads null until its setter runs.
 */
package com.ap.imms.beans;

public class FoodItems {

    /**
     * The id and both flags are stored as strings, not numbers or booleans, so callers have to
     * compare them as text.
     */
    private String Id;
    private String ImageFlag;
    private String MenuFlag;
    private String Name;

    public String getId() {
        return Id;
    }

    public String getImageFlag() {
        return ImageFlag;
    }

    public String getMenuFlag() {
        return MenuFlag;
    }

    public String getName() {
        return Name;
    }

    public void setId(String id) {
        Id = id;
    }

    public void setImageFlag(String imageFlag) {
        ImageFlag = imageFlag;
    }

    public void setMenuFlag(String menuFlag) {
        MenuFlag = menuFlag;
    }

    public void setName(String name) {
        Name = name;
    }
}
