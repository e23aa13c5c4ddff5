// Stand-in for the barcode capture SDK (not served): only the members the app calls.
package com.belritra.datacapture.core.internal.sdk.extensions;

import android.content.Context;
import android.view.WindowManager;

public final class ContextExtensionsKt {
    private ContextExtensionsKt() {}

    /** The display's rotation (Surface.ROTATION_*). */
    public static int a(Context context) {
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        return windowManager.getDefaultDisplay().getRotation();
    }
}
