// Stand-in for Compose Material's modal bottom sheet (androidx.compose.material:material-android is not
// served by Maven Central at any version tried), written from the placement SDK's calls: a sheet laid at
// the bottom of the screen over a scrim, shown or hidden by its state; a tap on the scrim hides it when the
// state's confirmValueChange allows.
package androidx.compose.material

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

@RequiresOptIn(message = "This material API is experimental.")
@Retention(AnnotationRetention.BINARY)
annotation class ExperimentalMaterialApi

@ExperimentalMaterialApi
enum class ModalBottomSheetValue { Hidden, Expanded, HalfExpanded }

@ExperimentalMaterialApi
class ModalBottomSheetState(
    initialValue: ModalBottomSheetValue,
    val isSkipHalfExpanded: Boolean = false,
    private val confirmValueChange: (ModalBottomSheetValue) -> Boolean = { true },
) {
    var currentValue by mutableStateOf(initialValue)
        private set

    val isVisible: Boolean get() = currentValue != ModalBottomSheetValue.Hidden

    suspend fun show() {
        moveTo(if (isSkipHalfExpanded) ModalBottomSheetValue.Expanded else ModalBottomSheetValue.HalfExpanded)
    }

    suspend fun hide() {
        moveTo(ModalBottomSheetValue.Hidden)
    }

    /** A change the user asks for (a tap on the scrim) goes through confirmValueChange. */
    internal fun requestValue(value: ModalBottomSheetValue) {
        if (confirmValueChange(value)) currentValue = value
    }

    private fun moveTo(value: ModalBottomSheetValue) {
        currentValue = value
    }
}

@ExperimentalMaterialApi
@Composable
fun rememberModalBottomSheetState(
    initialValue: ModalBottomSheetValue,
    confirmValueChange: (ModalBottomSheetValue) -> Boolean = { true },
    skipHalfExpanded: Boolean = false,
): ModalBottomSheetState = remember { ModalBottomSheetState(initialValue, skipHalfExpanded, confirmValueChange) }

@ExperimentalMaterialApi
@Composable
fun ModalBottomSheetLayout(
    sheetContent: @Composable () -> Unit,
    modifier: Modifier = Modifier,
    sheetState: ModalBottomSheetState = rememberModalBottomSheetState(ModalBottomSheetValue.Hidden),
    sheetBackgroundColor: Color = Color.White,
    scrimColor: Color = Color.Black.copy(alpha = 0.32f),
    content: @Composable () -> Unit,
) {
    Box(modifier.fillMaxSize()) {
        content()
        if (sheetState.isVisible) {
            Box(
                Modifier
                    .fillMaxSize()
                    .background(scrimColor)
                    .clickable(remember { MutableInteractionSource() }, indication = null) {
                        sheetState.requestValue(ModalBottomSheetValue.Hidden)
                    }
            )
            Box(Modifier.align(Alignment.BottomCenter).fillMaxWidth().background(sheetBackgroundColor)) {
                sheetContent()
            }
        }
    }
}
