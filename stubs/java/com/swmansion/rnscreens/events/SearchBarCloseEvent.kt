// Stand-in for the React Native screens library (not served): the event that the search bar closed.
package com.swmansion.rnscreens.events

data class SearchBarCloseEvent(val viewId: Int)
