package com.welvozo.squishedpea.listing.view

import android.view.LayoutInflater
import android.view.ViewGroup
import com.welvozo.squishedpea.databinding.FragmentProductBarcodeScannerBinding

// Function form of FragmentProductBarcodeScannerBinding::inflate for the view binding delegate.
internal class ProductBarcodeScannerBindingInflater : Function3<LayoutInflater, ViewGroup?, Boolean, FragmentProductBarcodeScannerBinding> {
    /**
     * Passes all three arguments straight through. When attachToParent is true, the generated
     * binding adds the inflated root to parent, so parent must then be non-null.
     */
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): FragmentProductBarcodeScannerBinding {
        return FragmentProductBarcodeScannerBinding.inflate(inflater, parent, attachToParent)
    }
}
