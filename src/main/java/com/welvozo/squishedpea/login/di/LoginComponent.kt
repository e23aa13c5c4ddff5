/*
 * Dagger subcomponent that injects the four login fragments. It is built through Factory.create
 * from its parent component, and each fragment calls the inject overload matching its own type.
 */
package com.welvozo.squishedpea.login.di

import com.welvozo.squishedpea.login.view.ForgotPasswordFragment
import com.welvozo.squishedpea.login.view.LoginFragment
import com.welvozo.squishedpea.login.view.OtpVerificationFragment
import com.welvozo.squishedpea.login.view.ResetCredentialsFragment
import dagger.Subcomponent

@Subcomponent
interface LoginComponent {
    @Subcomponent.Factory
    interface Factory {
        fun create(): LoginComponent
    }

    fun inject(view: LoginFragment)
    fun inject(view: OtpVerificationFragment)
    fun inject(view: ForgotPasswordFragment)
    fun inject(view: ResetCredentialsFragment)
}
