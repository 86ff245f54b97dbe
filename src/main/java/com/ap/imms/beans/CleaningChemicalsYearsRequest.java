/*
 * Request body for fetching the years list, built with setters and sent by Gson. Besides the
 * session keys, it carries the caller's designation, two is-flags and an item name.
 */
package com.ap.imms.beans;

import com.google.gson.annotations.SerializedName;

public class CleaningChemicalsYearsRequest {

@SerializedName("Version")
private String version;
@SerializedName("SessionId")
private String sessionId;

@SerializedName("Module")
private String module;
/**
 * The UserID key is fed from the userName field, so the value passed to setUserName is sent as the
 * user id.
 */
@SerializedName("UserID")
private String userName;
@SerializedName("Designation")
private String designation;
/**
 * Both flags are strings, so whatever text the caller sets, null included, is sent as is.
 */
@SerializedName("IsAnganwadi")
private String isAnganwadi;
@SerializedName("IsClusterHM")
private String isClusterHM;
@SerializedName("Item")
private String itemName;

public String getVersion() {
return version;
}

public void setVersion(String version) {
this.version = version;
}

public String getSessionId() {
return sessionId;
}

public void setSessionId(String sessionId) {
this.sessionId = sessionId;
}

public String getModule() {
return module;
}

public void setModule(String module) {
this.module = module;
}

public String getUserName() {
return userName;
}

public void setUserName(String userName) {
this.userName = userName;
}

public String getDesignation() {
return designation;
}

public void setDesignation(String designation) {
this.designation = designation;
}

public String getIsAnganwadi() {
return isAnganwadi;
}

public void setIsAnganwadi(String isAnganwadi) {
this.isAnganwadi = isAnganwadi;
}

public String getIsClusterHM() {
return isClusterHM;
}

public void setIsClusterHM(String isClusterHM) {
this.isClusterHM = isClusterHM;
}

public String getItemName() {
return itemName;
}

public void setItemName(String itemName) {
this.itemName = itemName;
}

}
