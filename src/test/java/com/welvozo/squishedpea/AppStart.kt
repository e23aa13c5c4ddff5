package com.welvozo.squishedpea

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.os.SystemClock
import android.preference.PreferenceManager
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.core.view.GravityCompat
import androidx.fragment.app.FragmentManager
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.internal.NavigationMenuItemView
import com.welvozo.squishedpea.application.MainApplication
import com.welvozo.squishedpea.application.network.NetworkModule
import com.welvozo.squishedpea.login.model.state.LoginState
import com.welvozo.squishedpea.login.viewmodel.LoginViewModel
import com.welvozo.squishedpea.methodselector.view.MethodSelectorBottomSheet
import com.welvozo.squishedpea.store.view.StoreSearchFragment
import com.welvozo.squishedpea.view.MainActivity
import java.time.Duration
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import standin.server.StandInServer

/** Starts the app as a phone does, with the stand-in server behind it; tests of every part begin here. */
object AppStart {

    /** Points the app at [server], brings up MainActivity through the launcher intent and waits for home. */
    fun launch(server: StandInServer): MainActivity {
        val activity = start(server)
        // The start screen loads the remote and site config from the server, then goes home.
        assertTrue("home", idleUntil { activity.getNavController().currentDestination?.id == R.id.navigation_home })
        return activity
    }

    /**
     * As [launch], up to the start screen (its config loads are left running). Unless [seenOnboarding] is false, the
     * preferences say onboarding's landing was shown, so the app starts as for a returning user; false leaves them as
     * they are: empty on a first run, or as an earlier launch in the test left them.
     */
    fun start(server: StandInServer, seenOnboarding: Boolean = true): MainActivity {
        System.setProperty(NetworkModule.SERVER_URL_PROPERTY, server.baseUrl)
        val app = RuntimeEnvironment.getApplication() as MainApplication
        if (seenOnboarding) PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("isOnBoardingScreenShown", true).commit()
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        val activity = Robolectric.buildActivity(MainActivity::class.java, launch).setup().get()
        // The host reports the network, as a phone's system does once the app listens for it.
        val connectivity = app.getSystemService(ConnectivityManager::class.java)!!
        val network = connectivity.activeNetwork!!
        shadowOf(connectivity).setNetworkCapabilities(network, ShadowNetworkCapabilities.newInstance().also {
            shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        })
        shadowOf(connectivity).networkCallbacks.forEach { it.onAvailable(network) }
        return activity
    }

    /**
     * Runs the main looper until [done] holds (background work such as server calls may take a moment), and still
     * holds once the looper is idle again. A state that held and then was undone by the tasks that idle ran (a list
     * submitted again, a screen made again) is waited out until the deadline instead of ending the wait at once.
     */
    fun idleUntil(timeoutMillis: Long = 20_000, done: () -> Boolean): Boolean {
        val deadline = System.currentTimeMillis() + timeoutMillis
        while (System.currentTimeMillis() < deadline) {
            val held = done()
            shadowOf(Looper.getMainLooper()).idle()
            if (held && done()) return true
            if (!held) Thread.sleep(50)
        }
        shadowOf(Looper.getMainLooper()).idle()
        return done()
    }

    /** Runs [block] with uncaught exceptions collected, as a phone's app would die of them; returns those thrown. */
    fun crashesDuring(block: () -> Unit): List<Throwable> {
        val crashes = mutableListOf<Throwable>()
        val thread = Thread.currentThread()
        val handler = thread.uncaughtExceptionHandler
        thread.setUncaughtExceptionHandler { _, e -> crashes += e }
        try {
            block()
        } finally {
            thread.uncaughtExceptionHandler = handler
        }
        return crashes
    }

    /**
     * [view] as a user brings it up on the default screen: its screen scrolled, as a finger does, until the view shows
     * whole, with height, in the window (scrolled again while a pending layout, such as a field's new message, moves it).
     */
    fun <T : View> scrolledTo(view: T): T {
        val seen = Rect()
        assertTrue("$view is not on screen", idleUntil {
            view.requestRectangleOnScreen(Rect(0, 0, view.width, view.height), true)
            view.isShown && view.height > 0 && view.getGlobalVisibleRect(seen) && seen.height() >= view.height
        })
        return view
    }

