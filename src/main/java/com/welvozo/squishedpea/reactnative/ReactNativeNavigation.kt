/*
 * Connects the main activity to React Native screens through package-level state. initialize
 * stores the binding, activity, nav controller and view models, then registers observers on view
 * model events. It must run before the other functions, since the lateinit fields throw until
 * then. Loading events toggle the progress bar on the UI thread, a navigation event opens the web
 * view destination, and a checkout event selects the cart tab. Back navigation either sets the
 * cart endpoint and asks the view model for navigation, or pops the nav stack.
 */
package com.welvozo.squishedpea.reactnative

import com.facebook.react.bridge.UiThreadUtil
import com.facebook.react.modules.core.PermissionListener
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.welvozo.squishedpea.R
import com.welvozo.squishedpea.application.MainApplication
import com.welvozo.squishedpea.application.RemoteConfig
import com.welvozo.squishedpea.databinding.ActivityMainBinding
import com.welvozo.squishedpea.globalwebview.viewmodel.GlobalWebViewModel
import com.welvozo.squishedpea.view.MainActivity
import com.welvozo.squishedpea.view.viewmodel.MainActivityViewModel
import androidx.navigation.NavController
import android.view.View
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Chooses in enableNativeBackNavigation between the cart event and a plain popBackStack.
 */
var backToCart = false
var backNavigationEnabled = false
/**
 * Cleared to empty text by rnCleanUpWebView once React Native has loaded.
 */
var pendingEvent = ""

/**
 * Holds the last value passed to setProgressVisible.
 */
var loadingVisible = true
var loadingActive = false

fun enableNativeBackNavigation() {
    // Launched on the main dispatcher so that the view and navigation changes run on the UI thread
    // whatever thread calls this.
    CoroutineScope(Dispatchers.Main).launch {
        setBackNavigationHeaderVisible(false)
        setHeaderVisible(false)

        if (backToCart) {
            MainApplication.nativeEventEndpoint = REACT_NATIVE_EVENT_CART
            // The cart endpoint is set before the request, so the view model's navigation sees it.
            handleBackPress()
        } else {
            navController.popBackStack()
        }

    }
}


