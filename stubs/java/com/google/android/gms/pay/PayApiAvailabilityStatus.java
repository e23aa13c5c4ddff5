// Stand-in for the Google Pay passes API's availability answers (play-services-pay, not served here).
package com.google.android.gms.pay;

public final class PayApiAvailabilityStatus {
  public static final int AVAILABLE = 0;
  public static final int NOT_ELIGIBLE = 2;

  private PayApiAvailabilityStatus() {
  }
}
