/*
 * Declares the rewards feature's Dagger subcomponent: a factory with no parameters and one
 * members-injection method per rewards screen or dialog. A screen passed to its inject method gets
 * its @Inject members filled from bindings the parent graph provides, since this subcomponent
 * lists no modules.
 */
package com.welvozo.squishedpea.rewards.di

import com.welvozo.squishedpea.legacyrewards.view.LegacyRewardConfirmationFragment
import com.welvozo.squishedpea.rewards.view.BonusOfferDetailsFragment
import com.welvozo.squishedpea.rewards.view.CharityDonationFragment
import com.welvozo.squishedpea.rewards.view.DonationHistoryFragment
import com.welvozo.squishedpea.rewards.view.GroceryDollarsFragment
import com.welvozo.squishedpea.rewards.view.GroceryDollarsRedeemSuccessFragment
import com.welvozo.squishedpea.rewards.view.ItemNotEligibleBottomSheetDialogFragment
import com.welvozo.squishedpea.rewards.view.MyRewardsFragment
import com.welvozo.squishedpea.rewards.view.RewardDetailsFragment
import com.welvozo.squishedpea.rewards.view.CharityDonationsFragment
import com.welvozo.squishedpea.rewards.view.CharityDonationsRedeemSuccessFragment
import com.welvozo.squishedpea.rewards.view.RewardsCardFragment
import com.welvozo.squishedpea.rewards.view.RewardsExpirationFragment
import com.welvozo.squishedpea.rewards.view.RewardsFragment
import com.welvozo.squishedpea.rewards.view.RewardsUnauthenticatedFragment
import com.welvozo.squishedpea.rewards.view.SavingsHistoryFragment
import com.welvozo.squishedpea.rewards.view.SetupPayByBankFragment
import com.welvozo.squishedpea.rewards.view.ShopAndEarnHowItWorksDialog
import com.welvozo.squishedpea.rewards.view.RewardsHowItWorkDialog
import com.welvozo.squishedpea.rewards.view.CharityDonationSuccessFragment
import com.welvozo.squishedpea.rewards.view.GasSavingsFragment
import com.welvozo.squishedpea.rewards.view.GasSavingsDetailsBottomSheetDialogFragment
import com.welvozo.squishedpea.rewards.view.ViewAllBonusOffersFragment
import com.welvozo.squishedpea.rewards.view.GasSavingsRedeemSuccessFragment
import com.welvozo.squishedpea.rewards.view.SpecialOfferDetailsFragment
import com.welvozo.squishedpea.rewards.view.SpecialOfferFragment
import dagger.Subcomponent

/**
 * Created by the app component with no arguments, so its screens get everything from the parent
 * graph. It starts with the injections whose screens are in the build; more come with them.
 */
@Subcomponent
interface RewardsComponent {
    /**
     * Each create call returns a new subcomponent instance. The component carries no scope
     * annotation, so it keeps no bindings of its own across injections.
     */
    @Subcomponent.Factory
    interface Factory {
        fun create(): RewardsComponent
    }

    fun inject(fragment: ItemNotEligibleBottomSheetDialogFragment)

    fun inject(fragment: MyRewardsFragment)

    fun inject(fragment: RewardsFragment)

    fun inject(fragment: RewardsCardFragment)

    fun inject(fragment: RewardDetailsFragment)

    fun inject(fragment: RewardsExpirationFragment)

    fun inject(fragment: SavingsHistoryFragment)

    fun inject(fragment: CharityDonationFragment)

    fun inject(fragment: BonusOfferDetailsFragment)

    fun inject(fragment: SpecialOfferFragment)

    fun inject(fragment: SpecialOfferDetailsFragment)

    fun inject(fragment: RewardsUnauthenticatedFragment)

    /**
     * Fragments from the legacy rewards package are injected through this component as well.
     */
    fun inject(fragment: LegacyRewardConfirmationFragment)

    fun inject(fragment: GroceryDollarsFragment)

    fun inject(fragment: GroceryDollarsRedeemSuccessFragment)

    fun inject(fragment: DonationHistoryFragment)

    fun inject(fragment: CharityDonationsFragment)

    fun inject(fragment: CharityDonationsRedeemSuccessFragment)

    fun inject(fragment: SetupPayByBankFragment)

    /**
     * Dialogs and bottom sheets go through the same component as full screens and draw on the same
     * bindings.
     */
    fun inject(fragment: ShopAndEarnHowItWorksDialog)

    fun inject(fragment: RewardsHowItWorkDialog)

    fun inject(fragment: CharityDonationSuccessFragment)

    fun inject(fragment: GasSavingsFragment)

    fun inject(fragment: GasSavingsRedeemSuccessFragment)

    fun inject(fragment: ViewAllBonusOffersFragment)

    fun inject(fragment: GasSavingsDetailsBottomSheetDialogFragment)
}
