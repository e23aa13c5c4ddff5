package com.welvozo.squishedpea.rokt

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import com.raltetia.roktsdk.Rokt
import com.raltetia.roktsdk.ui.RoktSdkState
import com.raltetia.roktsdk.ui.rememberRoktSdkState
import com.welvozo.squishedpea.AppStart
import com.welvozo.squishedpea.R
import com.welvozo.squishedpea.application.network.NetworkModule
import com.welvozo.squishedpea.cart.view.CartFragment
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.server.Line
import standin.server.StandInServer
import java.time.Duration

/**
 * After a signed-in user's order, the order confirmation asks the placement SDK's server for its
 * placement; the SDK's bottom sheet activity (or, for an overlay layout, its overlay activity) shows the
 * offers one by one, and its decline, accept and close reach the server.
 */
@RunWith(RobolectricTestRunner::class)
class OrderConfirmationPlacementJobTest {
    private lateinit var server: StandInServer

    @Before fun setUp() { server = StandInServer.start() }

    /**
     * Teardown stops the app, closes the SDK and clears the server URL property, in that order.
     */
    @After fun tearDown() { AppStart.stop(server); Rokt.close(); System.clearProperty(NetworkModule.SERVER_URL_PROPERTY) }

    @Test
    fun confirmationShowsThePlacementAndItsAnswersReachTheServer() =
        placeOrderAndAnswerThePlacement("com.raltetia.roktsdk.ui.bottomsheet.BottomSheetActivity")

    @Test
    fun confirmationShowsTheOverlayAndItsAnswersReachTheServer() {
        // The seeded placement is edited before the app launches, so the app's request for it
        // receives the edited copy.
        val placement = server.db.placements[0].jsonObject
        // Adding a pair to the map replaces only the existing "type" key and keeps every other
        // layout key; JsonObject is immutable, so new objects are built and stored back.
        val overlayLayout = JsonObject(placement["layout"]!!.jsonObject + ("type" to JsonPrimitive("Overlay")))
        server.db.placements[0] = JsonObject(placement + ("layout" to overlayLayout))
        placeOrderAndAnswerThePlacement("com.raltetia.roktsdk.ui.overlay.OverlayActivity")
    }

    @Test
    fun confirmationShowsACarouselWhosePagesFollowTheAnswersAndSwipes() {
        val placement = server.db.placements[0].jsonObject
        // The offers' distribution is a carousel of one offer a page.
        val carousel = Json.parseToJsonElement("""{"type":"CarouselDistribution","node":{"viewableItems":[1],"peekThroughSize":[]}}""")
        // The cast holds because withDistribution returns a JsonObject for a JsonObject root,
        // either rebuilt or replaced by the carousel object.
        server.db.placements[0] = withDistribution(placement, carousel) as JsonObject
        val sheet = placeOrderAndOpenThePlacement("com.raltetia.roktsdk.ui.bottomsheet.BottomSheetActivity")
        // "Page 1 of 3" comes from a content description: one offer a page, three offers.
        assertTrue(framesUntil { texts(sheet).contains("Two months of streaming free") && descriptions(sheet).contains("Page 1 of 3") })
        click(sheet, "placement_response_negative")
        // A decline moves the carousel on to the second offer's page.
        assertTrue(framesUntil { pageShows(sheet, "$10 off your first meal kit", "Page 2 of 3") })
        // The user swipes back to the first offer and takes it; the carousel moves on to the next page.
        nodes(sheet).first { it.config.getOrNull(SemanticsProperties.ContentDescription)?.contains("Page 2 of 3") == true }
            .config[SemanticsActions.ScrollToIndex].action!!(0)
        // pageShows needs exactly one title, so this waits until the scroll back has finished and
        // page 2 is no longer drawn.
        assertTrue(framesUntil { pageShows(sheet, "Two months of streaming free", "Page 1 of 3") })
        click(sheet, "placement_response_positive")
        assertTrue(framesUntil { pageShows(sheet, "$10 off your first meal kit", "Page 2 of 3") })
        click(sheet, "placement_close")
        assertTrue(framesUntil { sheet.isFinishing })

        // The second page was shown twice but one slot-1-1 impression is expected, and page 3 was
        // never reached, so there is no slot-1-2 impression; a further event would make the
        // equality in assertEvents fail.
        assertEvents(listOf("SignalImpression" to "plugin-1", "SignalImpression" to "slot-1-0", "SignalResponse" to "response-negative-1-0",
            "SignalImpression" to "slot-1-1", "SignalResponse" to "response-positive-1-0", "SignalDismissal" to "plugin-1"))
    }

