/*
 * Reports periodic session events while the app is in the foreground. The constructor reads and
 * bumps a persisted session number, then registers lifecycle callbacks. Pause and stop clear
 * inForeground, while resume sets it and starts a one-second timer. That timer's ticks, delivered
 * on the main thread, drive onTimerTick, which counts foreground seconds and records an
 * AppSessionEvent at every tenth one.
 */
package app.telemetry;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentCallbacks2;
import android.content.ComponentName;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.util.Log;

import com.fut.android.support.metrica.FutMetrica;

import java.util.List;
import java.util.UUID;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;

import app.analytics.event.AppSessionEvent;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class SessionTracker {
  public String sessionId = UUID.randomUUID().toString();
  public Context appContext;
  public boolean inForeground = false;
  public boolean keepAlive = false;
  public Disposable timer;
  public AtomicLong eventCounter = new AtomicLong(0);
  public AtomicInteger sequenceCounter = new AtomicInteger(0);
  public int sessionNumber;

  public SessionTracker(Application application, List<String> excludedActivities) {

    appContext = application.getApplicationContext();
    // The value read here is this session's number, and the stored counter is then advanced for
    // the next launch. On first run nothing is stored yet, so this session is 1 and 2 is saved.
    sessionNumber = appContext.getSharedPreferences("metric_prefs", Context.MODE_PRIVATE).getInt("session_counter", 1);
    SharedPreferences sharedPref = appContext.getSharedPreferences("metric_prefs", Context.MODE_PRIVATE);
    int num = sharedPref.getInt("session_counter", 1);
    num = num + 1;
    sharedPref.edit().putInt("session_counter", num).apply();


    application.registerActivityLifecycleCallbacks(new ActivityLifecycleAdapter() {
      @Override public void onActivityStopped(Activity activity) {
        Log.e("APP_SESSION: ","ActivityStopped: "+activity.getClass().getSimpleName());
        inForeground = false;
      }

      @Override public void onActivityPaused(Activity activity) {
        Log.e("APP_SESSION: ","ActivityStopped: "+activity.getClass().getSimpleName());
        inForeground = false;
      }

      @Override public void onActivityStarted(Activity activity) {

      }

      @Override public void onActivityResumed(Activity activity) {
        ComponentName callingActivity = activity.getCallingActivity();
        // A resume coming from an excluded caller, matched by short class name, does not count as
        // foreground time.
        if (callingActivity != null && excludedActivities.contains(callingActivity.getShortClassName())){
          inForeground = false;
        } else {
          inForeground = true;
        }

        Log.e("APP_SESSION: ","ActivityStarted: "+activity.getClass().getSimpleName());
        // Excluded activities, matched by simple class name, set the flag above but never start
        // the timer.
        if (excludedActivities.contains(activity.getClass().getSimpleName())){
          return;
        }

        // The running timer is reused unless timer.isDisposed() returns true, so repeated resumes do not
        // stack timers.
        if (timer == null || timer.isDisposed()) {
          timer = Observable.interval(1L, TimeUnit.SECONDS)
                  .subscribeOn(Schedulers.io())
                  .observeOn(AndroidSchedulers.mainThread())
                  .subscribe((Consumer<Long>) SessionTracker.this::onTimerTick, Throwable::printStackTrace);
        }
      }
    });

    application.registerComponentCallbacks(new ComponentCallbacks2() {
      @Override public void onTrimMemory(int level) {
      }

      @Override public void onConfigurationChanged(Configuration newConfig) {
      }

      @Override public void onLowMemory() {

      }
    });
  }

  // Called once per second; reports a session event every 10 ticks during the first 10 minutes.
  public void onTimerTick(Long tick) throws Exception {
    // Ticks while neither flag is set are dropped without advancing eventCounter, so the counter
    // measures foreground seconds, not wall time.
    if (inForeground || keepAlive) {
      long counter =  eventCounter.addAndGet(1);
      // Ten minutes is 600 seconds, so events go out at counts 10, 20 up to 590, 59 in all.
      // sequenceCounter numbers them 1 to 59.
      if ((counter % 10 == 0) && (counter < TimeUnit.MINUTES.toSeconds(10))) {
        FutMetrica.getTracker().recordEvent(
                new AppSessionEvent(sessionNumber + "", sequenceCounter.incrementAndGet()+"",sessionId, System.currentTimeMillis())
        );
      }
    }
  }
}
