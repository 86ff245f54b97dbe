/*
 * One component entry: Gson fills the name from the Question key, the id from Id and the status
 * from Status, while changedStatus holds a separate status set through its setter.
 */
package com.ap.imms.beans;

import com.google.gson.annotations.SerializedName;

public class ComponentDetails {
    @SerializedName("Question")
    private String Name;
    @SerializedName("Id")
    private String ID;
    @SerializedName("Status")
    private String Status;

    /**
     * Without an annotation, Gson maps it by its own name, changedStatus, and it is not transient,
     * so it is also written out when set and this object is serialized.
     */
    private String changedStatus;




    public String getChangedStatus() {
        return changedStatus;
    }

    public void setChangedStatus(String changedStatus) {
        this.changedStatus = changedStatus;
    }



    public String getName() {
        return Name;
    }

    public void setName(String Name) {
        this.Name = Name;
    }
    public String getID() {
        return ID;
    }

    public void setID(String ID) {
        this.ID = ID;
    }
    public String getStatus() {
        return Status;
    }

    public void setStatus(String Status) {
        this.Status = Status;
    }
}
