// Stand-in for the barcode capture SDK (not served): only the members the app calls.
package com.belritra.datacapture.barcode.internal.module.count.ui.toolbar;

import android.view.View;

/**
 * The count toolbar: c shows when collapsed, d and e when expanded (j); the toggles f, g, h and i
 * show the states k, l, m and n.
 */
public class BarcodeCountToolbarViewHolder {
    public final View c;
    public final View d;
    public final View e;
    public final ToolbarToggle f;
    public final ToolbarToggle g;
    public final ToolbarToggle h;
    public final ToolbarToggle i;
    public boolean j;
    public boolean k;
    public boolean l;
    public boolean m;
    public boolean n;

    public BarcodeCountToolbarViewHolder(View c, View d, View e, ToolbarToggle f, ToolbarToggle g, ToolbarToggle h, ToolbarToggle i) {
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
        this.g = g;
        this.h = h;
        this.i = i;
    }
}