    @Test
    fun confirmationShowsAGroupOfTwoOffersThatAnAnswerKeepsOnShow() {
        val placement = server.db.placements[0].jsonObject
        // The offers' distribution is grouped, two offers at a time.
        val grouped = Json.parseToJsonElement(
            """{"type":"GroupedDistribution","node":{"viewableItems":[2],"transition":{"type":"FadeInOut","settings":{"duration":300}}}}""")
        server.db.placements[0] = withDistribution(placement, grouped) as JsonObject
        val sheet = placeOrderAndOpenThePlacement("com.raltetia.roktsdk.ui.bottomsheet.BottomSheetActivity")
        val firstTwo = listOf("Two months of streaming free", "$10 off your first meal kit")
        // With two offers a group, the first two titles show together while the third stays
        // hidden.
        assertTrue(framesUntil { texts(sheet).containsAll(firstTwo) })
        assertFalse(texts(sheet).contains("A free travel mug"))
        // An answer to the first offer keeps both on show (the group moves on only one offer at a time).
        click(sheet, "placement_response_positive")
        // The expected list holds one slot impression, for the first offer only, although both
        // offers are on show.
        assertEvents(listOf("SignalImpression" to "plugin-1", "SignalImpression" to "slot-1-0", "SignalResponse" to "response-positive-1-0"))
        assertTrue(framesUntil { texts(sheet).containsAll(firstTwo) && !texts(sheet).contains("A free travel mug") })
        click(sheet, "placement_close")
        assertTrue(framesUntil { sheet.isFinishing })
    }

    @Test
    fun thePlacementStateTakesANewBreakpointAtTheSameWindowSize() {
        // A bare ComponentActivity, with no app or server, hosts only the state holder.
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        // Compose state, so assigning it below recomposes the content and calls
        // rememberRoktSdkState again.
        var breakpoint by mutableStateOf(0)
        var state: RoktSdkState? = null
        // The window size stays the same on every composition; only the breakpoint changes, so the
        // new value must reach the state without a size change.
        activity.setContent { state = rememberRoktSdkState(DpSize(400.dp, 800.dp), breakpoint) }
        assertTrue(framesUntil { state?.breakpoint == 0 })
        breakpoint = 1
        assertTrue(framesUntil { state?.breakpoint == 1 })
    }

    /** [placement] with its one-by-one distribution replaced by [distribution]. */
    private fun withDistribution(node: JsonElement, distribution: JsonElement): JsonElement = when {
        // Every match is replaced, not only the first, and no deeper. Example:
        // {"layout":{"children":[{"type":"OneByOneDistribution"}]}} becomes
        // {"layout":{"children":[<distribution>]}}.
        node is JsonObject && node["type"] == JsonPrimitive("OneByOneDistribution") -> distribution
        node is JsonObject -> JsonObject(node.mapValues { withDistribution(it.value, distribution) })
        // Arrays are rebuilt element by element; primitives and null fall through to else
        // unchanged.
        node is JsonArray -> JsonArray(node.map { withDistribution(it, distribution) })
        else -> node
    }

    /** The page on show is [title]'s alone (a page scrolling away is still drawn). */
    private fun pageShows(sheet: Activity, title: String, page: String): Boolean {
        // Only the three known offer titles are kept, so other texts on the sheet are ignored;
        // during a scroll two titles are drawn, so the exact one-item list below fails until the
        // scroll ends.
        val titles = texts(sheet).filter { it in listOf("Two months of streaming free", "$10 off your first meal kit", "A free travel mug") }
        return titles == listOf(title) && descriptions(sheet).contains(page)
    }

    /**
     * With merging disabled each node reports its own descriptions, not those merged up from its
     * children.
     */
    private fun descriptions(activity: Activity): List<String> =
        nodes(activity).flatMap { it.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty() }

    private fun assertEvents(expected: List<Pair<String, String>>) {
        // Read under the server.db lock, which the tests use around data the server writes. Each
        // event becomes an (eventType, parentGuid) pair, and !! fails if either field is missing.
        val events = { synchronized(server.db) { server.placements.events.map { it["eventType"]!!.jsonPrimitive.content to it["parentGuid"]!!.jsonPrimitive.content } } }
        // Waiting for at least the expected count; any extra event then makes the equality below
        // fail.
        assertTrue(AppStart.idleUntil { events().size >= expected.size })
        // Each event is its own request, so they may reach the server in another order than they were sent.
        assertEquals(expected.sortedBy { it.toString() }, events().sortedBy { it.toString() })
    }

    /**
     * Shared by the bottom sheet and overlay tests, which differ only in the activity the SDK
     * starts.
     */
    private fun placeOrderAndAnswerThePlacement(activityClass: String) {
        val sheet = placeOrderAndOpenThePlacement(activityClass)
        assertTrue(framesUntil { texts(sheet).contains("Two months of streaming free") })
        click(sheet, "placement_response_negative")
        assertTrue(framesUntil { texts(sheet).contains("$10 off your first meal kit") })
        click(sheet, "placement_response_positive")
        assertTrue(framesUntil { texts(sheet).contains("A free travel mug") })
        click(sheet, "placement_close")
        assertTrue(framesUntil { sheet.isFinishing })

        // In each guid the last number is the offer's index: the positive answer is for offer 1,
        // the second, and offer 2's impression comes from the third offer shown after it.
        assertEvents(listOf("SignalImpression" to "plugin-1", "SignalImpression" to "slot-1-0", "SignalResponse" to "response-negative-1-0",
            "SignalImpression" to "slot-1-1", "SignalResponse" to "response-positive-1-1", "SignalImpression" to "slot-1-2",
            "SignalDismissal" to "plugin-1"))
    }

