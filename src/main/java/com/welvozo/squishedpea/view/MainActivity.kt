/*
 * Hosts the app's single navigation host, tying a bottom navigation bar and a start drawer to one
 * NavController and wiring menus, drawer headers and buttons to listener objects during onCreate.
 * Links arrive through the launch intent, later intents and Firebase Dynamic Links: handleDeepLink
 * filters them by host, keeps them in the view model as pending, and navigateToDeepLinkDestination
 * maps a pending link to a native screen, a web view or the external browser, then clears it. The
 * injected fields, the view model and the nullable binding are shared by all methods, so injection
 * and binding inflation in onCreate must come before anything that reads them. Snackbar helpers,
 * the cart badge and total, and a permission bridge for React Native screens work on the same
 * views, anchoring messages above the bottom bar while it is visible.
 */
package com.welvozo.squishedpea.view

import android.Manifest
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.graphics.drawable.Drawable
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.SpannableString
import android.text.style.TextAppearanceSpan
import android.view.MenuItem
import android.view.View
import android.view.accessibility.AccessibilityEvent
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.content.ContextCompat
import androidx.core.view.GravityCompat
import androidx.core.view.MenuItemCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavController
import androidx.navigation.NavDeepLinkRequest
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.NavigationUI
import com.facebook.react.modules.core.PermissionAwareActivity
import com.facebook.react.modules.core.PermissionListener
import com.google.android.material.bottomnavigation.BottomNavigationItemView
import com.google.android.material.bottomnavigation.BottomNavigationMenuView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.navigation.NavigationView
import com.google.android.material.snackbar.Snackbar
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks
import com.onetrust.otpublishers.headless.Public.OTPublishersHeadlessSDK
import com.welvozo.squishedpea.NavGraphDirections
import com.welvozo.squishedpea.R
import com.welvozo.squishedpea.analytics.AdobeSdkHelper
import com.welvozo.squishedpea.application.MainApplication
import com.welvozo.squishedpea.application.RemoteConfig
import com.welvozo.squishedpea.application.data.DeepLinkOpenType
import com.welvozo.squishedpea.application.di.DaggerViewModelFactory
import com.welvozo.squishedpea.cart.data.model.dataclass.CartItemUpdateData
import com.welvozo.squishedpea.cart.viewmodel.ProductViewModel
import com.welvozo.squishedpea.customviews.SoftAskContentBundle
import com.welvozo.squishedpea.databinding.ActivityMainBinding
import com.welvozo.squishedpea.databinding.BadgeCartBinding
import com.welvozo.squishedpea.databinding.LayoutCancelOrderConfirmationBinding
import com.welvozo.squishedpea.databinding.NavDrawerHeaderBinding
import com.welvozo.squishedpea.globalwebview.viewmodel.GlobalWebViewModel
import com.welvozo.squishedpea.listing.view.ObserverCallback
import com.welvozo.squishedpea.onboarding.util.OnboardingUtil
import com.welvozo.squishedpea.orderstatus.viewmodel.OrderStatusViewModel
import com.welvozo.squishedpea.payment.view.DialogButtonListener
import com.welvozo.squishedpea.reactnative.backNavigationEnabled
import com.welvozo.squishedpea.reactnative.initialize
import com.welvozo.squishedpea.reactnative.loadingActive
import com.welvozo.squishedpea.reactnative.loadingVisible
import com.welvozo.squishedpea.reactnative.permissionListener
import com.welvozo.squishedpea.reactnative.setBackNavigationHeaderVisible
import com.welvozo.squishedpea.shop.view.ShopViewClickListener
import com.welvozo.squishedpea.siteconfig.SiteConfig
import com.welvozo.squishedpea.type.ServiceType
import com.welvozo.squishedpea.utils.AccessibilityHelper
import com.welvozo.squishedpea.utils.ConnectivityMonitorService
import com.welvozo.squishedpea.utils.CustomSnackbar
import com.welvozo.squishedpea.utils.DeeplinkConstant
import com.welvozo.squishedpea.listing.data.model.ProductData
import com.welvozo.squishedpea.GetWeeklyAdItemsQuery
import com.welvozo.squishedpea.utils.MemStore
import com.welvozo.squishedpea.utils.ModeControl
import com.welvozo.squishedpea.utils.Utility
import com.welvozo.squishedpea.utils.extension.applyInsets
import com.welvozo.squishedpea.utils.extension.stringFromView
import com.welvozo.squishedpea.utils.requestNotificationPermission
import com.welvozo.squishedpea.utils.toSafeString
import com.welvozo.squishedpea.view.viewmodel.MainActivityViewModel
import com.salesforce.marketingcloud.sfmcsdk.SFMCSdk
import com.belritra.datacapture.core.internal.sdk.extensions.a
import timber.log.Timber
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.launch

/**
 * The activity's views live in the nullable binding, which exists only between onCreate and
 * onDestroy; the lazy view properties below read it with binding!!, so their first access must
 * come after onCreate has inflated it.
 */
@ExperimentalCoroutinesApi
class MainActivity : AppCompatActivity(), PermissionAwareActivity {

    /**
     * Built through the injected factory, so the first read must follow the inject call in
     * onCreate; reading it earlier fails on the uninitialized lateinit factory.
     */
    internal val viewModel: MainActivityViewModel by viewModels { viewModelFactory }
    /**
     * Looked up from the fragment manager on first access and cached afterwards; the cast throws
     * if the container does not hold a NavHostFragment.
     */
    internal val navController: NavController by lazy {
        (supportFragmentManager.findFragmentById(R.id.nav_host_fragment_content_main) as NavHostFragment).navController
    }
    /**
     * The five destinations passed to appBarConfiguration as top level, so NavigationUI treats
     * them as roots rather than as screens with an Up step.
     */
    val topLevelDestinations = setOf(
        R.id.navigation_home, R.id.navigation_cart, R.id.navigation_shop, R.id.e_receipts, R.id.nav_lists
    )
    /**
     * Lazy, so it keeps pointing at the first binding's views even after onDestroy sets binding to
     * null.
     */
    internal val navigationView: NavigationView by lazy { binding!!.navView }
    internal val bottomNavigationView: BottomNavigationView by lazy { binding!!.contentMain.bottomNav }
    /**
     * Pairs the top-level set with the drawer layout, which NavigationUI opens for a top-level
     * destination's navigation button.
     */
    internal val appBarConfiguration: AppBarConfiguration by lazy {
        AppBarConfiguration(
            topLevelDestinations,
            binding!!.drawerLayout
        )
    }

