/*
 * Selects one of thirty small one-argument handlers by an integer case id, so a single callable
 * class can stand in for many different lambdas. invoke casts the untyped argument to the type the
 * chosen handler expects and returns that handler's result; handlers that only act return Unit.
 * The handlers include value getters for product, cart and error objects, string formatters for
 * map entries, empty callbacks, and logging of payment and rewards states. The remaining handlers
 * drive the UI. They read and write state kept in the reactnative package, such as backToCart,
 * backNavigationEnabled and pendingEvent, and reach the binding, view model and nav controller
 * through helpers like requireBinding and navController.
 */
package com.welvozo.squishedpea.analytics

import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.camera.core.processing.SwitchRunnable
import androidx.navigation.NavOptions
import com.facebook.react.bridge.UiThreadUtil
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.welvozo.squishedpea.R
import com.welvozo.squishedpea.application.MainApplication
import com.welvozo.squishedpea.application.RemoteConfig
import com.welvozo.squishedpea.application.maintenancemode.view.MaintenanceModeFragment
import com.welvozo.squishedpea.deli.cart.data.local.DeliCartItem
import com.welvozo.squishedpea.deli.search.data.local.DeliRecentSearch
import com.welvozo.squishedpea.deli.search.data.local.DeliRecentlyViewed
import com.welvozo.squishedpea.fragment.CartDetails
import com.welvozo.squishedpea.listing.data.model.ProductData
import com.welvozo.squishedpea.login.model.datamodel.dataclass.UserPreferenceUpdateData
import com.welvozo.squishedpea.payment.viewmodel.PaymentMethodViewModel
import com.welvozo.squishedpea.reactnative.backNavigationEnabled
import com.welvozo.squishedpea.reactnative.backToCart
import com.welvozo.squishedpea.reactnative.bottomNavigationView
import com.welvozo.squishedpea.reactnative.requireBinding
import com.welvozo.squishedpea.reactnative.getMainActivity
import com.welvozo.squishedpea.reactnative.requireViewModel
import com.welvozo.squishedpea.reactnative.globalWebViewModel
import com.welvozo.squishedpea.reactnative.handleBackPress
import com.welvozo.squishedpea.reactnative.navController
import com.welvozo.squishedpea.reactnative.navigateToDestination
import com.welvozo.squishedpea.reactnative.pendingEvent
import com.welvozo.squishedpea.reactnative.remoteConfig
import com.welvozo.squishedpea.reactnative.setBackNavigationHeaderVisible
import com.welvozo.squishedpea.reactnative.setHeaderTitle
import com.welvozo.squishedpea.reactnative.setHeaderVisible
import com.welvozo.squishedpea.reactnative.setProgressVisible
import com.welvozo.squishedpea.returninguser.model.ReturnUserState
import com.welvozo.squishedpea.returninguser.model.WebUserState
import com.welvozo.squishedpea.rewards.viewmodel.RewardsCardViewModel
import com.welvozo.squishedpea.type.UserPreferenceKey
import com.salesforce.marketingcloud.sfmcsdk.InitializationStatus
import kotlin.reflect.KProperty1
import timber.log.Timber

/**
 * Single-argument callback whose behaviour is selected by [caseId].
 */
class LambdaDispatcher(@JvmField val caseId: Int) : (Any?) -> Any? {

