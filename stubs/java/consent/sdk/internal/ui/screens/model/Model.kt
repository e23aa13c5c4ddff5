// Stand-in for the consent SDK's UI model (the SDK is not served): only the called members.
package consent.sdk.internal.ui.screens.model

/** Resting and focused colours, as colour strings ("#RRGGBB"). */
class ThemeStyle(
    var textColor: String = "#000000",
    var backgroundColor: String = "#FFFFFF",
    var focusedTextColor: String = "#FFFFFF",
    var focusedBackgroundColor: String = "#000000",
)

class UiProperties(val itemColors: ThemeStyle = ThemeStyle())

/** The configuration the consent lists are drawn with. */
class UiConfig(val uiProperties: UiProperties = UiProperties()) {
    fun defaultTextColor(): String = uiProperties.itemColors.textColor
}