    /**
     * The injected fields below are filled by the inject call in onCreate; reading any of them
     * earlier throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var remoteConfig: RemoteConfig

    @Inject
    lateinit var memStore: MemStore

    @Inject
    lateinit var onboardingUtil: OnboardingUtil

    @Inject
    lateinit var siteConfig: SiteConfig

    @Inject
    lateinit var orderStatusViewModel: OrderStatusViewModel

    @Inject
    lateinit var globalWebViewModel: GlobalWebViewModel

    @Inject
    lateinit var viewModelFactory: DaggerViewModelFactory

    /**
     * Set in onCreate and nulled in onDestroy; the snackbar helpers go through binding?.let and do
     * nothing while it is null, while the binding!! reads throw.
     */
    internal var binding: ActivityMainBinding? = null

    /**
     * onNewIntent skips its login navigation when this is true; this class only reads it.
     */
    var initialNavigationDone = false

    companion object {
        const val DEFAULT_FLAG = 0

        /**
         * Sends an analytics event: "items" entries are copied into a list of maps,
         * every other value is passed on as a string.
         */
        @JvmStatic
        fun trackAnalyticsEvent(eventName: String, map: Map<String, Any?>) {
            // Plain values, keyed as in the input map.
            val breadcrumbData = mutableMapOf<String, String>()
            // One HashMap per entry of the "items" list, in list order.
            val breadCrumbItems: MutableList<HashMap<String, Any?>> = ArrayList()
            map.entries.forEach {
                // Only the exact key "items" is treated as a list; any other key, even with a list
                // value, is stored as a single string.
                when (it.key) {
                    "items" -> {
                        // The cast is unchecked: a value under "items" that is not a list throws
                        // ClassCastException here and no event is sent.
                        @Suppress("UNCHECKED_CAST")
                        (it.value as List<Map<String, Any?>>).a().forEach { item ->
                            val itemMap: HashMap<String, Any?> = HashMap()
                            // Each item's entries are copied one by one, so the list handed to the
                            // tracker holds separate HashMaps rather than the caller's maps.
                            item.forEach { (key, value) ->
                                itemMap[key] = value
                            }
                            breadCrumbItems.add(itemMap)
                        }
                    }
                    else -> breadcrumbData[it.key] = it.value.toSafeString()
                }
            }
            // Sent once per call, after every entry of the input map has been sorted into one of
            // the two collections.
            AdobeSdkHelper.trackEvent(breadcrumbData, breadCrumbItems, eventName)
        }

        @JvmStatic
        fun showSnackbar(view: MainActivity, decorView: View, message: String?) {
            // Short duration with a dismiss action, unlike the instance helpers below that show
            // long snackbars without an action.
            val snackbar = CustomSnackbar(decorView, Snackbar.LENGTH_SHORT, message)
            snackbar.setAction(
                view.getString(R.string.dismiss_title),
                MainActivityClickListener(view, 4)
            )
            // Keeps the action label in the case of its string resource instead of the button
            // style's capitals.
            snackbar.getActionTextView()?.isAllCaps = false
            snackbar.setActionColor(ContextCompat.getColor(view.applicationContext, R.color.snackbar_action_bg))
            snackbar.setTextColor(ContextCompat.getColor(view.applicationContext, R.color.snackbar_text_color))

            // Anchored only while the bottom bar is visible, so the snackbar sits above it rather
            // than behind it; otherwise it shows at the default position.
            if (view.getBottomNavigationView().visibility == View.VISIBLE) {
                snackbar.setAnchorView(view.getBottomNavigationView())
            }
            snackbar.show()
        }

        @JvmStatic
        fun enableMobileCloudMessaging(sdk: SFMCSdk) {
            // The lambda enables push on the push message manager it is given.
            sdk.mp { it.pushMessageManager.enablePush() }
        }
    }

    /**
     * Long duration, no action and default colours; does nothing once the binding has been
     * cleared.
     */
    fun showMessage(message: String) {
        binding?.let {
            val decorView = it.contentMain.root
            val snackbar = CustomSnackbar(decorView, Snackbar.LENGTH_LONG, message)
            if (getBottomNavigationView().visibility == View.VISIBLE) {
                snackbar.setAnchorView(getBottomNavigationView())
            }
            snackbar.show()
        }
    }

    fun showCancelOrderConfirmation(
        orderDetailsCount: Int,
        productViewModel: ProductViewModel,
        isBopisFlow: Boolean,
        cartItemUpdateData: CartItemUpdateData,
        invokePromptForDCGIfRequired: (() -> Unit)?
    ) {
        // Inflated with no parent, so the layout's root layout parameters are not applied; the
        // dialog's own container sizes it.
        val view = this.layoutInflater.inflate(R.layout.layout_cancel_order_confirmation, null)
        val cancelOrderConfirmationBinding = LayoutCancelOrderConfirmationBinding.bind(view)
        val builder = AlertDialog.Builder(this)
        builder.setView(view)
        val editReceiptAlertDialog = builder.show()
        // Cancelling only closes the dialog and then runs the optional callback; the cart is not
        // touched.
        cancelOrderConfirmationBinding.cancelButton.setOnClickListener {
            editReceiptAlertDialog.dismiss()
            invokePromptForDCGIfRequired?.invoke()
        }
        cancelOrderConfirmationBinding.confirmButton.setOnClickListener {
            // In this flow the update is sent at once and passes updateCartRequest even when it is
            // null; the other flow below sends nothing when it is null.
            if (isBopisFlow) {
                // it and cartItemUpdateData are the same object here; a null cartItemId is sent as
                // an empty string.
                cartItemUpdateData.let {
                    productViewModel.updateCartItem(
                        cartItemUpdateData.cartItemId ?: "",
                        cartItemUpdateData.updateCartRequest, it.isMovable, it.updatedProductData
                    )
                }
                editReceiptAlertDialog.dismiss()
            } else {
                // Waits 300 ms on the main thread before updating and dismissing, so the dialog
                // stays up for that time; the dialog is dismissed even when no request was sent.
                Handler(Looper.getMainLooper()).postDelayed({
                    cartItemUpdateData.updateCartRequest?.let {
                        productViewModel.updateCartItem(
                            cartItemUpdateData.cartItemId ?: "",
                            it, cartItemUpdateData.isMovable, cartItemUpdateData.updatedProductData
                        )
                    }
                    editReceiptAlertDialog.dismiss()
                }, 300)
            }
        }
    }

    /** The feature switches, under the name the drawer code reads them by: the remote config. */
    val featureConfig: RemoteConfig
        get() = remoteConfig

    /**
     * Both error entry points share showErrorSnackbar, so they look and behave the same.
     */
    fun showErrorMessage(message: String) = showErrorSnackbar(message)

    fun handleError(message: String) = showErrorSnackbar(message)

