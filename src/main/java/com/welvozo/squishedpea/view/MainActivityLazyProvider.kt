/*
 * A supplier whose caseIndex selects what each call yields. It can return the view model factory,
 * the nav controller taken from the nav host fragment, the drawer or bottom navigation view, or an
 * app bar configuration built over five top-level destinations and the drawer. Two cases only have
 * side effects, clearing the no-internet alert flag or navigating to the save screen, and return
 * Unit.
 */
package com.welvozo.squishedpea.view

import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.AppBarConfiguration
import com.welvozo.squishedpea.R
import com.welvozo.squishedpea.save.view.SaveFragmentDirections

class MainActivityLazyProvider(val activity: MainActivity, val caseIndex: Int) : () -> Any?{
    override fun invoke(): Any? {
        when(caseIndex){
            0 -> {
                return activity.viewModelFactory
            }
            1 -> {
                // The cast throws if the fragment with this id is missing or is not a
                // NavHostFragment.
                val navHostFragment=
                    activity.supportFragmentManager.findFragmentById(R.id.navHostFragmentView) as NavHostFragment
                return navHostFragment.navController
            }
            2 -> {
                return activity.binding!!.navigationView
            }
            3 -> {
                return activity.binding!!.contentMain.bottomNavigationView
            }
            4 -> {
                val topLevelDestinationIds = setOf(
                    R.id.tabNav,
                    R.id.cartFragment,
                    R.id.updatedSignedInMyAccountFragment,
                    R.id.savedFragment,
                    R.id.mainMenuFragment
                )
                val binding = activity.binding!!
                return AppBarConfiguration(topLevelDestinationIds, binding.drawerLayout)
            }
            5 -> {
                activity.viewModel.noInternetAlertVisible.value = false
            }
            else -> {
                activity.navController.navigate(SaveFragmentDirections.actionWithoutArgs())
            }
        }
        return Unit
    }
}
