package app.telemetry.model;

import n.c.d.b0.c;

public class StatusResponse {
  /**
   * A primitive boolean, so it reads false until it is set.
   */
  @c("success") public boolean success;
}