    /** Places pat's order and starts the placement activity the SDK asks for, as the system would. */
    private fun placeOrderAndOpenThePlacement(activityClass: String): Activity {
        val pat = server.db.users.first { it.login == "pat@example.com" }
        // The basket is filled and given a slot before the app launches, so after sign-in the cart
        // shows filled and checkout can be placed; store(storeId)!! fails if the basket's store is
        // missing.
        server.db.basketOf(pat).apply {
            lines.addAll(listOf(Line("5004", 2), Line("5001", 30)))
            slotId = server.db.store(storeId)!!.slots.first().id
        }
        // The order count before the order, so the new one can be detected.
        val ordersBefore = pat.orders.size
        val activity = AppStart.launch(server)
        val nav = activity.getNavController()
        AppStart.signIn(activity)
        activity.getBottomNavigationView().selectedItemId = R.id.navigation_cart
        assertTrue(AppStart.idleUntil { activity.findViewById<View>(R.id.layoutFilledCart)?.isShown == true })
        // The activity's primary navigation fragment is the navigation host, and its child's
        // primary fragment is the current destination, the cart.
        val cart = activity.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.primaryNavigationFragment
        (cart as CartFragment).navigateToCheckoutSummary()
        assertTrue(AppStart.idleUntil { nav.currentDestination?.id == R.id.checkoutSummaryFragment })
        // Place order is clicked only once it is enabled.
        assertTrue(AppStart.idleUntil { activity.findViewById<View>(R.id.btnPlaceOrder)?.isEnabled == true })
        activity.findViewById<View>(R.id.btnPlaceOrder)!!.performClick()
        assertTrue(AppStart.idleUntil { pat.orders.size == ordersBefore + 1 })
        assertTrue(AppStart.idleUntil { nav.currentDestination?.id == R.id.checkoutConfirmationFragment })

        // The SDK starts its bottom sheet or overlay activity from the app's.
        val shadow = shadowOf(activity)
        var started: android.content.Intent? = null
        // nextStartedActivity removes the intent it returns, so the first non-null one is kept
        // across polls rather than being overwritten on the next call.
        assertTrue(AppStart.idleUntil { started = started ?: shadow.nextStartedActivity; started != null })
        // The activity is built from the intent's own class name, with the intent, so it starts as
        // the system would have started it.
        assertEquals(activityClass, started!!.component!!.className)
        @Suppress("UNCHECKED_CAST")
        val sheet = Robolectric.buildActivity(Class.forName(started!!.component!!.className) as Class<Activity>, started).setup().get()
        // The confirmation reports the order to the sponsored-ads server as well.
        assertTrue(AppStart.idleUntil { synchronized(server.db) { server.ads.reports.any { it.first == "orders" } } })
        // single() fails if the confirmation asked for a placement more than once.
        assertEquals("OrderConfirmation" to "3071000000000000000", synchronized(server.db) { server.placements.requests.single().let { it.first to it.second } })
        // Both carry the placed order: its products to the placement, its id and items to the ads report.
        val placed = pat.orders.first()
        // Product ids are joined with commas in the order's item order; items "a" then "b" give
        // "a,b".
        assertEquals(placed.items.joinToString(",") { it.productId }, synchronized(server.db) { server.placements.requests.single().third["productIds"] })
        // Each ads report is a pair of kind and body; the "orders" body holds an array whose first
        // entry is this order.
        val report = synchronized(server.db) { server.ads.reports.first { it.first == "orders" }.second }["orders"]!!.jsonArray[0].jsonObject
        assertEquals(placed.orderId, report["id"]!!.jsonPrimitive.content)
        // Each order item's gtin must equal its product id, in the same order.
        assertEquals(placed.items.map { it.productId }, report["orderItems"]!!.jsonArray.map { it.jsonObject["gtin"]!!.jsonPrimitive.content })
        return sheet
    }

    /** Runs the main looper, with its clock, so Compose draws its frames, until [done] holds. */
    private fun framesUntil(done: () -> Boolean): Boolean = AppStart.idleUntil {
        // A plain idle runs only the tasks already due; moving the clock 20 ms each poll lets
        // frame callbacks and animations progress.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        done()
    }

    private fun nodes(activity: Activity): List<SemanticsNode> {
        // Depth-first search for the first view that is a ViewRootForTest, the Compose root; if
        // none is found, nodes returns an empty list.
        fun find(view: View): ViewRootForTest? = view as? ViewRootForTest
            ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { find(group.getChildAt(it)) } }
        return find(activity.window.decorView)?.semanticsOwner?.getAllSemanticsNodes(mergingEnabled = false).orEmpty()
    }

    /**
     * A node's Text is a list of annotated strings, each flattened to its plain text.
     */
    private fun texts(activity: Activity): List<String> =
        nodes(activity).flatMap { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }

    private fun click(activity: Activity, tag: String) {
        // first() fails if no node carries the tag, and action!! fails if that node has no click
        // action.
        nodes(activity).first { it.config.getOrNull(SemanticsProperties.TestTag) == tag }.config[SemanticsActions.OnClick].action!!()
    }
}
