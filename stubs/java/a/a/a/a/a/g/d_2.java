// Stand-in for the consent SDK's preference store (the SDK is not served): the store numbered
// `which` is a private SharedPreferences file of its own.
package a.a.a.a.a.g;

import android.content.Context;
import android.content.SharedPreferences;

public final class d_2 {
    private final Context context;
    private final int which;

    public d_2(Context context, int which) {
        this.context = context;
        this.which = which;
    }

    public SharedPreferences a() {
        return context.getSharedPreferences("consent_sdk_" + which, Context.MODE_PRIVATE);
    }
}
