package com.welvozo.squishedpea.methodselector

import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.welvozo.squishedpea.AppStart
import com.welvozo.squishedpea.R
import com.welvozo.squishedpea.application.network.NetworkModule
import com.welvozo.squishedpea.methodselector.view.MethodSelectorFragment
import com.welvozo.squishedpea.type.ServiceType
import com.welvozo.squishedpea.view.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.server.StandInServer

/**
 * A delivery shopper taps the weekly ad on home; the sheet's "switch to pickup or in-store" link opens the tabbed
 * method screen, whose pickup tab picks a store in the store search; Save makes pickup at that store the method and
 * goes back to the flyer. The delivery tab picks another delivery store through the zip search and the address form.
 */
@RunWith(RobolectricTestRunner::class)
class WeeklyAdMethodTabsJobTest {
    private lateinit var server: StandInServer
    private lateinit var activity: MainActivity

    @Before fun setUp() { server = StandInServer.start() }
    @After fun tearDown() { AppStart.stop(server); System.clearProperty(NetworkModule.SERVER_URL_PROPERTY) }
    private val nav get() = activity.getNavController()
    private val host get() = (activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_content_main) as NavHostFragment).childFragmentManager
    private fun at(id: Int) = assertTrue("at ${nav.currentDestination?.displayName}", AppStart.idleUntil { nav.currentDestination?.id == id })

    /** A delivery shopper (home's method bar, the zip's store, the address) opens the tabs from home's weekly ad sheet. */
    private fun deliveryShopperOpensTheMethodTabs() {
        val deliveryStore = server.db.stores.single { it.serviceTypes == listOf("D") }
        activity = AppStart.launch(server)
        AppStart.signIn(activity)
        at(R.id.navigation_home)

        // Delivery from the store that delivers to the shopper's zip: home's method bar, the zip search, the address.
        activity.findViewById<View>(R.id.methodSelection)!!.findViewById<View>(R.id.methodOne)!!.performClick()
        assertTrue(AppStart.idleUntil { activity.findViewById<View>(R.id.btnSelectYourDeliveryZipcode)?.isShown == true })
        activity.findViewById<View>(R.id.btnSelectYourDeliveryZipcode)!!.performClick()
        assertTrue(AppStart.idleUntil { nav.currentDestination?.id == R.id.deliveryStoreSearchFragment && activity.findViewById<View>(R.id.searchEditText) != null })
        activity.findViewById<EditText>(R.id.searchEditText)!!.setText(deliveryStore.zip)
        activity.findViewById<View>(R.id.btnContinue)!!.performClick()
        val stores = activity.findViewById<RecyclerView>(R.id.rvStoreSearchList)!!
        assertTrue(AppStart.idleUntil { stores.childCount > 0 })
        stores.getChildAt(0).performClick()
        assertTrue(AppStart.idleUntil { nav.currentDestination?.id == R.id.deliveryAddressFragment && activity.findViewById<View>(R.id.btSaveAddress) != null })
        activity.findViewById<EditText>(R.id.etAddressLineOne)!!.setText("8 Elm St")
        activity.findViewById<EditText>(R.id.etPhoneNumber)!!.run { if (text.isEmpty()) setText("2075550199") }
        activity.findViewById<View>(R.id.btSaveAddress)!!.performClick()
        assertTrue(AppStart.idleUntil { nav.currentDestination?.id == R.id.methodSelectorScreenFragment && activity.findViewById<View>(R.id.btnContinue)?.isEnabled == true })
        activity.findViewById<View>(R.id.btnContinue)!!.performClick()
        activity.findViewById<View>(R.id.btnSkip)!!.performClick()
        at(R.id.navigation_home)

        // Home's weekly ad for a delivery shopper: the sheet, and its link to pickup or in-store.
        val tiles = { activity.findViewById<RecyclerView>(R.id.rvWeeklyAd) }
        assertTrue("weekly ad tiles", AppStart.idleUntil { tiles()?.isShown == true && tiles()!!.childCount > 0 })
        tiles()!!.getChildAt(0).performClick()
        val link = activity.findViewById<TextView>(R.id.tvBottomsheetSwitchToPickUpOrInstore)!!
        assertTrue("sheet", AppStart.idleUntil { link.isShown })
        AppStart.touch(link)
        at(R.id.methodSelectorFragment)
        assertEquals("51", nav.currentBackStackEntry!!.arguments!!.getString("publicationId"))

    }

    @Test
    fun deliveryShopperSwitchesToPickupFromTheWeeklyAd() {
        val pickupStore = server.db.stores.first { it.zip == "04101" }
        deliveryShopperOpensTheMethodTabs()

        // The tabs: pickup, delivery, in-store; pickup's prompt opens the store search, the store found is shown.
        val tabLayout = { activity.findViewById<TabLayout>(R.id.tabLayout) }
        assertTrue(AppStart.idleUntil { tabLayout()?.tabCount == 3 })
        assertEquals(listOf("Pickup", "Delivery", "In-Store"), (0..2).map { tabLayout()!!.getTabAt(it)!!.text.toString() })
        // In-store: a delivery shopper has no store yet, so the tab asks to choose one.
        tabLayout()!!.getTabAt(2)!!.select()
        assertTrue(AppStart.idleUntil { activity.findViewById<View>(R.id.layoutSelectInStoreLocation)?.isShown == true })
        tabLayout()!!.getTabAt(0)!!.select()
        assertTrue(AppStart.idleUntil { activity.findViewById<View>(R.id.layoutSelectPickupLocation)?.isShown == true })
        activity.findViewById<View>(R.id.layoutSelectPickupLocation)!!.performClick()
        // A signed-in card holder's search starts at the card profile's zip; once that search is answered, the shopper searches.
        AppStart.storeSearchField(activity).run { setText(pickupStore.zip); onEditorAction(EditorInfo.IME_ACTION_SEARCH) }
        val results = activity.findViewById<RecyclerView>(R.id.searchResultList)!!
        assertTrue(AppStart.idleUntil { results.childCount > 0 })
        results.getChildAt(0).performClick()
        at(R.id.methodSelectorFragment)
        assertTrue(AppStart.idleUntil { activity.findViewById<TextView>(R.id.tvStoreAddressName)?.let { it.isShown && it.text == pickupStore.name } == true })

        // Save keeps pickup at that store and goes back to the weekly ad's flyer.
        val screen = host.primaryNavigationFragment as MethodSelectorFragment
        val save = activity.findViewById<View>(R.id.btn_save_method)!!
        assertTrue(save.isEnabled)
        save.performClick()
        val chosen = screen.viewModel.serviceRepository.currentService
        assertEquals(ServiceType.P, chosen.serviceType)
        assertEquals(pickupStore.id, chosen.serviceLocationData!!.serviceLocationId)
        at(R.id.storefrontFragment)
        assertEquals("51", nav.currentBackStackEntry!!.arguments!!.getString("publicationId"))
    }

    @Test
    fun deliveryShopperPicksAnotherDeliveryStoreInTheTabs() {
        val harbor = server.db.stores.first { it.zip == "04101" }
        deliveryShopperOpensTheMethodTabs()

        // The delivery tab's prompt opens the zip search; the store found comes back and its address form opens.
        val tabLayout = activity.findViewById<TabLayout>(R.id.tabLayout)!!
        tabLayout.getTabAt(1)!!.select()
        val prompt = { activity.findViewById<View>(R.id.layoutSelectDeliveryLocation) }
        assertTrue(AppStart.idleUntil { prompt()?.isShown == true })
        prompt()!!.performClick()
        assertTrue(AppStart.idleUntil { nav.currentDestination?.id == R.id.deliveryStoreSearchFragment && activity.findViewById<View>(R.id.searchEditText) != null })
        activity.findViewById<EditText>(R.id.searchEditText)!!.setText(harbor.zip)
        activity.findViewById<View>(R.id.btnContinue)!!.performClick()
        val stores = activity.findViewById<RecyclerView>(R.id.rvStoreSearchList)!!
        assertTrue(AppStart.idleUntil { stores.childCount > 0 })
        stores.getChildAt(0).performClick()
        assertTrue(AppStart.idleUntil { nav.currentDestination?.id == R.id.deliveryAddressFragment && activity.findViewById<View>(R.id.btSaveAddress) != null })
        activity.findViewById<EditText>(R.id.etAddressLineOne)!!.setText("20 Pine St")
        activity.findViewById<EditText>(R.id.etPhoneNumber)!!.run { if (text.isEmpty()) setText("2075550199") }
        activity.findViewById<View>(R.id.btSaveAddress)!!.performClick()
        at(R.id.methodSelectorFragment)

        // Back on the tabs, the delivery tab shows the new street; Save checks the store delivers there and keeps it.
        val screen = host.primaryNavigationFragment as MethodSelectorFragment
        activity.findViewById<TabLayout>(R.id.tabLayout)!!.getTabAt(1)!!.select()
        assertTrue(AppStart.idleUntil { activity.findViewById<TextView>(R.id.tvDeliverToAddress)?.let { it.isShown && it.text == "20 Pine St" } == true })
        activity.findViewById<View>(R.id.btn_save_method)!!.performClick()
        assertTrue(AppStart.idleUntil { nav.currentDestination?.id != R.id.methodSelectorFragment })
        val chosen = screen.viewModel.serviceRepository.currentService
        assertEquals(ServiceType.D, chosen.serviceType)
        assertEquals(harbor.id, chosen.serviceLocationData!!.serviceLocationId)
        assertEquals("20 Pine St", server.db.users.first { it.login == "pat@example.com" }.address.addressLine1)
    }
}
