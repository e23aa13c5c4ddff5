// Stand-in for play-services-location's LocationServices (the version the app asks for is not
// served here): hands out the fused location client the store searches read the last location of.
package com.google.android.gms.location;

import android.app.Activity;

public class LocationServices {

  private LocationServices() {
  }

  public static FusedLocationProviderClient getFusedLocationProviderClient(Activity activity) {
    return new FusedLocationProviderClient(activity);
  }
}
