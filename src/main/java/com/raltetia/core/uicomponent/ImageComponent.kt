/*
 * Shows a remote image through the image loader provided by the composition, with properties
 * chosen for the current pseudo-state and index. An empty URL draws nothing. A failed load flips
 * remembered state so the component stops rendering on later recompositions. The image fades in
 * over 100 ms, uses the alt text as its content description and carries the Image semantics role.
 */
package com.raltetia.core.uicomponent

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import coil.compose.AsyncImage
import coil.request.ImageRequest
import coil.transition.CrossfadeTransition
import com.raltetia.core.uicomponent.image.LocalRoktImageLoader
import com.raltetia.core.uimodel.ImageUiModel
import com.raltetia.core.uimodel.PseudoState
import com.raltetia.core.uimodel.selectStateValue

@Composable
internal fun ImageComponent(
    uiModel: ImageUiModel,
    index: Int,
    pseudoState: PseudoState,
    modifier: Modifier = Modifier,
) {
    // Resolve index for properties - fallback to last available index if out of bounds
    val propertiesIndex = uiModel.properties.resolveComponentIndex(index)
    val generalPropertiesUiModel =
        selectStateValue(
            pseudoState,
            propertiesIndex,
            uiModel.properties,
        )

    // An empty URL returns before any image request is built.
    if (uiModel.url.isEmpty()) {
        return
    }

    // Turned off once the image fails to load, so nothing is shown afterwards
    var shouldLoadImage by remember { mutableStateOf(true) }

    if (!shouldLoadImage) {
        return
    }

    val context = LocalContext.current
    // A new request is built on each recomposition. CrossfadeTransition.Factory(100) fades the
    // loaded image in over 100 milliseconds.
    val imageRequest = ImageRequest.Builder(context)
        .data(uiModel.url)
        .transitionFactory(CrossfadeTransition.Factory(100))
        .build()
    val roktImageLoader = LocalRoktImageLoader.current

    // onError sets shouldLoadImage to false. The next recomposition then takes the early return,
    // so the image stays gone for as long as this remembered state lives.
    AsyncImage(
        model = imageRequest,
        contentDescription = uiModel.alt,
        imageLoader = roktImageLoader,
        modifier = modifier
            .then(generalPropertiesUiModel?.modifier ?: Modifier)
            .semantics { role = Role.Image },
        onError = {
            shouldLoadImage = false
        },
        alignment = uiModel.alignment,
        contentScale = uiModel.scale,
    )
}
