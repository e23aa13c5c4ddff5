/*
 * A ViewModel for one offer slot of a placement plugin that turns UI events into effects, screen
 * state, viewed signals and diagnostics. A LoadSavedLayout event fetches the layout, picks the
 * plugin whose id equals pluginId, converts its content with the stored dark mode flag, finds the
 * distribution and keeps the viewable item at slotIndex before publishing state. publishState
 * reads plugin and distributionContent, which only that load path sets, so it must not run before
 * a load succeeds. Visibility changes, UI exceptions and errors go to repositories with the loaded
 * layout's session id.
 */
package com.raltetia.marketing.impl.ui

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewmodel.compose.SavedStateHandleSaveableApi
import androidx.lifecycle.viewmodel.compose.saveable
import com.raltetia.core.di.ViewModelAssistedFactory
import com.raltetia.core.model.diagnostic.DiagnosticErrorTypeModel
import com.raltetia.core.model.diagnostic.SeverityModel
import com.raltetia.core.model.layout.ExperienceModel
import com.raltetia.core.model.plugin.PluginModel
import com.raltetia.core.ui.BaseContract
import com.raltetia.core.ui.BaseViewModel
import com.raltetia.core.uimodel.ComponentState
import com.raltetia.core.uimodel.UiModel
import com.raltetia.core.uimodel.findDistribution
import com.raltetia.core.uimodel.toBreakPointUiMap
import com.raltetia.core.uimodel.toUiModel
import com.raltetia.core.utilities.Utils
import com.raltetia.data.api.RoktDiagnosticRepository
import com.raltetia.data.api.RoktLayoutRepository
import com.raltetia.data.api.RoktSignalViewedRepository
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import java.util.concurrent.atomic.AtomicBoolean

