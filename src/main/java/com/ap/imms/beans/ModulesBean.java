/*
 * Holds a dashboard tile's id and name. MasterDB.getModulesList fills it through Gson from a
 * JsonObject with these keys, since it has no setters.
 */
package com.ap.imms.beans;

import com.google.gson.annotations.SerializedName;

public class ModulesBean {

    @SerializedName("ModuleId")
    private String moduleId;

    @SerializedName("ModuleName")
    private String moduleName;

    public String getModuleId() {
        return moduleId;
    }

    public String getModuleName() {
        return moduleName;
    }
}
