/*
 * Reacts to focus changes on several kinds of views and list rows, picking its behavior from the
 * integer branch given at construction and casting owner, payload and extra to types that depend
 * on that branch. Branches 0 and 1 switch a button or image between the theme's focused colors and
 * its configured style. Branches 2, 4 and 5 recolor a list row, tell the hosting fragment which
 * item gained focus and record the row's position in the adapter, and branch 3 recolors an option
 * item. Any other branch value marks the sign-up email field with an error when it loses focus.
 * Callers must pass arguments that match the branch, because each cast throws ClassCastException
 * on a mismatch.
 */
package app.ui.listeners

import android.graphics.Color
import android.util.Log
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.ListView
import com.onetrust.otpublishers.headless.Internal.Log.OTLogger
import com.welvozo.squishedpea.R
import com.welvozo.squishedpea.databinding.FragmentSignUpBinding
import com.welvozo.squishedpea.registration.view.CreateAccountFragment
import consent.sdk.internal.ui.common.style.ColorConfig
import consent.sdk.internal.ui.common.style.ColorUtils
import consent.sdk.internal.ui.screens.views.adapters.OptionsAdapter
import consent.sdk.internal.ui.screens.views.adapters.JsonAdapter
import consent.sdk.internal.ui.screens.views.adapters.PurposeAdapter
import consent.sdk.internal.ui.screens.views.adapters.VendorAdapter
import consent.sdk.internal.ui.screens.views.fragments.PurposesFragment
import consent.sdk.internal.ui.screens.views.fragments.PurposesJsonFragment
import consent.sdk.internal.ui.screens.model.ThemeStyle
import org.json.JSONObject

/**
 * The four constructor values are read again on every focus callback, so the listener always acts
 * on the objects it was built with.
 */
