/*
 * Gson target holding the boolean "success" field of a response.
 */
package app.telemetry.model;

import com.google.gson.annotations.SerializedName;

public class StatusResponse {
  @SerializedName("success") public boolean success;
}
