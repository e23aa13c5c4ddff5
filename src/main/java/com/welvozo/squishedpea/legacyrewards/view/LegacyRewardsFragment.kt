package com.welvozo.squishedpea.legacyrewards.view

import androidx.fragment.app.Fragment
import com.welvozo.squishedpea.application.di.DaggerViewModelFactory
import javax.inject.Inject

/**
 * The legacy rewards screen, absent from the tree: written from its one caller (deli
 * ViewModelFactoryProvider case 6), which reads only its view model factory. No graph or screen opens it.
 */
class LegacyRewardsFragment : Fragment() {
    @Inject
    lateinit var viewModelFactory: DaggerViewModelFactory
}
