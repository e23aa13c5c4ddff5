package com.welvozo.squishedpea.deli

import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.welvozo.squishedpea.AppStart
import com.welvozo.squishedpea.R
import com.welvozo.squishedpea.view.MainActivity
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import standin.server.Store

/**
 * The steps the deli jobs share: the shopper picks [store] on the app's store search, taps home's deli tile, picks
 * the store again in the deli and its first pickup time, and is on the deli search.
 */
fun openDeliSearchAt(activity: MainActivity, store: Store): Pair<DeliActivity, NavController> {
    AppStart.chooseStore(activity, store.zip)
    val tile = activity.findViewById<View>(R.id.includeDeli)!!
    assertTrue(AppStart.idleUntil { tile.visibility == View.VISIBLE })
    tile.performClick()
    val deli = Robolectric.buildActivity(DeliActivity::class.java, shadowOf(activity).nextStartedActivity).setup().get()
    val deliNav: NavController =
        (deli.supportFragmentManager.findFragmentById(R.id.deliNavHostFragment) as NavHostFragment).navController
    assertTrue(AppStart.idleUntil { deli.findViewById<View>(R.id.searchEditText) != null })
    deli.findViewById<EditText>(R.id.searchEditText)!!.run { setText(store.zip); onEditorAction(EditorInfo.IME_ACTION_SEARCH) }
    val stores = deli.findViewById<RecyclerView>(R.id.rvDeliStoresList)!!
    assertTrue(AppStart.idleUntil { stores.childCount > 0 })
    stores.getChildAt(0).performClick()
    assertTrue(AppStart.idleUntil { (deli.findViewById<RecyclerView>(R.id.rvDeliTimeSlots)?.childCount ?: 0) > 0 })
    deli.findViewById<RecyclerView>(R.id.rvDeliTimeSlots)!!.getChildAt(0).performClick()
    assertTrue(AppStart.idleUntil { deliNav.currentDestination?.id == R.id.deli_search_fragment })
    return deli to deliNav
}
