/*
 * A ConstraintLayout that shows a method-selection bar: its layout is inflated at construction,
 * and one style flag is read from its XML attributes. Each attach restores the binding, injects
 * dependencies outside edit mode, resets the default texts, applies the highlight color when the
 * flag is set, wires the two method click listeners and sets container visibility. onContinue
 * routes by the subtitle text to a navigation destination or to the pickup/delivery callback, then
 * tracks the click. The binding is nulled on detach, and remoteConfig is only injected on attach,
 * so onContinue needs the view to have been attached first.
 */
package com.welvozo.squishedpea.customviews

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.navigation.findNavController
import com.welvozo.squishedpea.R
import com.welvozo.squishedpea.analytics.AnalyticsCallbacks
import com.welvozo.squishedpea.application.MainApplication
import com.welvozo.squishedpea.application.RemoteConfig
import com.welvozo.squishedpea.databinding.PeapodMethodSelectionBinding
import com.welvozo.squishedpea.utils.Utility
import com.welvozo.squishedpea.utils.applyTextColor
import com.welvozo.squishedpea.utils.extension.getStringFromRes
import com.welvozo.squishedpea.utils.toStringOrEmpty
import javax.inject.Inject

class PeapodMethodSelectionBrowsing(context: Context, attrs: AttributeSet) : ConstraintLayout(context, attrs) {

    companion object {
        /**
         * Serves both as the default style attribute and resource and as the fallback flag value,
         * so a layout without the attribute gets flags 0 and no highlight.
         */
        private const val defaultValue = 0

        /** The method tap: the method selection opens (told whether it comes from home) and the tap is tracked. */
        fun navigateAndTrackClick(methodSelection: PeapodMethodSelectionBrowsing) = with(methodSelection) {
            // The boolean argument is true only when setCurrentFragment was given exactly
            // "HomeFragment".
            navController.navigate(
                R.id.methodSelectionFragment,
                bundleOf("HomeFragment" to (currentFragment == "HomeFragment"))
            )
            // The text in the price view, passed through toStringOrEmpty, names the tracked event.
            val methodName = binding?.price?.text.toStringOrEmpty()
            onMethodSelectorClickEvent?.trackClick(
                methodName,
                "$methodName intent",
                getStringFromRes(R.string.button)
            )
        }
    }

    @Inject
    lateinit var remoteConfig: RemoteConfig

    /**
     * Lazy, so the NavController is looked up on the first navigation, when the view is already in
     * a nav host hierarchy, and is then reused.
     */
    private val navController by lazy { findNavController() }

    var currentFragment = ""
        internal set

    var onMethodSelectorClickEvent: AnalyticsCallbacks.ClickEventCallback? = null

    // Created at construction; restored into binding when the view is attached again.
    private val inflatedBinding = PeapodMethodSelectionBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Null while detached, so every use goes through a safe call and does nothing in that state.
     */
    var binding: PeapodMethodSelectionBinding? = inflatedBinding
        internal set

    /**
     * Read once at construction; the typed array is recycled in finally even if reading throws.
     */
    private val styleFlags: Int = context.theme.obtainStyledAttributes(attrs, R.styleable.PeapodMethodSelectionBrowsing, defaultValue, defaultValue).run {
        try {
            this.getInteger(R.styleable.PeapodMethodSelectionBrowsing_methodSelectionBrowsingStyle, defaultValue)
        } finally {
            recycle()
        }
    }

    var tryPickDeliveryClickEvent: ((String) -> Unit)? = null

    fun onContinue() {

        val subTitle = binding?.subtitle?.text.toStringOrEmpty()



        // onAttachedToWindow sets the subtitle to this same string, so after attach this branch is
        // taken unless the subtitle text has been changed since.
        if (subTitle == getStringFromRes(R.string.try_pick_main_subtitle)) {
            val browsingDefault = getStringFromRes(R.string.bt_default_browsing)

            // remoteConfig is lateinit and set only in onAttachedToWindow, so this line throws if
            // reached before injection.
            if (remoteConfig.methodSelectorRedirectToUnata && binding?.price?.text == browsingDefault) {
                navController.navigate(R.id.browsingRampOffFragment, bundleOf("browsing_ramp_off" to true))
            } else {
                // Set through setMethodSelectionTryPickUpDeliveryClick; when it is null, nothing
                // happens here.
                methodSelectionTryPickUpDeliveryClick?.invoke()
            }
        } else {
            navController.navigate(R.id.nav_est_estimateStoreFragment, bundleOf("tempServiceLocationId" to ""))
        }

        // Runs after any of the three branches, with the subtitle text as the event name.
        onMethodSelectorClickEvent?.trackClick(
            subTitle,
            "$subTitle intent",
            getStringFromRes(R.string.button)
        )
    }

    var methodSelectionTryPickUpDeliveryClick: (() -> Unit)? = null

    private fun updateArrowVisibility() {
        binding?.container?.run {
            // Reads the shared Utility flag on each call, which is why refresh can pick up a
            // changed value.
            visibility = if (Utility.hideMethodContainer) View.GONE else View.VISIBLE
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Rebinds the instance created at construction, because onDetachedFromWindow cleared it.
        if (binding == null) binding = inflatedBinding
        // In the layout editor injection is skipped, so remoteConfig stays uninitialized there.
        if (!isInEditMode) {
            val component = (context.applicationContext as MainApplication).component
            component.peapodMethodSelectionBrowsingComponent().create().inject(this) // dependency injection
        }

        binding?.apply {
            // Texts are reset on every attach; title, set by setMethodAddress, is not touched.
            price.text = context.getString(R.string.bt_default_browsing)
            // The second half offers pickup or delivery, the text onContinue routes by (the layout is the slot bar's too).
            subtitle.text = context.getString(R.string.try_pick_main_subtitle)
        }

        // flag 0x10 in the style attribute switches texts and icon to the highlight color
        if (styleFlags and 0x10 == 0x10) {
            binding?.apply {
                val color = ContextCompat.getColor(context, R.color.yellow)
                price.setTextColor(color)
                title.run {
                    setTextColor(color)
                    applyTextColor(this, color)
                }
                subtitle.setTextColor(color)
                infoIcon.setColorFilter(color)
            }
        }

        binding?.apply {
            // Listeners are set again on each attach and replace the earlier ones; the index 0 or
            // 1 tells the two methods apart.
            methodOne.setOnClickListener(MethodSelectionClickListener(this@PeapodMethodSelectionBrowsing, 0))
            methodTwo.setOnClickListener(MethodSelectionClickListener(this@PeapodMethodSelectionBrowsing, 1))
        }
        updateArrowVisibility()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Released on detach; onAttachedToWindow puts it back.
        binding = null
    }

    fun setCurrentFragment(fragmentName: String) {
        currentFragment = fragmentName
    }

    fun setMethodAddress(address: String) {
        binding?.title?.text = address
    }

    /** The call form the screens use to set [methodSelectionTryPickUpDeliveryClick]. */
    @JvmName("applyMethodSelectionTryPickUpDeliveryClick")
    fun setMethodSelectionTryPickUpDeliveryClick(listener: () -> Unit) {
        methodSelectionTryPickUpDeliveryClick = listener
    }

    /** Shows the container again as the current settings want it, after they changed. */
    fun refresh() {
        updateArrowVisibility()
    }

}
