/*
 * Builds the component from an AppModule and implements each injection entry point. The module's
 * context factory is wrapped once in a caching provider, so the application context is fetched
 * from the module at most once and then reused. Each Inject call goes through a private helper
 * that passes a newly built MasterDB to that screen's members injector. Every injected screen
 * therefore gets its own database object, and all of them share the same context.
 */
package com.ap.imms.dagger;

import android.content.Context;

import com.ap.imms.db.MasterDB;
import com.ap.imms.headmaster.AttendanceNewActivity;
import com.ap.imms.headmaster.AttendanceNewActivity_MembersInjector;
import com.ap.imms.headmaster.HMDashboardNewActivity;
import com.ap.imms.headmaster.HMDashboardNewActivity_MembersInjector;
import com.ap.imms.imms.DashBoard;
import com.ap.imms.imms.DashBoard_MembersInjector;
import com.ap.imms.imms.LoginActivity;
import com.ap.imms.imms.LoginActivity_MembersInjector;
import com.ap.imms.imms.NewDashBoardSearchActivity;
import com.ap.imms.imms.NewDashBoardSearchActivity_MembersInjector;

import dagger.internal.DoubleCheck;

import javax.inject.Provider;

import java.util.Objects;

public final class DaggerAppComponent implements AppComponent {
  /**
   * Holds the cached provider set in initialize; every MasterDB takes its context from it.
   */
  private Provider<Context> provideAppContextProvider;

  /**
   * The constructor only runs initialize, so the provider field is set before any Inject or getDB
   * call.
   */
  private DaggerAppComponent(AppModule appModuleParam) {
    initialize(appModuleParam);

  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final AppModule appModuleParam) {
    Provider<Context> provider = AppModule_ProvideAppContextFactory.create(appModuleParam);
    // wrap in the caching provider unless it already is one
    this.provideAppContextProvider = DoubleCheck.provider(provider);
  }

  private AttendanceNewActivity injectAttendanceNewActivity(AttendanceNewActivity instance) {
    // getDB is called once per injection, so no MasterDB is shared between screens.
    AttendanceNewActivity_MembersInjector.injectMasterDB(instance, getDB());
    return instance;
  }

  private DashBoard injectDashBoard(DashBoard instance) {
    DashBoard_MembersInjector.injectMasterDB(instance, getDB());
    return instance;
  }

  private HMDashboardNewActivity injectHMDashboardNewActivity(HMDashboardNewActivity instance) {
    HMDashboardNewActivity_MembersInjector.injectMasterDB(instance, getDB());
    return instance;
  }

  private LoginActivity injectLoginActivity(LoginActivity instance) {
    LoginActivity_MembersInjector.injectMasterDB(instance, getDB());
    return instance;
  }

  private NewDashBoardSearchActivity injectNewDashBoardSearchActivity(NewDashBoardSearchActivity instance) {
    NewDashBoardSearchActivity_MembersInjector.injectMasterDB(instance, getDB());
    return instance;
  }

  @Override
  public void Inject(LoginActivity loginActivity) {
    injectLoginActivity(loginActivity);
  }

  @Override
  public void Inject(AttendanceNewActivity attendanceNewActivity) {
    injectAttendanceNewActivity(attendanceNewActivity);
  }

  @Override
  public MasterDB getDB() {
    // Builds a new MasterDB on every call; only the context behind it is cached.
    return new MasterDB(provideAppContextProvider.get());
  }

  @Override
  public void Inject(HMDashboardNewActivity hmDashboardNewActivity) {
    injectHMDashboardNewActivity(hmDashboardNewActivity);
  }

  @Override
  public void Inject(DashBoard dashBoard) {
    injectDashBoard(dashBoard);
  }

  @Override
  public void Inject(NewDashBoardSearchActivity newDashBoardSearchActivity) {
    injectNewDashBoardSearchActivity(newDashBoardSearchActivity);
  }

  public static final class Builder {
    private AppModule appModule;

    private Builder() {
    }

    public Builder appModule(AppModule appModule) {
      // Passing null fails right away with NullPointerException instead of at build time.
      this.appModule = Objects.requireNonNull(appModule);
      return this;
    }

    public AppComponent build() {
      // build refuses to run if appModule was never set, since initialize needs it to create the
      // context provider.
      if (appModule == null) {
        throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerAppComponent(appModule);
    }
  }
}
