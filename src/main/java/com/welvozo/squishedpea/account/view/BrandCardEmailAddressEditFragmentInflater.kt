/*
 * Supplies the binding inflater that BaseFragment receives for the email edit screen, wrapping
 * FragmentEmailAddressEditBinding.inflate so it can be passed as a three-argument function value.
 */
package com.welvozo.squishedpea.account.view

import android.view.LayoutInflater
import android.view.ViewGroup
import com.welvozo.squishedpea.databinding.FragmentEmailAddressEditBinding

internal object BrandCardEmailAddressEditFragmentInflater
    : Function3<LayoutInflater, ViewGroup?, Boolean, FragmentEmailAddressEditBinding> {
    override fun invoke(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean
    ): FragmentEmailAddressEditBinding =
        FragmentEmailAddressEditBinding.inflate(inflater, parent, attachToParent)
}
