/*
 * Declares a Dagger subcomponent for the account screens. Each inject method fills the @Inject
 * fields of one fragment type from bindings the parent graph provides. BrandCardDetailsFragment
 * creates a component in onAttach and injects itself at once. This has to happen before the
 * fragment reads its lateinit fields, such as the view-model factory.
 */
package com.welvozo.squishedpea.account.di

import com.welvozo.squishedpea.account.view.AlternateIdPhoneEditFragment
import com.welvozo.squishedpea.account.view.BrandCardAndAltIdFragment
import com.welvozo.squishedpea.account.view.BrandCardDetailsFragment
import com.welvozo.squishedpea.account.view.BrandCardEmailAddressEditFragment
import com.welvozo.squishedpea.account.view.BrandCardLandingFragment
import com.welvozo.squishedpea.account.view.BrandCardMailingAddressEditFragment
import com.welvozo.squishedpea.account.view.EditEmailAndPasswordFragment
import com.welvozo.squishedpea.account.view.EditPhoneNumberFragment
import com.welvozo.squishedpea.account.view.MyAccountLandingFragment
import com.welvozo.squishedpea.account.view.MyOrdersFragment
import com.welvozo.squishedpea.account.view.NotificationSettingsFragment
import com.welvozo.squishedpea.account.view.UpdateLoyaltyAccountFragment
import com.welvozo.squishedpea.account.view.UserInformationAndSettingsFragment
import dagger.Subcomponent

/**
 * Created by the app component with no arguments, so its screens get everything from the parent
 * graph. It starts with the injections whose screens are in the build; more come with them.
 */
@Subcomponent
interface UserAccountComponent {
    @Subcomponent.Factory
    interface Factory {
        /**
         * Each call returns a new component; the factory binds no instance of its own.
         */
        fun create(): UserAccountComponent
    }

    /**
     * One overload per fragment type. Dagger generates each member injector from the declared
     * parameter type, so a fragment passed as a supertype matches no overload.
     */
    fun inject(view: AlternateIdPhoneEditFragment)
    fun inject(view: BrandCardAndAltIdFragment)
    fun inject(view: BrandCardDetailsFragment)
    fun inject(view: BrandCardMailingAddressEditFragment)
    fun inject(view: EditEmailAndPasswordFragment)
    fun inject(view: EditPhoneNumberFragment)
    fun inject(view: MyOrdersFragment)
    fun inject(view: MyAccountLandingFragment)
    fun inject(view: NotificationSettingsFragment)
    fun inject(view: UpdateLoyaltyAccountFragment)
    fun inject(view: UserInformationAndSettingsFragment)
    fun inject(view: BrandCardLandingFragment)
    fun inject(view: BrandCardEmailAddressEditFragment)
}