    /** Opens a product's detail screen: a listing product or a weekly ad product, by its id. */
    fun showProductDetailsDialog(product: Any) {
        // A null id, or a product of any other type, returns without navigating.
        val productId = when (product) {
            is ProductData -> product.productId
            is GetWeeklyAdItemsQuery.Product -> product.productId
            else -> null
        } ?: return
        navController.navigate(DeeplinkConstant.productDetailUriDefaults(productId))
    }

    /** Opens the shop's all-sales list. */
    fun navigateToAllSales() {
        navController.navigate(DeeplinkConstant.shopSalesProductUri())
    }

    /**
     * Same as showMessage but with the snackbar text colour set; does nothing while the binding is
     * null.
     */
    fun showErrorSnackbar(message: String?) {
        binding?.let {
            val decorView = it.contentMain.root
            val snackbar = CustomSnackbar(decorView, Snackbar.LENGTH_LONG, message)
            snackbar.setTextColor(ContextCompat.getColor(applicationContext, R.color.snackbar_text_color))
            if (getBottomNavigationView().visibility == View.VISIBLE) {
                snackbar.setAnchorView(getBottomNavigationView())
            }
            snackbar.show()
        }
    }

    fun showSnackbarWithAction(message: String?) {
        binding?.let {
            val decorView = it.contentMain.root
            val snackbar = CustomSnackbar(decorView, Snackbar.LENGTH_SHORT, message)
            // The accessibility focus event is sent on the snackbar's view before show is called.
            val snackbarView = snackbar.snackbar.view
            snackbarView?.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
            // The dismiss action is handled by ShopViewClickListener, which receives the snackbar
            // and this activity.
            snackbar.setAction(
                getString(R.string.dismiss_title),
                ShopViewClickListener(
                    22,
                    snackbar,
                    this
                )
            )
            snackbar.getActionTextView()?.isAllCaps = false
            snackbar.setActionColor(ContextCompat.getColor(applicationContext, R.color.snackbar_action_bg))
            snackbar.setTextColor(ContextCompat.getColor(applicationContext, R.color.snackbar_text_color))

            if (getBottomNavigationView().visibility == View.VISIBLE) {
                snackbar.setAnchorView(getBottomNavigationView())
            }
            snackbar.show()
        }
    }

    fun toggleDrawer() {
        // The drawer toggles only while the React Native loadingVisible flag is true; otherwise
        // the call is ignored.
        if (loadingVisible) {
            binding!!.drawerLayout.apply {
                if (isDrawerOpen(GravityCompat.START)) {
                    closeDrawer(GravityCompat.START)
                } else {
                    openDrawer(GravityCompat.START)
                }
            }
        }
    }

    /**
     * Draws the item count on the cart tab and, for an empty cart, resets the tab's title and
     * description.
     */
    fun updateCartBadge(itemCount: Int) {

        val mainMenu = getBottomNavigationView()
        // Assumes the first child of the bottom bar is its menu view and that the cart tab is that
        // view's fifth item, index 4.
        val menuView = mainMenu.getChildAt(0) as BottomNavigationMenuView
        val headerView = menuView.getChildAt(4) as BottomNavigationItemView
        val cartMenuItem: MenuItem = mainMenu.menu.findItem(R.id.navigation_cart)

        (headerView.findViewById<View>(R.id.badge_cart)?.let { BadgeCartBinding.bind(headerView) }
            ?: BadgeCartBinding.inflate(layoutInflater, headerView)).let {
            val cartBadge = it.badgeCart
            // Both conditions are needed: with itemCount 3 and showCartBadge true the badge shows
            // "3"; with itemCount 3 and the flag false the empty-cart branch runs.
            if (itemCount > 0 && Utility.showCartBadge) {

                viewModel.onCartBadgeUpdated()
                cartBadge.visibility = View.VISIBLE
                cartBadge.text = itemCount.toString()
            } else {

                // Dropping this cache entry on an empty cart means a later read of the key finds
                // nothing.
                orderStatusViewModel.memStore.cache.remove("StartNewOrderFromCartKey")
                // The view model is told only once per loadingActive period, because the flag is
                // reset right after.
                if (loadingActive) {
                    viewModel.onCartBadgeUpdated()
                    loadingActive = false
                }
                cartBadge.visibility = View.GONE
                // The title and content description are reset only here; the visible-badge branch
                // leaves them as they are.
                cartMenuItem.title = stringFromView(R.string.cart_title, mainMenu)
                MenuItemCompat.setContentDescription(
                    cartMenuItem,
                    stringFromView(R.string.cart_option_content_description, mainMenu)
                )
            }
        }
    }

    fun updateCartTotal(total: Double) {
        val mainMenu = getBottomNavigationView()
        val cartMenuItem: MenuItem = mainMenu.menu.findItem(R.id.navigation_cart)
        // Any amount above zero becomes the tab title through the dollar_amount format; zero or a
        // negative total restores the plain cart title and its description.
        if (total > 0) {
            cartMenuItem.title = getString(R.string.dollar_amount, total)
        } else {
            cartMenuItem.title = getString(R.string.cart_title)
            MenuItemCompat.setContentDescription(cartMenuItem, getString(R.string.cart_option_content_description))
        }
    }

    /**
     * Caps text scaling before the context is attached: a system font scale of 2.0 becomes 1.5,
     * while 1.15 is kept as it is.
     */
    override fun attachBaseContext(newBase: Context?) { // fontscale
        val configuration = Configuration(newBase?.resources?.configuration)
        configuration.fontScale = Math.min(1.5f, configuration.fontScale)
        // The override must be applied before super.attachBaseContext so that the activity's
        // resources are created with the capped scale.
        applyOverrideConfiguration(configuration)
        super.attachBaseContext(newBase)
    }


    /**
     * The lookup is asynchronous, so its result arrives after the synchronous deep-link handling
     * in onCreate or onNewIntent; the listeners are bound to this activity.
     */
    private fun handleDynamicLink(intent: Intent, initialLaunch: Boolean) {
        FirebaseDynamicLinks.getInstance()
            .getDynamicLink(intent).addOnSuccessListener(this) { pendingDynamicLinkData ->
                // Get deep link from result (may be null if no link is found)
                var deepLink: Uri? = null
                if (pendingDynamicLinkData != null)
                    deepLink = pendingDynamicLinkData.link

                // No link in the result means nothing happens; a failed lookup is only logged.
                deepLink?.let {
                    handleDeepLink(initialLaunch, it)
                }
            }.addOnFailureListener(this) { Timber.d("Error occurred while fetching dynamic link: $it") }
    }

