/*
 * Groups the sealed Event interface, whose cases carry layout, offer, URL and error notifications,
 * and the sealed Action interface. Because both are sealed, a when over either can be exhaustive.
 */
package com.raltetia.core.ui

class BaseContract {
    sealed interface Event {
        /**
         * Map<*, *> accepts any key and value types, so readers must cast entries.
         */
        data class CaptureAttributes(val attributes: Map<*, *>) : Event
        data class OfferVisibilityChanged(val offerId: Int, val visible: Boolean) : Event
        object FirstUserInteraction : Event
        data class LoadLayoutExperience(
            val currentLocation: String,
            val isDarkModeEnabled: Boolean
        ) : Event
        data class LoadSavedLayout(val isDarkModeEnabled: Boolean) : Event
        object LayoutLoaded : Event
        object LayoutUnLoaded : Event
        object PlacementReady : Event
        object PlacementInteractive : Event
        object CloseSelection : Event
        data class CustomTabClosed(val moveToNextOffer: Boolean) : Event
        object DismissSelection : Event
        data class ResponseSelectionSuccess(val response: ResponseOptionProvider) : Event
        data class UrlSelection(val url: String, val linkTarget: LinkTarget) : Event
        data class UrlOpenedSuccessfully(val moveToNextOffer: Boolean) : Event
        data class ResponseButtonSelected(val response: ResponseOptionProvider, val linkTarget: LinkTarget, val moveToNextOffer: Boolean) : Event {
            /**
             * Returns a copy differing only in moveToNextOffer; response and link target stay.
             */
            fun withMoveToNextOffer(moveOffer: Boolean): ResponseButtonSelected {
                return this.copy(moveToNextOffer = moveOffer)
            }
        }
        data class UrlError(val throwable: Throwable, val moveToNextOffer: Boolean = false, val incrementOffer: Boolean = false) : Event {
            /**
             * Unlike ResponseButtonSelected, this copy also sets incrementOffer to true whatever
             * moveOffer is, so UrlError(t).withMoveToNextOffer(false) has incrementOffer = true.
             */
            fun withMoveToNextOffer(moveOffer: Boolean): UrlError {
                return this.copy(moveToNextOffer = moveOffer, incrementOffer = true)
            }
        }

        data class UiException(val throwable: Throwable) : Event
        data class FirstOfferLoaded(val viewableItems: Int) : Event
        data class NextOfferLoaded(val offerId: Int, val viewableItems: Int) : Event
        data class NextOfferProgressed(val offerId: Int, val viewableItems: Int) : Event
        data class BoundingBoxWarning(val type: BoundingBoxWarningType) : Event

        /**
         * Both fields are nullable, so handlers must cope with a missing breakpoint index or offer
         * id.
         */
        data class NavigateToNextOffers(val breakpointIndex: Int?, val offerId: Int?): Event

        data class NavigateToPreviousOffers(val breakpointIndex: Int?): Event

        /**
         * A plain class, not data or object: instances compare by identity, so two NoMoreOffers
         * events are never equal.
         */
        class NoMoreOffers(
        ): Event

        data class SetCustomState(val key: String, val value: Int) : Event

    }

    /**
     * What a placement asks of the partner app; the screens pass it on unread.
     */
    sealed interface Action
}
