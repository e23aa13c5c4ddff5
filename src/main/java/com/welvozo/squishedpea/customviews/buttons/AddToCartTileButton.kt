/*
 * A product-tile cart control that switches between an add-to-cart button, a quantity stepper and
 * two out-of-stock buttons inside one inflated layout. Taps and editor actions read the quantity
 * from the stepper's text field and report it through OnAddToCartButtonClickListeners. The host is
 * then expected to push the confirmed count back through setQuantity, which redraws the buttons.
 * The private state field links the two steps: a click records whether it was an add or a remove,
 * and setQuantity uses that to set accessibility focus and descriptions once before resetting it
 * to EMPTY.
 */
package com.welvozo.squishedpea.customviews.buttons

import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.content.Context
import android.icu.text.DecimalFormat
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isGone
import androidx.core.view.isInvisible
import androidx.core.view.isVisible

import com.welvozo.squishedpea.R
import com.welvozo.squishedpea.application.MainApplication
import com.welvozo.squishedpea.application.RemoteConfig
import com.welvozo.squishedpea.databinding.AddToCartButtonProductTileBinding
import com.welvozo.squishedpea.fragment.WeightRange
import com.welvozo.squishedpea.home.data.model.HeroBannerTileState
import com.welvozo.squishedpea.utils.AccessibilityHelper
import com.welvozo.squishedpea.utils.toSafeString
import com.welvozo.squishedpea.utils.extension.expandAbbreviations
import com.welvozo.squishedpea.utils.extension.formatViewString
import com.welvozo.squishedpea.utils.extension.getViewString

import javax.inject.Inject

import kotlin.jvm.JvmOverloads

import kotlinx.coroutines.ExperimentalCoroutinesApi

