// Stand-in for the barcode capture SDK (not served): only the members the app calls.
package com.belritra.datacapture.core.internal.sdk;

import android.content.Context;

/** The application context the SDK's views were created in. */
public final class AppAndroidEnvironment {
    private static Context context;

    private AppAndroidEnvironment() {}

    public static Context a() {
        if (context == null) throw new IllegalStateException("No capture view has been created yet");
        return context;
    }

    public static void b(Context anyContext) { context = anyContext.getApplicationContext(); }
}