    /** A finger's tap on [view] at ([x], [y]) in its own coordinates, its middle unless given: down, then up. */
    fun tap(view: View, x: Float = view.width / 2f, y: Float = view.height / 2f) {
        val down = SystemClock.uptimeMillis()
        listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP).forEach { action ->
            MotionEvent.obtain(down, down + 50L * action, action, x, y, 0).also { view.dispatchTouchEvent(it) }.recycle()
        }
    }

    /**
     * A finger's tap where [view] is drawn: at its middle in its window, dispatched to the window's root, so a view of
     * no size, off the window or under another view is missed as a finger misses it.
     */
    fun touch(view: View) {
        val at = IntArray(2).also { view.getLocationInWindow(it) }
        tap(view.rootView, at[0] + view.width / 2f, at[1] + view.height / 2f)
    }

    /**
     * As [idleUntil], a frame at a time with the screen drawn each time: what slides in and out (the drawer) moves over
     * the frames the screen draws, and Robolectric draws none itself.
     */
    fun settled(activity: Activity, done: () -> Boolean): Boolean {
        val screen = activity.window.decorView
        val frame = Canvas(Bitmap.createBitmap(screen.width, screen.height, Bitmap.Config.ARGB_8888))
        return idleUntil { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16)); screen.draw(frame); done() }
    }

    /** Opens the drawer as a user does, by touches on Shop's tab and its drawer button. */
    fun openDrawer(activity: MainActivity) {
        touch(activity.findViewById(R.id.navigation_shop)!!)
        assertTrue(idleUntil { activity.findViewById<View>(R.id.ivShopHeader)?.isShown == true })
        touch(activity.findViewById(R.id.ivShopHeader)!!)
        assertTrue("drawer", settled(activity) { activity.binding!!.drawerLayout.isDrawerOpen(GravityCompat.START) })
    }

    /** Opens the drawer and touches its row [itemId] where it shows; returns once the drawer has slid away. */
    fun fromDrawer(activity: MainActivity, itemId: Int) {
        openDrawer(activity)
        val menu = activity.binding!!.navView.getChildAt(0) as RecyclerView
        val row = { (0 until menu.childCount).map { menu.getChildAt(it) }.firstOrNull { (it as? NavigationMenuItemView)?.itemData?.itemId == itemId } }
        assertTrue("drawer row", idleUntil { row()?.isShown == true })
        touch(scrolledTo(row()!!))
        assertTrue(settled(activity) { !activity.binding!!.drawerLayout.isDrawerVisible(GravityCompat.START) })
    }

    /** The texts ([texts] of each row) of [list]'s rows, read as a user scrolls to each row in turn. */
    fun rowTexts(list: RecyclerView, texts: (View) -> List<String>): List<String> =
        (0 until (list.adapter?.itemCount ?: 0)).flatMap { i ->
            list.scrollToPosition(i)
            idleUntil { list.findViewHolderForAdapterPosition(i) != null }
            list.findViewHolderForAdapterPosition(i)?.let { texts(it.itemView) } ?: emptyList()
        }

    /** The checkout summary's totals rows as a user reads them: "<title> <amount>" each. */
    fun summaryTotals(activity: MainActivity): List<String> =
        activity.findViewById<RecyclerView>(R.id.rvCartTotals)?.let { list ->
            (0 until list.childCount).map { i -> list.getChildAt(i).let {
                "${it.findViewById<TextView>(R.id.tvTotalTitle)?.text} ${it.findViewById<TextView>(R.id.tvTotalAmount)?.text}" } }
        }.orEmpty()

    /** Signs the stand-in's user Pat (or the shopper [name]) in through the app's login view model, as the sign-in screen leaves it. */
    fun signIn(activity: MainActivity, name: String = "pat@example.com", password: String = "Secret123!") {
        val login = activity.viewModelFactory.create(LoginViewModel::class.java)
        login.login(name, password, null, false, null)
        assertTrue(idleUntil { login.loginStateFlow.value is LoginState.Success })
        activity.getViewModel().updateUser(activity.getViewModel().user, false)
    }

    /** Opens the store search from home, searches [zip] and taps the first store found: it becomes the user's store. */
    fun chooseStore(activity: MainActivity, zip: String) {
        val nav = activity.getNavController()
        nav.navigate(R.id.storeSearchFragment)
        idleUntil { activity.findViewById<View>(R.id.addressEditText) != null }
        activity.findViewById<EditText>(R.id.addressEditText)!!.run { setText(zip); onEditorAction(EditorInfo.IME_ACTION_SEARCH) }
        val found = activity.findViewById<RecyclerView>(R.id.searchResultList)!!
        assertTrue(idleUntil { found.childCount > 0 })
        found.getChildAt(0).performClick()
        assertTrue(idleUntil { nav.currentDestination?.id == R.id.navigation_home })
    }

    /**
     * The open store search's field, once the screen's own first search is answered: a passed location is searched at
     * once, and a signed-in card holder's pickup or delivery search starts at the card profile's zip when the profile
     * comes. A search typed before that answer could have its list replaced by it.
     */
    fun storeSearchField(activity: MainActivity): EditText {
        assertTrue(idleUntil { activity.getNavController().currentDestination?.id == R.id.storeSearchFragment &&
            activity.findViewById<View>(R.id.addressEditText) != null })
        val field = activity.findViewById<EditText>(R.id.addressEditText)!!
        val screen = FragmentManager.findFragment<StoreSearchFragment>(field)
        val user = screen.currentCustomer
        val profileFirst = user.isAuthenticated && user.isPersonalized() && screen.args.serviceCode != "B" &&
            !screen.args.noSearchKeyword && screen.args.noSearchKeywordLocation.isEmpty()
        assertTrue("the store search's own search", idleUntil {
            (!profileFirst || field.text.isNotEmpty()) && screen.storeSearchViewModel.state.value != true })
        return field
    }

    /**
     * From the filled cart, as a shopper with no method taps: Checkout, Pickup in the method sheet, its store button,
     * and a search for [zip]; the store list once it shows a store.
     */
    fun pickupStoresFromCheckout(activity: MainActivity, zip: String): RecyclerView {
        activity.findViewById<View>(R.id.btnCheckout)!!.performClick()
        val host = (activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_content_main) as NavHostFragment).childFragmentManager
        idleUntil { host.fragments.any { it is MethodSelectorBottomSheet } }
        val options = host.fragments.filterIsInstance<MethodSelectorBottomSheet>().single().requireView().findViewById<RecyclerView>(R.id.rvServiceOptions)!!
        assertTrue(idleUntil { options.childCount == 2 })
        options.getChildAt(0).findViewById<View>(R.id.container)!!.performClick()   // Pickup
        assertTrue(idleUntil { activity.findViewById<View>(R.id.layoutPickupInclude)?.findViewById<View>(R.id.btnSelectYourPickupStore) != null })
        activity.findViewById<View>(R.id.layoutPickupInclude)!!.findViewById<View>(R.id.btnSelectYourPickupStore)!!.performClick()
        storeSearchField(activity).run { setText(zip); onEditorAction(EditorInfo.IME_ACTION_SEARCH) }
        val stores = activity.findViewById<RecyclerView>(R.id.searchResultList)!!
        assertTrue(idleUntil { stores.childCount > 0 })
        return stores
    }

    /**
     * Stops [server] once the app has no answer left to take: the main looper is run until it has stayed idle for a
     * moment (at most [timeoutMillis]), so a late answer to a load still in flight can't land in the next test's start.
     */
    fun stop(server: StandInServer, timeoutMillis: Long = 3_000) {
        val looper = shadowOf(Looper.getMainLooper())
        val deadline = System.currentTimeMillis() + timeoutMillis
        var quietSince = System.currentTimeMillis()
        while (System.currentTimeMillis() < deadline && System.currentTimeMillis() - quietSince < 500) {
            if (!looper.isIdle) {
                looper.idle()
                quietSince = System.currentTimeMillis()
            }
            Thread.sleep(20)
        }
        server.stop()
    }
}
