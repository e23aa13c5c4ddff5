/*
 * Provides a product row's cart control that shows one of four faces: an add button, a quantity
 * stepper, an out-of-stock button or an out-of-stock button for similar items. The quantity setter
 * drives the control: it writes the count, or its weight, into the stepper field and picks the
 * visible face. When a click has first set currentState, the setter also re-checks the field text
 * once. Taps reach the host through one listener object installed with setOnViewClickListener. The
 * loading setters swap in progress indicators and make accessibility announcements keyed to the
 * current state and quantity.
 */
package com.welvozo.squishedpea.customviews.buttons

import android.content.Context
import android.icu.text.DecimalFormat
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.LinearLayout
import app.listeners.AddToCartButtonClickListener
import com.welvozo.squishedpea.R
import com.welvozo.squishedpea.application.MainApplication
import com.welvozo.squishedpea.application.RemoteConfig
import com.welvozo.squishedpea.databinding.AddToCartButtonBinding
import com.welvozo.squishedpea.fragment.WeightRange
import com.welvozo.squishedpea.listing.data.model.ProductData
import com.welvozo.squishedpea.utils.AccessibilityHelper
import com.welvozo.squishedpea.utils.dpToPixels
import com.welvozo.squishedpea.utils.sanitizeNumber
import com.welvozo.squishedpea.utils.extension.expandAbbreviations
import com.welvozo.squishedpea.utils.extension.formatResourceString
import com.welvozo.squishedpea.utils.extension.getResourceString
import javax.inject.Inject
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlin.jvm.JvmOverloads

/**
 * A layout-inflated control whose remoteConfig is injected in init, except in the layout editor.
 */
@ExperimentalCoroutinesApi
class AddToCartButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs, 0, 0) {

    /**
     * Set only through setOnViewClickListener; each tap handler calls it null-safely, so taps
     * before a listener is installed do nothing beyond changing state.
     */
    var clickListeners: OnAddToCartButtonClickListeners? = null
        private set
    val binding: AddToCartButtonBinding

    /**
     * The last value passed to the quantity setter, which is the "old" quantity in listener calls;
     * the plus button sends currentQuantity and currentQuantity + 1.
     */
    var currentQuantity: Int = 0

    /** This button's own state: its clicks set it and its quantity setter resets it to EMPTY. */
    var currentState: AddToCartButtonState = AddToCartButtonState.EMPTY

    /**
     * Its weight is the unit weight: one step of the count equals one weight, for display and for
     * converting typed weights back to counts.
     */
    var weightRange: WeightRange? = null
    var variableWeight: Boolean = false
        set(value) {
            // The field is stored before updateInputFilters reads it, and that call reads
            // remoteConfig, so it needs injection to have run.
            field = value
            updateInputFilters()
        }

    @Inject
    lateinit var remoteConfig: RemoteConfig

    /** The call forms the product rows use: whether the product sells by weight, its weight range and its quantity. */
    @JvmName("applyVariableWeight")
    fun setVariableWeight(isVariableWeight: Boolean) {
        variableWeight = isVariableWeight
    }

    /** A listing product's weight range; its interval is the unit weight the stepper counts in. */
    fun setWeightRange(weightRange: ProductData.WeightRange?) {
        this.weightRange = weightRange?.let {
            // The listing interval becomes both the interval and the weight, so each stepper step
            // adds one interval.
            WeightRange("WeightRange", it.minValue, it.maxValue, it.interval, weight = it.interval)
        }
    }

    /** A weight range already in the fragment's form. */
    @JvmName("applyWeightRange")
    fun setWeightRange(weightRange: WeightRange?) {
        this.weightRange = weightRange
    }

    /** The quantity field, in the property form the carousel cards read it. */
    val cartItemQtyEditText: EditText
        @JvmName("cartItemQtyEditTextView") get() = getCartItemQtyEditText()

    @JvmName("applyQuantity")
    fun setQuantity(quantity: Int) {
        this.quantity = quantity
    }

