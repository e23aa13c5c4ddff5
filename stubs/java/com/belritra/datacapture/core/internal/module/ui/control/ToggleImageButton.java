// Stand-in for the barcode capture SDK (not served): only the members the app calls.
package com.belritra.datacapture.core.internal.module.ui.control;

import android.content.Context;
import android.widget.ImageButton;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** An image button of the capture view; r0 runs when it is toggled. */
public class ToggleImageButton extends ImageButton {
    public Function0<Unit> r0;

    public ToggleImageButton(Context context) {
        super(context);
    }
}
