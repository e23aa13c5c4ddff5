/*
 * Wraps the generated binding's inflate as a Function3 object. It can then be passed wherever a
 * (LayoutInflater, ViewGroup?, Boolean) to binding function is expected, with p3 as the
 * attach-to-parent flag.
 */
package com.welvozo.squishedpea.shop.view

import android.view.LayoutInflater
import android.view.ViewGroup
import com.welvozo.squishedpea.databinding.FragmentPastPurchasesBinding
import kotlin.jvm.functions.Function3

internal object  PastPurchasesFragmentInflater : Function3<LayoutInflater, ViewGroup?, Boolean, FragmentPastPurchasesBinding> {
	override fun invoke(
		p1: LayoutInflater,
		p2: ViewGroup?,
		p3: Boolean
	): FragmentPastPurchasesBinding {
		return FragmentPastPurchasesBinding.inflate(p1, p2, p3)
	}
}
