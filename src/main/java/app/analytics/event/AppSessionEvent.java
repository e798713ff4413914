/*
 * Immutable value that keeps the counters as text exactly as given, with the session's id and a
 * caller-supplied time; nothing here checks or computes them.
 */
package app.analytics.event;

/**
 * A numbered report of ten more foreground seconds in one session of the app.
 */
public class AppSessionEvent {
  public final String sessionNumber;
  public final String sequence;
  public final String sessionId;
  public final long time;

  public AppSessionEvent(String sessionNumber, String sequence, String sessionId, long time) {
    this.sessionNumber = sessionNumber;
    this.sequence = sequence;
    this.sessionId = sessionId;
    this.time = time;
  }
}
