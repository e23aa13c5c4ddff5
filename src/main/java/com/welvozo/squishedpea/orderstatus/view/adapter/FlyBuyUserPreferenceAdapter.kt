package com.welvozo.squishedpea.orderstatus.view.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.welvozo.squishedpea.R
import com.welvozo.squishedpea.customviews.utils.FlyBuyCarColor
import com.welvozo.squishedpea.customviews.utils.FlyBuyCarType
import com.welvozo.squishedpea.databinding.ItemOrderStatusFlyBuyPreferenceBinding
import com.welvozo.squishedpea.listing.view.adapter.FlyBuyCarColorAdapter
import com.welvozo.squishedpea.listing.view.adapter.FlyBuyCarColorData
import com.welvozo.squishedpea.listing.view.adapter.FlyBuyCarTypeAdapter
import com.welvozo.squishedpea.listing.view.adapter.FlyBuyCarTypeData
import com.welvozo.squishedpea.orderstatus.viewmodel.OrderStatusViewModel
import com.welvozo.squishedpea.type.ServiceType
import com.radiusnetworks.flybuy.sdk.data.room.domain.Customer

/**
 * Shows and edits the FlyBuy car type and color for an order. Empty stored values fall back to the
 * customer's car type and color, then to "".
 */
class FlyBuyUserPreferenceAdapter(private val customer: Customer?) :
    ListAdapter<OrderStatusViewModel.OrderStatusDetailsData, FlyBuyUserPreferenceAdapter.FlyBuyUserPreferenceViewHolder>(FlyBuyPreferenceDiffUtil()) {

    /**
     * Must be assigned before the Confirm button is tapped. Otherwise reading it throws
     * UninitializedPropertyAccessException. Called as (carType, carColor).
     */
    lateinit var onSelectionChanged : (String, String) -> Unit
    internal var currentBinding: ItemOrderStatusFlyBuyPreferenceBinding? = null

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): FlyBuyUserPreferenceViewHolder {
        val binding = ItemOrderStatusFlyBuyPreferenceBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        // onBindViewHolder points this at the holder being bound before updateVisibility and the
        // restore block use it.
        currentBinding = binding // Store reference to current binding
        return FlyBuyUserPreferenceViewHolder(binding)
    }

    override fun onBindViewHolder(holder: FlyBuyUserPreferenceViewHolder, position: Int) {
        val data = getItem(position) ?: return

        // Transform FlyBuyCarType.entries to FlyBuyCarTypeData
        val carList = FlyBuyCarType.entries.map { type ->
            FlyBuyCarTypeData(carIconId = type.carIconId, carType = type.carType)
        }
        // Transform FlyBuyCarColor.entries to FlyBuyCarColorData
        val colorList = FlyBuyCarColor.entries.map { color ->
            FlyBuyCarColorData(colorIconId = color.colorIconId, colorName = color.colorName)
        }

        // Set up adapters
        val binding = holder.binding
        currentBinding = binding
        // Fresh child adapters are created on every bind, so any earlier selection is dropped. The
        // stored preference is reselected further down.
        val carTypeAdapter = FlyBuyCarTypeAdapter()
        binding.rvUserPreferenceCarType.adapter = carTypeAdapter
        carTypeAdapter.submitList(carList)

        val carColorAdapter = FlyBuyCarColorAdapter()
        binding.rvUserPreferenceCarColor.adapter = carColorAdapter
        carColorAdapter.submitList(colorList)

        // Fetch adapters
        val carTypeAdapterRes = binding.rvUserPreferenceCarType.adapter as FlyBuyCarTypeAdapter
        val carColorAdapterRes = binding.rvUserPreferenceCarColor.adapter as FlyBuyCarColorAdapter

        // Set listeners for car type and color selection
        carTypeAdapterRes.onCarTypeSelected = { carTypeData ->
            val currentColor = carColorAdapterRes.selectedCarColor?.colorName ?: ""
            bindPreferenceText(binding, carTypeData.carType, currentColor, data)
        }
        carColorAdapterRes.onCarColorSelected = { carColorData ->
            val currentType = carTypeAdapterRes.selectedCarType?.carType ?: ""
            bindPreferenceText(binding, currentType, carColorData.colorName, data)
        }

        // Update UI if currentBinding exists
        currentBinding?.let { binding ->
            data.userPreferredData?.let { prefs ->
                val carType = prefs.carType.ifEmpty { customer?.carType ?: "" }
                // Example: stored color "" with customer color "Red" restores "Red". With no
                // customer it restores "".
                val carColor = prefs.carColor.ifEmpty { customer?.carColor ?: "" }
                bindPreferenceText(binding, carType, carColor, data)
                // Update adapters
                val updatedCarTypeAdapter = binding.rvUserPreferenceCarType.adapter as FlyBuyCarTypeAdapter
                // Runs after bindPreferenceText, so the text reflects the stored values before the
                // lists are reselected.
                updatedCarTypeAdapter.selectCarTypeByName(carType, binding.rvUserPreferenceCarType)
                val updatedCarColorAdapter = binding.rvUserPreferenceCarColor.adapter as FlyBuyCarColorAdapter
                updatedCarColorAdapter.selectItem(carColor, binding.rvUserPreferenceCarColor)
            }
            updateVisibility(data)
        }

        // Update visibility
        updateVisibility(data)

        // Set onClickListener for change button
        binding.btnChange.setOnClickListener {
            // Switches from the summary text to the pickers. bindPreferenceText then keeps the
            // Change button invisible while the pickers show.
            binding.layoutFlybuyCarSelection.visibility = View.VISIBLE
            binding.layoutFlybuyPreferenceText.visibility = View.GONE
        }

        // Click listener for confirm button
        binding.btnPreferencesConfirm.setOnClickListener {
            // Sends "" for any list with no selection. Type comes first, color second.
            val selectedType = (binding.rvUserPreferenceCarType.adapter as FlyBuyCarTypeAdapter).selectedCarType?.carType ?: ""
            val selectedColor = (binding.rvUserPreferenceCarColor.adapter as FlyBuyCarColorAdapter).selectedCarColor?.colorName ?: ""
            onSelectionChanged(selectedType, selectedColor)
        }
    }

    /** A car type or colour was picked in the preference lists: refreshes the preference text. */
    fun updateVehicleSelection(
        binding: ItemOrderStatusFlyBuyPreferenceBinding,
        carType: String,
        carColor: String,
        data: OrderStatusViewModel.OrderStatusDetailsData
    ) = bindPreferenceText(binding, carType, carColor, data)

    /**
     * Updates the UI elements of the FlyBuy preference view, allowing users to change or confirm their preferences.
     *
     * @param binding Binding for the FlyBuy preference layout
     * @param carType Name of selected car type
     * @param carColor Name of selected car color
     * @param data Order details data containing user preferences
     */
    private fun bindPreferenceText(
        binding: ItemOrderStatusFlyBuyPreferenceBinding,
        carType: String,
        carColor: String,
        data: OrderStatusViewModel.OrderStatusDetailsData
    ) {
        // The format string takes color before type, e.g. color "Red", type "SUV".
        val preferenceText = binding.root.context.getString(R.string.preference_format, carColor, carType)
        val userPreferences = data.userPreferredData
        // Applies the same stored-then-customer fallback as the restore step, so a freshly
        // restored selection compares equal.
        val carTypeText = userPreferences?.carType?.ifEmpty { customer?.carType ?: "" } ?: ""
        val colorText = userPreferences?.carColor?.ifEmpty { customer?.carColor ?: "" } ?: ""

        // Update state to track the current user preferences. If different from the selected preference, enable the 'Confirm' button, otherwise disable it.
        // If carType and carColor are the same as the selected preference, disable the 'Confirm' button, otherwise enable it.
        if(carTypeText == carType && colorText == carColor){
            // Confirm stays disabled until the selection differs from the stored or fallback
            // preference in type or color.
            binding.btnPreferencesConfirm.isEnabled = false
        } else {
            binding.btnPreferencesConfirm.isEnabled = true
        }
        binding.tvUserPreference.text = preferenceText
        // While the preferences group is visible, show the preference text if there is any and hide the change button during selection
        if (binding.layoutFlybuyUserPreferences.visibility == View.VISIBLE) {
            binding.layoutFlybuyPreferenceText.visibility = if (preferenceText.isNotEmpty()) View.VISIBLE else View.GONE
            // INVISIBLE rather than GONE keeps the button's space, so the layout does not shift
            // while picking.
            binding.btnChange.visibility = if (binding.layoutFlybuyCarSelection.visibility == View.VISIBLE) View.INVISIBLE else View.VISIBLE
        }
    }

    /**
     * Updates the visibility of the FlyBuy preference groups based on the order details.
     *
     * @param freshData Order details data
     */
    private fun updateVisibility(freshData: OrderStatusViewModel.OrderStatusDetailsData) {
        currentBinding?.let { binding ->
            binding.layoutFlybuyUserPreferences.visibility = if (freshData.showFlyBuyPreferences == true) View.VISIBLE else View.GONE
            // Counts only for pickup orders with at least one non-empty value. Type "" with color
            // "Red" still qualifies.
            val hasValidPreferences = freshData.pendingOrder?.orderInformation?.serviceType == ServiceType.P && freshData.userPreferredData != null &&
                    (freshData.userPreferredData?.carType?.isNotEmpty() == true || freshData.userPreferredData?.carColor?.isNotEmpty() == true)
            // While the preferences group is visible, exactly one of the summary text and the
            // pickers shows. Both hide when the group is gone.
            binding.layoutFlybuyPreferenceText.visibility = if (hasValidPreferences && binding.layoutFlybuyUserPreferences.visibility == View.VISIBLE) View.VISIBLE else View.GONE
            binding.layoutFlybuyCarSelection.visibility = if (!hasValidPreferences && binding.layoutFlybuyUserPreferences.visibility == View.VISIBLE) View.VISIBLE else View.GONE
        }
    }

    inner class FlyBuyUserPreferenceViewHolder(val binding: ItemOrderStatusFlyBuyPreferenceBinding) :
        RecyclerView.ViewHolder(binding.root)

    /**
     * Only showFlyBuyPreferences and the stored type and color are compared. Changes to any other
     * field of the item do not trigger a rebind.
     */
    class FlyBuyPreferenceDiffUtil : DiffUtil.ItemCallback<OrderStatusViewModel.OrderStatusDetailsData>() {
        override fun areItemsTheSame(
            oldItem: OrderStatusViewModel.OrderStatusDetailsData,
            newItem: OrderStatusViewModel.OrderStatusDetailsData
        ): Boolean {
            return oldItem.showFlyBuyPreferences == newItem.showFlyBuyPreferences &&
                    oldItem.userPreferredData?.carType == newItem.userPreferredData?.carType &&
                    oldItem.userPreferredData?.carColor == newItem.userPreferredData?.carColor
        }


        override fun areContentsTheSame(oldItem: OrderStatusViewModel.OrderStatusDetailsData, newItem: OrderStatusViewModel.OrderStatusDetailsData): Boolean {
            return oldItem.showFlyBuyPreferences == newItem.showFlyBuyPreferences &&
                    oldItem.userPreferredData?.carType == newItem.userPreferredData?.carType &&
                    oldItem.userPreferredData?.carColor == newItem.userPreferredData?.carColor
        }

    }

}
