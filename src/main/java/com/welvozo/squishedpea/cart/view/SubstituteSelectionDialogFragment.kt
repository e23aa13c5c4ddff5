package com.welvozo.squishedpea.cart.view

import android.content.Context
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.welvozo.squishedpea.NativeModules.clickAndCollectPickup.PickupCallbackRouter
import com.welvozo.squishedpea.application.MainApplication
import com.welvozo.squishedpea.application.di.DaggerViewModelFactory
import com.welvozo.squishedpea.cart.data.model.dataclass.SubstituteSelectionProductData
import com.welvozo.squishedpea.cart.view.adapter.SubstituteSelectionAdapter
import com.welvozo.squishedpea.cart.viewmodel.SubstitutionViewModel
import com.welvozo.squishedpea.checkout.helper.Order
import com.welvozo.squishedpea.databinding.FragmentSubstituteSelectionDialogBinding
import com.welvozo.squishedpea.methodselector.helper.ServiceLocation
import com.welvozo.squishedpea.orderstatus.viewmodel.OrderStatusViewModel
import com.welvozo.squishedpea.R
import com.welvozo.squishedpea.type.SubstituteType
import javax.inject.Inject
import kotlinx.parcelize.Parceler
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.RawValue
import kotlinx.parcelize.WriteWith

/**
 * Lets the shopper choose what replaces a cart item that is out of stock: a recommended product,
 * the best comparable one, or no substitute. The choice is handed back as [SelectedSubstituteData].
 * The cart opens it with a [SubstituteSelectionInputBundle] under "SubstituteSelectionInputBundle".
 */
class SubstituteSelectionDialogFragment : DialogFragment() {

    /** The chosen substitute: its product id ("" when none is named) and the kind of choice. */
    @Parcelize
    data class SelectedSubstituteData(
        val productId: String,
        val substituteType: SubstituteType
    ) : Parcelable

    /** The cart item's picture, as the cart hands it over. */
    @Parcelize
    data class Image(
        val title: String?,
        val location: String?,
        val url: String?,
        val altText: String?
    ) : Parcelable

    /**
     * The cart item whose substitute is chosen, the substitute chosen before (if any), and the
     * callback that learns whether the update went through.
     */
    @Parcelize
    data class SubstituteSelectionInputBundle(
        val itemId: String,
        val itemName: String?,
        val quantity: Int,
        val size: String?,
        val price: Double?,
        val salePrice: Double?,
        val unitPrice: String?,
        val image: Image?,
        val selectedSubstitute: SelectedSubstituteData?,
        val onSubstituteResult: @WriteWith<NoCallbackParceler> ((Boolean) -> Unit)?
    ) : Parcelable {
        /** The product id of the substitute chosen before; null when none was. */
        val selectedId: String?
            get() = selectedSubstitute?.productId
    }

    @Inject
    lateinit var viewModelFactory: DaggerViewModelFactory

    @Inject
    lateinit var order: Order

    @Inject
    lateinit var serviceLocation: ServiceLocation

    val orderStatusViewModel: OrderStatusViewModel by activityViewModels { viewModelFactory }

    /** The substitutes offered for the item and the outcome of the choice sent. */
    val substitutionViewModel: SubstitutionViewModel by viewModels { viewModelFactory }

    var binding: FragmentSubstituteSelectionDialogBinding? = null

    /** The arguments' input bundle; null when the dialog was opened without one. */
    val inputBundle: SubstituteSelectionInputBundle? by lazy {
        SubstituteSelectionSupplier(this, 2).invoke() as SubstituteSelectionInputBundle?
    }

    val substituteAdapter: SubstituteSelectionAdapter by lazy {
        IndexedValueProvider(2).invoke() as SubstituteSelectionAdapter
    }

    /** The product id of the substitute last marked in the list. */
    var selectedSubstitute: String? = null

    var isSubstituteShown = false
    var isProcessing = false
    var hasPendingSwap = false

    /** Which of the three choices the shopper made last; exactly one is true once one was made. */
    var isBestComparableSelected = false
    var isDoNotSubstituteSelected = false
    var isRecommendedSelected = false

    /** The product id of the recommended substitute chosen; "" for the other two choices. */
    var selectedReplacementId = ""