class MarketingOfferViewModel @AssistedInject constructor(
    private val layoutRepository: RoktLayoutRepository,
    private val diagnosticRepository: RoktDiagnosticRepository,
    private val signalViewedRepository: RoktSignalViewedRepository,
    @Assisted("slotIndex") val slotIndex: Int,
    @Assisted("pluginId") val pluginId: String,
    handle: SavedStateHandle
) : BaseViewModel<BaseContract.Event, MarketingContract.State, MarketingContract.Effect>() {

    /**
     * The map is mutated in place, so the saved state keeps the same map object and publishState
     * passes it on as is.
     */
    @OptIn(SavedStateHandleSaveableApi::class)
    private var customStateMap by handle.saveable { mutableStateOf(mutableMapOf<String, Int>()) }

    @AssistedFactory
    interface Factory : ViewModelAssistedFactory<MarketingOfferViewModel>

    /**
     * Holds the plugin whose id equals pluginId; reading it before a successful load throws
     * UninitializedPropertyAccessException.
     */
    lateinit var plugin: PluginModel

    /**
     * Holds the viewable item at slotIndex from the found distribution.
     */
    lateinit var distributionContent: UiModel

    /**
     * OfferVisibilityChanged and handleError check isInitialized before reading this.
     */
    private lateinit var layoutModel: ExperienceModel.LayoutExperienceModel
    /**
     * Defaults to a single entry, 1, until a found distribution replaces it; it becomes the
     * distributions of the published state.
     */
    private var stateList = listOf(1)

    // Holds the dark mode flag of the last LoadSavedLayout event
    private val layoutSaved = AtomicBoolean(false)

    fun getLayoutModel() = layoutModel

    override suspend fun handleEvents(event: BaseContract.Event) {
        when (event) {
            is BaseContract.Event.UrlSelection -> setEffect {
                MarketingContract.Effect.UrlSelected(event.url, event.linkTarget)
            }
            is BaseContract.Event.ResponseButtonSelected -> setEffect {
                MarketingContract.Effect.ResponseSelected(event.response, event.linkTarget)
            }
            is BaseContract.Event.LoadSavedLayout -> {
                // Stored before launching, so both the conversion inside the coroutine and later
                // publishState calls read the same flag.
                layoutSaved.set(event.isDarkModeEnabled)
                safeLaunch {
                    call(layoutRepository.getLayout()) {
                        // Any other result type is ignored, leaving every field as it was.
                        if (it is ExperienceModel.LayoutExperienceModel) {
                            layoutModel = it
                            // first throws NoSuchElementException when no plugin in the layout has
                            // this id.
                            val plugin = it.plugins.first { plugin ->
                                plugin.id == pluginId
                            }
                            // Qualified because the local val shadows the property.
                            this@MarketingOfferViewModel.plugin = plugin
                            // When findDistribution returns null, nothing is stored and no state
                            // is published.
                            findDistribution(
                                plugin.layout.content.toUiModel(layoutSaved.get())
                            )?.run {
                                stateList = this.distributions
                                // Throws IndexOutOfBoundsException when slotIndex is not below the
                                // number of viewable items.
                                distributionContent = this.viewableItems.get(slotIndex)
                                publishState()
                            }
                        }
                    }
                }
            }

            is BaseContract.Event.CloseSelection -> setEffect { MarketingContract.Effect.ClosePlacement }

            is BaseContract.Event.OfferVisibilityChanged -> {
                // Visibility events that arrive before a layout has loaded are dropped.
                if (::layoutModel.isInitialized) {
                    val plugins = getLayoutModel().plugins.first { plugin ->
                        plugin.id == pluginId
                    }
                    // offerId indexes the plugin's slots; with no offer layout or creative, empty
                    // strings go out as guid and token.
                    val creative = plugins.slots[event.offerId].offerLayout?.creative
                    signalViewedRepository.getSignalViewed(
                        getLayoutModel().sessionId,
                        creative?.instanceGuid ?: "",
                        creative?.token ?: "",
                        getLayoutModel().pageContext.pageId,
                        listOf(),
                        listOf(),
                        event.visible
                    )
                }
            }

            is BaseContract.Event.SetCustomState -> {
                // Each key holds the value sent with the event. The map lives in SavedStateHandle,
                // so it survives the ViewModel being recreated.
                customStateMap[event.key] = event.value
                // Republished so the UI receives the updated map.
                publishState()
            }

            is BaseContract.Event.UiException -> {
                // Reported as a VIEW warning tagged with the loaded layout's session id.
                diagnosticRepository.getDiagnostic(
                    DiagnosticErrorTypeModel.VIEW,
                    Utils.formatThrowable(event.throwable),
                    SeverityModel.WARNING,
                    getLayoutModel().sessionId
                )
            }

            else -> { /* Do nothing */ }
        }
    }

    /**
     * Example: a plugin with 3 slots and slotIndex 1 gives totalSlots 3 and copy from slots[1], or
     * an empty map when that slot has no offer layout or creative.
     */
    private fun publishState() {
        setSuccessState(
            MarketingContract.State(
                distributionContent = distributionContent,
                componentStateHelper = ComponentState(
                    slotIndex = slotIndex,
                    totalSlots = plugin.slots.size,
                    breakpoints = plugin.layout.content.breakpoints.toBreakPointUiMap()
                        .values
                        .toList(),
                    copy = plugin.slots[slotIndex].offerLayout?.creative?.copy
                        ?: mapOf(),
                    distributions = stateList,
                    isDarkModeEnabled = layoutSaved.get(),
                    customStateMap = customStateMap
                )
            )
        )
    }

    override fun handleError(exception: Throwable) {
        super.handleError(exception)
        safeLaunchWithCatch {
            // Null when the error happens before any layout has loaded.
            val sessionId = if (::layoutModel.isInitialized) getLayoutModel().sessionId else null
            diagnosticRepository.getDiagnostic(
                DiagnosticErrorTypeModel.ERROR,
                Utils.formatThrowable(exception),
                SeverityModel.ERROR,
                sessionId
            )
        }
    }
}
