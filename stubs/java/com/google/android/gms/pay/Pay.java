// Stand-in for the Google Pay passes API (play-services-pay, not served here): hands out the client
// the rewards card asks whether wallet passes can be saved.
package com.google.android.gms.pay;

import android.app.Activity;

public final class Pay {
  private Pay() {
  }

  public static PayClient getClient(Activity activity) {
    return new PayClient();
  }
}
