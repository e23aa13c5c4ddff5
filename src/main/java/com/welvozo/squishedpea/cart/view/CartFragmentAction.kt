/*
 * Acts as a zero-argument function object for CartFragment, with the mode chosen at construction
 * selecting the result of invoke. Modes 0 and 1 open the method selector. Modes 2 through 15 only
 * return the fragment's viewModelFactory. Modes 16 and 17 open a web view page and log an FAQ
 * click, and every other mode goes to the checkout summary. The Any return type lets one class
 * serve both as a side-effect callback that yields Unit and as a supplier of the factory.
 */
package com.welvozo.squishedpea.cart.view

import com.welvozo.squishedpea.analytics.AnalyticsHelper
import com.welvozo.squishedpea.utils.DeeplinkConstant
import com.welvozo.squishedpea.utils.extension.navigateToUri

class CartFragmentAction(
    val fragment: CartFragment,
    val mode: Int
) : () -> Any {

    /**
     * with(fragment) resolves every call and property below against the fragment, read at the time
     * of invocation rather than at construction.
     */
    override fun invoke(): Any = with(fragment) {
        when (mode) {
            0 -> {
                showMethodSelector()
                // Unit is returned explicitly because the when is the function's value, and every
                // branch must produce an Any.
                Unit
            }

            1 -> {
                showMethodSelector()
                Unit
            }

            2 -> {
                // These branches have no side effects; they only hand back the fragment's current
                // viewModelFactory.
                viewModelFactory
            }

            3 -> {
                viewModelFactory
            }

            4 -> {
                viewModelFactory
            }

            5 -> {
                viewModelFactory
            }

            6 -> {
                viewModelFactory
            }

            7 -> {
                viewModelFactory
            }

            8 -> {
                viewModelFactory
            }

            9 -> {
                viewModelFactory
            }

            10 -> {
                viewModelFactory
            }

            11 -> {
                viewModelFactory
            }

            12 -> {
                viewModelFactory
            }

            13 -> {
                viewModelFactory
            }

            14 -> {
                viewModelFactory
            }

            15 -> {
                viewModelFactory
            }

            16 -> {
                // Mode 16 passes a site-relative page path while mode 17 passes a full address;
                // both use an empty second argument.
                navigateToUri(
                    DeeplinkConstant.globalWebViewUri(
                        "pages/island-ferry-pickup",
                        ""
                    ),
                    null
                )

                // The click is logged after navigation; modes 16 and 17 share the action and site
                // location and differ only in the link URL.
                AnalyticsHelper.logClick(
                    action = "open ferry orders FAQs",
                    linkText = "FAQs",
                    linkUrl = "https://grocer.example/pages/island-ferry-pickup",
                    siteLocation = "How Ferry Orders Work"
                )
                Unit
            }

            17 -> {
                navigateToUri(
                    DeeplinkConstant.globalWebViewUri(
                        "https://www.coastlinefreight.com/policies",
                        ""
                    ),
                    null
                )

                AnalyticsHelper.logClick(
                    action = "open ferry orders FAQs",
                    linkText = "FAQs",
                    linkUrl = "https://www.coastlinefreight.com/policies",
                    siteLocation = "How Ferry Orders Work"
                )
                Unit
            }

            else -> {
                // Any mode not matched above, including negative values, opens the checkout
                // summary.
                navigateToCheckoutSummary()
                Unit
            }
        }
    }
}
