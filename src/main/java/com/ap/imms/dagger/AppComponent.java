/*
 * Declares the injection entry points: each Inject overload fills one screen's MasterDB field, and
 * getDB hands out a database object directly.
 */
package com.ap.imms.dagger;

import com.ap.imms.db.MasterDB;
import com.ap.imms.headmaster.AttendanceNewActivity;
import com.ap.imms.headmaster.HMDashboardNewActivity;
import com.ap.imms.imms.DashBoard;
import com.ap.imms.imms.LoginActivity;
import com.ap.imms.imms.NewDashBoardSearchActivity;

public interface AppComponent {

    //LoginActivity.java
    void Inject(LoginActivity loginActivity);

    //AttendanceNewActivity.java
    void Inject(AttendanceNewActivity attendanceNewActivity);
    
    /**
     * Each call yields a new MasterDB built on the application context.
     */
    MasterDB getDB();

    // HMDashBoardNewActivity.java
    void Inject(HMDashboardNewActivity hmDashboardNewActivity);

    void Inject(DashBoard dashBoard);

    void Inject(NewDashBoardSearchActivity newDashBoardSearchActivity);
}