    /** The cart's toolbar: the cart header, titled as the cart, shown while the cart is the screen (hidden on back, on each tab press and on any other screen). */
    fun setupToolbar() {
        binding?.contentMain?.cartHeader?.headerTitle?.text = getString(R.string.cart_toolbar_title)
        // Removing before adding keeps a single registration when the toolbar is set up more than
        // once.
        navController.removeOnDestinationChangedListener(cartHeaderListener)
        navController.addOnDestinationChangedListener(cartHeaderListener)
    }

    /**
     * Shows the cart header only on the cart destination and hides it on every other destination
     * change.
     */
    private val cartHeaderListener = NavController.OnDestinationChangedListener { _, destination, _ ->
        binding?.contentMain?.cartHeader?.headerContainerRn?.visibility =
            if (destination.id == R.id.navigation_cart) View.VISIBLE else View.GONE
    }

    /** A product picked on the order confirmation's carousels (sponsored row, swap-and-save sheet); its callers show no more than the id. */
    fun checkDrawerDeliveryOption(productId: String) {
        Timber.d("product picked at checkout: %s", productId)
    }

    /**
     * An expanded section gets the collapse icon and a collapsed one the expand icon.
     */
    fun getNavDrawerIcon(expanded: Boolean): Drawable? {
        return ContextCompat.getDrawable(this, if (expanded) R.drawable.ic_collapse else R.drawable.ic_expand)
    }

    /**
     * Hides the React Native back header and the cart header before the default back handling pops
     * the stack.
     */
    override fun onBackPressed() {
        setBackNavigationHeaderVisible(false)
        binding!!.contentMain.cartHeader.headerContainerRn.visibility = View.GONE
        super.onBackPressed()
    }

