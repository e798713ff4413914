/*
 * Lazily builds one Retrofit-backed MetricaApi for a given host. getService creates it on first
 * call through createRetrofit. That method wires an OkHttp client with a logging interceptor and a
 * Stetho network interceptor, adds an RxJava2 call adapter, and registers a scalars converter
 * ahead of a Gson converter, so scalars is consulted first.
 */
package app.telemetry;

import com.facebook.stetho.okhttp3.StethoInterceptor;

import java.util.List;

import com.google.gson.Gson;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.CallAdapter;
import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import app.net.converter.ScalarsConverterFactory;

public class ApiClient {

  public final String host;
  public volatile MetricaApi service;
  public boolean loggingEnabled = false;

  /**
   * Always throws, so an instance can only be made through the constructor that takes a host.
   */
  public ApiClient() throws Exception {
    throw new Exception("Needed host for correct work");
  }

  public ApiClient(String host, boolean loggingEnabled) {
    this.host = host;
    this.loggingEnabled = loggingEnabled;
  }

  public MetricaApi getService() {
    if (service == null) {
      // Double-checked locking: the volatile field lets callers skip the lock once it is set. The
      // second null check inside stops two threads from each building a service. The lock is the
      // class object, so creation is serialized across every ApiClient instance.
      synchronized (ApiClient.class) {
        if (service == null) {
          service = createRetrofit(host).create(MetricaApi.class);
        }
      }
    }
    return service;
  }

  public final Retrofit createRetrofit(String host) {
    Retrofit.Builder builder = new Retrofit.Builder();
    builder.baseUrl(host);

    OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
    HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
    HttpLoggingInterceptor.Level level;
    // loggingEnabled is read only here, so changing it after the service exists has no effect on
    // that service.
    if (loggingEnabled) {
      level = HttpLoggingInterceptor.Level.BODY;
    } else {
      level = HttpLoggingInterceptor.Level.NONE;
    }
    if (level == null) {
      throw new NullPointerException("level == null. Use Level.NONE instead.");
    }
    loggingInterceptor.setLevel(level);
    clientBuilder.addInterceptor(loggingInterceptor);

    StethoInterceptor stethoInterceptor = new StethoInterceptor();
    clientBuilder.addNetworkInterceptor(stethoInterceptor);

    OkHttpClient client = clientBuilder.build();
    builder.client(client);

    RxJava2CallAdapterFactory callAdapterFactory = RxJava2CallAdapterFactory.create();
    List<CallAdapter.Factory> callAdapterFactories = builder.callAdapterFactories();
    callAdapterFactories.add(callAdapterFactory);

    ScalarsConverterFactory scalarsFactory = new ScalarsConverterFactory();
    List<Converter.Factory> converterFactories = builder.converterFactories();
    converterFactories.add(scalarsFactory);

    Gson gson = new Gson();
    GsonConverterFactory gsonFactory = GsonConverterFactory.create(gson);
    converterFactories = builder.converterFactories();
    converterFactories.add(gsonFactory);
    return builder.build();
  }
}
