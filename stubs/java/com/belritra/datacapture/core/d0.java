// Stand-in for the barcode capture SDK (not served): only the members the app calls.
package com.belritra.datacapture.core;

import com.belritra.datacapture.core.ui.animation.SpringAnimation;

import kotlin.Lazy;

/** A pressable control; f is its press animation, made when first needed. */
public class d0 {
    public final Lazy<SpringAnimation> f;

    public d0(Lazy<SpringAnimation> f) {
        this.f = f;
    }
}
