// Stand-in for the barcode capture SDK (not served): only the members the app calls.
package com.belritra.datacapture.core.ui.animation;

import android.view.View;

/** Springs a view's scale towards a target; the stand-in sets it at once. */
public class SpringAnimation {
    private final View view;

    public SpringAnimation(View view) {
        this.view = view;
    }

    public void c(float target) {
        view.setScaleX(target);
        view.setScaleY(target);
    }
}
