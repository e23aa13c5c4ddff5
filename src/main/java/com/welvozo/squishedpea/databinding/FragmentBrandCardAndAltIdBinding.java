/*
 * Provides the ViewBinding interface with no views; its getRoot returns null every time.
 */
package com.welvozo.squishedpea.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public final class FragmentBrandCardAndAltIdBinding implements ViewBinding {

    @Override
    public final View getRoot() { return null; }
}
