package com.welvozo.squishedpea.methodselector.view

import androidx.navigation.fragment.findNavController
import com.welvozo.squishedpea.utils.DeeplinkConstant
import com.welvozo.squishedpea.utils.extension.navigateToDeepLink

internal typealias UpdateNavigationAction = MethodSelectorFragment

/**
 * Clears the selection, leaves this screen and opens the deeplink built from the
 * navigation arguments; the home page is loaded when the sfml url or publication id is missing.
 */
internal fun UpdateNavigationAction.invoke() {
    clearSelection()
    // Popping before navigating keeps this screen off the back stack beneath the deeplink
    // destination.
    findNavController().popBackStack()
    // An empty sfmlUrl or publicationId, the fromBundle default, makes the deeplink load the home
    // page instead.
    val needToLoadHome: Boolean =
        args.sfmlUrl.isEmpty() || args.publicationId.isEmpty()
    navigateToDeepLink(
        DeeplinkConstant.buildDeeplink(
            args.sfmlUrl,
            args.publicationId,
            args.validTo,
            args.validFrom,
            "",
            needToLoadHome
        ),
        null
    )
}
