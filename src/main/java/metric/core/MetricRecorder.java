package metric.core;

import android.util.Base64;

import com.google.gson.Gson;

import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import app.analytics.db.MetricDatabase;
import app.analytics.db.entity.EventEntity;
import app.analytics.event.AdEvent;
import app.analytics.event.AppSessionEvent;
import app.analytics.event.CrashEvent;
import app.telemetry.ApiClient;
import app.telemetry.crypto.AesCrypto;
import app.telemetry.model.StatusResponse;
import app.telemetry.storage.EventDaoImpl;
import io.reactivex.Completable;
import io.reactivex.schedulers.Schedulers;
import okhttp3.ResponseBody;
import retrofit2.Response;

/**
 * Records ad, session and crash events as rows of the Events table, keyed by the event's kind, and
 * sends the unsent rows to the metrics server, one request per kind.
 */
public class MetricRecorder {
  public static final String[] EVENT_KINDS = {
      AdEvent.class.getSimpleName(), AppSessionEvent.class.getSimpleName(), CrashEvent.class.getSimpleName()};
  public static final String KEY_CHARS = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";

  public final ApiClient apiClient;
  public final EventDaoImpl dao;
  public final Gson gson = new Gson();
  public final SecureRandom random = new SecureRandom();

  public MetricRecorder(ApiClient apiClient, MetricDatabase database) {
    this.apiClient = apiClient;
    this.dao = database.eventDao();
  }

  /**
   * The row is stored on the calling thread, so a crash event is kept even when the process ends
   * right after; sending follows in the background.
   */
  public void recordEvent(Object event) {
    dao.insert(new EventEntity(event.getClass().getSimpleName(), UUID.randomUUID().toString(),
        gson.toJson(event), System.currentTimeMillis(), false));
    sendEvents();
  }

  /**
   * Rows an earlier process left marked as sending (a crash ends it mid-send) go back to unsent,
   * then everything unsent is sent.
   */
  public void resendPending() {
    Completable.fromAction(() -> {
      for (String kind : EVENT_KINDS) {
        dao.markUnsent(kind);
      }
    }).subscribeOn(Schedulers.single()).subscribe(this::sendEvents, Throwable::printStackTrace);
  }

  /**
   * Sends run one at a time on the single scheduler, so no row is picked up by two sends.
   */
  public void sendEvents() {
    dao.getUnsentEvents().subscribeOn(Schedulers.single()).subscribe(this::sendRows, Throwable::printStackTrace);
  }

  /**
   * A kind's rows are marked sending, then deleted when the server answers success, or set back to
   * unsent for the next try.
   */
  public void sendRows(List<EventEntity> rows) {
    Map<String, List<EventEntity>> byKind = new LinkedHashMap<>();
    for (EventEntity row : rows) {
      byKind.computeIfAbsent(row.eventKey, kind -> new ArrayList<>()).add(row);
    }
    for (Map.Entry<String, List<EventEntity>> batch : byKind.entrySet()) {
      dao.markSending(batch.getKey());
      if (send(batch.getValue())) {
        dao.deleteSent(batch.getKey());
      } else {
        dao.markUnsent(batch.getKey());
      }
    }
  }

  public boolean send(List<EventEntity> rows) {
    try {
      Response<ResponseBody> response = apiClient.getService().sendRecord(encode(gson.toJson(rows))).blockingGet();
      if (!response.isSuccessful() || response.body() == null) {
        return false;
      }
      StatusResponse status = gson.fromJson(decode(response.body().string()), StatusResponse.class);
      return status != null && status.success;
    } catch (Exception e) {
      e.printStackTrace();
      return false;
    }
  }

  /**
   * Encrypts under a fresh 16-char key into the layout AesCrypto reads: cipher text, key, then the
   * key length in four Base64 chars.
   */
  public String encode(String text) {
    StringBuilder key = new StringBuilder();
    for (int i = 0; i < 16; i++) {
      key.append(KEY_CHARS.charAt(random.nextInt(KEY_CHARS.length())));
    }
    AesCrypto sealed = new AesCrypto(null, null, null, key.toString()).encrypt(text);
    byte[] length = String.valueOf(key.length()).getBytes(StandardCharsets.UTF_8);
    return sealed.result + key + Base64.encodeToString(length, Base64.NO_WRAP);
  }

  /**
   * Null when the text decrypts to nothing; throws when it is not in that layout.
   */
  public String decode(String body) {
    AesCrypto sealed = new AesCrypto(body);
    return sealed.decrypt(sealed.cipherText).result;
  }
}
