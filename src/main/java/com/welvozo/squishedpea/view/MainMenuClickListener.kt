/*
 * Click listener for the navigation drawer's entries, with caseIndex choosing the action. It can
 * expand a link group, open remote-config links in a browser, show the OneTrust preference center,
 * or navigate to in-app destinations. Every branch except the two group toggles first closes the
 * drawer. The two browser branches and the OneTrust branch also log a navigation event with "main
 * menu" as the location.
 */
package com.welvozo.squishedpea.view

import android.view.View
import androidx.core.content.res.ResourcesCompat
import com.onetrust.otpublishers.headless.Public.DataModel.OTConfiguration
import com.onetrust.otpublishers.headless.Public.OTPublishersHeadlessSDK
import com.welvozo.squishedpea.NavGraphDirections
import com.welvozo.squishedpea.R
import com.welvozo.squishedpea.databinding.ActivityMainBinding
import com.welvozo.squishedpea.utils.Utility

class MainMenuClickListener(val binding: ActivityMainBinding, val activity: MainActivity, val caseIndex: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when(caseIndex){
            0 -> {
                // Visibility flips between visible and gone, then the arrow icon follows the new
                // state. The aboutLinksLayout binding is forced non-null, so a layout without it
                // throws here.
                binding.aboutLinksLayout!!.apply {
                    visibility = if (visibility == View.VISIBLE) View.GONE else View.VISIBLE

                    val expanded = visibility == View.VISIBLE
                    val icon = activity.getNavDrawerIcon(expanded)
                    binding.aboutLinksArrow.setImageDrawable(icon)

                    if (visibility == View.VISIBLE) {
                        // The scroll is posted so it runs after the newly shown links are laid
                        // out, letting the scroll view reach the bottom of content that includes
                        // them.
                        binding.drawerScrollView.post {
                            binding.drawerScrollView.scrollTo(0, binding.drawerScrollView.getChildAt(0).bottom)
                        }
                    }
                }
            }
            1 -> {
                binding.drawerLayout.closeDrawers()
                Utility.openInBrowser(activity, activity.remoteConfig.brandPrivacyStatementLink)
                MainActivityAnalyticsHelper.logNavigation(
                    activity.getString(R.string.privacyPolicy),
                    activity.remoteConfig.brandPrivacyStatementLink,
                    "main menu",
                    ""
                )
            }
            2 -> {
                binding.drawerLayout.closeDrawers()
                Utility.openInBrowser(activity, activity.remoteConfig.brandPrivacyCenterLink)
                MainActivityAnalyticsHelper.logNavigation(
                    activity.getString(R.string.privacy_setting),
                    activity.remoteConfig.brandPrivacyCenterLink,
                    "main menu",
                    ""
                )
            }
            3 -> {
                binding.drawerLayout.closeDrawers()
                // Each font is added only when its resource loads, so a missing font just leaves
                // that typeface out. The builder variable is reassigned with the result of each
                // add.
                var ottBuilder = OTConfiguration.OTConfigurationBuilder.newInstance()
                ResourcesCompat.getFont(activity, R.font.roboto_regular)
                    ?.let { ottBuilder = ottBuilder.addOTTypeFace("roboto_regular", it) }

                ResourcesCompat.getFont(activity, R.font.roboto_bold)
                    ?.let { ottBuilder = ottBuilder.addOTTypeFace("roboto_bold", it) }

                ResourcesCompat.getFont(activity, R.font.roboto_medium)
                    ?.let { ottBuilder = ottBuilder.addOTTypeFace("roboto_medium", it) }

                val otConfiguration = ottBuilder.build()
                // The preference center is shown only if build returns a configuration; the
                // navigation event is logged either way.
                otConfiguration?.let {
                    val oTPublisherHeadlessSDK =
                        OTPublishersHeadlessSDK(activity)

                    oTPublisherHeadlessSDK.showPreferenceCenterUI(activity, it)
                }

                MainActivityAnalyticsHelper.logNavigation(
                    activity.getString(R.string.oneTrust),
                    "One Trust",
                    "main menu", ""
                )
            }
            4 -> {
                binding.drawerLayout.closeDrawers()

                // The account-delete URL from remote config opens in the in-app web view under the
                // delete-account title.
                activity.navController.navigate(NavGraphDirections.actionGlobalWebViewFragment(activity.remoteConfig.brandAccountDeleteUrl,activity.getString(R.string.deleteAccountTitle)))
            }
            5 -> {
                // Same toggle-and-scroll behaviour as the about links, applied to the account
                // links group.
                binding.accountLinksLayout!!.apply {
                    visibility = if (visibility == View.VISIBLE) View.GONE else View.VISIBLE

                    val expanded = visibility == View.VISIBLE
                    val icon = activity.getNavDrawerIcon(expanded)
                    binding.accountLinksArrow.setImageDrawable(icon)

                    if (visibility == View.VISIBLE) {
                        binding.drawerScrollView.post {
                            binding.drawerScrollView.scrollTo(0, binding.drawerScrollView.getChildAt(0).bottom)
                        }
                    }
                }
            }
            6 -> {
                binding.drawerLayout.closeDrawers()

                activity.navController.navigate(R.id.addressBookFragment, null, null, null)
            }
            7 -> {
                binding.drawerLayout.closeDrawers()

                // This web view gets only the path "/" and no title argument.
                activity.navController.navigate(NavGraphDirections.actionGlobalWebViewFragment("/"))
            }
            else -> {
                // Any caseIndex above 7, or negative, lands here.
                binding.drawerLayout.closeDrawers()

                activity.navController.navigate(R.id.universalNotepadFragment, null, null, null)
            }
        }
    }
}
