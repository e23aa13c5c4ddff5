/*
 * Shows the chosen ordering method as a label in price, a time or a placeholder in subtitle and an
 * address in title, and turns taps into navigation and analytics events. Callers set the method
 * with setServiceType or setMethod, then the address and methodTime. The prefix, icon,
 * placeholder, navigation target and getServiceType all read the shown label back and compare it
 * with string resources; no field holds the type. From a detach until the next attach the binding
 * is null, so values set in that window are dropped.
 */
package com.welvozo.squishedpea.customviews

import android.content.Context
import android.net.Uri
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.isGone
import androidx.navigation.NavController
import androidx.navigation.findNavController

import com.welvozo.squishedpea.R
import com.welvozo.squishedpea.analytics.AnalyticsCallbacks
import com.welvozo.squishedpea.analytics.AnalyticsHelper
import com.welvozo.squishedpea.databinding.PeapodMethodSelectionBinding
import com.welvozo.squishedpea.type.ServiceType
import com.welvozo.squishedpea.utils.DeeplinkConstant
import com.welvozo.squishedpea.utils.Utility
import com.welvozo.squishedpea.utils.applyTextColor
import com.welvozo.squishedpea.utils.textOrEmpty
import com.welvozo.squishedpea.utils.extension.customString

import kotlinx.coroutines.ExperimentalCoroutinesApi

/**
 * Only the context and attrs constructor exists; defStyleAttr and defStyleRes are always passed to
 * ConstraintLayout as 0.
 */
