/*
 * Plain holder for a module id, a module name and an int, all set through the constructor. It has
 * no Gson annotations, so any serialisation would use the field names as keys.
 */
package com.ap.imms.beans;

public class JrCollegeDashboardData {

    private String moduleId;
    private String moduleName;
    /**
     * The int is stored as given. The class puts no limit on it and does nothing else with it.
     */
    private int moduleBg;

    public JrCollegeDashboardData(String moduleId, String moduleName, int moduleBg) {
        this.moduleId = moduleId;
        this.moduleName = moduleName;
        this.moduleBg = moduleBg;
    }

    public int getModuleBg() {
        return moduleBg;
    }

    public String getModuleId() {
        return moduleId;
    }

    public String getModuleName() {
        return moduleName;
    }

    public void setModuleBg(int moduleBg) {
        this.moduleBg = moduleBg;
    }

    public void setModuleId(String moduleId) {
        this.moduleId = moduleId;
    }

    public void setModuleName(String moduleName) {
        this.moduleName = moduleName;
    }
}
