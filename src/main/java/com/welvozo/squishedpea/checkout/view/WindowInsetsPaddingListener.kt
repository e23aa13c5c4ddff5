/*
 * Pads a fragment's root view at the bottom by the soft-keyboard (IME) inset, so its content sits
 * above the keyboard. fragmentKind picks the fragment type to cast to: 1 for
 * DeliveryAddressFragment, 0 for CheckoutSummaryFragment, and any other value for
 * PaymentAddSnapEbtCard.
 */
package com.welvozo.squishedpea.checkout.view

import android.view.View
import android.view.WindowInsets
import com.welvozo.squishedpea.methodselector.view.DeliveryAddressFragment
import com.welvozo.squishedpea.payment.view.PaymentAddSnapEbtCard
import com.welvozo.squishedpea.view.BaseFragment

class WindowInsetsPaddingListener(
    val fragment: BaseFragment<*>,
    val fragmentKind: Int,
) : View.OnApplyWindowInsetsListener {

    override fun onApplyWindowInsets(view: View, insets: WindowInsets): WindowInsets {
        when (fragmentKind) {
            1 -> {
                // The bottom inset is 0 while the keyboard is hidden, which clears the padding.
                val bottom = insets.getInsets(WindowInsets.Type.ime()).bottom

                val binding = (fragment as DeliveryAddressFragment)._binding
                // setPadding also sets left, top and right to 0, replacing any existing padding.
                binding?.root?.setPadding(0, 0, 0, bottom)
            }

            0 -> {
                val bottom = insets.getInsets(WindowInsets.Type.ime()).bottom

                // The cast throws if the fragment does not match its kind.
                val binding = (fragment as CheckoutSummaryFragment)._binding
                binding?.root?.setPadding(0, 0, 0, bottom)
            }

            else -> {
                val bottom = insets.getInsets(WindowInsets.Type.ime()).bottom

                val binding = (fragment as PaymentAddSnapEbtCard)._binding
                binding?.root?.setPadding(0, 0, 0, bottom)
            }
        }

        // The insets are returned unconsumed.
        return insets
    }
}
