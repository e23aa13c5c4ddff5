package com.welvozo.squishedpea.deli

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.fragment.NavHostFragment
import com.welvozo.squishedpea.R
import com.welvozo.squishedpea.account.view.ObserverDispatcher
import com.welvozo.squishedpea.application.MainApplication
import com.welvozo.squishedpea.deli.cart.data.local.DeliCart
import javax.inject.Inject

/**
 * The deli ordering screens' activity (deli_nav_graph: store, pickup time, search, products, order
 * summary, confirmation); its toolbar shows the deli cart's item count and opens the order summary.
 */
class DeliActivity : AppCompatActivity() {

    @Inject
    lateinit var deliCart: DeliCart

    companion object {
        /** Shows [count] on the cart badge; no count, or zero, hides the badge. */
        fun updateCartCount(count: Int?, countView: TextView) {
            if (count == null || count == 0) {
                countView.visibility = View.GONE
            } else {
                countView.text = count.toString()
                countView.visibility = View.VISIBLE
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (application as MainApplication).component.deliComponent().create().inject(this)
        setContentView(R.layout.activity_deli)

        // The badge follows the cart's count through the shared observer (its case 19).
        val countView = findViewById<TextView>(R.id.tvDeliCartCount)
        deliCart.count.observe(this) { ObserverDispatcher(19, null, countView).invoke(it) }

        val navHost = supportFragmentManager.findFragmentById(R.id.deliNavHostFragment) as NavHostFragment
        findViewById<View>(R.id.btnDeliCart)!!.setOnClickListener {
            val navController = navHost.navController
            if (navController.currentDestination?.id != R.id.deliOrderSummaryFragment) {
                navController.navigate(R.id.deliOrderSummaryFragment)
            }
        }
    }
}
