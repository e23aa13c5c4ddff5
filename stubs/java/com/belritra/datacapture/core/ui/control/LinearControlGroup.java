// Stand-in for the barcode capture SDK (not served): only the members the app calls.
package com.belritra.datacapture.core.ui.control;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import kotlin.Lazy;
import kotlin.LazyKt;

/** A row of controls; f is the layout they are shown in, made when first needed. */
public class LinearControlGroup {
    public final Lazy<ViewGroup> f;

    public LinearControlGroup(Context context) {
        f = LazyKt.lazy(() -> new LinearLayout(context));
    }
}
