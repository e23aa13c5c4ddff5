package com.welvozo.squishedpea.registration.view

import android.content.Context
import com.google.android.material.textfield.TextInputLayout
import com.welvozo.squishedpea.application.MainApplication
import com.welvozo.squishedpea.application.di.DaggerViewModelFactory
import com.welvozo.squishedpea.databinding.FragmentCreateLoyaltyCardBinding
import com.welvozo.squishedpea.view.BaseFragment

/**
 * The create-rewards-card form. The shared handlers read its binding (the email and state
 * fields), its view model factory and [clearError].
 */
class CreateLoyaltyCardFragment :
    BaseFragment<FragmentCreateLoyaltyCardBinding>(FragmentCreateLoyaltyCardBinding::inflate) {

    /** Set by the injection in onAttach. */
    lateinit var viewModelFactory: DaggerViewModelFactory

    override fun onAttach(context: Context) {
        super.onAttach(context)
        (activity?.application as MainApplication).component.registrationComponent().create()
            .inject(this)
    }

    companion object {
        /** Removes the message a field shows. */
        fun clearError(layout: TextInputLayout) {
            layout.error = null
        }
    }
}
