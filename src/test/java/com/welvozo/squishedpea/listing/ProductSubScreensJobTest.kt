package com.welvozo.squishedpea.listing

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.welvozo.squishedpea.AppStart
import com.welvozo.squishedpea.R
import com.welvozo.squishedpea.application.network.NetworkModule
import com.welvozo.squishedpea.listing.view.NutritionInformationFragment
import com.welvozo.squishedpea.listing.viewmodel.NutritionInformationViewModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.server.StandInServer

/** From the app's start: a product's detail opens its reviews (the server's reviews), its nutrition information and its details. */
@RunWith(RobolectricTestRunner::class)
class ProductSubScreensJobTest {
    private lateinit var server: StandInServer

    @Before
    fun setUp() {
        server = StandInServer.start()
    }

    @After
    fun tearDown() {
        AppStart.stop(server)
        System.clearProperty(NetworkModule.SERVER_URL_PROPERTY)
    }

    @Test
    fun detailOpensReviewsAndNutrition() {
        val (activity, list) = searchFromHome(server, "bread")
        assertTrue(AppStart.idleUntil { texts(list).contains("Sourdough Bread") })
        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        val nav = activity.getNavController()
        assertTrue(AppStart.idleUntil { activity.findViewById<TextView>(R.id.productName)?.text == "Sourdough Bread" })

        activity.findViewById<View>(R.id.ratingsLink)!!.performClick()
        assertTrue(AppStart.idleUntil { nav.currentDestination?.id == R.id.productReviewsFragment })
        val review = server.db.reviews.first { it.productId == "5005" }
        assertTrue(AppStart.idleUntil { texts(activity.window.decorView).contains(review.title) })

        nav.popBackStack()
        assertTrue(AppStart.idleUntil { activity.findViewById<TextView>(R.id.productName)?.text == "Sourdough Bread" })
        activity.findViewById<View>(R.id.nutritionLink)!!.performClick()
        assertTrue(AppStart.idleUntil { nav.currentDestination?.id == R.id.nutritionInformationFragment })
        assertEquals("5005", nav.currentBackStackEntry!!.arguments!!.getString("productId"))
        assertEquals("Nutrition Information", activity.findViewById<Toolbar>(R.id.toolbarBinding)!!.title)
        // The loading view goes once the server's product information has arrived.
        assertTrue(AppStart.idleUntil { activity.findViewById<View>(R.id.loadingView)!!.visibility == View.GONE })
        // The screen's model holds the server's nutrition facts for the product.
        val screen = FragmentManager.findFragment<NutritionInformationFragment>(activity.findViewById(R.id.loadingView)!!)
        val facts = ViewModelProvider(screen, screen.viewModelFactory)[NutritionInformationViewModel::class.java].nutritionalData!!
        assertEquals(listOf("1 slice (57 g)", "140"), listOf(facts.servingSize, facts.totalCalories.toString()))
        assertEquals(listOf("Total Carbohydrate", "Sodium"), facts.attributes.map { it.name })

        // The details link shows the server's details and manufacturer of the product.
        nav.popBackStack()
        assertTrue(AppStart.idleUntil { activity.findViewById<View>(R.id.detailsLink)?.visibility == View.VISIBLE })
        activity.findViewById<View>(R.id.detailsLink)!!.performClick()
        assertTrue(AppStart.idleUntil { nav.currentDestination?.id == R.id.detailsInformationFragment })
        val shown = texts(activity.window.decorView)
        assertTrue(shown.toString(), shown.containsAll(listOf("Slow-risen sourdough, baked each morning.", "Manufacturer", "Old Mill Bakery", "1-800-555-0142")))
    }

    /** The product's pictures screen (its opener, the images adapter's click in app/adapter/AdapterItemClickListener, is out for good), opened by its destination. */
    @Test
    fun imagesScreenShowsTheServersPictures() {
        val activity = AppStart.launch(server)
        val nav = activity.getNavController()
        nav.navigate(R.id.productImagesFragment, Bundle().apply { putString("prodIdArg", "5005"); putInt("imagePositionArg", 0) })
        // The pager shows the product's one picture on the server.
        assertTrue(AppStart.idleUntil { activity.findViewById<ViewPager2>(R.id.imagesPager)?.adapter?.itemCount == 1 })
        // The thumbnail row under it shows that picture too.
        val thumbnails = activity.findViewById<RecyclerView>(R.id.imagesList)!!
        assertTrue("thumbnails", AppStart.idleUntil { thumbnails.adapter?.itemCount == 1 && thumbnails.childCount == 1 && thumbnails.getChildAt(0).isShown })
        assertEquals("Products", activity.findViewById<Toolbar>(R.id.toolbarBinding)!!.title)
    }
}
