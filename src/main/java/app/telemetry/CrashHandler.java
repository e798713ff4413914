/*
 * Handles an uncaught exception by recording a CrashEvent, removing any overlay view, launching
 * the restart intent and finishing the most recently created activity. It then passes the
 * exception to the previous handler. That activity is tracked by lifecycle callbacks registered in
 * the constructor and held weakly, so it is not kept alive.
 */
package app.telemetry;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;

import com.fut.android.support.metrica.FutMetrica;

import java.lang.ref.WeakReference;

import metric.core.MetricRecorder;
import app.analytics.event.CrashEvent;

public class CrashHandler implements Thread.UncaughtExceptionHandler {
  public static final String TAG = CrashHandler.class.getSimpleName();
  public final Context context;
  public final WindowManager windowManager;
  public Intent restartIntent;
  public Thread.UncaughtExceptionHandler defaultHandler;
  public View overlay;
  public WeakReference<Activity> activityRef;

  public CrashHandler(Application context, Intent restartIntent, Thread.UncaughtExceptionHandler defaultHandler) {
    this.context = context;
    this.restartIntent = restartIntent;
    this.defaultHandler = defaultHandler;
    windowManager = (WindowManager) this.context.getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
    context.registerActivityLifecycleCallbacks(new ActivityLifecycleAdapter() {
      @Override public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        activityRef = new WeakReference<>(activity);
      }
    });
  }

  @Override public void uncaughtException(Thread thread, Throwable throwable) {
    MetricRecorder tracker = FutMetrica.getTracker();
    // Indexing frame 0 requires the throwable to have at least one stack frame.
    tracker.recordEvent(new CrashEvent(throwable.getMessage(), throwable.getStackTrace()[0].toString(), getStackTrace(throwable), System.currentTimeMillis()));
    if (overlay != null) try {
      windowManager.removeViewImmediate(overlay);
      Log.e(TAG, "Overlay View Removed");
    } catch (Exception e) {
      e.printStackTrace();
    }
    if (restartIntent != null) {
      // This starts from the application context, so the intent needs FLAG_ACTIVITY_NEW_TASK for
      // the platform to allow it.
      context.startActivity(restartIntent);
    }
    Activity activity = activityRef != null ? activityRef.get() : null;
    if (activity != null) {
      activity.finish();
    }
    // Delegating last lets the previous handler end the crash as it normally would; defaultHandler
    // must be non-null.
    defaultHandler.uncaughtException(thread, throwable);
  }

  // Joins at most the first 21 stack frames, one per line.
  private String getStackTrace(Throwable throwable) {
    StringBuilder builder = new StringBuilder();
    // With 30 frames the loop stops after i = 20, giving 21 lines; with 5 frames the length check
    // ends it at 5 lines.
    for (int i = 0; i <= 20 && i < throwable.getStackTrace().length; i++) {
      builder.append(throwable.getStackTrace()[i].toString() + "\n");
    }
    return builder.toString();
  }
}
