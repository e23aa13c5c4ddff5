/*
 * Handles clicks on the create-rewards-card screen, with the constructor's caseId choosing the
 * action: 0 submits the form, 1 goes to the existing-card screen, and any other value leaves the
 * flow. Every branch reads field text through the fragment's binding and acts through the
 * fragment's view model and navigation helpers, so a click must only arrive while the fragment's
 * view exists. Submitting does not create a card itself: it only starts a lookup in the view
 * model, and the screen reacts to the lookup result through the view model's status updates.
 */
package com.welvozo.squishedpea.registration.view

import android.view.View
import com.welvozo.squishedpea.R
import com.welvozo.squishedpea.account.helper.MyAccountAnalyticsHelper
import com.welvozo.squishedpea.analytics.AnalyticsHelper
import com.welvozo.squishedpea.databinding.FragmentCreateLoyaltyCardBinding
import com.welvozo.squishedpea.utils.toStringOrEmpty
import com.welvozo.squishedpea.utils.extension.navigateBackToDestination
import com.welvozo.squishedpea.utils.extension.navigateWithDirections
import com.welvozo.squishedpea.utils.extension.popBackStackTo
import com.welvozo.squishedpea.view.MainActivity

/**
 * The caseId is fixed at construction, so each button needs its own instance with the id of the
 * action it triggers.
 */
