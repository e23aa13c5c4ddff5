/*
 * Renders the marketing offer feature. Each entry point reads the data, common and plugin
 * providers from composition locals and builds a Dagger offer component for one offer id. It then
 * hosts MarketingOfferScreen with a ViewModel made by that component's factory. Content derives
 * the id from navigation arguments, while composeOffer takes it directly, and both forward the
 * screen's callbacks to the caller unchanged.
 */
package com.raltetia.marketing.impl

import androidx.compose.runtime.Composable
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.raltetia.api.MarketingEntry
import com.raltetia.core.di.Inject
import com.raltetia.core.di.LocalCommonProvider
import com.raltetia.core.di.LocalPluginIdProvider
import com.raltetia.core.di.SdkScoped
import com.raltetia.core.di.daggerViewModel
import com.raltetia.core.models.PartnerAppConfigMode
import com.raltetia.core.ui.BaseContract
import com.raltetia.data.api.LocalDataProvider
import com.raltetia.marketing.impl.di.DaggerMarketingOfferComponent
import com.raltetia.marketing.impl.ui.MarketingOfferScreen
import com.raltetia.marketing.impl.ui.MarketingOfferViewModel

@SdkScoped
public class MarketingEntryImpl : MarketingEntry() {
    @Composable
    override fun Content(
        navController: NavHostController,
        features: Map<String, Any>,
        mode: PartnerAppConfigMode?,
        backStackEntry: NavBackStackEntry,
        offerId: Int,
        onFeatureDone: (hasPlacements: Boolean) -> Unit,
        onEventSent: (BaseContract.Event) -> Unit,
    ) {
        val localDataProvider = LocalDataProvider.current
        val localCommonProvider = LocalCommonProvider.current
        val pluginId = LocalPluginIdProvider.current
        // The offer id from the navigation arguments is shifted by the given offset
        val marketingOfferId = backStackEntry.arguments?.getInt("offerId")!! + offerId
        // A new component is created each time Content runs, bound to the derived id.
        val component = DaggerMarketingOfferComponent.factory().create(
            dataProvider = localDataProvider,
            commonProvider = localCommonProvider,
            offerId = marketingOfferId,
            pluginId = pluginId,
        )
        // Inject supplies the component's ViewModel factory to the lambda that daggerViewModel
        // uses. The null check renders nothing when no ViewModelStoreOwner is in scope.
        Inject(component.viewModelFactory) {
            if (LocalViewModelStoreOwner.current != null) {
                // The key is built from pluginId and the derived id. A repeated key returns the
                // instance already stored by the owner, while a new key gets its own ViewModel.
                val viewModel: MarketingOfferViewModel = daggerViewModel(key = pluginId + marketingOfferId)
                MarketingOfferScreen(
                    viewModel = viewModel,
                    mode = mode,
                    onFeatureDone = {
                        onFeatureDone(it)
                    },
                    onEvent = { event ->
                        onEventSent(event)
                    },
                )
            }
        }
    }

    /**
     * Follows the same flow as Content but uses offerId exactly as given, with no navigation
     * arguments and no offset, so it needs no back stack entry.
     */
    @Composable
    fun composeOffer(
        offerId: Int,
        mode: PartnerAppConfigMode?,
        onFeatureDone: (hasPlacements: Boolean) -> Unit,
        onEventSent: (BaseContract.Event) -> Unit,
    ) {
        val localDataProvider = LocalDataProvider.current
        val localCommonProvider = LocalCommonProvider.current
        val pluginId = LocalPluginIdProvider.current
        val component = DaggerMarketingOfferComponent.factory().create(
            dataProvider = localDataProvider,
            commonProvider = localCommonProvider,
            offerId = offerId,
            pluginId = pluginId,
        )
        Inject(component.viewModelFactory) {
            if (LocalViewModelStoreOwner.current != null) {
                // This key uses the unshifted id, so it matches a key from Content only when the
                // ids and plugin line up.
                val viewModel: MarketingOfferViewModel = daggerViewModel(key = pluginId + offerId)
                MarketingOfferScreen(
                    viewModel = viewModel,
                    mode = mode,
                    onFeatureDone = {
                        onFeatureDone(it)
                    },
                    onEvent = {
                        onEventSent(it)
                    },
                )
            }
        }
    }
}