    /**
     * The order of steps matters: links are read, then dependencies are injected, because
     * handleDeepLink uses memStore and the view model; the binding is inflated and handed to the
     * React Native setup before the content view is set, and navigation listeners come after.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        // Saved state is never restored
        super.onCreate(null)

        // With initialLaunch false, a dynamic link found later is only stored as pending, not
        // navigated to.
        handleDynamicLink(intent, false)

        (application as MainApplication)
            .getComponent()
            .mainActivityComponent()
            .create()
            .inject(this)

        // Also non-initial: a link passing the host check is kept as pendingDeepLink, and
        // navigation waits for a call to navigateToDeepLinkDestination.
        handleDeepLink(false, intent.data)
        // Cleared after handling, so later reads of the intent's data find nothing to process
        // again.
        intent.data = null

        binding = ActivityMainBinding.inflate(layoutInflater)
        // React Native setup receives the binding, the activity, its remote config, bottom bar,
        // nav controller and both view models.
        initialize(
            binding!!,
            this@MainActivity,
            getRemoteConfig(),
            getBottomNavigationView(),
            getNavController(),
            getViewModel(),
            globalWebViewModel
        )

        binding!!.contentMain.cartHeader.backButton.setOnClickListener(
            MainActivityClickListener(
                this, 0
            )

        )

        getViewModel().cartItemUpdate.observe(
            this,
            MainActivityObserver(this, 5)
        )
        getViewModel().snackbarMessage.observe(
            this, MainActivityObserver(
                this, 4
            )
        )
        setContentView(binding!!.root)
        val bottomNavigationView = getBottomNavigationView()
        val navController = getNavController()
        // This installs NavigationUI's tab listener, which the call further down then replaces.
        NavigationUI.setupWithNavController(bottomNavigationView, navController)

        binding!!.contentMain.cartHeader.headerContainerRn.visibility = View.GONE
        setBackNavigationHeaderVisible(false)
        // Set after setupWithNavController, so MainNavigationListener replaces NavigationUI's
        // listener and decides what a tab press does.
        bottomNavigationView.setOnItemSelectedListener(MainNavigationListener(this, 0))
        getViewModel().logOut.observe(
            this,
            MainActivityObserver(this, 3)
        )
        navController.addOnDestinationChangedListener(DestinationVisibilityListener(this))
        val menu = getNavigationView().menu
        val color = getColor(R.color.nav_drawer_scrim)
        binding!!.drawerLayout.setScrimColor(color)
        val nav_sign_in = menu.findItem(R.id.nav_sign_in)
        val nav_create_account = menu.findItem(R.id.nav_create_account)

        val nav_sign_out = menu.findItem(R.id.nav_sign_out)

        val nav_debug_menu = menu.findItem(R.id.nav_debug_menu)

        // The menu titles are copied into spannables, styled below and written back, giving all
        // four items the drawer text appearance.
        val signInTitle = nav_sign_in.title
        val signInSpannable = SpannableString(signInTitle)
        val createAccountTitle = nav_create_account.title
        val createAccountSpannable = SpannableString(createAccountTitle)
        val signOutTitle = nav_sign_out.title
        val signOutSpannable = SpannableString(signOutTitle)
        val debugMenuTitle = nav_debug_menu.title
        val debugMenuSpannable = SpannableString(debugMenuTitle)
        // The drawer header buttons are wired only when the navigation view has a header.
        if (getNavigationView().headerCount > 0) {
            binding!!.navView.getHeaderView(0).let {
                val navDrawerHeaderBinding = NavDrawerHeaderBinding.bind(it)
                val view = navDrawerHeaderBinding.unauthenticatedHeader
                view.signInButton.setOnClickListener(
                    MainActivityClickListener(
                        this,
                        1
                    )
                )
                view.createAccountButton.setOnClickListener(
                    MainActivityClickListener(
                        this,
                        2
                    )
                )
                val authenticatedHeaderBinding = navDrawerHeaderBinding.authenticatedHeader
                authenticatedHeaderBinding.accountButton.setOnClickListener(
                    MainActivityClickListener(
                        this,
                        3
                    )
                )
            }
        }

        // These four items show the drawer arrow layout as their action view.
        menu.findItem(R.id.nav_account).setActionView(R.layout.layout_drawer_arrow)
        menu.findItem(R.id.nav_settings).setActionView(R.layout.layout_drawer_arrow)
        menu.findItem(R.id.nav_savings).setActionView(R.layout.layout_drawer_arrow)
        menu.findItem(R.id.nav_orders).setActionView(R.layout.layout_drawer_arrow)

        // Each span covers the whole title, from 0 to its length, with no span flags.
        signInSpannable.setSpan(
            TextAppearanceSpan(
                this,
                R.style.navDrawerItemTextStyle
            ), 0, signInSpannable.length, 0
        )
        createAccountSpannable.setSpan(
            TextAppearanceSpan(
                this,
                R.style.navDrawerItemTextStyle
            ), 0, createAccountSpannable.length, 0
        )
        signOutSpannable.setSpan(
            TextAppearanceSpan(
                this,
                R.style.navDrawerItemTextStyle
            ), 0, signOutSpannable.length, 0
        )
        debugMenuSpannable.setSpan(
            TextAppearanceSpan(
                this,
                R.style.navDrawerItemTextStyle
            ), 0, debugMenuSpannable.length, 0
        )

        // Android 13 and later use the PackageInfoFlags overload; older versions use the
        // deprecated int overload; both ask for no extra data.
        val packageInfo: PackageInfo = when {
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU -> {

                packageManager.getPackageInfo(packageName, PackageManager.PackageInfoFlags.of(0))
            }
            else -> {

                @Suppress("DEPRECATION") packageManager.getPackageInfo(packageName, 0)
            }
        }

        binding!!.versionText.text = getString(R.string.drawer_version, packageInfo.versionName)

        nav_sign_in.title = signInSpannable
        nav_create_account.title = createAccountSpannable
        nav_sign_out.title = signOutSpannable
        nav_debug_menu.title = debugMenuSpannable

        // The arrow starts in line with the visibility the privacy layout has in the inflated
        // layout.
        val privateExpandedVisible = (binding!!.privacyExpandedLayout.visibility == View.VISIBLE)

        val drawableRight =
            getNavDrawerIcon(privateExpandedVisible)
        binding!!.privacyArrowIcon.setImageDrawable(drawableRight)
        binding!!.privacyLayout.setOnClickListener(MainMenuClickListener(binding!!, this, 0))
        binding!!.privacyPolicyText.setOnClickListener(
            MainMenuClickListener(
                binding!!,
                this,
                1
            )
        )
        binding!!.privacyNoticeText.setOnClickListener(
            MainMenuClickListener(
                binding!!,
                this,
                2
            )
        )
        binding!!.privacyChoicesText.setOnClickListener(
            MainMenuClickListener(
                binding!!,
                this,
                3
            )
        )
        binding!!.privacyRequestText.setOnClickListener(
            MainMenuClickListener(
                binding!!,
                this,
                4
            )
        )

        // The debug section is hidden, though its click listeners below are still attached.
        binding!!.debugMenuExpandableLayout.visibility = View.GONE

        val debugMenuExpandedVisible = (binding!!.debugMenuExpandedLayout.visibility == View.VISIBLE)
        binding!!.debugMenuArrowIcon.setImageDrawable(getNavDrawerIcon(debugMenuExpandedVisible))
        binding!!.debugMenuLayout.setOnClickListener(
            MainMenuClickListener(
                binding!!,
                this,
                5
            )
        )
        binding!!.debugEnvironmentText.setOnClickListener(
            MainMenuClickListener(
                binding!!,
                this,
                6
            )
        )
        binding!!.debugSettingsText.setOnClickListener(
            MainMenuClickListener(
                binding!!,
                this,
                7
            )
        )
        binding!!.debugLogText.setOnClickListener(
            MainMenuClickListener(
                binding!!,
                this,
                8
            )
        )

        binding!!.drawerLayout.addDrawerListener(NavDrawerListener(binding!!, this))

        // Ties drawer items to destinations; the listener set further down then replaces
        // NavigationUI's item listener for the drawer.
        NavigationUI.setupWithNavController(getNavigationView(), getNavController())

        getNavigationView().menu.findItem(R.id.nav_common_aisles).isVisible = true

        val nav_header_view = binding!!.navView.getHeaderView(0)

        // The header binding is handed to the user data observer so that the header can change
        // with the signed-in user.
        NavDrawerHeaderBinding.bind(nav_header_view).let {
            getViewModel().userData.observe(
                this,
                ObserverCallback(
                    28,
                    this,
                    it
                )
            )
        }

        // Replaces the listener NavigationUI installed, so MainNavigationListener handles drawer
        // item selection.
        getNavigationView().setNavigationItemSelectedListener(MainNavigationListener(this, 1))

        // From Android 11 the window draws behind the system bars and the root applies the view
        // model's insets; earlier versions keep the default fitting.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            window.setDecorFitsSystemWindows(false)
            val mainLayout = binding!!.root
            mainLayout.applyInsets(getViewModel().insetsConfig)
        }

        getViewModel().errorMessage.observe(
            this,
            MainActivityObserver(this, 1)
        )
        window.statusBarColor = ContextCompat.getColor(this, R.color.white)
        // Sets the app to always use Light Theme
        if (!ModeControl.followSystemTheme) {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
        }

        getViewModel().initialize(applicationContext)
        // The notification prompt needs Android 13 or later, the permission currently denied, and
        // Utility.shouldRequestPermission agreeing with the stored date string (which may be
        // null).
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && ContextCompat.checkSelfPermission(
                applicationContext,
                Manifest.permission.POST_NOTIFICATIONS
            ) == PackageManager.PERMISSION_DENIED && Utility.shouldRequestPermission(
                getViewModel().preferenceStore.observeString("notificationPermissionDate", null).value as String?
            )
        ) {
            // A soft-ask dialog is shown first; its outcome goes to MainActivityObserver.
            requestNotificationPermission(
                supportFragmentManager,
                SoftAskContentBundle(
                    "android.permission.POST_NOTIFICATIONS",
                    getString(R.string.grant_notification_permission_dialog_title),
                    getString(R.string.grant_notification_permission_dialog_desc),
                    getString(R.string.accept_title),
                    "Not now"
                ),
                MainActivityObserver(
                    this,
                    2
                )
            )
        }
        // When either config is not ready, defaults are loaded and the login destination is
        // opened.
        if (needsInitialization()) {
            remoteConfig.fetchDefaults()
            getNavController().navigate(
                ActionOnlyNavDirections(R.id.action_global_to_destination_login)
            )
        }

        onboardingUtil.bottomNavigation = binding!!.contentMain.bottomNav
        // The casts assume the bottom bar's menu view has at least five items; fewer makes one of
        // the casts below fail.
        val bottomNavMenuView =
            getBottomNavigationView().getChildAt(0) as BottomNavigationMenuView
        AccessibilityHelper.setViewAccessibilityDelegate(
            bottomNavMenuView.getChildAt(0) as BottomNavigationItemView,
            false
        )

        AccessibilityHelper.setViewAccessibilityDelegate(
            bottomNavMenuView.getChildAt(1) as BottomNavigationItemView,
            false
        )

        AccessibilityHelper.setViewAccessibilityDelegate(
            bottomNavMenuView.getChildAt(2) as BottomNavigationItemView,
            false
        )

        AccessibilityHelper.setViewAccessibilityDelegate(
            bottomNavMenuView.getChildAt(3) as BottomNavigationItemView,
            false
        )

        AccessibilityHelper.setViewAccessibilityDelegate(
            bottomNavMenuView.getChildAt(4) as BottomNavigationItemView,
            false
        )

        getViewModel().logOut.observe(
            this,
            MainActivityObserver(this, 3)
        )

        // The previous default handler is kept and handed to the crash handler together with this
        // activity.
        val defaultUncaughtExceptionHandler = Thread.getDefaultUncaughtExceptionHandler()

        Thread.setDefaultUncaughtExceptionHandler(MainActivityCrashHandler(this, defaultUncaughtExceptionHandler))
    }

    override fun onDestroy() {
        // After this the binding?.let helpers do nothing, while code reading binding!! throws.
        binding = null // Avoids binding caching
        super.onDestroy()
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)

        // The flag is added to the intent that has already been delivered, which is then kept as
        // the activity's current intent.
        intent?.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
        setIntent(intent)

        val data: Uri? = intent?.data
        when {
            // When the configs are not ready, links are stored only as pending and the login
            // screen is opened, unless the initial navigation has already happened.
            needsInitialization() -> {
                remoteConfig.fetchDefaults()
                intent?.let {
                    handleDynamicLink(it, false)
                }
                handleDeepLink(false, data)

                // Navigate to the login destination unless the initial navigation already happened
                if (!initialNavigationDone) {
                    getNavController().navigate(
                        ActionOnlyNavDirections(R.id.action_global_to_destination_login)
                    )
                }
            }

            else -> {
                // With the configs ready, links are treated as an initial launch, so the service
                // type is applied and navigation happens at once.
                intent?.let {
                    handleDynamicLink(it, true)
                }
                handleDeepLink(true, data)
            }
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // The React Native listener is dropped only when it reports that it handled the result; a
        // listener returning false stays for later results.
        if (permissionListener != null && permissionListener!!.onRequestPermissionsResult(
                requestCode,
                permissions,
                grantResults
            )
        ) {
            permissionListener = null
        }
    }

    override fun onResume() {
        super.onResume()
        // Remote config is fetched again on every resume.
        getRemoteConfig().fetchData()
        // A new monitor is created on each resume; its connectivity manager is set before
        // observing starts, and changes go to MainActivityObserver.
        ConnectivityMonitorService().also {
            it.connectivityManager =
                applicationContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        }.observe(this, MainActivityObserver(this, 0))

        getViewModel().onActivityResumed()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Cleared after super has written it, so the saved bundle is empty; with onCreate passing
        // null, no state comes back after recreation.
        outState.clear()
    }

    fun getBinding(): ActivityMainBinding? {
        return binding
    }

    fun getNavController(): NavController {
        return navController
    }

    fun getNavigationView(): NavigationView {
        return navigationView
    }

    fun getBottomNavigationView(): BottomNavigationView {
        return bottomNavigationView
    }

    fun getAppBarConfiguration(): AppBarConfiguration {
        return appBarConfiguration
    }

    /**
     * The lateinit property already produces a JVM getter named getRemoteConfig, so this function
     * is exposed to the JVM as remoteConfig() to avoid a signature clash.
     */
    @JvmName("remoteConfig")
    fun getRemoteConfig(): RemoteConfig {
        return remoteConfig
    }

