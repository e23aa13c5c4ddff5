// Stand-in for the consent SDK's styling helpers (the SDK is not served): only the called members.
package consent.sdk.internal.ui.common.style

import android.graphics.Color
import android.widget.Button
import android.widget.ImageView
import consent.sdk.internal.ui.screens.model.ThemeStyle

/** The resting colours of a control. */
class ColorConfig(var style: ThemeStyle = ThemeStyle())

object ColorUtils {
    /** Paints a button in the style's resting colours. */
    @JvmStatic
    fun applyButtonStyle(button: Button, style: ThemeStyle) {
        button.background?.setTint(Color.parseColor(style.backgroundColor))
        button.setTextColor(Color.parseColor(style.textColor))
    }

    /** Paints an image button in the config's resting colours. */
    @JvmStatic
    fun applyImageStyle(config: ColorConfig, image: ImageView) {
        image.background?.setTint(Color.parseColor(config.style.backgroundColor))
        image.drawable?.setTint(Color.parseColor(config.style.textColor))
    }
}