fun handleBackPress() {
    try {
        // Any exception, including UninitializedPropertyAccessException before initialize, is
        // printed and swallowed.
        requireViewModel().requestReactNativeNavigation()
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

fun setHeaderVisible(isVisible: Boolean) {
    binding.contentMain.headerRn.headerContainerRn.visibility = if (isVisible) View.VISIBLE else View.GONE
    // The welcome title is reset on every call, including when the header is hidden.
    binding.contentMain.headerRn.headerTitle.text = context.resources.getString(R.string.mbsa_shop_welcome)
}

var permissionListener: PermissionListener? = null

/**
 * lateinit fields are set only by initialize.
 */
lateinit var context: MainActivity
lateinit var binding: ActivityMainBinding
var remoteConfig: RemoteConfig? = null
var bottomNavigationView: BottomNavigationView? = null
lateinit var navController: NavController
lateinit var viewModel: MainActivityViewModel
var globalWebViewModel: GlobalWebViewModel? = null


fun setProgressVisible(visible: Boolean) {
    try {
        loadingVisible = visible
        // runOnUiThread runs the change at once when already on the UI thread and otherwise posts
        // it.
        UiThreadUtil.runOnUiThread(ProgressBarRunnable(visible))
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

fun setBackNavigationHeaderVisible(isVisible: Boolean) {
    binding.contentMain.headerRnBackNavigation.headerContainerRnBackNavigation.visibility =
        if (isVisible) View.VISIBLE else View.GONE
}

fun requireBinding(): ActivityMainBinding {
    return binding
}

fun getMainActivity(): MainActivity {
    return context
}

fun requireViewModel(): MainActivityViewModel {
    return viewModel
}

fun navigateToDestination() {
    // Navigates with no arguments, options or navigator extras.
    navController
        .navigate(R.id.nav_app_webview, null, null, null)
}

fun applyNavigationState(deepLinkingPath: String?, eventName: String?, arePropertiesSet: Boolean) {
    if (deepLinkingPath != null)
        // A null path keeps the previous urlEndPoint, while a null eventName overwrites the stored
        // event.
        MainApplication.urlEndPoint = deepLinkingPath

    // A missing card number is stored as empty text.
    MainApplication.userLoyaltyCardNumber = requireViewModel().loyaltyCardNumber.value?.toString() ?: ""

    MainApplication.nativeEventEndpoint = eventName

    MainApplication.fullUrlLoaded = arePropertiesSet

    // All MainApplication fields are written before the request, so the navigation sees the new
    // state.
    handleBackPress()
}

fun initialize(
    activityBinding: ActivityMainBinding,
    _context: MainActivity,
    _remoteConfig: RemoteConfig?,
    _bottomNavigationView: BottomNavigationView?,
    _navController: NavController,
    _viewModel: MainActivityViewModel,
    _globalWebViewModel: GlobalWebViewModel?
) {
    // Every field is stored before the listener and observers below, which read them.
    binding = activityBinding
    context = _context
    remoteConfig = _remoteConfig
    bottomNavigationView = _bottomNavigationView
    navController = _navController
    viewModel = _viewModel
    globalWebViewModel = _globalWebViewModel

    try {
        binding.contentMain.headerRnBackNavigation.backButton.setOnClickListener {
            // Routing through the dispatcher lets registered back callbacks handle the header
            // button the same way as a system back press.
            context.onBackPressedDispatcher.onBackPressed()
        }
    } catch (e: Exception) {
        try {
            e.printStackTrace()
        } catch (e: Exception) {
            e.printStackTrace()
            return
        }
    }

    try {
        // The observers are tied to the activity's lifecycle, so they stop when it is destroyed.
        requireViewModel().loadingBarEvent.observe(getMainActivity(), ::rnLoadingBarEvent)
        requireViewModel().backNavigationEvent.observe(getMainActivity(), ::rnBackNavigationEvent)
        requireViewModel().startMobileCheckoutEvent.observe(getMainActivity(), ::rnStartMobileCheckoutEvent)
        requireViewModel().showPaymentMethodEvent.observe(getMainActivity(), ::rnShowPaymentMethod)

        MainApplication.reactNativeLoaded.observe(getMainActivity(), ::rnCleanUpWebView)
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

fun setHeaderTitle(title: String) {
    // Sets the title of the back-navigation header, not the plain React Native header.
    binding.contentMain.headerRnBackNavigation.headerTitle.text = title
}

/*
 * The observers that initialize registers on the activity's view model: each takes the value of
 * one React Native event and acts on the shared state above.
 */

/** Shows or hides the loading bar while the React Native screen loads. */
fun rnLoadingBarEvent(visible: Boolean) {
    setProgressVisible(visible)
}

/** A navigation request (requestReactNativeNavigation): the React Native web screen opens. */
fun rnBackNavigationEvent(requested: Boolean) {
    // Only true navigates; false is ignored.
    if (requested) navigateToDestination()
}

/** The React Native screen starts the checkout: the cart tab takes over. */
fun rnStartMobileCheckoutEvent(start: Boolean) {
    // A null bottom navigation view makes this do nothing.
    if (start) bottomNavigationView?.selectedItemId = R.id.nav_cart
}

/** The React Native screen asks for the payment methods; the graph has no native screen for them. */
fun rnShowPaymentMethod(show: Boolean) {
    if (show) Timber.d("React Native asked for the payment methods")
}

/** Once React Native has loaded the web user, the pending event is spent. */
fun rnCleanUpWebView(loaded: Boolean) {
    // Only a true value clears the pending event.
    if (loaded) pendingEvent = ""
}
