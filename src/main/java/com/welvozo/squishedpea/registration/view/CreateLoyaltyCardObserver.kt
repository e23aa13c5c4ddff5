/*
 * Reacts to view-model updates for the create-rewards-card form. The caseId decides which stream
 * an instance handles, and so which type the incoming value is cast to. Cases 0 and 1 form one
 * submission chain: a lookup result either ends it (the card is taken, or the lookup fails) or,
 * when the card is unique, starts allocation. The allocation result then either navigates on
 * according to the flow argument or shows a failure sheet. The progress bar shown and the form
 * disabled at the start of the lookup stay that way through allocation, and only the failure paths
 * reset them. Every other case turns one field's validity into an error on that field's input
 * layout, or clears the error.
 */
package com.welvozo.squishedpea.registration.view

import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.navigation.ActionOnlyNavDirections
import com.welvozo.squishedpea.R
import com.welvozo.squishedpea.account.helper.MyAccountAnalyticsHelper
import com.welvozo.squishedpea.databinding.FragmentCreateLoyaltyCardBinding
import com.welvozo.squishedpea.home.ui.adapter.FocusChangeHandler
import com.welvozo.squishedpea.registration.viewmodel.LoyaltyCardViewModel.AllocateCardStatus
import com.welvozo.squishedpea.registration.viewmodel.LoyaltyCardViewModel.LastNameStatus
import com.welvozo.squishedpea.registration.viewmodel.LoyaltyCardViewModel.LookUpStatus
import com.welvozo.squishedpea.utils.CustomSnackbar
import com.welvozo.squishedpea.utils.DeeplinkConstant
import com.welvozo.squishedpea.utils.toStringOrEmpty
import com.welvozo.squishedpea.utils.extension.navigateToUri
import com.welvozo.squishedpea.utils.extension.navigateWithDirections
import com.welvozo.squishedpea.utils.extension.popBackStackToDefault

/**
 * Implemented as a plain function of one value, so the same class can handle streams of different
 * types; caseId must match the stream's type.
 */
