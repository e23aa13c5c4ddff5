/*
 * Fragment helpers for Jetpack Navigation, the soft keyboard and passing results between screens.
 * Several navigation helpers first check a guard, such as isAdded or whether the current
 * destination is this fragment, then log and swallow any exception instead of throwing. Results
 * move through SavedStateHandle: setPreviousResult writes into the previous back stack entry, and
 * observeBackStackResult on that earlier screen reads the key whenever its entry resumes.
 * handleDeepLink sends a link in-app, to applyNavigationState or to Utility.openUrl, depending on
 * what matches.
 */
package com.welvozo.squishedpea.utils.extension

import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.os.IBinder
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.navigation.NavController
import androidx.navigation.NavDeepLinkRequest
import androidx.navigation.NavDirections
import androidx.navigation.NavGraph
import androidx.navigation.NavOptions
import androidx.navigation.fragment.DialogFragmentNavigator
import androidx.navigation.fragment.FragmentNavigator
import androidx.navigation.fragment.findNavController
import com.welvozo.squishedpea.methodselector.view.NavEntryObserverRemover
import com.welvozo.squishedpea.reactnative.applyNavigationState
import com.welvozo.squishedpea.utils.DeeplinkConstant
import com.welvozo.squishedpea.utils.Utility

/**
 * Does nothing when there is no previous entry, for example on the start destination.
 */
fun Fragment.setPreviousResult(key: String, data: Any?) {
    findNavController().previousBackStackEntry?.savedStateHandle?.set(key, data)
}

fun Fragment.hideKeyboard() {
    // requireContext throws IllegalStateException while the fragment is detached, so that case is
    // logged and the keyboard call is skipped.
    val inputMethodManager = try {
        requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    } catch (e: IllegalStateException) {
        timber.log.Timber.w("hideKeyboard - Fragment $this not attached to a context.")
        null
    }
    inputMethodManager?.let { manager ->
        val windowToken: IBinder? =
            view?.windowToken ?: activity?.window?.decorView?.rootView?.windowToken
        // When the fragment has no view, the activity's root view token is used instead.
        manager.hideSoftInputFromWindow(windowToken, 0)
    }
}

fun Fragment.showKeyboard(view: View) {
    try {
        val imm = requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.showSoftInput(view, 0)
    } catch (e: IllegalStateException) {
        timber.log.Timber.w("showKeyboard - Fragment $this not attached to a context.")
    }
}

fun Fragment.navigateToUri(deepLink: Uri, navOptions: NavOptions? = null) {
    // With options, the Uri is wrapped in a NavDeepLinkRequest with no action or MIME type so that
    // the options can be passed. A Uri that no destination matches throws
    // IllegalArgumentException, which is logged like any other failure.
    try {
        navOptions?.let {
            findNavController().navigate(NavDeepLinkRequest(deepLink, null, null), it, null)
        } ?: run {
            findNavController().navigate(deepLink)
        }
    } catch (e: Exception) {
        timber.log.Timber.e(e)
    }
}

fun Fragment.navigateWithDirections(action: NavDirections) {
    try {
        val navController = findNavController()
        val currentDestination = navController.currentDestination

        val currentDestinationClassName = when (currentDestination) {
            is FragmentNavigator.Destination -> currentDestination.className
            is DialogFragmentNavigator.Destination -> currentDestination.className
            else -> null
        }

        val fragmentClassName = this::class.qualifiedName
        // Navigates only while this fragment, or its parent for a child fragment, is the current
        // destination, so a repeated tap after the screen has already changed does nothing. Only
        // fragment and dialog destinations give a class name.
        if (currentDestinationClassName == fragmentClassName ||
            currentDestinationClassName == parentFragment?.let { it::class.qualifiedName }
        ) {
            findNavController().navigate(action)
        }
    } catch (e: Exception) {
        timber.log.Timber.e(e)
    }
}

fun Fragment.navigateIfCurrentDestination(destId: Int, args: Bundle? = null) {
    try {
        val navController = findNavController()
        val currentDestination = navController.currentDestination

        val currentDestinationClassName = when (currentDestination) {
            is FragmentNavigator.Destination -> currentDestination.className
            is DialogFragmentNavigator.Destination -> currentDestination.className
            else -> null
        }

        val fragmentClassName = this::class.qualifiedName
        // The parent does not count here, so a call from a child fragment navigates only if the
        // child's own class is the destination.
        if (currentDestinationClassName == fragmentClassName) {
            navController.navigate(destId, args, null, null)
        }
    } catch (e: Exception) {
        timber.log.Timber.e(e)
    }
}

