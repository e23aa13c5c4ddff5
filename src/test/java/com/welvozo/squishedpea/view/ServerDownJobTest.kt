package com.welvozo.squishedpea.view

import android.net.ConnectivityManager
import android.view.View
import androidx.lifecycle.Observer
import com.welvozo.squishedpea.AppStart
import com.welvozo.squishedpea.R
import com.welvozo.squishedpea.application.network.MyException
import com.welvozo.squishedpea.application.network.NetworkModule
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.server.StandInServer

/**
 * The servers are down when the app starts: the start screen's config call gets 503, the app's "Server Down"
 * error takes it to the server-down screen, whose "try again" starts the main screen anew; with the servers
 * back, that one reaches home. A tab that loads while the servers are down leads there too.
 */
@RunWith(RobolectricTestRunner::class)
class ServerDownJobTest {
    private lateinit var server: StandInServer

    @Before fun setUp() { server = StandInServer.start() }

    @After
    fun tearDown() {
        AppStart.stop(server)
        MyException.sInstance = null
        AppInitFragment.errorCount = 0
        System.clearProperty(NetworkModule.SERVER_URL_PROPERTY)
    }

    @Test
    fun serverDownShowsTheErrorScreenAndTryAgainStartsAnew() {
        // The error as an observer sees it (a screen of an earlier test in this JVM may clear sInstance after it).
        val seen = mutableListOf<String?>()
        val observer = Observer<MyException?> { seen += it?.messages }
        val errors = MyException().apply { observeForever(observer) }
        server.down = true
        val activity = AppStart.start(server)
        assertTrue("server-down screen", AppStart.idleUntil { activity.getNavController().currentDestination?.id == R.id.errorFragment })
        assertTrue("Server Down" in seen)
        errors.removeObserver(observer)

        server.down = false
        activity.findViewById<View>(R.id.tryAgainButton)!!.performClick()
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(MainActivity::class.java.name, intent.component?.className)
        val again = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        val connectivity = again.getSystemService(ConnectivityManager::class.java)!!
        shadowOf(connectivity).networkCallbacks.forEach { it.onAvailable(connectivity.activeNetwork!!) }
        assertTrue("home", AppStart.idleUntil { again.getNavController().currentDestination?.id == R.id.navigation_home })
    }

    @Test
    fun shopTabLoadedWhileServerDownShowsTheErrorScreen() {
        val activity = AppStart.launch(server)
        server.down = true
        activity.getBottomNavigationView().selectedItemId = R.id.navigation_shop
        assertTrue("server-down screen", AppStart.idleUntil { activity.getNavController().currentDestination?.id == R.id.errorFragment })
    }
}