class CreateLoyaltyCardObserver(
    private val fragment: CreateLoyaltyCardFragment,
    private val caseId: Int
) : (Any?) -> Unit {

    override fun invoke(p1: Any?) {

        // Each case casts p1 without a check, so a value of another type, or null, makes the cast
        // throw.
        when (caseId) {

            0 -> {

                when (val status = p1 as LookUpStatus) {

                    // Locks the form for the whole submission; only the failure branches below
                    // unlock it.
                    LookUpStatus.InProgress -> {
                        with(fragment) {
                            binding<FragmentCreateLoyaltyCardBinding>().loadingLayout.progressBar.visibility = View.VISIBLE
                            fragment.setFormEnabled(false)
                        }
                    }

                    // The card already exists, so the user goes to the existing-card screen with
                    // the typed names and email, the same as case 1 of the click listener. The
                    // form is not re-enabled here.
                    LookUpStatus.Taken -> {

                        with(fragment) {
                            binding<FragmentCreateLoyaltyCardBinding>().loadingLayout.progressBar.visibility = View.GONE

                            navigateWithDirections(
                                CreateLoyaltyCardFragmentDirections.actionCreateLoyaltyCardFragmentToExistingLoyaltyCardFragment(
                                    binding<FragmentCreateLoyaltyCardBinding>().edtFirstName.editableText.toString(),
                                    binding<FragmentCreateLoyaltyCardBinding>().edtLastName.editableText.toString(),
                                    binding<FragmentCreateLoyaltyCardBinding>().edtEmail.editableText.toString()
                                )
                            )

                            MyAccountAnalyticsHelper.trackAccountAction(
                                "reg 3b - new loyalty card setup",
                                "registration",
                                "success",
                                "Create Rewards Card",
                                "Create Card"
                            )
                        }
                    }

                    is LookUpStatus.Unique -> {

                        // Unique carries the new card number. Allocation starts with the full
                        // form, that number and the personalized-card checkbox. The progress bar
                        // and the disabled form stay as InProgress left them until case 1 receives
                        // the allocation result.
                        with(fragment) {

                            // Address line two is passed as null when its editable text is null,
                            // while every other field becomes text. State is read from the
                            // dropdown's editable text here, whereas the click listener checks its
                            // text.
                            loyaltyCardViewModel().allocateCard(
                                binding<FragmentCreateLoyaltyCardBinding>().edtFirstName.editableText
                                    .toStringOrEmpty(),
                                binding<FragmentCreateLoyaltyCardBinding>().edtLastName.editableText
                                    .toStringOrEmpty(),
                                binding<FragmentCreateLoyaltyCardBinding>().edtAddressLineOne.editableText
                                    .toStringOrEmpty(),
                                binding<FragmentCreateLoyaltyCardBinding>().edtAddressLineTwo.editableText
                                    ?.toStringOrEmpty(),
                                binding<FragmentCreateLoyaltyCardBinding>().edtCity.editableText.toStringOrEmpty(),
                                binding<FragmentCreateLoyaltyCardBinding>().stateDropdown.editableText.toStringOrEmpty(),
                                binding<FragmentCreateLoyaltyCardBinding>().edtZipCode.editableText
                                    .toStringOrEmpty(),
                                status.cardNumber,
                                binding<FragmentCreateLoyaltyCardBinding>().edtEmail.editableText
                                    .toStringOrEmpty(),
                                binding<FragmentCreateLoyaltyCardBinding>().chkPersonalizedCard.isChecked
                            )

                            MyAccountAnalyticsHelper.trackAccountAction(
                                "reg 3b - new loyalty card setup",
                                "registration",
                                "success",
                                "Create Rewards Card",
                                "Create Card"
                            )
                        }
                    }

                    else -> {

                        // Any other lookup status unlocks the form so the user can retry, and
                        // shows a snackbar explaining that no card was matched.
                        with(fragment) {

                            binding<FragmentCreateLoyaltyCardBinding>().loadingLayout.progressBar.visibility = View.GONE
                            fragment.setFormEnabled(true)

                            CustomSnackbar(
                                binding<FragmentCreateLoyaltyCardBinding>().root,
                                0,
                                getString(R.string.alert_failed_to_find_card)
                            ).show()

                            MyAccountAnalyticsHelper.trackAccountAction(
                                "reg 3b - new loyalty card setup",
                                "registration",
                                "Fail: We were unable to match the rewards card to your account.",
                                "Create Rewards Card",
                                "Create Card"
                            )
                        }
                    }
                }
            }

            1 -> {
                when (p1 as AllocateCardStatus) {

                    AllocateCardStatus.Success -> {

                        with(fragment) {

                            binding<FragmentCreateLoyaltyCardBinding>().loadingLayout.progressBar.visibility = View.GONE
                            // Success routes on the flow argument: "checkout" returns to checkout
                            // with a result; "FromOnBoardingFlow" goes to store selection with the
                            // first name; any other flow opens a deep link built from the flow and
                            // the first name. The form stays disabled, because every path leaves
                            // the screen.
                            when (args().flow) {
                                "checkout" -> {
                                    // Pops first and sets the result afterwards. A listener
                                    // registered under "key_back_to_checkout_flow" receives the
                                    // bundle once it is at least started.
                                    popBackStackToDefault()
                                    val result = bundleOf("isFromCreateLoyaltyScreen" to true)
                                    fragment.setFragmentResult(
                                        "key_back_to_checkout_flow",
                                        result
                                    )
                                }

                                "FromOnBoardingFlow" -> {

                                    // The flow argument is passed on unchanged, so the next screen
                                    // sees "FromOnBoardingFlow".
                                    val action =
                                        CreateLoyaltyCardFragmentDirections.ActionCreateLoyaltyCardFragmentToOnboardingFindStoreFragment(
                                            args().flow,
                                            binding<FragmentCreateLoyaltyCardBinding>().edtFirstName.text.toString()
                                        )
                                    navigateWithDirections(action)
                                }

                                else -> navigateToUri(
                                    DeeplinkConstant.onBoardingCreateAccountSuccessLandingUri(
                                        args().flow,
                                        binding<FragmentCreateLoyaltyCardBinding>().edtFirstName.text.toString()
                                    ),
                                    null
                                )
                            }

                            MyAccountAnalyticsHelper.trackAccountAction(
                                "reg 3b - new loyalty card setup",
                                "registration",
                                "success",
                                "Create Rewards Card",
                                "Create Card"
                            )
                        }
                    }

                    // Failure hides the progress bar, unlocks the form and opens the global bottom
                    // sheet through a direction that carries no arguments.
                    AllocateCardStatus.Failure -> {

                        with(fragment) {

                            binding<FragmentCreateLoyaltyCardBinding>().loadingLayout.progressBar.visibility = View.GONE
                            fragment.setFormEnabled(true)

                            navigateWithDirections(ActionOnlyNavDirections(R.id.action_global_singleVerbiageBottomSheetFragment))

                            MyAccountAnalyticsHelper.trackAccountAction(
                                "reg 3b - new loyalty card setup",
                                "registration",
                                "Fail: We were unable to match the rewards card to your account.",
                                "Create Rewards Card",
                                "Create Card"
                            )
                        }
                    }
                }
            }

            2 -> {

                // true clears the first-name error; false sets the format message, which replaces
                // the empty-field message set on submit.
                when (p1 as Boolean) {
                    true -> with(fragment) {
                        CreateLoyaltyCardFragment.clearError(binding<FragmentCreateLoyaltyCardBinding>().layoutFirstName)
                    }
                    else -> with(fragment) {
                        binding<FragmentCreateLoyaltyCardBinding>().layoutFirstName.error =
                            getString(R.string.alert_valid_first_name)
                    }
                }
            }

            3 -> {

                // The last name has three outcomes: valid clears the error, while too short and
                // invalid each get their own message.
                when (p1 as LastNameStatus) {

                    LastNameStatus.Valid -> with(fragment) {
                        CreateLoyaltyCardFragment.clearError(binding<FragmentCreateLoyaltyCardBinding>().layoutLastName)
                    }

                    LastNameStatus.TooShort -> with(fragment) {
                        binding<FragmentCreateLoyaltyCardBinding>().layoutLastName.error =
                            getString(R.string.alert_valid_last_name)
                    }

                    LastNameStatus.Invalid -> with(fragment) {
                        binding<FragmentCreateLoyaltyCardBinding>().layoutLastName.error =
                            getString(R.string.alert_invalid_last_name)
                    }
                }
            }

            4 -> {

                // Only a valid email acts at once; an invalid email sets no error in this case.
                when (p1 as Boolean) {
                    true -> with(fragment) {
                        CreateLoyaltyCardFragment.clearError(binding<FragmentCreateLoyaltyCardBinding>().layoutEmail)
                    }
                    else -> {}
                }

                // Runs on every emission, valid or not. It replaces the email field's focus
                // listener with a new handler holding the latest validity value, so the handler
                // never keeps an older value.
                with(fragment) {
                    binding<FragmentCreateLoyaltyCardBinding>().edtEmail.onFocusChangeListener = FocusChangeHandler(
                        4,
                        p1,
                        this
                    )
                }
            }

            5 -> {

                // Address line one: true clears the error, false sets the address error.
                when (p1 as Boolean) {
                    true -> with(fragment) {
                        CreateLoyaltyCardFragment.clearError(binding<FragmentCreateLoyaltyCardBinding>().layoutAddressLineOne)
                    }

                    else -> with(fragment) {
                        binding<FragmentCreateLoyaltyCardBinding>().layoutAddressLineOne.error =
                            getString(R.string.error_address)
                    }
                }
            }

            6 -> {

                // City: true clears the error, false sets the city error.
                when (p1 as Boolean) {
                    true -> with(fragment) {
                        CreateLoyaltyCardFragment.clearError(binding<FragmentCreateLoyaltyCardBinding>().layoutCity)
                    }

                    else -> with(fragment) {
                        binding<FragmentCreateLoyaltyCardBinding>().layoutCity.error =
                            getString(R.string.error_city)
                    }
                }
            }

            7 -> {

                // Zip: true clears the error, false sets the zip format message, which replaces
                // the empty-field hint message set on submit.
                when (p1 as Boolean) {
                    true -> with(fragment) {
                        CreateLoyaltyCardFragment.clearError(binding<FragmentCreateLoyaltyCardBinding>().layoutZipCode)
                    }

                    else -> with(fragment) {
                        binding<FragmentCreateLoyaltyCardBinding>().layoutZipCode.error =
                            getString(R.string.alert_valid_zip_code)
                    }
                }
            }

            else -> {

                // Every caseId of 8 or more lands here, for address line two. The error text is
                // the same address error that address line one uses.
                when (p1 as Boolean) {
                    true -> with(fragment) {
                        CreateLoyaltyCardFragment.clearError(binding<FragmentCreateLoyaltyCardBinding>().layoutAddressLineTwo)
                    }

                    else -> with(fragment) {
                        binding<FragmentCreateLoyaltyCardBinding>().layoutAddressLineTwo.error =
                            getString(R.string.error_address)
                    }
                }
            }
        }
    }
}