@ExperimentalCoroutinesApi
class AddToCartTileButton @JvmOverloads constructor(
    private val context: Context,
    attributeSet: AttributeSet? = null
) : LinearLayout(context, attributeSet) {

    private val binding: AddToCartButtonProductTileBinding
    private var listeners: OnAddToCartButtonClickListeners? = null

    /**
     * Last count passed to setQuantity. It is the base for the add-to-cart tap (plus one) and the
     * fallback when the stepper text does not parse as an integer.
     */
    private var currentQuantity = DEFAULT_FLAG
    var variableWeight = false
        set(value) {
            field = value
            // Reapplies the edit-text filters immediately, so switching to weighted mode drops the
            // integer filter before formatted weight text is written.
            updateInputFilters()
        }
    var weightRange: WeightRange? = null
    /**
     * Records which way animateStepper last ran, so repeated calls in the same direction do not
     * restart the slide.
     */
    private var stepperShown = false

    val quantity: Int
        get() = if (variableWeight && remoteConfig.featureWeightedItems) {
            calculateVWQuantity()
        } else {
            binding.btnStepperContainer.etCartItemQty.text.toSafeString().toInt()
        }

    @Inject
    lateinit var remoteConfig: RemoteConfig

    init {
        // Inflated with attachToParent true, so the layout becomes this LinearLayout's children.
        binding = AddToCartButtonProductTileBinding.inflate(LayoutInflater.from(context), this, true)

        (context.applicationContext as MainApplication).component
            .addToCartTileButtonComponent()
            .create()
            .inject(this)

        // The control starts with both spinners hidden and the add button enabled. state is still
        // EMPTY here, so no announcement is made.
        setStepperLoading(false)
        setAddToCartLoading(false)
        setupClickListeners()
        setupInputListeners()
    }

    //region Button Visibility

    private fun setBtnAddToCartVisible(isVisible: Boolean) {
        // Hides every button first. A caller that wants the stepper must show it after this call,
        // as setState and setQuantity do.
        hideAllButtons()
        binding.btnAddToCartContainer.btnAddToCart.isVisible = isVisible
    }

    private fun setBtnStepperVisible(isVisible: Boolean) {
        binding.btnStepperContainer.llQtyStepper.isVisible = isVisible
    }

    fun setOutOfStockVisible(isVisible: Boolean) {
        hideAllButtons()
        binding.btnOutOfStockContainer.btnOutOfStock.isVisible = isVisible
    }

    fun setOutOfStockSimilarVisible(isVisible: Boolean) {
        hideAllButtons()
        binding.btnOutOfStockSimilarContainer.btnOutOfStockSimilar.isVisible = isVisible
    }

    fun setAddToCartLoading(isLoading: Boolean) {
        binding.btnAddToCartLoadingContainer.btnAddToCartLoading.isVisible = isLoading

        if(isLoading) {
            binding.btnAddToCartContainer.btnAddToCart.isEnabled = false
            // The label is cleared while loading and is only written again by setState or
            // setQuantity.
            binding.btnAddToCartContainer.btnAddToCart.text = ""
        } else {
            binding.btnAddToCartContainer.btnAddToCart.isEnabled = true
        }

        announceAddToCartState(isLoading)
    }

    //endregion

    //region Button Actions

    private fun setupClickListeners() {
        binding.btnAddToCartContainer.btnAddToCart.setOnClickListener { onAddToCartClick() }
        binding.btnStepperContainer.btnStepperMinus.setOnClickListener { onMinusButtonClick() }
        binding.btnStepperContainer.btnStepperPlus.setOnClickListener { onPlusButtonClick() }
        binding.btnOutOfStockSimilarContainer.btnOutOfStockSimilar.setOnClickListener { onOutOfStockSimilarClick() }
    }

    private fun onAddToCartClick() {
        // Sets state before notifying the listener, so the announcement and the setQuantity call
        // that follow know this was an add.
        state = AddToCartButtonState.ADD_TO_CART
        // The count is currentQuantity plus one, with add set to true. For example, 0 reports 1.
        listeners?.onCartChanged(currentQuantity + 1, DEFAULT_FLAG, true)
    }

    private fun onMinusButtonClick() {
        var qty  = if (variableWeight && remoteConfig.featureWeightedItems) {
            calculateVWQuantity()
        } else {
            // Falls back to currentQuantity when the text is blank or non-numeric.
            binding.btnStepperContainer.etCartItemQty.text.toSafeString().toIntOrNull() ?: currentQuantity
        }

        qty--

        state = AddToCartButtonState.REMOVE_TO_CART
        listeners?.onCartChanged(qty, DEFAULT_FLAG, false)
    }


    private fun onPlusButtonClick() {
        var qty = if (variableWeight && remoteConfig.featureWeightedItems) {
            calculateVWQuantity()
        } else {
            binding.btnStepperContainer.etCartItemQty.text.toSafeString().toIntOrNull() ?: currentQuantity
        }

        // For example, a field showing 3 reports onCartChanged(4, DEFAULT_FLAG, false). The minus
        // path works the same way and would report 2.
        qty++

        state = AddToCartButtonState.ADD_TO_CART
        listeners?.onCartChanged(qty, DEFAULT_FLAG, false)
    }

    private fun onOutOfStockSimilarClick() {
        listeners?.onQuantityClick(currentQuantity, DEFAULT_FLAG)
    }

    fun hideAllButtons() {
        binding.btnOutOfStockContainer.btnOutOfStock.isGone = true
        binding.btnOutOfStockSimilarContainer.btnOutOfStockSimilar.isGone = true
        binding.btnAddToCartContainer.btnAddToCart.isGone = true
        binding.btnStepperContainer.llQtyStepper.isGone = true
    }

    /**
     * Set by the plus, minus and add taps, read by announceAddToCartState and setQuantity, and
     * reset to EMPTY at the end of setQuantity.
     */
    private var state = AddToCartButtonState.EMPTY

    //endregion

    //region Button State and Stepper Visuals

    fun setState(value: HeroBannerTileState) {
        // setBtnStepperVisible is called after setBtnAddToCartVisible in each branch because the
        // latter hides everything again.
        hideAllButtons()

        when (value) {
            HeroBannerTileState.AddedStateButtonHide -> {
                setBtnAddToCartVisible(false)
                setBtnStepperVisible(true)
                // Minus is enabled only when a positive quantity is shown.
                binding.btnStepperContainer.btnStepperMinus.isEnabled = quantity > 0
                animateStepper(binding.btnStepperContainer.llQtyStepper, true)
            }
            HeroBannerTileState.AddedStateButtonShow -> {
                setBtnAddToCartVisible(true)
                setBtnStepperVisible(false)
                binding.btnAddToCartContainer.btnAddToCart.text =
                    quantity.let { if (it < 1) resources.getString(R.string.add_to_cart) else it.toString() }
                animateStepper(binding.btnStepperContainer.llQtyStepper, false)
            }
        }
    }

    fun animateStepper(stepper: ConstraintLayout, isShow: Boolean) {
        if (stepperShown == isShow) return

        val buttonLocation = IntArray(2)

        binding.btnAddToCartContainer.btnAddToCart.getLocationOnScreen(buttonLocation)

        // The slide distance is the button's left edge on screen plus its width. A button at x=100
        // with width 200 gives 300, so showing animates translationX from 300 to 0 over 600 ms,
        // and hiding runs from 0 to 300.
        val diff =
            buttonLocation[0] + binding.btnAddToCartContainer.btnAddToCart.width.toFloat()

        val points = if (isShow) Pair(diff, 0f) else Pair(0f, diff)

        if (isShow) {
            // The stepper is made visible only when showing, before the slide starts. Hiding just
            // slides it away without changing its visibility.
            stepper.isVisible = true
        }

        val objectAnimatorTx =
            ValueAnimator.ofFloat(points.first, points.second).apply {
                addUpdateListener {
                    stepper.translationX = it.animatedValue as Float
                }
            }

        AnimatorSet().apply {
            play(objectAnimatorTx)
            duration = 600
            start()
        }
        stepperShown = isShow
    }

    private fun setupInputListeners() {
        val etQty = binding.btnStepperContainer.etCartItemQty

        etQty.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                // Restores the filters if something cleared them. In weighted mode
                // updateInputFilters sets an empty array again, so this runs on every edit there.
                if (etQty.filters.isEmpty()) {
                    updateInputFilters()
                }
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {}
        })

        etQty.setOnEditorActionListener { _, _, _ ->
            listeners?.onCartChanged(etQty.text.toSafeString().toIntOrNull() ?: currentQuantity, DEFAULT_FLAG, false)
            binding.btnStepperContainer.etCartItemQty.clearFocus()
            // Returning false leaves the action unconsumed, so the editor's default handling still
            // runs.
            false
        }
    }

    //endregion

    //region Input Value and View State

    fun updateInputFilters() {
        binding.btnStepperContainer.etCartItemQty.filters = if (variableWeight && remoteConfig.featureWeightedItems) {
            // In weighted mode the field holds the formatted stepper_quantity text rather than a
            // plain integer, so the quantity filter is not applied.
            emptyArray()
        } else {
            arrayOf(AddToCartButton.quantityFilter)
        }
    }

    private fun calculateVWQuantity(): Int {
        val stepperValue = binding.btnStepperContainer.etCartItemQty.text.toSafeString()
        // Text equal to the DEFAULT_QUANTITY resource is taken as a plain count.
        return if (stepperValue == resources.getInteger(R.integer.DEFAULT_QUANTITY).toString()) {
            stepperValue.toInt()
        } else {
            return try {
                // Drops as many trailing characters as the DOUBLE_ZERO resource gives and divides
                // the rest by the weight increment. For example, text that reads 0.75 after
                // trimming, with an increment of 0.25, gives 3. Any parse failure yields 0.
                stepperValue.dropLast(resources.getInteger(R.integer.DOUBLE_ZERO)).toFloat().div(weightRange?.quantityIncrement ?: 0.0).toInt()
            } catch (e: Exception) {
                0
            }
        }
    }

    //endregion

    //region Qty Value

    fun setQuantity(qty: Int) {
        val newQty = if (variableWeight && remoteConfig.featureWeightedItems) {
            // Weighted items cannot be typed into by touch and change only through the stepper
            // buttons.
            binding.btnStepperContainer.etCartItemQty.isFocusableInTouchMode = false

            val format = DecimalFormat("#.##")

            // Shows weight as count times increment, with at most two decimals. For example, 3 ×
            // 0.25 is formatted as 0.75. A missing weightRange shows 0.
            formatViewString(this, R.string.stepper_quantity, format.format(weightRange?.quantityIncrement?.let { qty.times(it) } ?: 0.0))
        } else {
            binding.btnStepperContainer.etCartItemQty.isFocusableInTouchMode = true
            qty.toString()
        }

        binding.btnStepperContainer.etCartItemQty.setText(newQty)

        currentQuantity = qty

        binding.btnStepperContainer.etCartItemQty.contentDescription =
            binding.btnStepperContainer.etCartItemQty.context.getString(R.string.qty_count_desc, qty.toSafeString())

        hideAllButtons()

        when {
            qty < 1 -> {
                setBtnAddToCartVisible(true)
                setBtnStepperVisible(false)
                // setState also animates the stepper out. The label is then forced to the
                // add-to-cart string.
                setState(HeroBannerTileState.AddedStateButtonShow)
                binding.btnAddToCartContainer.btnAddToCart.text = resources.getString(R.string.add_to_cart)

            }
            else -> {
                setBtnAddToCartVisible(false)
                setBtnStepperVisible(true)

                binding.btnAddToCartContainer.btnAddToCart.text = qty.toString()
                binding.btnStepperContainer.btnStepperMinus.isEnabled = true

                // At 1 the minus shows a delete icon, since the next decrement would bring the
                // count to 0.
                binding.btnStepperContainer.btnStepperMinus.setImageResource(
                    if (qty == 1) R.drawable.ic_delete else R.drawable.ic_stepper_minus
                )
                // Plus is disabled from 99 upward.
                binding.btnStepperContainer.btnStepperPlus.isEnabled = qty < 99
            }
        }
        // Runs only right after a plus, minus or add tap. Resetting state to EMPTY at the end
        // means later setQuantity calls, such as rebinds, skip this block.
        if (state == AddToCartButtonState.REMOVE_TO_CART || state == AddToCartButtonState.ADD_TO_CART) {
            setStepperLoading(false)

            val text = if (variableWeight) {
                // The spoken weighted text is the computed weight followed by the letters from the
                // field, passed through expandAbbreviations. For example, an increment of 0.5 and
                // a quantity of 3 gives 1.5 followed by those letters.
                StringBuilder().append(DecimalFormat("#.##").format(weightRange?.quantityIncrement?.let { currentQuantity.times(it) } ?: 0.0))
                    .append(binding.btnStepperContainer.etCartItemQty.text.toSafeString().filter { it.isLetter() }.toString().expandAbbreviations()).toString()
            } else {
                binding.btnStepperContainer.etCartItemQty.text.toSafeString()
            }
            // A value of zero means the stepper is gone, so focus moves to the add button after
            // 300 ms. Otherwise the stepper field is described and focused.
            if (text.toIntOrNull() == 0) {
                binding.btnStepperContainer.etCartItemQty.postDelayed({
                    AccessibilityHelper.requestAccessibilityFocus(binding.btnAddToCartContainer.btnAddToCart)
                }, 300)
            } else {
                binding.btnStepperContainer.etCartItemQty.contentDescription =
                    formatViewString(binding.btnStepperContainer.etCartItemQty, R.string.qty_value_desc, text)
                AccessibilityHelper.requestAccessibilityFocus(binding.btnStepperContainer.etCartItemQty)
            }
            state = AddToCartButtonState.EMPTY
        }
    }

    //endregion

    //region Loading State

    fun setStepperLoading(isLoading: Boolean) {
        // The spinner replaces the quantity text, which is made invisible rather than gone so the
        // stepper keeps its size.
        binding.btnStepperContainer.icBtnQtyLoading.isVisible = isLoading
        binding.btnStepperContainer.etCartItemQty.isInvisible = isLoading

        announceAddToCartState(isLoading)
    }

    fun announceAddToCartState(isLoading: Boolean) {
        if(isLoading) {
            // Nothing is announced when not loading or when state is EMPTY. Removing the last item
            // gets its own message, and other removals use the generic loading message.
            if(AddToCartButtonState.REMOVE_TO_CART == state) {
                if(currentQuantity == 1) {
                    AccessibilityHelper.announceForAccessibility(
                        context,
                        getViewString(R.string.pdp_removing_item)
                    )
                } else {
                    AccessibilityHelper.announceForAccessibility(
                        context,
                        getViewString(R.string.loading_product_voiceover)
                    )
                }
            } else if(AddToCartButtonState.ADD_TO_CART == state) {
                AccessibilityHelper.announceForAccessibility(
                    context,
                    getViewString(R.string.adding_to_cart)
                )
            }
        }
    }

    //endregion

    //region Listeners and Helper classes

    private fun setOnBtnAddToCartPLPViewClickListener(listener: OnAddToCartButtonClickListeners) {
        this.listeners = listener
    }

    /**
     * Every call from this view passes DEFAULT_FLAG as position.
     */
    interface OnAddToCartButtonClickListeners {
        fun onQuantityClick(qty: Int, position: Int)
        fun onCartChanged(qty: Int, position: Int, add: Boolean)
    }

    /**
     * Builds the listener with a receiver lambda and replaces any previously set listener.
     */
    fun setOnViewClickListener(init: (OnAddToCartTileButtonClickListenerHelper).() -> Unit) {
        val helper = OnAddToCartTileButtonClickListenerHelper()
        helper.init()
        setOnBtnAddToCartPLPViewClickListener(helper)
    }

    fun getState(): HeroBannerTileState {
        return HeroBannerTileState.AddedStateButtonShow
    }

    //endregion

    companion object {

        /**
         * Serves both as the starting quantity and as the position value sent to listeners.
         */
        const val DEFAULT_FLAG = 0
    }
}
