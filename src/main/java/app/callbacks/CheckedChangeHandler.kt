/*
 * Routes a switch or chip toggle to one of twelve reactions, chosen by the integer kind given at
 * construction, and casts the held target to the type that kind expects. Kinds 0 and 1 record a
 * consent choice through a vendor or purpose fragment and report it as a UI event. Kind 3 drives
 * the biometric setting switch. The other kinds pass the state to a callback or view model,
 * refresh a button, or restyle a sort option. A kind paired with the wrong target type throws
 * ClassCastException at the first toggle, not at construction.
 */
package app.callbacks

import android.content.Context
import android.graphics.Typeface
import android.util.Log
import android.widget.CompoundButton
import androidx.biometric.BiometricManager
import com.google.android.material.chip.Chip
import com.onetrust.otpublishers.headless.Internal.Log.OTLogger
import com.onetrust.otpublishers.headless.Public.OTPublishersHeadlessSDK
import com.welvozo.squishedpea.account.view.UserInformationAndSettingsFragment
import com.welvozo.squishedpea.cart.view.adapter.CartAdapter
import com.welvozo.squishedpea.checkout.view.CheckoutAddressView
import com.welvozo.squishedpea.checkout.view.CheckoutSummaryFragment
import com.welvozo.squishedpea.databinding.LayoutPastPurchasesSortByBinding
import com.welvozo.squishedpea.databinding.LayoutProductSortByBinding
import com.welvozo.squishedpea.listing.view.ProductDetailFragment
import com.welvozo.squishedpea.payment.view.PaymentAddNewBankAccountFragment
import com.welvozo.squishedpea.payment.view.PaymentCardInformationFragment
import consent.sdk.internal.core.common.GroupUtils
import consent.sdk.internal.core.common.event.UiEvent
import consent.sdk.internal.core.common.event.UiEventListener
import consent.sdk.internal.core.ui.view.fragment.PurposeConsentFragment
import consent.sdk.internal.core.ui.view.fragment.VendorConsentFragment
import app.util.AppUtils

