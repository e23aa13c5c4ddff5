package com.raltetia.roktsdk.ui

import com.raltetia.core.model.event.EventTypeModel
import com.raltetia.core.ui.BaseContract
import com.raltetia.core.ui.BaseViewModel
import com.raltetia.core.uimodel.ComponentState
import com.raltetia.core.uimodel.ResponseOptionUiModel
import com.raltetia.core.uimodel.UiModel
import com.raltetia.core.uimodel.toBottomSheetUiModel
import com.raltetia.core.uimodel.toOverlayUiModel
import com.raltetia.core.utilities.FontFamilyStoreImpl
import com.raltetia.network.model.LayoutSchemaModel
import com.raltetia.network.model.NetworkExperienceResponse
import com.raltetia.network.model.NetworkPlugin
import com.raltetia.network.model.NetworkSlotLayout
import com.raltetia.roktsdk.ApplicationStateRepository
import com.raltetia.roktsdk.PartnerDataInfo
import com.raltetia.roktsdk.RoktSdkContract
import com.raltetia.roktsdk.di.application.AppProvider

/**
 * One placement on screen: the plugin [pluginId] of the execute [executeId], its offers shown one at a
 * time. Impressions, responses and dismissal go to the SDK's server as the user sees and answers them.
 */
internal class RoktViewModel(
    private val appProvider: AppProvider,
    val partnerInfo: PartnerDataInfo,
    val pluginId: String,
    private val executeId: String,
    val fontFamilyStore: FontFamilyStoreImpl,
) : BaseViewModel<BaseContract.Event, RoktSdkContract.SdkViewState, RoktSdkContract.Effect>() {

    val applicationStateRepository: ApplicationStateRepository get() = appProvider.applicationStateRepository

    private var isDarkModeEnabled = false
    private var experience: NetworkExperienceResponse? = null
    private var plugin: NetworkPlugin? = null
    private var slots: List<NetworkSlotLayout> = emptyList()
    private var uiModel: UiModel? = null

    /** The offer on show; past the last one the placement ends. */
    var currentOffer = 0
        private set
    private var isDismissed = false
    private val seenSlots = mutableSetOf<String>()
    private var attributes: Map<String, String>? = partnerInfo.attributes

    init {
        loadPlacement()
    }

    /**
     * Attributes the partner hands the placement once it is on screen: the layouts' component state
     * carries them with the partner's first ones.
     */
    fun sendAttributes(attributes: Map<String, String>) {
        setEvent(BaseContract.Event.CaptureAttributes(attributes))
    }

    fun setColorMode(isDarkMode: Boolean) {
        isDarkModeEnabled = isDarkMode
    }

    private fun loadPlacement() {
        val savedExperience = applicationStateRepository.getExecuteStateBag(executeId)
            ?: return setEffect(RoktViewModelInitFailedUnload)
        val savedPlugin = savedExperience.plugins?.map { it.plugin }?.firstOrNull { it.id == pluginId }
            ?: return setEffect(RoktViewModelNoWidgetUnload)
        val layout = savedPlugin.config.outerLayoutSchema.layout
        if (layout !is LayoutSchemaModel.BottomSheet && layout !is LayoutSchemaModel.Overlay) {
            return setEffect(RoktViewModelNoWidgetUnload)
        }
        experience = savedExperience
        plugin = savedPlugin
        slots = savedPlugin.config.slots.filter { it.offer != null }
        uiModel = if (layout is LayoutSchemaModel.Overlay) layout.toOverlayUiModel(slots) else (layout as LayoutSchemaModel.BottomSheet).toBottomSheetUiModel(slots)
        emitCurrentViewState()
    }

    private fun emitCurrentViewState() {
        val model = uiModel ?: return
        setSuccessState(
            RoktSdkContract.SdkViewState(
                uiModel = model,
                componentState = ComponentState(
                    index = currentOffer,
                    count = slots.size,
                    items = null,
                    attributes = attributes,
                    viewableItems = listOf(1),
                    isVisible = isDarkModeEnabled,
                    customStateMap = emptyMap()
                )
            )
        )
    }

    override suspend fun handleEvents(event: BaseContract.Event) {
        when (event) {
            is BaseContract.Event.FirstOfferLoaded -> {
                plugin?.let { post(EventTypeModel.SignalImpression, it.config.instanceGuid, it.config.token) }
                slots.getOrNull(currentOffer)?.let { impression(it) }
            }

            is BaseContract.Event.ResponseButtonSelected -> {
                val option = event.response as? ResponseOptionUiModel ?: return
                post(EventTypeModel.valueOf(option.signalType.name), option.instanceGuid, option.token)
                if (event.moveToNextOffer) nextOffer()
            }

            is BaseContract.Event.CaptureAttributes -> {
                attributes = attributes.orEmpty() + event.attributes.entries.associate { it.key.toString() to it.value.toString() }
                emitCurrentViewState()
            }

            // The user swiped a carousel to another page.
            is BaseContract.Event.NavigateToNextOffers -> event.offerId?.let { showOffer(it) }
            is BaseContract.Event.NavigateToPreviousOffers -> showOffer(currentOffer - 1)

            // The close button, back and the backdrop end the placement alike.
            BaseContract.Event.CloseSelection, BaseContract.Event.DismissSelection -> {
                dismiss()
                setEffect { RoktSdkContract.Effect.ClosePlacement }
            }
            else -> Unit
        }
    }

    /** The next offer, or the end of the placement when the last one was answered. */
    private fun nextOffer() {
        currentOffer++
        val slot = slots.getOrNull(currentOffer)
        if (slot == null) {
            dismiss()
            setEffect { RoktSdkContract.Effect.ClosePlacement }
            return
        }
        emitCurrentViewState()
        impression(slot)
    }

    /** The offer [index] of a carousel's pages, when it is another one of this placement. */
    private fun showOffer(index: Int) {
        val slot = slots.getOrNull(index) ?: return
        if (index == currentOffer || isDismissed) return
        currentOffer = index
        emitCurrentViewState()
        impression(slot)
    }

    /** An offer's impression reaches the server the first time it shows. */
    private fun impression(slot: NetworkSlotLayout) {
        if (seenSlots.add(slot.instanceGuid)) post(EventTypeModel.SignalImpression, slot.instanceGuid, slot.token)
    }

    /** The placement's dismissal reaches the server once, however the sheet was closed. */
    private fun dismiss() {
        if (isDismissed) return
        isDismissed = true
        plugin?.let { post(EventTypeModel.SignalDismissal, it.config.instanceGuid, it.config.token) }
        applicationStateRepository.removeExecuteStateBag(executeId)
    }

    private fun post(type: EventTypeModel, parentGuid: String, token: String) {
        val current = experience ?: return
        appProvider.roktEventRepository.postEvent(
            eventType = type,
            parentGuid = parentGuid,
            token = token,
            sessionId = current.sessionId,
            pageInstanceGuid = current.placementContext.pageInstanceGuid
        )
    }
}
