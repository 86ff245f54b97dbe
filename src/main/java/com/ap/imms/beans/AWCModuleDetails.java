/*
 * Carries a phase (id and name), a mandal (name and id), a godown name and registration number,
 * and a year-month value, all as strings behind public fields and pass-through accessors.
 */
package com.ap.imms.beans;

public class AWCModuleDetails {

  public String phaseId;
  public String phase;
  public String mandalName;
  /**
   * The field and its accessors are spelled madalId, so any code that looks them up by name must
   * use that spelling.
   */
  public String madalId;
  public String godownName;
  public String godownRegistrationNo;
  /**
   * Its format is not checked here; the text is stored exactly as set.
   */
  public String yearMonth;

  public String getPhaseId(){ return phaseId;  }

  public String getPhase(){
      return  phase;
  }
  public String getMandalName(){
      return  mandalName;
  }
  public String getMadalId(){
      return  madalId;
  }
  public String getGodownName(){
      return  godownName;
  }
  public String getGodownRegistrationNo(){
      return  godownRegistrationNo;
  }
  public String getYearMonth(){
      return  yearMonth;
  }


    public void setPhaseId(String phaseId) { this.phaseId = phaseId;     }
  public void setPhase(String phase) {
      this.phase = phase;
  }
  public void setMandalName(String mandalName) {
      this.mandalName = mandalName;
  }
  public void setMadalId(String madalId) {
      this.madalId = madalId;
  }
  public void setGodownName(String godownName) {
      this.godownName = godownName;
  }
  public void setGodownRegistrationNo(String godownRegistrationNo) {
      this.godownRegistrationNo = godownRegistrationNo;
  }
  public void setYearMonth(String yearMonth) {
      this.yearMonth = yearMonth;
  }
}
