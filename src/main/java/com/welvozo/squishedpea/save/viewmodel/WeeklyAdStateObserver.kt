/*
 * Copies values from an observed source into a MediatorLiveData only when they differ from what it
 * already holds, so its observers are not woken by a repeat. For the three product-carrying
 * loading states, only the product lists are compared: a new state with equal products is dropped
 * even if its other fields changed. Navigation pairs compare whole, except added-item navigations,
 * which compare by ids alone. A null pair is never forwarded.
 */
package com.welvozo.squishedpea.save.viewmodel

import androidx.lifecycle.MediatorLiveData
import com.welvozo.squishedpea.save.utils.WeeklyAdNavigation
import com.welvozo.squishedpea.save.viewmodel.StorefrontViewModel.WeeklyAdProductsLoadingState

// type 0 forwards weekly ad loading states, any other type forwards navigation pairs
class WeeklyAdStateObserver(private val targetLiveData: MediatorLiveData<Any?>, private val type: Int) :
    Function1<Any?, Unit> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?) {
        when (type) {
            0 -> {
                // A null state skips the typed branches and is forwarded only if the target does
                // not already hold null.
                val state = value as WeeklyAdProductsLoadingState?
                if (state is WeeklyAdProductsLoadingState.Loaded) {
                    // If the target holds a different kind of state, the safe cast gives null, so
                    // a Loaded that carries products is forwarded.
                    if (state.products != (targetLiveData.value as? WeeklyAdProductsLoadingState.Loaded)?.products) {
                        targetLiveData.value = state
                    }
                } else if (state is WeeklyAdProductsLoadingState.LoadedWithPagination) {
                    if (state.products != (targetLiveData.value as? WeeklyAdProductsLoadingState.LoadedWithPagination)?.products) {
                        targetLiveData.value = state
                    }
                } else if (state is WeeklyAdProductsLoadingState.UpdatedWeeklyAdList) {
                    if (state.products != (targetLiveData.value as? WeeklyAdProductsLoadingState.UpdatedWeeklyAdList)?.products) {
                        targetLiveData.value = state
                    }
                } else if (state != targetLiveData.value) {
                    targetLiveData.value = state
                }
            }
            else -> {
                val pair = value as Pair<*, WeeklyAdNavigation>?
                if (pair != null) {
                    val navigation = pair.second
                    // An added-items navigation is forwarded unless the current value already holds
                    // a GetAddedItemId with the same ids.
                    if (navigation is WeeklyAdNavigation.GetAddedItemId) {
                        // The target must hold null or a Pair here; anything else makes this cast
                        // throw.
                        val currentNavigation = (targetLiveData.value as Pair<*, WeeklyAdNavigation>?)?.second
                        if ((currentNavigation as? WeeklyAdNavigation.GetAddedItemId)?.itemIds != navigation.itemIds) {
                            targetLiveData.value = pair
                        }
                    } else if (targetLiveData.value != pair) {
                        // The whole pairs are compared, so the first element counts too.
                        targetLiveData.value = pair
                    }
                }
            }
        }
    }
}
