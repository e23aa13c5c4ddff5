// Stand-in for the React Native screens library (not served): the search bar's host view; h()
// sends an event to the React Native side, kept here in order.
package com.swmansion.rnscreens

import android.content.Context
import android.view.View
import com.swmansion.rnscreens.events.SearchBarCloseEvent

class SearchBarView(context: Context) : View(context) {
    val sentEvents = mutableListOf<Any>()

    fun h(event: SearchBarCloseEvent) {
        sentEvents += event
    }
}
