/*
 * Handles drawer choices made through a dialog button, with kind picking the link. The which
 * argument is ignored, so whichever button carries this listener runs the same action. Kinds 1 to
 * 3 open a remote-config URL, and kind 4 launches the pharmacy app with a fallback link. Each logs
 * the navigation and closes the drawers when a layout was given, while any other kind does
 * nothing.
 */
package com.welvozo.squishedpea.view

import android.content.DialogInterface
import androidx.drawerlayout.widget.DrawerLayout
import com.welvozo.squishedpea.R
import com.welvozo.squishedpea.utils.Utility

class DrawerMenuClickListener(
    private val kind: Int,
    private val activity: MainActivity,
    private val drawerLayout: DrawerLayout?
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        when (kind) {
            1 -> {
                Utility.openUrl(
                    activity,
                    activity.getRemoteConfig().brandChatUrl
                )
                // The logged entry pairs the drawer link label with the opened URL, the string
                // resource 2132018680 and an empty last argument.
                MainActivityAnalyticsHelper.logNavigation(activity.getString(R.string.drawer_link_chat),
                    activity.getRemoteConfig().brandChatUrl,
                    activity.getString(2132018680),
                    "")
                drawerLayout?.closeDrawers()
            }
            2 -> {
                Utility.openUrl(
                    activity,
                    activity.getRemoteConfig().brandHelpUrl
                )
                MainActivityAnalyticsHelper.logNavigation(activity.getString(R.string.drawer_link_help),
                    activity.getRemoteConfig().brandHelpUrl,
                    activity.getString(2132018680),
                    "")
                drawerLayout?.closeDrawers()
            }
            3 -> {
                Utility.openUrl(
                    activity,
                    activity.getRemoteConfig().brandRecipesUrl
                )
                MainActivityAnalyticsHelper.logNavigation(activity.getString(R.string.drawer_link_recipes),
                    activity.getRemoteConfig().brandRecipesUrl,
                    activity.getString(2132018680),
                    "")
                drawerLayout?.closeDrawers()
            }
            4 -> {
                try {
                    // Any exception from looking up or starting the launch intent for the package
                    // named in remote config sends control to the catch branch.
                    activity.startActivity(
                        activity.packageManager.getLaunchIntentForPackage(
                            activity.getRemoteConfig().brandPharmacyAppLink
                        )
                    )
                    // This is logged only after startActivity returns; both this path and the
                    // fallback log brandPharmacyFallbackLink as the URL.
                    MainActivityAnalyticsHelper.logNavigation(activity.getString(R.string.drawer_link_pharmacy),
                        activity.getRemoteConfig().brandPharmacyFallbackLink,
                        activity.getString(2132018680),
                        "")
                } catch (e: Exception) {
                    // pharmacy app not available: open the fallback link instead
                    Utility.openExternalUrl(
                        activity,
                        activity.getRemoteConfig().brandPharmacyFallbackLink
                    )
                    MainActivityAnalyticsHelper.logNavigation(activity.getString(R.string.drawer_link_pharmacy),
                        activity.getRemoteConfig().brandPharmacyFallbackLink,
                        activity.getString(2132018680),
                        "")
                }

                // The drawers close on either path, after the try or the catch finishes.
                drawerLayout?.closeDrawers()
            }
        }
    }
}