    init {
        // The view is inflated without attaching and then added by hand, so the binding is made
        // from that single child view.
        val view = LayoutInflater.from(context).inflate(R.layout.add_to_cart_button, this, false)
        addView(view)
        binding = AddToCartButtonBinding.bind(view)

        if (!this.isInEditMode) {
            (context.applicationContext as MainApplication).component.addToCartButtonComponent()
                .create()
                .inject(this)
        }

        // With false for both, the loaders are hidden, the add button is enabled with its label,
        // and no announcement is made.
        resetLoadingState()

        binding.addToCart.button.setOnClickListener {
            currentState = AddToCartButtonState.ADD_TO_CART
            clickListeners?.onAddToCartClicked()
        }
        binding.qtyStepper.btnIncrease.setOnClickListener {
            currentState = AddToCartButtonState.ADD_TO_CART
            clickListeners?.onQuantityChanged(currentQuantity, currentQuantity + 1)
        }
        // The minus and "similar items" taps go through the buttons' click listener (its modes 2 and
        // 3); the add and plus taps stay as above, as the screens of this version listen for them.
        binding.qtyStepper.btnDecrease.setOnClickListener(AddToCartButtonClickListener(this, 2))
        binding.outOfStockSimilar.button.setOnClickListener(AddToCartButtonClickListener(this, 3))
    }

    /**
     * Weighted mode with the remote feature on takes no filter, so text such as a unit suffix can
     * be shown; every other case keeps the decimal quantityFilter.
     */
    fun updateInputFilters() {
        binding.qtyStepper.etCartItemQty.filters =
            if (variableWeight && remoteConfig.featureWeightedItems) {
                arrayOf()
            } else arrayOf(quantityFilter)
    }

    /**
     * Hiding everything first means showing the add button also hides the stepper and both
     * out-of-stock buttons.
     */
    private fun setBtnAddToCartVisible(visible: Boolean) {
        hideAllButtons()
        binding.addToCart.button.visibility =
            if (visible) View.VISIBLE else View.GONE
    }

    /**
     * Unlike the other visibility setters, this one does not hide the other faces, so callers hide
     * them first.
     */
    private fun setBtnStepperVisible(visible: Boolean) {
        binding.qtyStepper.llQtyStepper.visibility =
            if (visible) View.VISIBLE else View.GONE
    }

    private fun setOnBtnAddToCartPLPViewClickListener(listeners: OnAddToCartButtonClickListeners?) {
        this.clickListeners = listeners
    }

    fun hideAllButtons() {
        binding.outOfStock.button.visibility = View.GONE
        binding.outOfStockSimilar.button.visibility = View.GONE
        binding.addToCart.button.visibility = View.GONE
        binding.qtyStepper.llQtyStepper.visibility = View.GONE
    }

    fun getCartItemQtyEditText(): EditText {
        return binding.qtyStepper.etCartItemQty
    }

