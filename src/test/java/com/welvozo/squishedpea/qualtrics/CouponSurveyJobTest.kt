/*
 * Runs a coupon clip from app start and checks what reaches the survey SDK. clipOnTheSalesScreen
 * does the work: it makes both remote config lists name the sales product screen and resets the
 * Qualtrics object. It registers an intercept whose targeting passes, signs in, optionally picks a
 * store and walks from the shop tab through the first collection to a category chip and a
 * product's coupon button. It returns the StoreNumber string the SDK was given. The two tests
 * differ only in whether a store is chosen and which store id they expect back.
 */
package com.welvozo.squishedpea.qualtrics

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.qualtrics.digital.Qualtrics
import com.qualtrics.digital.TargetingResult
import com.welvozo.squishedpea.AppStart
import com.welvozo.squishedpea.R
import com.welvozo.squishedpea.application.network.NetworkModule
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import standin.server.StandInServer

/**
 * A signed-in shopper clips a product's coupon on the all-sales screen: the server keeps the clip, and as the remote
 * config names the screen among the survey's (coupon) views, the survey SDK is asked and shows its intercept.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h1400dp")
class CouponSurveyJobTest {
    private lateinit var server: StandInServer
    /**
     * The remote config keys the survey reads; setup and tearDown both loop over this list.
     */
    private val lists = listOf("qualtrics_view_list", "qualtrics_coupon_related_view_list")

    @Before fun setUp() { server = StandInServer.start() }

    @After
    fun tearDown() {
        AppStart.stop(server)
        // Blanks the lists and activates them before clearing the served map, so the active config
        // no longer names the screen when the next test starts.
        lists.forEach { FirebaseRemoteConfig.served[it] = "" }
        FirebaseRemoteConfig.getInstance().fetchAndActivate()
        FirebaseRemoteConfig.served.clear()
        Qualtrics.reset()
        System.clearProperty(NetworkModule.SERVER_URL_PROPERTY)
    }

    /**
     * Collects TextView texts depth-first; other leaf views add nothing. For example, a row
     * holding a name TextView and a price TextView gives [name, price].
     */
    private fun texts(view: View?): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun aCouponClippedOnTheSalesScreenAsksForTheSurvey() {
        // The chosen store goes with it, not the profile's own.
        val store = server.db.stores.first { it.zip == "04101" }
        // Moves the profile's store to the one at 04103, so a StoreNumber matching the chosen
        // 04101 store cannot come from the profile.
        server.db.users.first { it.login == "pat@example.com" }.storeId = server.db.stores.first { it.zip == "04103" }.id
        assertEquals(store.id.toString(), clipOnTheSalesScreen(store.zip))
    }

    @Test
    fun aReturningShopperWhoPicksNoStoreSendsTheProfilesStore() {
        val pat = server.db.users.first { it.login == "pat@example.com" }
        // No store is chosen here, so the profile's store id is expected.
        assertEquals(pat.storeId.toString(), clipOnTheSalesScreen(null))
    }

    /** Signs Pat in, chooses the store of [zip] (none when null), clips a coupon on all sales: the survey's StoreNumber. */
    private fun clipOnTheSalesScreen(zip: String?): String? {
        // Set before launch, so the app can read the names when it starts.
        lists.forEach { FirebaseRemoteConfig.served[it] = "ShopSalesProductFragment" }
        Qualtrics.reset()
        Qualtrics.instance().addIntercept("SI_coupon", TargetingResult(true))
        val pat = server.db.users.first { it.login == "pat@example.com" }
        // The product must be on sale, carry a coupon and not yet be clipped by this user, so the
        // clip is a new change the server records.
        val product = server.db.products.first { it.price < it.regularPrice && it.couponId != null && it.couponId !in pat.clippedCouponIds }

        val activity = AppStart.launch(server)
        val nav = activity.getNavController()
        AppStart.signIn(activity)
        zip?.let { AppStart.chooseStore(activity, it) }
        activity.getBottomNavigationView().selectedItemId = R.id.navigation_shop
        assertTrue(AppStart.idleUntil { nav.currentDestination?.id == R.id.navigation_shop })
        val collections = activity.findViewById<ViewGroup>(R.id.listShopCollections)!!
        assertTrue(AppStart.idleUntil { collections.childCount > 0 })
        collections.getChildAt(0).performClick()
        assertTrue(AppStart.idleUntil { nav.currentDestination?.id == R.id.shopSalesProductFragment })

        // The product's category in the category row lists it.
        val chips = activity.findViewById<ViewGroup>(R.id.rvCategoryList)!!
        val category = server.db.categories.first { it.id == product.categoryId }
        // A chip may show the product's category or its parent, so either name counts.
        val names = server.db.categories.filter { it.id == category.id || it.id == category.parentId }.map { it.name }
        fun chip(): View? = (0 until chips.childCount).map { chips.getChildAt(it) }.firstOrNull { texts(it).firstOrNull() in names }
        val list = activity.findViewById<ViewGroup>(R.id.rvProductListing)!!
        // Also waits until the listing shows a known product name, so the list is loaded before
        // the chip is tapped.
        assertTrue("the category's chip: " + texts(chips), AppStart.idleUntil { chip() != null && texts(list).any { t -> server.db.products.any { it.name == t } } })
        chip()!!.findViewById<View>(R.id.container)!!.performClick()
        // Only a coupon button that is actually shown counts; a matching row with a hidden button
        // yields null.
        fun clip(): View? = (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { product.name in texts(it) }
            ?.findViewById<View>(R.id.btnPlpCouponSave)?.takeIf { it.isShown }
        assertTrue("the product's coupon button", AppStart.idleUntil { clip() != null })
        clip()!!.performClick()
        // Reads the user's clips under the same lock on server.db that the rest of these tests
        // use.
        assertTrue("the server keeps the clip", AppStart.idleUntil { synchronized(server.db) { product.couponId in pat.clippedCouponIds } })
        // List equality requires exactly one displayed intercept, the one registered above.
        assertTrue("the survey's intercept", AppStart.idleUntil { Qualtrics.instance().displayedIntercepts == listOf("SI_coupon") })
        // Clipping must leave the user on the sales product screen.
        assertEquals(R.id.shopSalesProductFragment, nav.currentDestination?.id)
        // Null when the app never set StoreNumber, which fails both tests' equality checks.
        return Qualtrics.instance().properties.strings["StoreNumber"]
    }
}
