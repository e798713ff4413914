/*
 * Immutable value whose three texts are stored as given, with no trimming or length limit; the
 * time comes from whoever builds the event.
 */
package app.analytics.event;

/**
 * An uncaught exception: its message, its first stack frame and the leading frames, one per line.
 */
public class CrashEvent {
  public final String message;
  public final String firstFrame;
  public final String stackTrace;
  public final long time;

  public CrashEvent(String message, String firstFrame, String stackTrace, long time) {
    this.message = message;
    this.firstFrame = firstFrame;
    this.stackTrace = stackTrace;
    this.time = time;
  }
}
