// Stand-in for the barcode capture SDK (not served): only the members the app calls.
package com.belritra.datacapture.barcode.internal.module.count.ui.toolbar;

import android.widget.CompoundButton;

/** A toggle of the count toolbar: f is its state, a() shows it. */
public class ToolbarToggle {
    public boolean f;
    private final CompoundButton button;

    public ToolbarToggle(CompoundButton button) {
        this.button = button;
    }

    public void a() {
        button.setChecked(f);
    }
}
