package app.telemetry;

import com.facebook.stetho.okhttp3.StethoInterceptor;

import java.util.List;

import q.l0.a_2;
import q.y;

import s.d0;
import s.h0;
import s.i0.a.h_2;
import s.j;
import app.net.converter.k;

public class ApiClient {

  public final String host;
  public volatile MetricaApi service;
  public boolean loggingEnabled = false;

  /**
   * A host is required; no-argument construction always throws.
   */
  public ApiClient() throws Exception {
    throw new Exception("Needed host for correct work");
  }

  public ApiClient(String host, boolean loggingEnabled) {
    this.host = host;
    this.loggingEnabled = loggingEnabled;
  }

  public MetricaApi getService() {
    // Double-checked locking: service is volatile, so other threads see only a fully built
    // instance.
    if (service == null) {
      synchronized (ApiClient.class) {
        if (service == null) {
          service = createRetrofit(host).a(MetricaApi.class);
        }
      }
    }
    return service;
  }

  public final d0 createRetrofit(String host) {
    d0.b builder = new d0.b();
    builder.a(host);

    y.b clientBuilder = new y.b();
    a_2 loggingInterceptor = new a_2();
    a_2.a_3 level;
    // Read only when the service is first built; changing loggingEnabled afterwards has no effect
    // on getService().
    if (loggingEnabled) {
      level = a_2.a_3.BODY;
    } else {
      level = a_2.a_3.NONE;
    }
    if (level == null) {
      throw new NullPointerException("level == null. Use Level.NONE instead.");
    }
    loggingInterceptor.c = level;
    clientBuilder.a(loggingInterceptor);

    StethoInterceptor stethoInterceptor = new StethoInterceptor();
    clientBuilder.f.add(stethoInterceptor);

    y client = new y(clientBuilder);
    h0.a(client, "client == null");
    h0.a(client, "factory == null");
    builder.b = client;

    h_2 callAdapterFactory = new h_2(null, false);
    List<s.c.a_2> callAdapterFactories = builder.e;
    h0.a(callAdapterFactory, "factory == null");
    callAdapterFactories.add(callAdapterFactory);

    // Order matters: scalarsFactory goes into the converter list ahead of gsonFactory.
    k scalarsFactory = new k();
    List<j.a_2> converterFactories = builder.d;
    h0.a(scalarsFactory, "factory == null");
    converterFactories.add(scalarsFactory);

    n.c.d.k gson = new n.c.d.k();
    s.j0.a.a_2 gsonFactory = new s.j0.a.a_2(gson);
    converterFactories = builder.d;
    h0.a(gsonFactory, "factory == null");
    converterFactories.add(gsonFactory);
    return builder.a();
  }
}