class FocusChangeListener(
    val branch: Int,
    val owner: Any,
    val payload: Any,
    val extra: Any
) : View.OnFocusChangeListener {
    /**
     * Runs both when focus is gained and when it is lost, so each branch paints the focused
     * palette on gain and restores the normal look on loss.
     */
    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        when (branch) {
            0 -> {
                val btn = owner as Button
                val themeStyle = payload as ThemeStyle
                val colorConfig = extra as ColorConfig

                if (hasFocus) {

                    OTLogger.a(Log.DEBUG, "SyncNotification", "focus: $hasFocus")
                    // Tinting the existing background drawable keeps its shape, and
                    // Color.parseColor throws IllegalArgumentException if the theme string is not
                    // a valid color such as "#RRGGBB".
                    btn.background.setTint(Color.parseColor(themeStyle.focusedBackgroundColor))
                    btn.setTextColor(Color.parseColor(themeStyle.focusedTextColor))

                } else {

                    OTLogger.a(Log.DEBUG, "SyncNotification", "focus: $hasFocus")
                    // On loss the configured button style is applied again instead of a fixed
                    // color, which undoes the focused tint.
                    ColorUtils.applyButtonStyle(btn, colorConfig.style)
                }

            }
            1 -> {
                val btn = owner as ImageView
                val themeStyle = payload as ThemeStyle
                val colorConfig = extra as ColorConfig
                if (hasFocus) {
                    btn.background.setTint(Color.parseColor(themeStyle.focusedBackgroundColor))
                    // The icon drawable gets the focused text color so that it contrasts with the
                    // focused background.
                    btn.drawable.setTint(Color.parseColor(themeStyle.focusedTextColor))
                } else {
                    // Restores the image from the color config as a whole rather than undoing each
                    // tint separately.
                    ColorUtils.applyImageStyle(colorConfig, btn)
                }
            }
            2 -> { // PurposeAdapter
                val purposeAdapter = owner as PurposeAdapter
                val hostId = payload as String
                val holder = extra as PurposeAdapter.PurposeViewHolder
                val fontColor: String
                val parentBgColorCode: String
                val consentConfig = purposeAdapter.config
                if (hasFocus) {
                    // Clears initialFocus before reporting the focused item, and the cast requires
                    // the adapter's host to be a PurposesFragment.
                    val purposesFragment = purposeAdapter.host as PurposesFragment
                    purposesFragment.initialFocus = false
                    purposesFragment.onItemFocused(hostId)
                    fontColor = consentConfig.uiProperties.itemColors.focusedTextColor
                    holder.title.setTextColor(Color.parseColor(fontColor))
                    parentBgColorCode = consentConfig.uiProperties.itemColors.focusedBackgroundColor
                    holder.container.setBackgroundColor(Color.parseColor(parentBgColorCode))
                    // Only a changed position that is not ListView.INVALID_POSITION (-1) is
                    // stored. For example, moving focus from row 2 to row 3 sets focusedPosition
                    // to 3, while -1 leaves the last valid value in place.
                    if (holder.adapterPosition != ListView.INVALID_POSITION
                        && holder.adapterPosition != purposeAdapter.focusedPosition
                    ) {
                        purposeAdapter.focusedPosition = holder.adapterPosition
                    }
                } else {
                    // On loss the row goes back to the config's normal text and background colors,
                    // while the fragment is not notified and focusedPosition keeps its value.
                    fontColor = consentConfig.uiProperties.itemColors.textColor
                    holder.title.setTextColor(Color.parseColor(fontColor))
                    parentBgColorCode = consentConfig.uiProperties.itemColors.backgroundColor
                    holder.container.setBackgroundColor(Color.parseColor(parentBgColorCode))
                }
            }
            3 -> {
                val optionsAdapter = owner as OptionsAdapter
                val optionItem = payload as OptionsAdapter.OptionItem
                val bgColorCode = extra as String
                val textColor: String
                val bgColor: String
                val consentConfig = optionsAdapter.config
                if (hasFocus) {
                    textColor = consentConfig.uiProperties.itemColors.focusedTextColor
                    bgColor = consentConfig.uiProperties.itemColors.focusedBackgroundColor
                    // The focused option colors come from the same item palette in the adapter
                    // config that the list rows use.
                    OptionsAdapter.applyColors(optionItem, textColor, bgColor)
                } else {
                    // On loss the background returns to the color passed in as extra instead of
                    // the config's background, and the text uses consentConfig.defaultTextColor().
                    OptionsAdapter.applyColors(optionItem, consentConfig.defaultTextColor(), bgColorCode)
                }
            }
            4 -> {
                val jsonAdapter = owner as JsonAdapter
                val consentCategory = payload as JSONObject
                val holder = extra as JsonAdapter.JsonViewHolder
                val fontColor: String
                val bgColorCode: String
                val consentConfig = jsonAdapter.config
                if (hasFocus) {
                    val purposesFragment = jsonAdapter.host as PurposesJsonFragment
                    purposesFragment.initialFocus = false
                    // This fragment receives the row's JSONObject itself rather than an id string.
                    purposesFragment.onItemFocused(consentCategory)
                    fontColor = consentConfig.uiProperties.itemColors.focusedTextColor
                    holder.title.setTextColor(Color.parseColor(fontColor))
                    bgColorCode = consentConfig.uiProperties.itemColors.focusedBackgroundColor
                    holder.container.setBackgroundColor(Color.parseColor(bgColorCode))
                    // Follows the same rule as the purpose rows: -1 and an unchanged position are
                    // never written.
                    if (holder.adapterPosition != ListView.INVALID_POSITION
                        && holder.adapterPosition != jsonAdapter.focusedPosition
                    ) {
                        jsonAdapter.focusedPosition = holder.adapterPosition
                    }
                } else {
                    fontColor = consentConfig.uiProperties.itemColors.textColor
                    holder.title.setTextColor(Color.parseColor(fontColor))
                    bgColorCode = consentConfig.uiProperties.itemColors.backgroundColor
                    holder.container.setBackgroundColor(Color.parseColor(bgColorCode))
                }
            }
            5 -> {
                val vendorAdapter = owner as VendorAdapter
                val type = payload as String
                val holder = extra as VendorAdapter.VendorViewHolder
                val fontColor: String
                val parentBgColorCode: String
                val consentConfig = vendorAdapter.config
                if (hasFocus) {

                    // Vendor rows report to the same fragment type as purpose rows and pass the
                    // type string as the focused item.
                    val purposesFragment = vendorAdapter.host as PurposesFragment
                    purposesFragment.initialFocus = false
                    purposesFragment.onItemFocused(type)
                    fontColor = consentConfig.uiProperties.itemColors.focusedTextColor

                    holder.title.setTextColor(Color.parseColor(fontColor))
                    parentBgColorCode = consentConfig.uiProperties.itemColors.focusedBackgroundColor
                    holder.container.setBackgroundColor(Color.parseColor(parentBgColorCode))
                    if (holder.adapterPosition != ListView.INVALID_POSITION
                        && holder.adapterPosition != vendorAdapter.focusedPosition
                    ) {
                        vendorAdapter.focusedPosition = holder.adapterPosition
                    }
                } else {
                    fontColor = consentConfig.uiProperties.itemColors.textColor

                    holder.title.setTextColor(Color.parseColor(fontColor))
                    parentBgColorCode = consentConfig.uiProperties.itemColors.backgroundColor
                    holder.container.setBackgroundColor(Color.parseColor(parentBgColorCode))
                }
            }
            else -> {
                // Any branch outside 0–5 is the sign-up email field. Owner is a Boolean fixed when
                // the listener was built, so it does not change between focus events.
                val sdkCheck = owner as Boolean
                val crtAcctFragment = payload as CreateAccountFragment
                val binding = extra as FragmentSignUpBinding

                // The error is set only on focus loss and only when the check is false. Gaining
                // focus, or a true check, leaves the current error text unchanged.
                if (!hasFocus) {
                    if (!sdkCheck) {
                        binding.layoutEmail.error = crtAcctFragment.getString(R.string.error_invalid_email)
                    }
                }
            }
        }
    }
}
