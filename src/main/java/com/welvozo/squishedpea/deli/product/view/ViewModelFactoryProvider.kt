/*
 * Implements a zero-argument function whose single invoke dispatches on a case index fixed at
 * construction. Each call casts the stored owner to the type tied to that index and returns that
 * owner's factory property. One case instead flips a view's expanded flag and returns Unit. The
 * caller must pair caseIndex with an owner of the matching type, because nothing is checked until
 * invoke runs. Only the two constructor values are kept, and each call reads the property afresh,
 * so it returns whatever the owner holds at that moment.
 */
package com.welvozo.squishedpea.deli.product.view

import com.welvozo.squishedpea.checkout.view.CheckoutCartItemsView
import com.welvozo.squishedpea.deli.search.view.DeliSearchFragment
import com.welvozo.squishedpea.deli.storesearch.view.DeliStoreSearchFragment
import com.welvozo.squishedpea.deli.timeslot.view.DeliTimeSlotSelectorFragment
import com.welvozo.squishedpea.inappreview.view.InAppReviewFragment
import com.welvozo.squishedpea.legacyrewards.view.LegacyRewardConfirmationFragment
import com.welvozo.squishedpea.legacyrewards.view.LegacyRewardsFragment
import com.welvozo.squishedpea.listing.view.NutritionInformationFragment
import com.welvozo.squishedpea.listing.view.ProductImagesFragment
import com.welvozo.squishedpea.listing.view.ProductReviewsFragment
import com.welvozo.squishedpea.listing.view.SortFilterConfigurationFragment
import com.welvozo.squishedpea.login.view.ForgotPasswordFragment
import com.welvozo.squishedpea.login.view.ResetCredentialsFragment
import com.welvozo.squishedpea.methodselector.view.MethodSelectorBottomSheet
import com.welvozo.squishedpea.onboarding.view.OnBoardingCreateAccountSuccessLandingFragment
import com.welvozo.squishedpea.onboarding.view.OnboardingFlowTestFragment
import com.welvozo.squishedpea.onboarding.view.OnboardingMethodSelectorFragment
import com.welvozo.squishedpea.orderstatus.view.CurrentOrdersFragment
import com.welvozo.squishedpea.payment.view.ApplySnapPinPadEntryFragment
import com.welvozo.squishedpea.payment.view.PaymentAddNewBankAccountFragment
import com.welvozo.squishedpea.payment.view.PaymentAddNewCardFragment
import com.welvozo.squishedpea.payment.view.PaymentAddSnapEbtCard
import com.welvozo.squishedpea.payment.view.PaymentCardInformationFragment
import com.welvozo.squishedpea.payment.view.PaymentMethodsFragment
import com.welvozo.squishedpea.payment.view.PaymentSnapInformationFragment
import com.welvozo.squishedpea.registration.view.CreateLoyaltyCardFragment
import com.welvozo.squishedpea.registration.view.LinkLoyaltyCardFragment
import com.welvozo.squishedpea.registration.view.ScanLoyaltyCardFragment
import com.welvozo.squishedpea.rewards.view.CharityDonationsFragment
import kotlin.jvm.functions.Function0

/**
 * Shared lambda body: returns the view model factory of the owner selected by [caseIndex];
 * case 18 instead toggles the expanded state of a [CheckoutCartItemsView].
 */
class ViewModelFactoryProvider(val caseIndex: Int, val owner: Any) : Function0 < Any > {

    /**
     * The when is evaluated again on every invoke. Because the declared result is Any, callers
     * must cast the returned factory to the type they expect.
     */
    override fun invoke(): Any = when(caseIndex){
        // Every branch uses a hard cast, so an owner of the wrong type for its index throws
        // ClassCastException here instead of yielding null.
        0 -> (owner as DeliProductListFragment).viewModelFactory 
        1 -> (owner as DeliSearchFragment).viewModelFactory 
        2 -> (owner as DeliStoreSearchFragment).viewModelFactory 
        3 -> (owner as DeliTimeSlotSelectorFragment).viewModelFactory 
        4 -> (owner as InAppReviewFragment).viewModelFactory
        5 -> (owner as LegacyRewardConfirmationFragment).viewModelFactory 
        6 -> (owner as LegacyRewardsFragment).viewModelFactory 
        7 -> (owner as NutritionInformationFragment).viewModelFactory 
        8 -> (owner as ProductImagesFragment).viewModelFactory
        9 -> (owner as ProductReviewsFragment).viewModelFactory
        10 -> (owner as SortFilterConfigurationFragment).viewModelFactory 
        // Index 11 is the only branch that reads daggerViewModelFactory rather than
        // viewModelFactory.
        11 -> (owner as ForgotPasswordFragment).daggerViewModelFactory
        12 -> (owner as ResetCredentialsFragment).viewModelFactory 
        13 -> (owner as MethodSelectorBottomSheet).viewModelFactory 
        14 -> (owner as OnBoardingCreateAccountSuccessLandingFragment).viewModelFactory 
        15 -> (owner as OnboardingFlowTestFragment).viewModelFactory 
        16 -> (owner as OnboardingMethodSelectorFragment).viewModelFactory 
        17 -> (owner as CurrentOrdersFragment).viewModelFactory
        // This is the only branch that mutates its owner instead of reading from it.
        18 -> {
            (owner as CheckoutCartItemsView).apply {
                // Each invoke inverts the current value, so repeated calls alternate: false
                // becomes true, and a second call turns it back to false.
                expanded = !expanded
            }
            // Unit is returned explicitly so this branch produces no object, and the view returned
            // by apply is discarded.
            Unit
        }
        19 -> (owner as ApplySnapPinPadEntryFragment).viewModelFactory
        20 -> (owner as PaymentAddNewBankAccountFragment).viewModelFactory
        21 -> (owner as PaymentAddNewCardFragment).viewModelFactory
        22 -> (owner as PaymentAddSnapEbtCard).viewModelFactory
        23 -> (owner as PaymentCardInformationFragment).viewModelFactory
        24 -> (owner as PaymentMethodsFragment).viewModelFactory
        25 -> (owner as PaymentSnapInformationFragment).viewModelFactory
        26 -> (owner as CreateLoyaltyCardFragment).viewModelFactory
        27 -> (owner as LinkLoyaltyCardFragment).viewModelFactory
        // Any index not matched above falls to the else branch below, which expects a
        // CharityDonationsFragment. For example, caseIndex 29 or -1 both land there, and any other
        // owner type fails the cast.
        28 -> (owner as ScanLoyaltyCardFragment).viewModelFactory
        else -> (owner as CharityDonationsFragment).viewModelFactory
    }
}