    /**
     * caseId is fixed when the object is built, so each instance always takes the same branch.
     * Each branch uses an unchecked as cast, so an argument of the wrong type throws when it is
     * cast. A null passed to a non-nullable target type also throws. Any id outside 0 to 28,
     * negatives included, falls to the else branch and is treated as a rewards session state.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(arg: Any?): Any? = when (caseId) {
        0 -> formatEntry(arg as Map.Entry<*, *>)
        1 -> onInitialized(arg as InitializationStatus)
        2 -> configureFetchInterval(arg as FirebaseRemoteConfigSettings.Builder)
        3 -> onMaintenanceModeBackPressed(arg as OnBackPressedCallback)
        4 -> getProductId(arg as ProductData)
        5 -> getCartImageUrl(arg as CartDetails.CartItem?)
        6 -> getCartProductName(arg as CartDetails.CartItem?)
        7 -> getFixedDelay(arg as Double)
        8 -> isNotPickupCustomerToken(arg as UserPreferenceUpdateData)
        9 -> ignoreDeliCartItem(arg as DeliCartItem)
        10 -> ignoreDeliUpdateOrderItem(arg as DeliCartItem)
        11 -> ignoreDeliRecentlyViewed(arg as DeliRecentlyViewed)
        12 -> ignoreDeliRecentSearch(arg as DeliRecentSearch)
        13 -> getLastOrderImageUrl(arg as ProductData)
        14 -> getLastOrderProductName(arg as ProductData)
        15 -> prepareLegacyReward(arg as OnBackPressedCallback)
        16 -> formatEntryValues(arg as Map.Entry<String, List<*>?>)
        17 -> getErrorMessage(arg as com.apollographql.apollo3.api.Error)
        18 -> getCallableName(arg as KProperty1<*, *>)
        19 -> handleOnBackPressed(arg as OnBackPressedCallback)
        20 -> onboardingHandleOnBackPressed(arg as OnBackPressedCallback)
        21 -> handleSessionPayByBankState(arg as PaymentMethodViewModel.SessionPayByBankState)
        22 -> handleSetupPayByBankState(arg as PaymentMethodViewModel.digitalWalletUserAccountInfoState)
        23 -> handleWebUserState(arg as WebUserState)
        24 -> handleShopUserStateChange(arg as ReturnUserState)
        25 -> handleLoadedChange(arg as Boolean)
        26 -> updateLoadingProgress(arg as WebUserState)
        27 -> updateBackNavigationEnabled(arg as Boolean?)
        28 -> handlePollingState(arg as RewardsCardViewModel.PollingState)
        else -> handleRewardsSessionState(arg as RewardsCardViewModel.SessionPayByBankState)
    }
}

/**
 * Joins key and value with an equals sign; an entry with key a and value 1 gives "a=1". A null key
 * or value is printed as the text null by the string template.
 */
private fun formatEntry(entry: Map.Entry<*, *>) = "${entry.key}=${entry.value}"

private fun onInitialized(status: InitializationStatus) = MainApplication.handleInitializationStatus(status)

private fun configureFetchInterval(builder: FirebaseRemoteConfigSettings.Builder) = RemoteConfig.configureSettings(builder)

private fun onMaintenanceModeBackPressed(callback: OnBackPressedCallback) = MaintenanceModeFragment.handleBackPressed(callback)

private fun getProductId(product: ProductData) = product.productId

/**
 * The safe calls make a null item, or an item whose cartItem is null, yield null rather than
 * throw.
 */
private fun getCartImageUrl(item: CartDetails.CartItem?) = item?.cartItem?.imageUrl

private fun getCartProductName(item: CartDetails.CartItem?) = item?.cartItem?.name

/**
 * Ignores its argument, so every input gives the same delay; 0.0 and 3.7 both return 500.
 */
private fun getFixedDelay(it: Double) = 500L

/**
 * True for every preference key except PICKUP_CUSTOMER_TOKEN, so only updates for that key are
 * rejected.
 */
private fun isNotPickupCustomerToken(preference: UserPreferenceUpdateData): Boolean {
    return preference.preferenceKey != UserPreferenceKey.PICKUP_CUSTOMER_TOKEN
}

/**
 * Deliberately empty, like the other ignore and back-press handlers below; the call only returns
 * Unit and leaves its argument untouched.
 */
private fun ignoreDeliCartItem(item: DeliCartItem) {
    return
}

private fun ignoreDeliUpdateOrderItem(item: DeliCartItem) {
    return
}

private fun ignoreDeliRecentlyViewed(item: DeliRecentlyViewed) {
    return
}

private fun ignoreDeliRecentSearch(search: DeliRecentSearch) {
    return
}

private fun getLastOrderImageUrl(product: ProductData) = product.imageUrl

private fun getLastOrderProductName(product: ProductData) = product.productName

private fun prepareLegacyReward(callback: OnBackPressedCallback) {
    return
}

/**
 * An entry fruit mapped to [apple, pear] gives "fruit:apple,pear". A null or empty list gives just
 * "fruit", with no colon.
 */
private fun formatEntryValues(entry: Map.Entry<String, List<*>?>): String = entry
    .run {
        val value = this.value
        val categoryName = this.key
        // return@run leaves only the run lambda, and its value becomes the function result.
        return@run if (!value.isNullOrEmpty()) {
            "$categoryName:${value.joinToString(",")}"
        } else {
            categoryName
        }
    }

private fun getErrorMessage(error: com.apollographql.apollo3.api.Error) = error.message

private fun getCallableName(property: KProperty1<*, *>) = property.name

private fun handleOnBackPressed(callback: OnBackPressedCallback) {
    return
}

private fun onboardingHandleOnBackPressed(callback: OnBackPressedCallback) {
    return
}

/**
 * Only Failure and Success are logged. Success prints the response's toString under its own tag,
 * and every other state is ignored.
 */
private fun handleSessionPayByBankState(state: PaymentMethodViewModel.SessionPayByBankState) {
    when (state) {
        is PaymentMethodViewModel.SessionPayByBankState.Failure -> Timber
            .d("Error getting Session Response")
        is PaymentMethodViewModel.SessionPayByBankState.Success -> Timber
            .tag("getSessionPayByBank checkResponse")
            .d(state.response.toString())
        else -> Unit
    }
}

/**
 * Both outcomes log the state's customerId. Any other state is ignored.
 */
private fun handleSetupPayByBankState(state: PaymentMethodViewModel.digitalWalletUserAccountInfoState) {
    when (state) {
        is PaymentMethodViewModel.digitalWalletUserAccountInfoState.Success -> Timber
            .d("SetupPayByBank Success! FD Customer ID: " + state.customerId)
        is PaymentMethodViewModel.digitalWalletUserAccountInfoState.Failure -> Timber
            .d("SetupPayByBank Failed to get FD Customer ID: " + state.customerId)
        else -> Unit
    }
}

/**
 * The progress bar is looked up before the when, so the binding must be reachable even for states
 * that only change visibility.
 */
private fun handleWebUserState(state: WebUserState) {
    val progressBar = requireBinding().contentMain
        .progressLayout
        .progressBar
    // The when yields a Boolean that picks the progress bar visibility at the end. Only Loading
    // shows it; Loaded, Failed, Retry and any other state hide it.
    when (state) {
        is WebUserState.Loaded -> {
            // The user agent comes from remote config and is null when remoteConfig is null. Both
            // headers are hidden first, and the endpoint branches below may show them again.
            MainApplication.setUserAgent(remoteConfig?.userAgent)
            MainApplication._reactNativeLoaded.value = true
            setBackNavigationHeaderVisible(false)
            setHeaderVisible(false)
            // Routing happens only when the loaded state carries a cookie. With a null cookie the
            // headers stay hidden and only the progress bar is hidden.
            state.cookie
                ?.let {
                    MainApplication.setUserWebCookie(it)
                    // The endpoint is matched as an exact string. A value matching no branch, null
                    // included, performs no navigation and selects no React module.
                    when (MainApplication.nativeEventEndpoint) {
                        "SHOP" -> {
                            MainApplication.setReactModule("cart")
                            setBackNavigationHeaderVisible(true)
                            setHeaderTitle(
                                getMainActivity().resources
                                    .getString(R.string.shop)
                            )
                            navigateToDestination()
                        }
                        "SCANIT" -> {
                            MainApplication.setReactModule("scanit")
                            navigateToDestination()
                            bottomNavigationView
                                ?.visibility = View.GONE
                        }
                        "DOA" -> {
                            MainApplication.setReactModule("doa")
                            navigateToDestination()
                            bottomNavigationView
                                ?.visibility = View.GONE
                        }
                        "CART" -> {
                            bottomNavigationView
                                ?.selectedItemId = R.id.shopLandingFragment
                            MainApplication.setReactModule("cart")
                            setHeaderVisible(true)
                            val builder = NavOptions.Builder()
                            builder.setPopUpTo(
                                R.id.onboardingMethodSelectorFragment,
                                false
                            )
                            navController
                                .navigate(
                                    R.id.outsideGraph_react_native_fullscreen,
                                    null,
                                    builder.build(),
                                    null
                                )
                        }
                        "FLYBUY" -> {
                            MainApplication.setReactModule("flybuy")
                            setBackNavigationHeaderVisible(false)
                            navController
                                .navigate(
                                    R.id.outsideGraph_react_native_fullscreen,
                                    null,
                                    null,
                                    null
                                )
                        }
                        "SAVING_HISTORY" -> {
                            MainApplication.setReactModule("cart")
                            setBackNavigationHeaderVisible(true)
                            // The title falls back to an empty string when remote config or its
                            // brandCardName is null.
                            setHeaderTitle(remoteConfig?.brandCardName.orEmpty())
                            navigateToDestination()
                        }
                        "ORDER_STATUS" -> {
                            MainApplication.setReactModule("cart")
                            // Unlike the branches around it, this hides the main header while
                            // showing the back-navigation header.
                            setHeaderVisible(false)
                            setBackNavigationHeaderVisible(true)
                            setHeaderTitle(
                                getMainActivity().resources
                                    .getString(R.string.order_status)
                            )
                            navigateToDestination()
                        }
                        "REWARDS" -> {
                            MainApplication.setReactModule("cart")
                            setBackNavigationHeaderVisible(true)
                            setHeaderTitle(
                                getMainActivity().resources
                                    .getString(R.string.rewards)
                            )
                            navigateToDestination()
                        }
                        "CMS_CONTENT" -> {
                            MainApplication.setReactModule("cart")
                            setBackNavigationHeaderVisible(true)
                            setHeaderTitle("")
                            navigateToDestination()
                        }
                    }
                }
            // A Loaded state always hides the progress bar, whatever branch ran above.
            false
        }
        is WebUserState.Failed -> false
        is WebUserState.Loading -> true
        is WebUserState.Retry -> false
        else -> false
    }.let { if (!it) View.GONE else View.VISIBLE }
        .let { progressBar.visibility = it }
}

private fun handleShopUserStateChange(state: ReturnUserState) {
    when (state) {
        is ReturnUserState.Loaded -> {
            // The user is refreshed first. pendingEvent is then used as a service location id and
            // applied only when it is non-empty and differs from the current one, so an unchanged
            // id is not set again.
            requireViewModel().updateUser(state.user, false)
            if (pendingEvent.isNotEmpty()) {
                if (pendingEvent != requireViewModel().serviceLocationId) {
                    requireViewModel().setServiceLocation(pendingEvent)
                }
            }
        }
        else -> Unit
    }
}

/**
 * Only true acts. It hides the progress bar and then runs handleBackPress; false does nothing.
 */
private fun handleLoadedChange(isLoaded: Boolean) {
    when (isLoaded) {
        true -> {
            requireBinding().contentMain
                .progressLayout
                .progressBar
                .visibility = View.GONE
            handleBackPress()
        }
        false -> Unit
    }
}

private fun updateLoadingProgress(state: WebUserState) {
    when (state) {
        is WebUserState.Loading -> {
            // The bar is shown for Loading only when backToCart is false.
            // setProgressVisible(false) runs just before the bar in content_main is made visible.
            if (!backToCart) {
                setProgressVisible(false)
                requireBinding().contentMain
                    .progressLayout
                    .progressBar
                    .visibility = View.VISIBLE
            }
        }
        is WebUserState.Loaded -> UiThreadUtil.runOnUiThread(SwitchRunnable(8))
        else -> UiThreadUtil.runOnUiThread(SwitchRunnable(9))
    }
}

private fun updateBackNavigationEnabled(isEnabled: Boolean?) {
    // The value is stored before the checks (null as false); null and true trigger nothing.
    backNavigationEnabled = isEnabled == true
    if (backNavigationEnabled == true) {
        return
    }
    // Only an explicit false reaches this point. It reloads the global web view at a fixed
    // address, clears backToCart and resets the view model's state. When globalWebViewModel is
    // null, only the reload is skipped.
    return when {
        isEnabled == false -> {
            globalWebViewModel?.loadUrl("https://shop.example/")
            backToCart = false
            requireViewModel().resetState()
        }
        else -> return
    }
}

/**
 * Only the Failure state is logged; every other polling state is ignored.
 */
private fun handlePollingState(state: RewardsCardViewModel.PollingState) {
    when (state) {
        RewardsCardViewModel.PollingState.Failure -> Timber
            .d("Error or Empty value when processing getting Payment status")
        else -> Unit
    }
}

/**
 * Same handling as the payment-method session state above, with a different log tag and the
 * rewards view model's state type.
 */
private fun handleRewardsSessionState(state: RewardsCardViewModel.SessionPayByBankState) {
    when (state) {
        is RewardsCardViewModel.SessionPayByBankState.Failure -> Timber
            .d("Error getting Session Response")
        is RewardsCardViewModel.SessionPayByBankState.Success -> Timber
            .tag("checkResponse")
            .d(state.response.toString())
        else -> Unit
    }
}
