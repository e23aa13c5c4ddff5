package com.welvozo.squishedpea.cart.view

import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import com.welvozo.squishedpea.NativeModules.clickAndCollectPickup.PickupCallbackRouter
import com.welvozo.squishedpea.application.MainApplication
import com.welvozo.squishedpea.application.di.DaggerViewModelFactory
import com.welvozo.squishedpea.cart.data.model.dataclass.SubstituteSelectionProductData
import com.welvozo.squishedpea.cart.view.adapter.SubstituteSelectionAdapter
import com.welvozo.squishedpea.checkout.helper.Order
import com.welvozo.squishedpea.databinding.FragmentSubstituteSelectionDialogBinding
import com.welvozo.squishedpea.methodselector.helper.ServiceLocation
import com.welvozo.squishedpea.orderstatus.viewmodel.OrderStatusViewModel
import com.welvozo.squishedpea.type.SubstituteType
import javax.inject.Inject
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.RawValue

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
        val onSubstituteResult: @RawValue ((Boolean) -> Unit)?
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
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    /** A recommended product was marked in the list: it replaces the other two choices. */
    fun applySubstitute(item: SubstituteSelectionProductData) {
        item.isSelected = true
        binding?.bestComparableOption?.isChecked = false
        binding?.doNotSubstituteOption?.isChecked = false
    }

    companion object {
        /** The dialog's initial selection; read by IndexedValueProvider to load this class. */
        const val DEFAULT_VALUE = 0
    }
}
