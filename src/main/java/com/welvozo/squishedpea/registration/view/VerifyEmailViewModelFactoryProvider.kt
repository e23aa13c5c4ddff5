/*
 * Supplies the fragment's viewModelFactory on demand. Index 0 and every other value go through
 * separate helpers that return the same field, so the result never depends on caseIndex.
 */
package com.welvozo.squishedpea.registration.view

import com.welvozo.squishedpea.application.di.DaggerViewModelFactory

class VerifyEmailViewModelFactoryProvider(
    private val fragment: VerifyEmailFragment,
    private val caseIndex: Int
) : Function0<DaggerViewModelFactory> {
    override fun invoke(): DaggerViewModelFactory {
        when (caseIndex) {
            0 -> {
                return provideViewModelFactory(
                    fragment
                )
            }
            else -> {
                return provideOtherViewModelFactory(
                    fragment
                )
            }
        }
    }

    companion object {
        private fun provideViewModelFactory(fragment: VerifyEmailFragment): DaggerViewModelFactory {
            // The field is read on each invoke, not captured at construction, so a factory
            // assigned after this provider was created is still the one returned.
            return fragment.viewModelFactory
        }

        private fun provideOtherViewModelFactory(fragment: VerifyEmailFragment): DaggerViewModelFactory {
            return fragment.viewModelFactory
        }
    }
}
