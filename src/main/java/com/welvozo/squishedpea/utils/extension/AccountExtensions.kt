package com.welvozo.squishedpea.utils.extension

import android.text.Editable
import android.widget.EditText

// account additions: editable-text helpers the account screens call.

/** The edited text, or "" when there is none. */
fun Editable?.editableToString(): String = this?.toString().orEmpty()

/** The text in the field, or "". */
fun EditText.editTextValue(): String = text?.toString().orEmpty()

/** True when this is an index of [list]. */
fun Int.isValid(list: List<*>): Boolean = this in list.indices

/** The string [resId] from [view]'s resources. */
fun stringFromResource(resId: Int, view: android.view.View): String = view.context.getString(resId)

/** Navigates to the destination (or action) [destinationId] with [args]. */
fun androidx.fragment.app.Fragment.navigateToDestination(destinationId: Int, args: android.os.Bundle?) =
    androidx.navigation.fragment.NavHostFragment.findNavController(this).navigate(destinationId, args)

/** This text, or [fallback] when it is null or empty. */
fun String?.withFallback(fallback: String): String = if (this.isNullOrEmpty()) fallback else this

/** Leaves for the home screen as a guest shopping at the store [storeId] ([storeName]). */
fun androidx.navigation.NavController.navigateToHomePageAsGuest(storeId: String, storeName: String) =
    navigate(
        com.welvozo.squishedpea.R.id.navigation_home,
        androidx.core.os.bundleOf("storeId" to storeId, "storeName" to storeName)
    )