class PeapodMethodSelection @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,

    ) : ConstraintLayout(context, attrs, 0, 0) {

    /**
     * When true and the label is the shipping method, a methodTwo tap opens store search with
     * zipCode instead of the time-slot link.
     */
    var zipSearchEnabled: Boolean = false

    /**
     * Lazy so the lookup runs on the first tap, after the view is attached inside a navigation
     * host; findNavController throws if no controller is found.
     */
    private val navController: NavController by lazy {
        findNavController()
    }

    private var binding: PeapodMethodSelectionBinding? = null
    // Created in init; restored into binding when the view is attached again.
    private val inflatedBinding: PeapodMethodSelectionBinding
    /**
     * Passed only to the time-slot deep link, never to store search.
     */
    private var destination: String = ""
    var zipCode: String = ""
    /**
     * Compared only with "ShopFragment"; any other value logs the site location as "Home".
     */
    var sourceFragmentName: String = ""


    private var currentFragment: String = ""


    /**
     * Runs in place of navigation when the subtitle shows the no-time-slot text.
     */
    var methodSelectionTryPickUpDeliveryClick: (() -> Unit)? = null

    @ExperimentalCoroutinesApi
    fun getServiceType(): ServiceType {
        // Starts at B, so any label not listed below (store closed, no pickup) or a null binding
        // returns B.
        var type = ServiceType.B
        binding?.price?.text.let {
            when (it) {
                customString(R.string.delivery_method, this) -> type = ServiceType.B
                customString(R.string.pickup_method, this) -> type = ServiceType.P
                customString(R.string.shipping_method, this) -> type = ServiceType.D

            }
        }
        return type
    }

    /**
     * Reads back an empty string whenever the binding is null.
     */
    var methodTime: String
        get() {
            return binding?.subtitle?.text.textOrEmpty()
        }
        set(time) {
            // An empty time selects a placeholder by the current label, so setServiceType must run
            // first; an unmatched label leaves the subtitle unchanged.
            if(time.isEmpty()){
                binding?.run {
                    when (price.text.textOrEmpty()) {
                        customString(R.string.delivery_method, this@PeapodMethodSelection) -> this.subtitle.text = customString(R.string.no_time_slot_available, this@PeapodMethodSelection)
                        customString(R.string.pickup_method, this@PeapodMethodSelection),
                        customString(R.string.store_closed, this@PeapodMethodSelection),
                        customString(R.string.no_pickup_method, this@PeapodMethodSelection) -> this.subtitle.text = customString(R.string.select_slot, this@PeapodMethodSelection)
                        customString(R.string.shipping_method, this@PeapodMethodSelection) -> this.subtitle.text = customString(R.string.add_delivery_address, this@PeapodMethodSelection)
                    }
                }
                
            }else{
                 binding?.subtitle?.text = time
            }

        }



    /**
     * The prefix depends on the label, so the method should be set before the address.
     */
    fun setMethodAddress(address: String) {
         binding?.title?.text = address
            applyAddressPrefix()
        }
     var onMethodSelectorClickEvent: AnalyticsCallbacks.ClickEventCallback? = null

    /**
     * Bit flags from the methodSelectionTheme attribute; only bit 0 is checked, on attach.
     */
    private var themeFlags = 0
    init {

        // Inflates the layout with this view as parent, so its views become children of this
        // ConstraintLayout.
        inflatedBinding = PeapodMethodSelectionBinding.inflate(LayoutInflater.from(context), this)
        binding = inflatedBinding
        currentFragment = ""

        // Without attrs themeFlags stays 0 and the dark colours are never applied.
        if (attrs != null) {
            val typedArray = context.theme.obtainStyledAttributes(attrs, R.styleable.PeapodMethodSelection, 0, 0)
            try {
                themeFlags = typedArray.getInteger(R.styleable.PeapodMethodSelection_methodSelectionTheme, 0)
            } finally {
                // Recycled in finally so the typed array is returned even if reading the integer
                // throws.
                typedArray.recycle()
            }
        }

    }

    private fun navigateToHomeFragment() {
        // The bundle flag is true only after setCurrentFragment("HomeFragment") was called.
        navController.navigate(
            R.id.HomeFragment, bundleOf("HomeFragment" to (currentFragment == "HomeFragment")), null, null
        )

        val method = binding?.price?.text.textOrEmpty()
        onMethodSelectorClickEvent?.let {
            it.invoke(method, method + " intent", customString(R.string.order, this))
        }

        val source = if (sourceFragmentName == "ShopFragment") "Shop" else ""
        AnalyticsHelper.logClick(
            action = "select a method intent",
            linkText = binding?.price?.text.textOrEmpty(),
            linkId = "Select a Method", siteLocation = source.ifEmpty { "Home" },
            type = "order"
        )

    }

    private fun onMethodIntentClick() {

        val method = binding?.subtitle?.text.textOrEmpty()
        // A subtitle showing no time slots hands control to the callback; no navigation happens
        // here.
        if (binding?.subtitle?.text.textOrEmpty() == customString(R.string.no_time_slot_available, this)) {
            if(methodSelectionTryPickUpDeliveryClick != null)
                methodSelectionTryPickUpDeliveryClick!!()

        } else {
            navController.navigate(
                if (zipSearchEnabled && binding?.price?.text.textOrEmpty() == customString(R.string.shipping_method, this)) {

                    Uri.Builder().scheme("app").authority("DeliveryStoreSearchFragment")
                        .appendQueryParameter("zip", zipCode).build()

                } else {

                    DeeplinkConstant.timeSlotSelectorUri(
                        binding?.price?.text.textOrEmpty(),
                        zipCode,
                        destination,
                        false
                    )

                }
            )
        }

        onMethodSelectorClickEvent?.let {
            it.invoke(method, method + " intent", customString(R.string.order, this))

        }

        // Logs the no-time-slot text as the action when it is shown, otherwise the method label.
        val methodName =
            if(binding?.subtitle?.text.textOrEmpty() == customString(R.string.no_time_slot_available, this)) customString(
                R.string.no_time_slot_available, this
            )
            else binding?.price?.text.textOrEmpty()

        val source = if (sourceFragmentName == "ShopFragment") {
            "Shop"
        } else ""

        AnalyticsHelper.logClick(
            action = methodName.textOrEmpty(),
            linkText = binding?.subtitle?.text.textOrEmpty(),
            linkId = "Select a Method",
            siteLocation = source.ifEmpty { "Home" },
            type = "order")
    }

    internal fun applyAddressPrefix() {
        binding?.title?.text.textOrEmpty().let {
            if (it.isNotEmpty()) {
                val prefix = when (binding?.price?.text.textOrEmpty()) {
                    customString(R.string.delivery_method, this) -> {
                        if (!it.startsWith("at")) "at" else ""
                    }

                    customString(R.string.pickup_method, this), customString(R.string.store_closed, this), customString(R.string.no_pickup_method, this) -> {
                        if (!it.startsWith("from")) "from" else ""
                    }

                    customString(R.string.shipping_method, this) -> {
                        if (!it.startsWith("to")) "to" else ""
                    }

                    else -> {
                        ""
                    }
                }
                // Writes the title back with the prefix, e.g. pickup label and "Main St" give
                // "from Main St"; a later call sees the "from" start and leaves it alone.
                if (prefix.isNotEmpty()) binding?.title?.text = "%s %s".format(prefix, it)
            }
        }
    }

    fun updateDividerVisibility(){
        binding?.container?.isGone = !Utility.showDivider
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (binding == null) binding = inflatedBinding

        // True only when bit 0 is set: 3 or 1 gives 3, so it matches; 2 or 1 gives 3, so 2 does
        // not.
        if ((themeFlags or 1) == themeFlags) {
            binding?.let {
                val color = ContextCompat.getColor(context, R.color.darkOnSurfaceHighEmphasis)
                it.price.setTextColor(color)
                it.title.setTextColor(color)
                it.title.applyTextColor(color)
                it.subtitle.setTextColor(color)
                it.infoIcon.setColorFilter(color)
            }
        }

        // Runs again on each attach, because the binding may have been restored and the label or
        // title may have changed.
        applyAddressPrefix()



            // Listeners are registered on every attach, on the binding that was just restored.
            binding?.also {

                it.methodOne.setOnClickListener {
                    navigateToHomeFragment()
                }

                it.methodTwo.setOnClickListener {
                    onMethodIntentClick()
                }
            }

        // Reapplied on attach because Utility.showDivider may have changed while detached.
        updateDividerVisibility()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()

        // After detach every binding-based setter and getter does nothing, and methodTime returns
        // empty. The binding is bound again on the next attach.
        binding = null
    }

    fun setCurrentFragment(fragmentName: String) {
        currentFragment = fragmentName
    }

    fun setCurrentTab(tabName: String){
    }

    fun setDestination(destination: String) {
        this.destination = destination
    }

    /** Whether the shopper's zip code is served by the ferry (Ortec) service. */
    var isOrtecZip: Boolean = false

    /** The call form the screens use to set [methodSelectionTryPickUpDeliveryClick]. */
    @JvmName("applyMethodSelectionTryPickUpDeliveryClick")
    fun setMethodSelectionTryPickUpDeliveryClick(listener: () -> Unit) {
        methodSelectionTryPickUpDeliveryClick = listener
    }

    /** The method for [serviceType]; a store without pickup shows the store-closed label for pickup. */
    fun setMethod(serviceType: ServiceType, isPickupAvailable: Boolean, isDeliveryAvailable: Boolean) =
        setServiceType(serviceType, !isPickupAvailable, false)

    /** Applies the address prefix and the divider again, after the settings they read changed. */
    fun refresh() {
        applyAddressPrefix()
        updateDividerVisibility()
    }

    /**
     * For P, isAlternate wins over isFallback: (P, true, true) shows store closed, (P, false,
     * true) shows no pickup, (P, false, false) shows pickup.
     */
    fun setServiceType(type: ServiceType, isAlternate:Boolean, isFallback:Boolean) {
        binding?.also {
            it.price?.let { field ->
                field.text = when (type) {
                    ServiceType.D -> customString(R.string.shipping_method, this)
                    ServiceType.P -> if (isAlternate) {
                        customString(R.string.store_closed, this)
                    } else if (isFallback) {
                        customString(R.string.no_pickup_method, this)
                    } else {
                        customString(R.string.pickup_method, this)
                    }
                    ServiceType.B -> customString(R.string.delivery_method, this)
                    else -> customString(R.string.delivery_method, this)
                }
            }

        }

        // The icon is chosen from the label just written, so both store-closed and no-pickup
        // labels get the pickup icon.
        binding?.run {
            when (price.text.textOrEmpty()) {
                customString(R.string.delivery_method, this@PeapodMethodSelection) -> this.checkIcon.setImageResource(R.drawable.ic_time_check_fill)
                customString(R.string.pickup_method, this@PeapodMethodSelection),
                customString(R.string.store_closed, this@PeapodMethodSelection),
                customString(R.string.no_pickup_method, this@PeapodMethodSelection) -> this.checkIcon.setImageResource(R.drawable.ic_method_pickup)
                customString(R.string.shipping_method, this@PeapodMethodSelection) -> this.checkIcon.setImageResource(R.drawable.ic_date_check_fill)
                else -> this.checkIcon.setImageResource(R.drawable.ic_time_check_fill)
            }
            }

    }
}