fun Fragment.popBackStackTo(
    destinationId: Int? = null, inclusive: Boolean = false
) {
    try {
        // Without destinationId, one entry is popped. Otherwise the stack pops back to
        // destinationId, and removes that entry as well when inclusive is true.
        if (isAdded) {
            if (destinationId != null) {
                findNavController().popBackStack(destinationId, inclusive)
            } else {
                findNavController().popBackStack()
            }
        }
    } catch (e: Exception) {
        timber.log.Timber.e(e)
    }
}

/** popBackStackTo with its defaults: back one screen. */
fun Fragment.popBackStackToDefault() = popBackStackTo()

/**
 * popBackStackTo where defaultsMask tells which arguments take their defaults: bit 1 the
 * destination, bit 2 inclusive (so 3 is the plain call).
 */
fun Fragment.popBackStackToDefault(destinationId: Int?, defaultsMask: Int) =
    popBackStackTo(if (defaultsMask and 1 != 0) null else destinationId, false)

@JvmName("popBackStackToDefaultOf")
fun popBackStackToDefault(fragment: Fragment) = fragment.popBackStackToDefault()

/**
 * Bit 1 drops destinationId, and inclusive is always false: mask 2 with id 7 pops back to
 * destination 7, while mask 3 pops one screen.
 */
@JvmName("popBackStackToDefaultOf")
fun popBackStackToDefault(fragment: Fragment, destinationId: Int?, defaultsMask: Int) =
    fragment.popBackStackToDefault(destinationId, defaultsMask)

/**
 * For example, with stack [A, B, C] and C as navigationId, the stack pops back to B and keeps it.
 */
fun Fragment.navigateBackToDestination(navigationId: Int) {
    // Newest back stack destinations first, skipping a fixed set of destinations and the given one
    val backStackDestinations =
        findNavController().currentBackStack.value.map { navBackStackEntry ->
            navBackStackEntry.destination
        }.reversed().filter { navDestination ->
            (
                navDestination.id != 2131362878 && navDestination.id != 2131364335 && navDestination.id != 2131366615 && navDestination.id != 2131364340 && navDestination.id != 2131364408 && navDestination.id != navigationId)
        }
    val lastRouteDetailsNavDestination = backStackDestinations.firstOrNull()
    // Only the one fixed id checked for inclusive is removed along with the target. If every entry
    // is filtered out, the fallback id is used with inclusive false, because a null id never
    // equals it.
    popBackStackTo(
        destinationId = lastRouteDetailsNavDestination?.id
            ?: 2131363322,
        inclusive = lastRouteDetailsNavDestination?.id == 2131362219
    )
}

fun Fragment.navigateWithDeepLinkParams(
    id: String, parameterName: String, deeplinkType: String
) {
    navigateToUri(
        DeeplinkConstant.createLoyaltyCardUri(
            id, parameterName, deeplinkType
        )
    )
}

fun Fragment.observeBackStackResult(key: String, onResultReceived: (Any?) -> Unit) {
    val navController = findNavController()
    // Must run after the view exists, since viewLifecycleOwner throws when there is no view.
    val backStackEntry = navController.currentBackStackEntry

    backStackEntry?.let {
        val observer = LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_RESUME && backStackEntry.savedStateHandle.contains(key)) {
                onResultReceived(backStackEntry.savedStateHandle.get<Any?>(key))
            }
        }

        backStackEntry.lifecycle.addObserver(observer)

        // Clean up observer when the fragment is destroyed
        viewLifecycleOwner.lifecycle.addObserver(
            NavEntryObserverRemover(backStackEntry, observer, 1)
        )
    }
}

fun Fragment.handleDeepLink(deepLinkUrl: Uri) {
    val appUrl = DeeplinkConstant.toAppUri(deepLinkUrl)
    val navController: NavController = findNavController()
    val navGraph: NavGraph = navController.graph
    val deepLinkMatchResult = navGraph.matchDeepLink(NavDeepLinkRequest(appUrl, null, null))

    // Graph matching uses the converted appUrl, but the prefix checks use the original link, and
    // the graph is checked first. For example, /product-groups/12 with no graph match goes to
    // applyNavigationState, while a null path fails every prefix check and reaches
    // Utility.openUrl.
    if (deepLinkMatchResult != null) {
        navigateToUri(appUrl)
    } else if (deepLinkUrl.path?.startsWith("/pages/") == true || deepLinkUrl.path?.startsWith(
            "/product-groups/"
        ) == true || deepLinkUrl.path?.startsWith("/browse-aisles/categories/") == true
    ) {
        applyNavigationState(deepLinkUrl.toString(), "CMS_CONTENT", true)
    } else {
        Utility.openUrl(requireContext(), deepLinkUrl.toString())
    }
}

/** Opens an in-app deep link from this screen. */
fun Fragment.navigate(deepLink: Uri, navOptions: NavOptions?) {
    // There is no try/catch here, so an unmatched link throws to the caller, unlike in
    // navigateToUri.
    findNavController().navigate(deepLink, navOptions)
}
