/*
 * Immutable record of one ad lifecycle step: the network, the format, what happened, and which
 * unit, ad name and placement it concerns. adUnitId may be null when the ad object has none. time
 * is set by the caller, and the track functions pass epoch milliseconds.
 */
package app.analytics.event;

/**
 * One ad request or ad callback, as reported to the metrics tracker.
 */
public class AdEvent {
  public enum AdNetwork { ADMOB, FACEBOOK }

  public enum AdFormat { BANNER, INTER, NATIVE }

  public enum AdEventType { REQUEST, LOADED, FAILED, IMPRESSION, CLICKED, CLOSED }

  public final AdNetwork network;
  public final AdFormat format;
  public final AdEventType type;
  public final String adUnitId;
  public final String adName;
  public final String placement;
  public final long time;

  public AdEvent(AdNetwork network, AdFormat format, AdEventType type, String adUnitId, String adName, String placement, long time) {
    this.network = network;
    this.format = format;
    this.type = type;
    this.adUnitId = adUnitId;
    this.adName = adName;
    this.placement = placement;
    this.time = time;
  }
}
