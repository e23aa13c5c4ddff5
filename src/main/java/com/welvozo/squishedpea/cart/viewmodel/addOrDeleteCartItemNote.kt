/*
 * Adds or deletes the note on a cart item through cartRepository and maps the returned
 * PeapodResult onto addOrDeleteCartItemNoteState. Success and the two error kinds each set a
 * state, and the two failure states differ only in where their message comes from.
 */
package com.welvozo.squishedpea.cart.viewmodel

import androidx.lifecycle.viewModelScope
import com.welvozo.squishedpea.application.data.PeapodResult
import com.welvozo.squishedpea.utils.formatMessage
import kotlinx.coroutines.launch

fun CartViewModel.addOrDeleteCartItemNote(productId: String, note: String) = viewModelScope.launch {
    when (val result = cartRepository.addOrDeleteCartItemNote(productId = productId, note = note)) {
        // NullOrEmpty leaves addOrDeleteCartItemNoteState unchanged, so observers keep its last
        // value.
        PeapodResult.NullOrEmpty -> Unit

        is PeapodResult.Success -> {
            addOrDeleteCartItemNoteState.value = (CartViewModel.AddOrDeleteCartItemNoteState.AddOrDeleteCartItemNoteSuccess)
        }

        is PeapodResult.Failure -> {
            // Failure carries one error object, and its message is passed through formatMessage
            // before display.
            addOrDeleteCartItemNoteState.value = (
                CartViewModel.AddOrDeleteCartItemNoteState.AddOrDeleteCartItemNoteFailed(
                    errorMessage = result.error.message.formatMessage()
                )
                )
        }

        is PeapodResult.ErrorResponse -> {
            // Only the first entry of the errors list is used, so a null or empty list hands a
            // null message to formatMessage.
            addOrDeleteCartItemNoteState.value = (
                CartViewModel.AddOrDeleteCartItemNoteState.AddOrDeleteCartItemNoteFailed(
                    errorMessage = result.errors?.firstOrNull()?.message.formatMessage()
                )
                )
        }
    }
}
