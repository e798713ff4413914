/*
 * Declares two Retrofit POST calls that send plain-text string bodies; the leading slash resolves
 * each path from the host root.
 */
package app.telemetry;

import io.reactivex.Single;

import okhttp3.ResponseBody;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface MetricaApi {
	@Headers("Content-Type: text/plain")
	@POST("/602")
	Single<Response<ResponseBody>> sendRecord(@Body String requestBody);
	
	@Headers("Content-Type: text/plain")
	@POST("/629")
	Single<Response<ResponseBody>> sendStatus(@Body String requestBody);
}
