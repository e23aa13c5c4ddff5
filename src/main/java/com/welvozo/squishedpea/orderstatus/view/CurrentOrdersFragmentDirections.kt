/*
 * Builds the navigation action from the current orders list to the global web view. It carries the
 * link or path to open, the page title and whether to show the page full screen. The companion
 * factory returns the nested data class, whose arguments getter packs the three values into a new
 * Bundle on every read.
 */
package com.welvozo.squishedpea.orderstatus.view

import android.os.Bundle
import androidx.navigation.NavDirections
import com.welvozo.squishedpea.R

/**
 * The constructor is private, so directions are only built through the companion factories or the
 * nested classes.
 */
class CurrentOrdersFragmentDirections private constructor() {
  data class ActionCurrentOrdersFragmentToGlobalWebViewFragment(
    public val linkOrPath: String,
    public val title: String,
    public val fullscreen: Boolean
  ) : NavDirections {
    /**
     * Navigation resolves this action id in the graph to find the destination and its transition.
     */
    public override val actionId: Int = R.id.action_currentOrdersFragment_to_globalWebViewFragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("linkOrPath", this.linkOrPath)
        result.putString("title", this.title)
        result.putBoolean("fullscreen", this.fullscreen)
        return result
      }
  }

  public companion object {
    public fun actionCurrentOrdersFragmentToGlobalWebViewFragment(
      linkOrPath: String,
      title: String,
      fullscreen: Boolean
    ): NavDirections = ActionCurrentOrdersFragmentToGlobalWebViewFragment(linkOrPath, title, fullscreen)
  }
}
