package com.welvozo.squishedpea.payment.di

import com.welvozo.squishedpea.payment.view.ApplySnapBenefitFragment
import com.welvozo.squishedpea.payment.view.ApplySnapPinPadEntryFragment
import com.welvozo.squishedpea.payment.view.PaymentAddNewBankAccountFragment
import com.welvozo.squishedpea.payment.view.PaymentAddNewCardFragment
import com.welvozo.squishedpea.payment.view.PaymentAddSnapEbtCard
import com.welvozo.squishedpea.payment.view.PaymentCardInformationFragment
import com.welvozo.squishedpea.payment.view.PaymentMethodsFragment
import com.welvozo.squishedpea.payment.view.PaymentSnapInformationFragment
import kotlinx.coroutines.ExperimentalCoroutinesApi
import dagger.Subcomponent

/**
 * Created by the app component with no arguments, so its screens get everything from the parent
 * graph. It starts with the injections whose screens are in the build; more come with them.
 */
@ExperimentalCoroutinesApi
@Subcomponent
interface PaymentMethodsComponent {
    fun inject(fragment: PaymentAddNewCardFragment)

    fun inject(fragment: PaymentAddNewBankAccountFragment)

    fun inject(fragment: PaymentCardInformationFragment)

    fun inject(fragment: ApplySnapBenefitFragment)

    fun inject(fragment: PaymentAddSnapEbtCard)

    fun inject(fragment: PaymentSnapInformationFragment)

    fun inject(fragment: ApplySnapPinPadEntryFragment)

    fun inject(fragment: PaymentMethodsFragment)

    @Subcomponent.Factory
    interface Factory {
        fun create(): PaymentMethodsComponent
    }
}
