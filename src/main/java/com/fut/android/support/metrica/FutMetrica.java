package com.fut.android.support.metrica;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import java.util.List;

import app.analytics.db.MetricDatabase;
import app.telemetry.ApiClient;
import app.telemetry.CrashHandler;
import app.telemetry.SessionTracker;
import metric.core.MetricRecorder;

/**
 * Entry of the metrics library: the application sets it up once, then every part of the app
 * reports through getTracker().
 */
public final class FutMetrica {
  /** Manifest meta-data naming the metrics server; the replacement in stubs/metrics-server listens on the default. */
  public static final String HOST_META_DATA = "metrica_host";
  public static final String DEFAULT_HOST = "http://127.0.0.1:8602/";
  public static final String DATABASE_NAME = "metrica_events.db";

  private static MetricRecorder tracker;
  private static CrashHandler crashHandler;

  private FutMetrica() {
  }

  /**
   * Builds the tracker, starts session tracking (activities named in excludedActivities do not
   * count) and installs the crash handler ahead of the previous default handler.
   */
  public static void setup(Application application, List<String> excludedActivities) {
    boolean debuggable = (application.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    tracker = new MetricRecorder(new ApiClient(host(application), debuggable), MetricDatabase.create(application, DATABASE_NAME));
    tracker.resendPending();
    new SessionTracker(application, excludedActivities);
    Intent restartIntent = application.getPackageManager().getLaunchIntentForPackage(application.getPackageName());
    crashHandler = new CrashHandler(application, restartIntent, Thread.getDefaultUncaughtExceptionHandler());
    Thread.setDefaultUncaughtExceptionHandler(crashHandler);
  }

  public static String host(Application application) {
    try {
      Bundle metaData = application.getPackageManager()
          .getApplicationInfo(application.getPackageName(), PackageManager.GET_META_DATA).metaData;
      return metaData != null ? metaData.getString(HOST_META_DATA, DEFAULT_HOST) : DEFAULT_HOST;
    } catch (PackageManager.NameNotFoundException e) {
      return DEFAULT_HOST;
    }
  }

  public static MetricRecorder getTracker() {
    return tracker;
  }

  public static CrashHandler getCrashHandler() {
    return crashHandler;
  }
}