class CreateLoyaltyCardClickListener(
    private val fragment: CreateLoyaltyCardFragment,
    private val caseId: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {

        // Any caseId other than 0 or 1 takes the close branch.
        when (caseId) {

            // A lookup needs two things: no required field may be empty, and all four validity
            // flags in the view model must be true. Address line two and the phone number are not
            // checked here. For example, if every field is filled but isZipCodeValid is false, the
            // code takes the else branch, and because the zip field is not empty, that branch sets
            // no zip error.
            0 -> {
                with(fragment) {

                    // When all fields are filled, invoke Lookup API
                    if (!(binding<FragmentCreateLoyaltyCardBinding>().edtFirstName.editableText.isNullOrEmpty()
                                || binding<FragmentCreateLoyaltyCardBinding>().edtLastName.editableText.isNullOrEmpty()
                                || binding<FragmentCreateLoyaltyCardBinding>().edtEmail.editableText.isNullOrEmpty()
                                || binding<FragmentCreateLoyaltyCardBinding>().edtAddressLineOne.editableText.isNullOrEmpty()
                                || binding<FragmentCreateLoyaltyCardBinding>().edtCity.editableText.isNullOrEmpty()
                                || binding<FragmentCreateLoyaltyCardBinding>().stateDropdown.text.isNullOrEmpty()
                                || binding<FragmentCreateLoyaltyCardBinding>().edtZipCode.editableText.isNullOrEmpty()) &&
                        loyaltyCardViewModel().isFirstNameValid &&
                        loyaltyCardViewModel().isLastNameValid &&
                        loyaltyCardViewModel().isEmailValid &&
                        loyaltyCardViewModel().isZipCodeValid
                    ) {
                        // Only the phone number and email go into the lookup; the remaining fields
                        // are read again later, when a unique-card result arrives.
                        loyaltyCardViewModel().lookUpCard(
                            binding<FragmentCreateLoyaltyCardBinding>().layoutPhoneNumber.getPhoneNumber(),
                            binding<FragmentCreateLoyaltyCardBinding>().edtEmail.editableText.toString()
                        )
                    } else {

                        // Email gets a single message: the empty-field error wins over the format
                        // error, so the format error only shows for non-empty text.
                        if (binding<FragmentCreateLoyaltyCardBinding>().edtEmail.editableText.isNullOrEmpty()) {
                            binding<FragmentCreateLoyaltyCardBinding>().layoutEmail.error = getString(R.string.error_email)
                        } else {
                            if (!loyaltyCardViewModel().isEmailValid) {
                                binding<FragmentCreateLoyaltyCardBinding>().layoutEmail.error =
                                    getString(R.string.alert_valid_email)
                            }
                        }

                        // The other fields are checked only for emptiness here; their format
                        // errors come from the view model's per-field validity updates.
                        if (binding<FragmentCreateLoyaltyCardBinding>().edtFirstName.editableText.isNullOrEmpty()) {
                            binding<FragmentCreateLoyaltyCardBinding>().layoutFirstName.error =
                                getString(R.string.error_first_name)
                        }

                        if (binding<FragmentCreateLoyaltyCardBinding>().edtLastName.editableText.isNullOrEmpty()) {
                            binding<FragmentCreateLoyaltyCardBinding>().layoutLastName.error =
                                getString(R.string.error_last_name)
                        }

                        // Address, city, zip and state reuse their hint strings as the error text.
                        // The errors are only set in this branch and never cleared; they are
                        // cleared when the view model reports the field valid.
                        if (binding<FragmentCreateLoyaltyCardBinding>().edtAddressLineOne.editableText.isNullOrEmpty()) {
                            binding<FragmentCreateLoyaltyCardBinding>().layoutAddressLineOne.error =
                                getString(R.string.hint_address_line_1)
                        }

                        if (binding<FragmentCreateLoyaltyCardBinding>().edtCity.editableText.isNullOrEmpty()) {
                            binding<FragmentCreateLoyaltyCardBinding>().layoutCity.error =
                                getString(R.string.hint_city)
                        }

                        if (binding<FragmentCreateLoyaltyCardBinding>().edtZipCode.editableText.isNullOrEmpty()) {
                            binding<FragmentCreateLoyaltyCardBinding>().layoutZipCode.error =
                                getString(R.string.hint_zip_code)

                        }

                        // State is read from the dropdown's text rather than from an editable
                        // field.
                        if (binding<FragmentCreateLoyaltyCardBinding>().stateDropdown.text.isNullOrEmpty()) {
                            binding<FragmentCreateLoyaltyCardBinding>().layoutState.error = getString(R.string.hint_state)
                        }
                    }
                }
            }

            1 -> {

                with(fragment) {

                    // Goes on with whatever names and email are typed, possibly empty, because
                    // this path does no validation.
                    navigateWithDirections(
                        CreateLoyaltyCardFragmentDirections.actionCreateLoyaltyCardFragmentToExistingLoyaltyCardFragment(
                            binding<FragmentCreateLoyaltyCardBinding>().edtFirstName.editableText.toString(),
                            binding<FragmentCreateLoyaltyCardBinding>().edtLastName.editableText.toString(),
                            binding<FragmentCreateLoyaltyCardBinding>().edtEmail.editableText.toString()
                        )
                    )

                    // The empty third argument is the result slot, which the submission path fills
                    // with "success" or a failure text.
                    MyAccountAnalyticsHelper.trackAccountAction(
                        "reg 2a - existing loyalty card intent",
                        "registration",
                        "",
                        "Create Rewards Card",
                        "Create Card"
                    )
                }
            }
            else -> {
                fragment.run {

                    // The return target depends on the entry point. Onboarding goes back to the
                    // onboarding screen. The "RewardsFragment" flow pops to the points screen with
                    // false. Any other flow pops to the pod screen with true.
                    if (args().isFromOnboarding) {
                        navigateBackToDestination(R.id.onboardingFragment)
                    } else {
                        if (args().flow == "RewardsFragment") {
                            popBackStackTo(R.id.LoyaltyPointsFragment, false)
                        } else {
                            popBackStackTo(R.id.myPeaPodFragment, true)
                        }
                    }

                    // postValue delivers the close event later on the main thread, so observers
                    // see it after this handler and the navigation above have run.
                    loyaltyCardViewModel().closeCreateCardEvent.postValue(true)

                    // The item is MainActivity's simple name, or empty text if that name is null.
                    AnalyticsHelper.logClick(
                        linkText = "Close".lowercase(),
                        item = MainActivity::class.simpleName.toStringOrEmpty(),
                        siteLocation = "Create Rewards Card",
                        type = "account"
                    )
                }

            }
        }
    }
}
