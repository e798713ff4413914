/*
 * Tests the metrics recorder, its AES helper, the session timer and the crash handler. RxJava's
 * single scheduler is replaced through RxJavaPlugins by the sends field, so sends stay queued on a
 * TestScheduler unless a test sets sends to trampoline, which runs them at once on the calling
 * thread. holdAgain puts a fresh TestScheduler back after each test, and release resets the
 * plugins after the class. rows counts unsent rows of one event key in a recorder's table.
 */
package metric.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.database.Cursor;

import com.fut.android.support.metrica.FutMetrica;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Collections;
import java.util.List;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.analytics.db.MetricDatabase;
import app.analytics.db.entity.EventEntity;
import app.analytics.event.AdEvent;
import app.analytics.event.CrashEvent;
import app.telemetry.ApiClient;
import app.telemetry.CrashHandler;
import app.telemetry.SessionTracker;
import app.telemetry.crypto.AesCrypto;
import io.reactivex.Scheduler;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.schedulers.TestScheduler;

@RunWith(RobolectricTestRunner.class)
public class MetricsTest {
  /** Sends go to this scheduler: held (never run) unless a test runs them at once. */
  static Scheduler sends = new TestScheduler();

  @BeforeClass public static void holdSends() {
    // The lambda reads the static field on every call, so a later assignment to sends applies to
    // schedulers requested after it.
    RxJavaPlugins.setSingleSchedulerHandler(scheduler -> sends);
  }

  @After public void holdAgain() {
    // A new TestScheduler drops any work the last test left queued.
    sends = new TestScheduler();
  }

  @AfterClass public static void release() {
    RxJavaPlugins.reset();
  }

  static MetricRecorder recorder(String host) {
    // Each recorder pairs an ApiClient for the given host with a database named test.db.
    return new MetricRecorder(new ApiClient(host, false), MetricDatabase.create(RuntimeEnvironment.getApplication(), "test.db"));
  }

  static long rows(MetricRecorder recorder, String kind) {
    // blockingGet waits for the unsent rows, which are then filtered by their eventKey.
    return recorder.dao.getUnsentEvents().blockingGet().stream().filter(row -> row.eventKey.equals(kind)).count();
  }

  @Test public void recordedEventsReachTheServerAndLeaveTheTable() throws Exception {
    File log = File.createTempFile("metrics", ".log");
    Process server = new ProcessBuilder(System.getProperty("java.home") + "/bin/java",
        "stubs/metrics-server/MetricsServer.java", "0", log.getPath()).redirectErrorStream(true).start();
    try {
      // The first output line is the start message; from "http" on it is the base URL.
      String started = new BufferedReader(new InputStreamReader(server.getInputStream())).readLine();
      // Set before the recorder is built, so the send runs inside recordEvent and the log is
      // complete right after.
      sends = Schedulers.trampoline();
      MetricRecorder recorder = recorder(started.substring(started.indexOf("http")));
      recorder.recordEvent(new AdEvent(AdEvent.AdNetwork.ADMOB, AdEvent.AdFormat.NATIVE,
          AdEvent.AdEventType.REQUEST, "unit-7", "google_native", "finish_screen", 1L));
      String received = new String(Files.readAllBytes(log.toPath()), StandardCharsets.UTF_8);
      // The log must begin with the request path segment /602 and carry the ad unit id.
      assertTrue(received, received.startsWith("/602 ") && received.contains("unit-7"));
      // A successful send deletes the row, leaving the table empty.
      try (Cursor left = recorder.dao.database.query("SELECT COUNT(*) FROM Events", null)) {
        left.moveToFirst();
        assertEquals(0, left.getInt(0));
      }
    } finally {
      server.destroy();
    }
  }

  @Test public void failedSendLeavesRowsUnsentForTheNextTry() throws Exception {
    int closedPort;
    // Opening and closing a socket yields a port nothing listens on, so the send fails.
    try (ServerSocket socket = new ServerSocket(0)) {
      closedPort = socket.getLocalPort();
    }
    sends = Schedulers.trampoline();
    MetricRecorder recorder = recorder("http://127.0.0.1:" + closedPort + "/");
    recorder.recordEvent(new CrashEvent("boom", "frame", "frame\n", 1L));
    List<EventEntity> unsent = recorder.dao.getUnsentEvents().blockingGet();
    assertEquals(1, unsent.size());
    // The row stays with its sending flag false, so a later try picks it up again.
    assertFalse(unsent.get(0).getEventSending());
  }

  @Test public void aesRoundTripThroughTheLayout() {
    // 16 characters make a 128-bit key.
    String key = "0123456789abcdef";
    AesCrypto sealed = new AesCrypto(null, null, null, key).encrypt("{\"success\":true}");
    // The one-argument constructor gets the sealed text, the key and a fixed suffix joined;
    // decrypting its cipherText must return the input.
    AesCrypto parsed = new AesCrypto(sealed.result + key + "MTY=");
    assertEquals("{\"success\":true}", parsed.decrypt(parsed.cipherText).result);
  }

  @Test public void aesBadKeyGivesAnErrorAndNoResult() {
    // "short" has five characters, 40 bits, so encrypt sets error and leaves result null.
    AesCrypto sealed = new AesCrypto(null, null, null, "short").encrypt("text");
    assertNull(sealed.result);
    assertEquals("Secret key's length must be 128, 192 or 256 bits", sealed.error);
    // Parsing with the same short key also decrypts to a null result.
    AesCrypto parsed = new AesCrypto("AAAA" + "short" + "NQ==");
    assertNull(parsed.decrypt(parsed.cipherText).result);
  }

  @Test public void sessionEventEveryTenForegroundSecondsUntilTenMinutes() throws Exception {
    SessionTracker tracker = new SessionTracker(RuntimeEnvironment.getApplication(), Collections.emptyList());
    // A tick while not in the foreground adds no event.
    tracker.onTimerTick(0L);
    assertEquals(0, tracker.eventCounter.get());
    tracker.inForeground = true;
    // At tick 10 exactly one row exists and by tick 700 there are 59, so with one event per ten
    // ticks the last falls at tick 590 and nothing follows the ten-minute mark.
    for (int tick = 1; tick <= 700; tick++) {
      tracker.onTimerTick((long) tick);
      if (tick == 10) {
        // Sends are held, so the session rows stay unsent in the global tracker's table and rows
        // counts them.
        assertEquals(1, rows(FutMetrica.getTracker(), "AppSessionEvent"));
      }
    }
    assertEquals(59, rows(FutMetrica.getTracker(), "AppSessionEvent"));
    assertEquals(59, tracker.sequenceCounter.get());
  }

  @Test public void crashIsRecordedThenHandedOn() {
    Application app = RuntimeEnvironment.getApplication();
    // A one-element array lets the lambda store the throwable it receives.
    Throwable[] handedOn = new Throwable[1];
    Intent restart = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
    CrashHandler handler = new CrashHandler(app, restart, (thread, throwable) -> handedOn[0] = throwable);
    RuntimeException crash = new RuntimeException("boom");
    handler.uncaughtException(Thread.currentThread(), crash);
    // The same throwable reaches the next handler, after the launch intent is started.
    assertSame(crash, handedOn[0]);
    assertEquals(restart.getComponent(), shadowOf(app).getNextStartedActivity().getComponent());
    // The crash row stays unsent because sends are held.
    assertEquals(1, rows(FutMetrica.getTracker(), "CrashEvent"));
  }
}