    override fun requestPermissions(
        permissions: Array<out String>?,
        requestCode: Int,
        listener: PermissionListener?
    ) {
        // Only request code 1 with a listener is acted on; any other call returns without
        // requesting. The listener is stored in the shared permissionListener for
        // onRequestPermissionsResult.
        if (requestCode == 1 && listener != null) {
            permissionListener = listener
            // With null permissions the listener is still stored, but nothing is requested.
            permissions?.run {
                requestPermissions(this, requestCode)
            }
        }
    }

    fun getViewModel(): MainActivityViewModel {
        return viewModel
    }

    fun handleDeepLink(initialLaunch: Boolean, deepLink: Uri?) {

        // A null link does nothing.
        deepLink?.let {
            val baseDeepLinkURL = Uri.parse("https://market.example/")
            val baseDeepLinkURLHost = baseDeepLinkURL.host

            val deepLinkHost = it.host
            // A link passes if its host equals the base host or ends with "." plus it, ignoring
            // case: for base host b, "b" and "shop.b" pass, while "xb" fails for lack of the dot.
            // If either host is null, the check is skipped.
            if (baseDeepLinkURLHost != null && deepLinkHost != null &&
                !deepLinkHost.equals(baseDeepLinkURLHost, ignoreCase = true) &&
                !deepLinkHost.endsWith(".$baseDeepLinkURLHost", ignoreCase = true)
            ) {
                Timber.w("Deep link domain (${it.host}) does not match valid app domain")
                return
            }

            // "/m/o?r=<code>" links carry a FlyBuy redemption code that is stored for later use
            val flyBuyRedemptionCode =
                if ((it.path ?: "") == "/m/o") (it.query ?: "").replace("r=", "") else ""
            if (flyBuyRedemptionCode.isNotEmpty()) {
                // The code is stored in memStore with the string tag and the link is not kept for
                // navigation.
                memStore.put(flyBuyRedemptionCode, "view.MainActivity.FlyBuyRedemptionCode")
                Timber.d("Retrieved FlyBuy Redemption Code from deep link")
                return
            }

            // Saved so it can be processed later
            getViewModel().pendingDeepLink = it

            // Only an initial launch applies the link's service type and navigates now; otherwise
            // the link waits in pendingDeepLink.
            if (initialLaunch) {
                applyServiceTypeFromUri(it)
                navigateToDeepLinkDestination()
            }
        }
    }

    fun needsInitialization(): Boolean {
        // True when either the remote config or the site config has not been initialized.
        return remoteConfig.isNotInitialized || !siteConfig.isInitialized
    }