    /**
     * A count read back from the field; in weighted mode a typed weight is divided by the unit
     * weight.
     */
    var quantity: Int
        get() {
            return if (variableWeight && remoteConfig.featureWeightedItems) {
                val value = binding.qtyStepper.etCartItemQty.text.sanitizeNumber()

                // A field equal to the minimum-quantity resource is read directly as a count, not
                // as a weight.
                if (value == resources.getInteger(R.integer.quantity_min)
                        .toString()
                ) value.toIntOrNull() ?: 0
                else try {
                    // The text before the pound suffix is parsed as a weight: 1.5 over a unit
                    // weight of 0.5 gives 3.0, which passes through sanitizeNumber and is parsed
                    // as an Int. A parse failure yields 0.
                    val enteredWeight = value
                        .substringBefore(resources.getString(R.string.lb_string))
                        .toFloat()

                    (enteredWeight / (weightRange?.weight ?: 0.0)).sanitizeNumber().toIntOrNull() ?: 0
                } catch (e: Exception) {
                    0
                }
            } else {
                // Outside weighted mode the sanitized text is the count, and text that does not
                // parse yields 0.
                binding.qtyStepper.etCartItemQty.text.sanitizeNumber().toIntOrNull() ?: 0
            }
        }
        set(value) = with(binding.qtyStepper) {

            etCartItemQty.run {
                // In weighted mode the field shows value times unit weight as "#.##", so 3 × 0.5
                // shows "1.5". It cannot take touch focus; otherwise it can, so a count can be typed.
                setText(
                    if (variableWeight && remoteConfig.featureWeightedItems) {
                        isFocusableInTouchMode = false

                        this@AddToCartButton.formatResourceString(
                            R.string.value_with_lbs,
                            DecimalFormat("#.##").format(weightRange?.weight?.let { value * it } ?: 0.0)
                        )
                    } else {
                        isFocusableInTouchMode = true
                        value.toString()
                    }
                )
                // Stored after the text is written, so the listeners' old quantity is always the
                // last set value.
                currentQuantity = value

                minWidth = 48.dpToPixels()

                hideAllButtons()
                // Below 1 the add button shows; otherwise the stepper shows with plus enabled only
                // under 99, so 98 can still step up and 99 cannot.
                when {
                    value < 1 -> {
                        setBtnAddToCartVisible(true)
                        setBtnStepperVisible(false)
                    }

                    else -> {
                        setBtnStepperVisible(true)
                        btnDecrease.isEnabled = true
                        btnIncrease.isEnabled = value < 99
                    }
                }

                // Before each edit, a field left with no filters gets updateInputFilters run
                // again. In weighted mode with the feature on, that keeps them empty.
                etCartItemQty.addTextChangedListener(
                    object : TextWatcher {
                        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                            if (etCartItemQty.filters.isEmpty()) {
                                updateInputFilters()
                            }
                        }

                        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

                        override fun afterTextChanged(s: Editable?) {
                        }

                    }
                )
                // Done reports the last set count as old and the getter's parse of the field as
                // new. Returning false leaves the action to the default handling.
                etCartItemQty.setOnEditorActionListener { _, actionId, _ ->
                    if (actionId == EditorInfo.IME_ACTION_DONE) {
                        clickListeners?.onQuantityEntered(currentQuantity, quantity)
                    }
                    false
                }

                // This runs only after a click on this button set its state, and only once, because
                // the state returns to EMPTY below.
                if (currentState != AddToCartButtonState.EMPTY) {
                    // The apply block returns its receiver, so cartText is the field's sanitized
                    // text in both branches; only variableWeight, not the remote feature, chooses
                    // the branch.
                    val cartText = if (variableWeight) {
                        etCartItemQty.text.sanitizeNumber().apply {
                            // Plain number: only digits and at most one decimal point
                            var decimalPoints = 0
                            val isNumber = all { it in '0'..'9' || (it == '.' && decimalPoints++ < 1) }
                            if (isNumber) {
                                sanitizeNumber()
                            } else {
                                DecimalFormat("#.##")
                                    .format(weightRange?.weight?.let { currentQuantity * it } ?: 0.0)

                                filter { it.isLetter() }.expandAbbreviations()
                            }
                        }
                    } else etCartItemQty.text.sanitizeNumber()

                    // Text that is not an integer gives null, which is not 0, so "1.5" or "2" is
                    // written back after 10 ms. Only text reading exactly 0 brings back the add
                    // button, after 300 ms.
                    if (cartText.toIntOrNull() != 0) {
                        this.postDelayed(
                            { etCartItemQty.setText(cartText) },
                            10
                        )
                    } else {
                        this.postDelayed(
                            { setBtnAddToCartVisible(true) },
                            300
                        )
                    }

                    currentState = AddToCartButtonState.EMPTY
                }
            }
        }


    fun resetLoadingState() {
        setStepperLoading(false)
        setAddToCartLoading(false)
    }

    /**
     * While loading, the add button is disabled and its label emptied, so only the progress bar
     * shows. Clearing the loading state restores the label from resources.
     */
    fun setAddToCartLoading(value: Boolean) {
        binding.addToCartLoading.progressBar.visibility = if (value) View.VISIBLE else View.GONE

        if (value) {
            binding.addToCart.button.isEnabled = false
            binding.addToCart.button.text = ""
        } else {
            binding.addToCart.button.isEnabled = true
            binding.addToCart.button.text = resources.getString(R.string.show_add_to_cart)
        }

        announceCartState(value)
    }

    /**
     * The field turns INVISIBLE, not GONE, so it keeps its width while the loader covers its
     * place.
     */
    fun setStepperLoading(value: Boolean) {
        binding.qtyStepper.icBtnQtyLoading.visibility =
            if (value) View.VISIBLE else View.GONE
        binding.qtyStepper.etCartItemQty.visibility =
            if (value) View.INVISIBLE else View.VISIBLE

        announceCartState(value)
    }

    /**
     * A fresh helper is built, the block configures it, and it replaces any listener set before.
     */
    fun setOnViewClickListener(init: OnAddToCartButtonClickListenerHelper.() -> Unit) {
        val addToCartButtonClickListenerHelper = OnAddToCartButtonClickListenerHelper()
        addToCartButtonClickListenerHelper.init()
        setOnBtnAddToCartPLPViewClickListener(addToCartButtonClickListenerHelper)
    }

    /**
     * Each out-of-stock setter hides all faces first, so at most one face shows after it.
     */
    fun setOutOfStockVisible(visible: Boolean) {
        hideAllButtons()
        binding.outOfStock.button.visibility =
            if (visible) View.VISIBLE else View.GONE
    }

    fun setOutOfStockSimilarVisible(visible: Boolean) {
        hideAllButtons()
        binding.outOfStockSimilar.button.visibility =
            if (visible) View.VISIBLE else View.GONE
    }

    /**
     * Plus sends onQuantityChanged, the keyboard Done action sends onQuantityEntered, and the add
     * button sends onAddToCartClicked.
     */
    interface OnAddToCartButtonClickListeners {

        fun onQuantityChanged(oldQuantity: Int, currentQuantity: Int)
        fun onQuantityEntered(oldQuantity: Int, newQuantity: Int)
        fun onAddToCartClicked()
    }

    companion object {
        /**
         * Returning "" rejects the insertion and returning null keeps it unchanged. A "." or ","
         * is rejected once the text already holds a ".", and a result with more than two digits
         * after its last point is rejected. For example, typing "5" after "1.25" gives ".255",
         * four characters, so it is refused.
         */
        val quantityFilter = InputFilter { source, start, end, dest, dstart, dend ->
            val result = dest.toString().substring(0, dstart) +
                source.toString().substring(start, end) +
                dest.toString().substring(dend)
            if (source.toString() == "." || source.toString() == ",") {
                if (dest.toString().contains(".")) {
                    return@InputFilter ""
                }
            } else if (result == "." || result == ",") {
                if (dest.toString().contains(".")) {
                    return@InputFilter ""
                }
            } else if (result.length >= 2) {
                val pointIndex = result.lastIndexOf(".")
                if (pointIndex >= 0 && result.substring(pointIndex).length > 3) {
                    return@InputFilter ""
                }
            }
            return@InputFilter null
        }
    }

    /**
     * Speaks only when loading starts, chosen by currentState; EMPTY says nothing.
     */
    fun announceCartState(isLoading: Boolean) {
        val expectedTotalWeight = weightRange?.weight?.toDouble()
        val enteredTotalWeight = weightRange?.weight?.let { (currentQuantity * it).toDouble() } ?: 0.0

        if (isLoading) {
            if (AddToCartButtonState.REMOVE_TO_CART == currentState) {
                // One unit, or a total equal to one unit weight, counts as a removal: with weight
                // 0.5 and quantity 1, both totals are 0.5. With no weight range the totals are
                // null and 0.0, so only quantity 1 matches.
                if (currentQuantity == 1 || expectedTotalWeight == enteredTotalWeight) {
                    AccessibilityHelper.announceForAccessibility(
                        context,
                        getResourceString(R.string.item_removed, this)
                    )
                } else {
                    AccessibilityHelper.announceForAccessibility(
                        context,
                        getResourceString(R.string.cart_items_updated, this)
                    )
                }
            } else if (AddToCartButtonState.ADD_TO_CART == currentState) {
                AccessibilityHelper.announceForAccessibility(
                    context,
                    getResourceString(R.string.item_added_to_cart_label, this)
                )
            }
        }
    }
}