// Shared checked-change listener; [kind] selects how [target] reacts to the toggle.
class CheckedChangeHandler(
    @JvmField val kind: Int,
    @JvmField val target: Any,
) : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(button: CompoundButton, checked: Boolean) {
        when (kind) {
            0 -> {
                val frag = target as VendorConsentFragment
                // Surrounding whitespace is trimmed from the id, and a missing id is not rejected
                // before the consent update.
                val vendorId = frag.vendorJson.optString("id").trim()
                frag.consentUpdater.updateVendorConsent("google", vendorId, checked)
                // Only this branch gates the event on sendUiEvents; kind 1 always builds and sends
                // its event.
                if (frag.sendUiEvents) {
                    val event = UiEvent(15)
                    event.id = vendorId
                    // The switch state is encoded as 1 for on and 0 for off.
                    event.status = if (checked) 1 else 0
                    val listener: UiEventListener? = frag.uiEventListener
                    if (listener != null) {
                        listener.onEvent(event)
                    } else {
                        OTLogger.a(Log.ERROR, "OneTrust",
                            "Error on sending UI events, listener set was found to be null.This could be because the activity has been recreated. \n Please set listener to get UI event callbacks.")
                    }
                }
            }
            1 -> {
                val frag = target as PurposeConsentFragment
                val groupId = frag.purposeJson.optString("CustomGroupId")
                // Legitimate interest for the group is updated before the event goes out and
                // before any subgroup cascade.
                frag.sdk.updatePurposeLegitInterest(groupId, checked)
                val event = UiEvent(11)
                event.id = groupId
                event.status = if (checked) 1 else 0
                val listener: UiEventListener? = frag.uiEventListener
                if (listener != null) {
                    listener.onEvent(event)
                } else {
                    OTLogger.a(Log.ERROR, "OneTrust",
                        "Error on sending UI events, listener set was found to be null.This could be because the activity has been recreated. \n Please set listener to get UI event callbacks.")
                }
                // Subgroups follow the parent only when the JSON has a SubGroups key, Parent
                // passes isParentGroup, and hasChanged is already true. hasChanged is set only at
                // the end of this branch, so the check reads the value left before the current
                // toggle.
                if (frag.purposeJson.has("SubGroups") && GroupUtils.isParentGroup(frag.purposeJson.optString("Parent"))) {
                    if (frag.hasChanged) {
                        val sdk: OTPublishersHeadlessSDK = frag.sdk
                        val json = frag.purposeJson
                        try {
                            var i = 0
                            // The array is fetched again on each pass; with three subgroups, the
                            // ids at i = 0, 1 and 2 are each set to the new state.
                            while (i < json.getJSONArray("SubGroups").length()) {
                                sdk.updatePurposeLegitInterest(
                                    json.getJSONArray("SubGroups").getJSONObject(i).optString("CustomGroupId"),
                                    checked
                                )
                                i++
                            }
                        } catch (e: Exception) {
                            AppUtils.logError(e,
                                StringBuilder("error while updating subgroup LI status on TV, err : "), Log.ERROR, "OneTrust")
                        }
                    }
                }
                // The list is redrawn so that parent and subgroup rows show the new state; a null
                // adapter is skipped.
                frag.optionsAdapter?.notifyDataSetChanged()
                frag.hasChanged = true
            }
            2 -> {
                // The chip's own two listeners (its group's and the app's) are private to the
                // Material version in the build (1.4.0), and Chip already tells both itself on
                // every checked change, so nothing is forwarded here.
                target as Chip
            }
            3 -> {
                val frag = target as UserInformationAndSettingsFragment
                if (checked) {
                    // A switch-on that arrives while enrolling is dropped without touching
                    // preferences.
                    if (frag.biometricViewModel.enrolling) return
                    val hasRegistered = frag.biometricViewModel.preferences.getBoolean(
                        "BiometricRegistered", false).value
                    // The stored flag is nullable, and a null value counts the same as false, so
                    // neither the dialog nor the setup runs.
                    if (hasRegistered != null && hasRegistered) {
                        val context: Context? = frag.context
                        // Without a context there is no manager, and the flow goes straight to
                        // checkBiometricAndSetupSwitch.
                        val biometricManager = context?.let { BiometricManager.from(it) }
                        // When canAuthenticate returns true, the error dialog is shown and setup
                        // is skipped.
                        if (biometricManager != null &&
                            frag.biometricViewModel.canAuthenticate(biometricManager)) {
                            frag.showBiometricErrorDialog()
                            return
                        }
                        frag.checkBiometricAndSetupSwitch()
                    }
                } else {
                    // Switching off clears only BiometricEnabled and leaves BiometricRegistered as
                    // it is.
                    frag.biometricViewModel.preferences.putBoolean("BiometricEnabled", false)
                }
            }
            4 -> {
                val adapter = target as CartAdapter
                // A null callback means the toggle is ignored.
                adapter.onItemCheckedChange?.invoke(checked)
            }
            5 -> {
                (target as CheckoutAddressView).onCheckedChange?.invoke(checked)
            }
            6 -> {
                (target as CheckoutSummaryFragment).checkoutViewModel.termsAccepted = checked
            }
            7 -> {
                (target as ProductDetailFragment).updateSubscriptionToggle()
            }
            8 -> {
                val binding = target as LayoutProductSortByBinding
                // A bold face marks the selected option. The label changes only on check, so
                // unchecking the previous option leaves the label alone.
                button.setTypeface(if (checked) Typeface.DEFAULT_BOLD else Typeface.DEFAULT)
                if (checked) binding.tvCurrentSortOption.setText(button.text)
            }
            9 -> {
                (target as PaymentAddNewBankAccountFragment).updateSubmitButton()
            }
            10 -> {
                (target as PaymentCardInformationFragment).updateSaveButton()
            }
            else -> {
                // This matches kind 8 but uses the past-purchases binding, and any kind outside 0
                // to 10 lands here.
                val binding = target as LayoutPastPurchasesSortByBinding
                button.setTypeface(if (checked) Typeface.DEFAULT_BOLD else Typeface.DEFAULT)
                if (checked) binding.tvCurrentSortOption.setText(button.text)
            }
        }
    }
}