    /**
     * Maps the pending link to a destination; within each branch the first matching case wins, so
     * their order decides where an overlapping path goes.
     */
    fun navigateToDeepLinkDestination() {

        getViewModel().pendingDeepLink?.let {

            // The app URI is matched against the graph, while the cases below test the original
            // link's path and segments.
            val uri = DeeplinkConstant.toAppUri(it)

            /**
             * Filter the url pathsegment with the graph to load
             * if the destination exists in the graph, this will return true
             * if false, try to load in either Native webview or react native.
             */

            val navController = getNavController()
            val deepLinkMatch = navController.graph.matchDeepLink(NavDeepLinkRequest(uri, null, null))
            when {
                deepLinkMatch != null -> {
                    when {
                        // Matches when both segments appear anywhere in the path, or the path
                        // contains the grid-view route; the last segment, or an empty string, is
                        // handed to the storefront URI.
                        it.pathSegments?.containsAll(
                            listOf(
                                "savings",
                                "weekly-ad"
                            )
                        ) == true || (it.path ?: "").contains("/savings/weekly-ad/grid-view") -> {
                            navController.navigate(
                                DeeplinkConstant.storefrontUri(
                                    it.pathSegments?.lastOrNull() ?: "",
                                    190
                                )
                            )
                        }

                        (it.path ?: "").contains("/account/user/email") -> {

                            // The native account screen is used only when the remote flag allows
                            // it; otherwise the web view opens the account path.
                            if (remoteConfig.showNativeMyAccount) {
                                navController.navigate(
                                    Uri.Builder().scheme(
                                        "app"
                                    ).authority("MyAccountLandingFragment").build()
                                )
                            } else {
                                navController.navigate(
                                    NavGraphDirections.actionGlobalToWebView(
                                        "/account", getString(R.string.txt_webView_my_account), 4
                                    )
                                )
                            }
                        }

                        (it.path ?: "").contains("/account/savings-history") ||
                            (it.path ?: "").contains("/rewards/your-rewards") ||
                            (it.path ?: "").contains("/pages/mvp-program") -> {

                            val user = getViewModel().user.userProfile

                            // A missing or empty card number sends the user to login instead of
                            // the matched destination.
                            if (user?.cardNumber.isNullOrEmpty()) {

                                navController.navigate(ActionOnlyNavDirections(R.id.action_global_to_login_fragment))
                            } else {

                                navController.navigate(uri)
                            }
                        }

                        (it.path ?: "").contains("/store-locator") -> {

                            // Opens the brand store locator URL from remote config in the web view
                            // rather than the matched destination.
                            val navDirections = NavGraphDirections.actionGlobalToWebView(
                                remoteConfig.brandStoreLocatorUrl, getString(
                                    R.string.title_store_locator
                                ), 4
                            )

                            navController.navigate(navDirections)
                        }

                        (it.path ?: "").contains("/cart") -> {

                            navController.navigate(uri)
                        }

                        (it.path ?: "").contains("/modal/method-selector") -> {

                            // fromDeepLink=true tells the Method Selector it was opened from a deep link
                            val fromDeepLink = true
                            // The flag is appended to the app URI, so the destination receives
                            // fromDeepLink with the value toSafeString gives for true.
                            val newUri = uri.buildUpon().appendQueryParameter(
                                "fromDeepLink", fromDeepLink.toSafeString()
                            ).build()
                            navController.navigate(newUri)
                        }

                        (it.path ?: "").contains("/modal/choose-store") -> {

                            val fromDeepLink = true

                            val newUri = uri.buildUpon().appendQueryParameter(
                                "fromDeepLink", fromDeepLink.toSafeString()
                            ).build()

                            navController.navigate(newUri)
                        }

                        (it.path ?: "").contains("modal/order-status/") -> {

                            // A signed-out user gets no navigation, and the link is still cleared
                            // at the end.
                            if (getViewModel().user.isLoggedIn) {
                                val orderId = it.lastPathSegment
                                // The native order status screen receives only the last path
                                // segment as its order id, with an unknown service type and empty
                                // other fields.
                                if (remoteConfig.showNativeOrderStatusDetails) {

                                    navController.navigate(
                                        DeeplinkConstant.orderStatusUri(
                                            ServiceType.UNKNOWN__,
                                            "",
                                            orderId ?: "",
                                            ""
                                        )
                                    )
                                } else {

                                    val navGraphDirections = NavGraphDirections.actionGlobalToWebView(
                                        "modal/order-status/$orderId",
                                        getString(R.string.view_order_status),
                                        4
                                    )
                                    navController.navigate(navGraphDirections)
                                }
                            }
                        }

                        (it.path ?: "").contains("/modal/pickup-substitutions") -> {

                            if (getViewModel().user.isLoggedIn) {
                                val orderId = it.lastPathSegment
                                // Native order status is used only when native details are enabled
                                // and two-way chat is off; any other combination opens the web
                                // view.
                                if (remoteConfig.showNativeOrderStatusDetails && !remoteConfig.show2WayChat) {

                                    navController.navigate(
                                        DeeplinkConstant.orderStatusUri(
                                            ServiceType.UNKNOWN__,
                                            "",
                                            orderId ?: "",
                                            ""
                                        )
                                    )
                                } else {
                                    val navGraphDirections = NavGraphDirections.actionGlobalToWebView(
                                        "/modal/pickup-substitutions$orderId",
                                        getString(
                                            R.string.view_order_status
                                        ),
                                        4
                                    )
                                    navController.navigate(navGraphDirections)
                                }
                            }
                        }
                        else -> {
                            navController.navigate(uri)
                        }
                    }
                }

                else -> {
                    // Lookup to see if any of the remote config deepLinks match
                    val deepLinkData = remoteConfig.deeplinkURLs.firstOrNull { deepLink ->
                        (it.path ?: "").contains(deepLink.urlPath)
                    }

                    when {
                        /*
                         * Dismiss the OneTrust UI and open the privacy page in the global web view
                         */
                        (it.path ?: "").contains("/privacy-statement") || (it.path ?: "").contains("/pages/privacy-policy") -> {
                            // The privacy paths are tested first, so they win even if a configured
                            // entry also matches; the consent UI is dismissed before the full link
                            // opens in the global web view.
                            val otPublishersHeadlessSDK =
                                OTPublishersHeadlessSDK(this)
                            otPublishersHeadlessSDK.dismissUI(this)

                            val destinationUri = DeeplinkConstant.toGlobalWebViewUri(it.toString(), "")

                            navController.navigate(destinationUri)
                        }

                        deepLinkData != null -> when (deepLinkData.type) {
                            DeepLinkOpenType.NativeWebView -> {
                                val destinationUri = DeeplinkConstant.toGlobalWebViewUri(it.toString(), "")
                                navController.navigate(destinationUri)
                            }
                            DeepLinkOpenType.External -> {
                                val url = it.toString()
                                // Opened outside the app with the full original link.
                                Utility.openUrl(this, url)
                            }
                            // Nothing is opened for this type; the link is only cleared.
                            DeepLinkOpenType.ReactNativeWebView -> {
                                // nothing to do here
                            }
                        }

                        (it.path ?: "").contains("pages/") || (it.path ?: "").contains(
                            "browse-aisles/categories/"
                        ) -> {
                            val destinationUri = DeeplinkConstant.toGlobalWebViewUri(it.toString(), "")

                            navController.navigate(destinationUri)
                        }

                        (it.path ?: "").contains("modal/") -> {
                            val destinationUri = DeeplinkConstant.toGlobalWebViewUri(it.toString(), "")

                            navController.navigate(destinationUri)
                        }

                        // An empty or root path goes to the home destination.
                        it.path.isNullOrEmpty() || it.path == "/" -> {

                            navController.navigate(ActionOnlyNavDirections(R.id.action_global_to_destination_home))
                        }

                        else -> {

                            // A link matching nothing above is logged and handed to the external
                            // opener.
                            Timber.w("Could not find an handler for deep link: $it")

                            val url = it.toString()
                            Utility.openUrl(this, url)
                        }
                    }
                }
            }
        }

        /**
         * Clear the value for processed deep links
         * */
        getViewModel().pendingDeepLink = null
    }

