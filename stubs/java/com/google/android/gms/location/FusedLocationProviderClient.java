// Stand-in for play-services-location's FusedLocationProviderClient (not served here). There is no
// location provider behind it: the last location is always unknown (the task succeeds with null),
// which the app's callers handle by not searching by location.
package com.google.android.gms.location;

import android.app.Activity;
import android.location.Location;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class FusedLocationProviderClient {

  private final Activity activity;

  FusedLocationProviderClient(Activity activity) {
    this.activity = activity;
  }

  public Task<Location> getLastLocation() {
    return Tasks.forResult(null);
  }
}
