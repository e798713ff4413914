package app.telemetry;

import o.a.r_2;

import q.g0;

import s.c0;
import s.k0.a_2;
import s.k0.i;
import s.k0.l;

public interface MetricaApi {
	/**
	 * Both calls take a request body that the caller has already built as a String, sent with a
	 * plain-text header.
	 */
	@i("Content-Type: text/plain")
	@l("/602")
	r_2<c0<g0>> sendRecord(@a_2 String requestBody);
	
	@i("Content-Type: text/plain")
	@l("/629")
	r_2<c0<g0>> sendStatus(@a_2 String requestBody);
}