    /** The names the dialog's analytics events carry. */
    val analyticsData = AnalyticsData()

    class AnalyticsData(val substitution: Page = Page("Substitute Selection")) {
        class Page(val pageName: String)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        (requireActivity().application as MainApplication).component.cartComponent().create()
            .inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = FragmentSubstituteSelectionDialogBinding.inflate(inflater, container, false)
        this.binding = binding
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding!!.rvSubstitutionOptions.adapter = substituteAdapter
        substituteAdapter.selectionListener = PickupCallbackRouter(3, this, substituteAdapter)
        binding!!.bestComparableOption.setOnClickListener(SubstituteOptionCheckListener(binding!!, this, 0))
        binding!!.doNotSubstituteOption.setOnClickListener(SubstituteOptionCheckListener(binding!!, this, 1))
        binding!!.tvBestComparableInfo.setOnClickListener(SubstituteSelectionConfirmListener(this, 0))
        binding!!.btnConfirmSubstitute.setOnClickListener(SubstituteSelectionConfirmListener(this, 1))
        binding!!.btnCloseSubstitute.setOnClickListener { dismiss() }
        // The choice made before: the list marks a recommended one when it arrives.
        when (inputBundle?.selectedSubstitute?.substituteType) {
            SubstituteType.BEST_COMPARABLE -> binding!!.bestComparableOption.isChecked = true
            SubstituteType.DO_NOT_SUBSTITUTE -> binding!!.doNotSubstituteOption.isChecked = true
            else -> Unit
        }
        val showSubstitutes = SubstituteSelectionCallback(this, 0)
        substitutionViewModel.substitutes.observe(viewLifecycleOwner) { showSubstitutes(it) }
        val showResult = SubstituteSelectionCallback(this, 1)
        substitutionViewModel.updateStatus.observe(viewLifecycleOwner) { showResult(it) }
        inputBundle?.let {
            showLoading(true)
            substitutionViewModel.getSubstitutes(it.itemId, it.quantity)
        }
    }

    /** While the list loads or the choice is sent: the progress shows and confirm waits. */
    fun showLoading(isLoading: Boolean) {
        binding?.progressSubstitute?.visibility = if (isLoading) View.VISIBLE else View.GONE
        binding?.btnConfirmSubstitute?.isEnabled = !isLoading
    }

    /** Unchecks best comparable and do not substitute. */
    fun uncheckOptions() {
        binding?.bestComparableOption?.isChecked = false
        binding?.doNotSubstituteOption?.isChecked = false
    }

    /** Marks the list's substitute [productId] alone; null unmarks them all. */
    fun selectSubstitute(productId: String?) {
        substituteAdapter.clearSelection()
        substituteAdapter.currentList.indexOfFirst { it.productId == productId }.takeIf { it >= 0 }?.let {
            substituteAdapter.currentList[it].isSelected = true
            substituteAdapter.notifyItemChanged(it)
        }
        selectedSubstitute = productId
    }

    /** The chosen option as analytics names it. */
    fun selectedOptionName(): String = getString(
        when {
            isBestComparableSelected -> R.string.substitute_analytics_option_best_comparable
            isDoNotSubstituteSelected -> R.string.substitute_analytics_option_do_not_substitute
            else -> R.string.substitute_analytics_recommended
        }
    )

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    /** A recommended product was marked in the list: it replaces the other two choices. */
    fun applySubstitute(item: SubstituteSelectionProductData) {
        item.isSelected = true
        binding?.bestComparableOption?.isChecked = false
        binding?.doNotSubstituteOption?.isChecked = false
        isRecommendedSelected = true
        isBestComparableSelected = false
        isDoNotSubstituteSelected = false
        selectedReplacementId = item.productId
    }

    companion object {
        /** The dialog's initial selection; read by IndexedValueProvider to load this class. */
        const val DEFAULT_VALUE = 0
    }
}

/** The callback stays with the live dialog; a bundle read back from a parcel has none. */
private object NoCallbackParceler : Parceler<((Boolean) -> Unit)?> {
    override fun create(parcel: Parcel): ((Boolean) -> Unit)? = null
    override fun ((Boolean) -> Unit)?.write(parcel: Parcel, flags: Int) = Unit
}