    /**
     * Index 4 shows the logout text and any other index the session-expired text; the index is
     * passed on to the positive button's DrawerMenuClickListener.
     */
    fun showConfirmationDialog(drawerLayout: DrawerLayout?, index: Int) {
        val mDialogBuilder = AlertDialog.Builder(this)

        val mAlertDialog = mDialogBuilder.create()

        mAlertDialog.setTitle(getString(R.string.logout_user_title))
        mAlertDialog.setMessage(
            if (index == 4) getString(R.string.logout_user_body_text) else getString(
                R.string.logout_user_session_expire_body_text
            )
        )
        mAlertDialog.setButton(
            DialogInterface.BUTTON_POSITIVE,
            getString(R.string.logout_positive_text),
            DrawerMenuClickListener(index, this, drawerLayout)
        )

        mAlertDialog.setButton(
            DialogInterface.BUTTON_NEGATIVE,
            getString(R.string.logout_negative_text),
            DialogButtonListener(7)
        )

        // Shown before styling because the dialog's buttons, title and message views are looked up
        // from it only after it has been shown.
        mAlertDialog.show()

        val positiveButton: Button = mAlertDialog.getButton(DialogInterface.BUTTON_POSITIVE)
        val negativeButton: Button =
            mAlertDialog.getButton(DialogInterface.BUTTON_NEGATIVE)

        (positiveButton.layoutParams as LinearLayout.LayoutParams).run {
            // Both buttons receive the same LayoutParams object with weight 10, so they split the
            // row equally.
            weight = 10f
            positiveButton.layoutParams = this
            negativeButton.layoutParams = this
        }

        negativeButton.setTextAppearance(
            R.style.AppTheme_DialogButtonTextNew
        )
        positiveButton.setTextAppearance(
            R.style.AppTheme_DialogButtonText
        )

        negativeButton.setTextColor(getColor(R.color.black))
        positiveButton.setTextColor(getColor(R.color.black))

        val message = mAlertDialog.window?.findViewById<View>(android.R.id.message) as TextView
        val title =
            mAlertDialog.window?.findViewById<View>(R.id.alertTitle) as TextView
        // The message and title share the same centring but use different text styles.
        message.setTextAppearance(R.style.AppTheme_RegularTextEighteen_Black)
        title.setTextAppearance(
            R.style.AppTheme_RegularTextBold_SixTeen_Black
        )
        message.textAlignment = View.TEXT_ALIGNMENT_CENTER
        title.textAlignment = View.TEXT_ALIGNMENT_CENTER
    }

    fun postServiceLocation(userId: String, serviceLocationId: String) {
        try {
            // Set on every call, whether or not the user id matches.
            backNavigationEnabled = true

            // Only the current user's location is posted; a different id does nothing else.
            if (userId == getViewModel().currentUserId) {
                // The coroutine runs in a fresh scope on the main dispatcher; the try block only
                // covers launching it, not exceptions thrown inside it.
                CoroutineScope(Dispatchers.Main).launch {
                    getViewModel().postServiceLocation(serviceLocationId)
                }
            }
        } catch (e: Exception) {
            Timber.w("Error in postServiceLocation: ${e.message}")
        }
    }

    fun applyServiceTypeFromUri(uri: Uri) {
        val shoppingContextFromDeepLink = uri.getQueryParameter("shopping_context") ?: ""
        val storeIdFromDeepLink = uri.getQueryParameter("store") ?: ""


        // The comparison is case-sensitive against lowercase words: "pickup" gives P, "delivery"
        // gives D, while "PICKUP" or a missing parameter gives B.
        val serviceType = when (shoppingContextFromDeepLink) {
            "PICKUP".lowercase(Locale.ROOT) -> ServiceType.P
            "DELIVERY".lowercase(Locale.ROOT) -> ServiceType.D
            else -> ServiceType.B
        }

        when (serviceType) {
            ServiceType.D -> {
                val model = getViewModel()
                val zipCodeFromDeepLink = uri.getQueryParameter("delivery_zip") ?: ""

                val user = model.user
                // A user who already has a service location is updated with the selected location,
                // the profile contact details and the current store; the link's store and zip are
                // ignored.
                if (user.accountProgress?.hasServiceLocation == true) {
                    val profile = user.userProfile
                    model.updateServiceLocation(
                        model.serviceLocationStore.selectedServiceLocation?.serviceLocationId.toSafeString(),
                        profile?.email ?: "",
                        profile?.phoneNumber ?: "",
                        serviceType,
                        null,
                        model.shoppingContext.storeId ?: ""
                    )
                    return
                }

                // Otherwise the store id and delivery_zip from the link are used, either of which
                // may be empty.
                model.selectDeliveryZip(
                    serviceType,
                    storeIdFromDeepLink,
                    zipCodeFromDeepLink
                )
            }
            ServiceType.P -> {

                getViewModel().selectPickupStore(
                    serviceType,
                    storeIdFromDeepLink
                )
            }
            else -> {}
        }
    }

    fun reverseCookieManager() {
        try {
            // Same launch pattern as postServiceLocation: fresh main-thread scope, with the try
            // covering only the launch.
            CoroutineScope(Dispatchers.Main).launch {
                getViewModel().reverseCookieManager(this@MainActivity)
            }
        } catch (e: Exception) {
            Timber.w("Error in reverseCookieManager: ${e.message}")
        }
    }
    // rewards additions
    /** Leaves the current flow for the home tab, clearing the back stack down to it. */
    fun exitToHomeScreen() {
        // With inclusive false home stays on top; if home is not on the back stack, nothing is
        // popped.
        navController.popBackStack(R.id.navigation_home, false)
    }
    // payment additions
    /** A short message over the current screen. */
    fun showToast(message: String) {
        android.widget.Toast.makeText(this, message, android.widget.Toast.LENGTH_SHORT).show()
    }
    // account additions
    /** Shows [message] in a snackbar over [view]. */
    fun showSnackbar(view: View, message: String?) = showSnackbar(this, view, message)

    /** Opens the sign-in screen over the current one. */
    fun showSignIn() {
        // Uses the global action id, so it works from any destination in the graph.
        navController.navigate(R.id.action_global_to_login_fragment)
    }
}
