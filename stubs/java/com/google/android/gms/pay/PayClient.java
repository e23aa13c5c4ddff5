// Stand-in for the Google Pay passes API's client (play-services-pay, not served here). Without
// the real service no wallet is available on this device, so every availability check answers
// NOT_ELIGIBLE.
package com.google.android.gms.pay;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class PayClient {
  /** What an availability check asks about. */
  public static final class RequestType {
    public static final int SAVE_PASSES = 1;

    private RequestType() {
    }
  }

  public Task<Integer> getPayApiAvailabilityStatus(int requestType) {
    return Tasks.forResult(PayApiAvailabilityStatus.NOT_ELIGIBLE);
  }
}
