/*
 * Shows a non-cancellable bottom sheet that walks a shopper through a FlyBuy curbside pickup. It
 * has three panels: "on my way", "All set" and "reminder". The fragment is injected in onAttach,
 * and its shared HomeViewModel receives the activity's OrderStatusViewModel. onViewCreated reads
 * the order from the arguments, wires the observers and click listeners, and opens either the "on
 * my way" or the "All set" panel. The "All set" panel lists every car type and colour. Vehicle
 * choices flow back through saveVehicle, trackVehicleChange and setVehicleInfo. Every binding
 * access assumes the view exists, between onCreateView and onDestroyView.
 */
package com.welvozo.squishedpea.flybuy.view

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.lifecycleScope
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.welvozo.squishedpea.R
import com.welvozo.squishedpea.application.MainApplication
import com.welvozo.squishedpea.application.di.DaggerViewModelFactory
import com.welvozo.squishedpea.customviews.utils.FlyBuyCarColor
import com.welvozo.squishedpea.customviews.utils.FlyBuyCarType
import com.welvozo.squishedpea.databinding.LayoutFlybuyBottomSheetBinding
import com.welvozo.squishedpea.flybuy.viewmodel.FlyBuyViewModel
import com.welvozo.squishedpea.home.viewmodel.HomeViewModel
import com.welvozo.squishedpea.listing.view.adapter.FlyBuyCarColorAdapter
import com.welvozo.squishedpea.listing.view.adapter.FlyBuyCarColorData
import com.welvozo.squishedpea.listing.view.adapter.FlyBuyCarTypeAdapter
import com.welvozo.squishedpea.listing.view.adapter.FlyBuyCarTypeData
import com.welvozo.squishedpea.login.viewmodel.UserProfileViewModel
import com.welvozo.squishedpea.orderstatus.viewmodel.OrderStatusViewModel
import com.welvozo.squishedpea.utils.DateTimeFormatter
import com.welvozo.squishedpea.utils.extension.observeChanges
import com.welvozo.squishedpea.view.EcommerceParam
import com.welvozo.squishedpea.view.MainActivityAnalyticsHelper
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.launch
import kotlinx.parcelize.Parcelize
import com.radiusnetworks.flybuy.sdk.pickup.PickupManager
import com.welvozo.squishedpea.login.model.datamodel.dataclass.UserPreferenceUpdateData
import com.welvozo.squishedpea.type.UserPreferenceKey
import listeners.AllSetClickListener

/**
 * Fragment to show Flybuy order details.
 */
@ExperimentalCoroutinesApi
class FlyBuyDialogFragment @Inject constructor() : BottomSheetDialogFragment() {
    /**
     * Both the owner and the factory for the HomeViewModel come from FlyBuyDependencyProvider,
     * called with this fragment and index 0 and index 1. Nothing is resolved until homeViewModel
     * is first read, which happens in onAttach.
     */
    val homeViewModelLazy: Lazy<HomeViewModel> = viewModels(
        ownerProducer = { FlyBuyDependencyProvider(this, 0)() as ViewModelStoreOwner },
        factoryProducer = { FlyBuyDependencyProvider(this, 1)() as ViewModelProvider.Factory })
    private val homeViewModel: HomeViewModel by homeViewModelLazy

    /** Order status view model held by the parent fragment's [HomeViewModel]. */
    val orderStatusViewModel by lazy { homeViewModel.orderStatusViewModel }

    /** The order status view model under the name the shared dialog listeners use. */
    val viewModel: OrderStatusViewModel
        get() = orderStatusViewModel

    /**
     * Returns the same object as the viewModel property. sendAllSetAnalytics reads the user
     * profile through it.
     */
    internal fun getOrderStatusViewModel(): OrderStatusViewModel {
        return orderStatusViewModel
    }

    /**
     * Set by the Dagger inject call in onAttach. Both by-viewModels delegates below read it
     * lazily, so neither may be touched before onAttach runs.
     */
    @Inject lateinit var viewModelFactory: DaggerViewModelFactory
    private val userProfileViewModel: UserProfileViewModel by viewModels { viewModelFactory }
    private val flyBuyViewModel: FlyBuyViewModel by viewModels { viewModelFactory }

    /**
     * Nullable so that onDestroyView can drop the view tree. Each `binding!!` below throws if it
     * runs after the view is destroyed or before it is created.
     */
    var binding: LayoutFlybuyBottomSheetBinding? = null
    /** FlyBuy information passed in the fragment arguments for the current order */
    lateinit var inputBundle: FlyBuyDialogInputBundle

    /**
     * Injection must come first, because the next step uses viewModelFactory. The
     * OrderStatusViewModel is scoped to the activity, so the dialog and any other user of the
     * activity's store get one instance.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        (activity?.application as MainApplication).component.flyBuyComponent().create().inject(this)
        // The dialog shares its parent's HomeViewModel and hands it the activity's order status view model.
        homeViewModel.orderStatusViewModel = ViewModelProvider(requireActivity(), viewModelFactory)[OrderStatusViewModel::class.java]
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // The root is inflated without attaching it, then bound, so binding is set before
        // onViewCreated reads it.
        return inflater.inflate(R.layout.layout_flybuy_bottom_sheet, container, false)
            .apply {
                binding = LayoutFlybuyBottomSheetBinding.bind(this)
            }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
    }

    /**
     * Forces the sheet fully open on every start instead of its collapsed peek height. The cast
     * relies on BottomSheetDialogFragment creating a BottomSheetDialog.
     */
    override fun onStart() {
        super.onStart()
        (dialog as BottomSheetDialog).behavior.state = BottomSheetBehavior.STATE_EXPANDED
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The shopper cannot dismiss the sheet with back or an outside tap. Only the wired buttons
        // close it.
        isCancelable = false

        userProfileViewModel.fetchUserProfile()

        // A missing argument gives null and falls back to an empty, not-arrived order, so the "on
        // my way" panel opens. A value of another type under the key makes the cast throw.
        inputBundle = arguments?.get("flyBuyDialogInputBundle") as FlyBuyDialogInputBundle?
            ?: FlyBuyDialogInputBundle(
                orderId = "",
                timeStart = "",
                timeEnd = "",
                date = "",
                basketId = "",
                hasCustomerArrived = false
            )

        // The observers are bound to viewLifecycleOwner, so they stop when the view is destroyed
        // even if the fragment lives on.
        flyBuyViewModel.stateLiveData.observeChanges(viewLifecycleOwner, progressObserver(this))
        flyBuyViewModel.eventLiveData.observeChanges(viewLifecycleOwner, errorMessageObserver(this))
        flyBuyViewModel.resultLiveData.observeChanges(viewLifecycleOwner, orderUpdateObserver(this))

        // Each FlyBuyClickListener gets this fragment and an index from 0 to 4, one per control.
        binding!!.icFlybuyCloseImage.setOnClickListener(FlyBuyClickListener(this, 0))

        binding!!.flybuyBottomSheetOmw.apply {
            btnFlybuyOmwOnMyWay.setOnClickListener(FlyBuyClickListener(this@FlyBuyDialogFragment, 1))
            tvFlybuyOmwAlreadyPicked.setOnClickListener(FlyBuyClickListener(this@FlyBuyDialogFragment, 2))
            btnFlybuyOmwIHaveArrived.setOnClickListener(
                FlyBuyClickListener(this@FlyBuyDialogFragment, 3)
            )
        }

        binding!!.flybuyBottomSheetAllset.apply {
            // The formatted pickup window is upper-cased in the device locale and placed into the
            // flybuy_allset_desc string. The reminder panel below shows the same text.
            tvFlybuyAllsetDesc.text = getString(R.string.flybuy_allset_desc, DateTimeFormatter.formatTimeRange(inputBundle.timeStart, inputBundle.timeEnd).uppercase(
                Locale.getDefault()))

            // This listener also gets the "All set" panel binding and the number 20.
            btnFlybuyAllsetGotIt.setOnClickListener(AllSetClickListener(20, this@FlyBuyDialogFragment, this))
        }

        binding!!.flybuyBottomSheetReminder.apply {
            tvFlybuyReminderDesc.text = getString(R.string.flybuy_allset_desc, DateTimeFormatter.formatTimeRange(inputBundle.timeStart, inputBundle.timeEnd).uppercase(
                Locale.getDefault()))

            btnFlybuyReminderGotIt.setOnClickListener(FlyBuyClickListener(this@FlyBuyDialogFragment, 4))
        }


        // A shopper who has already arrived goes straight to the "All set" panel. Otherwise only
        // the "on my way" panel is visible.
        if(inputBundle.hasCustomerArrived){
            showAllSetContent()
        } else {
            binding!!.apply {
                flybuyBottomSheetOmw.layoutFlybuyBottomSheetOmw.visibility = View.VISIBLE
                flybuyBottomSheetAllset.layoutFlybuyBottomSheetAllset.visibility = View.GONE
                flybuyBottomSheetReminder.layoutFlybuyBottomSheetReminder.visibility = View.GONE
            }
        }

    }

    /**
     * Reached from onViewCreated and from startBroadcast, so the view must exist. The first three
     * lines show only the "All set" panel.
     */
    fun showAllSetContent() {
        binding!!.apply {
            flybuyBottomSheetOmw.layoutFlybuyBottomSheetOmw.visibility = View.GONE
            flybuyBottomSheetAllset.layoutFlybuyBottomSheetAllset.visibility = View.VISIBLE
            flybuyBottomSheetReminder.layoutFlybuyBottomSheetReminder.visibility = View.GONE

            // allSetCoroutine runs in the fragment's lifecycleScope, not the view's, and gets the
            // root binding.
            lifecycleScope.launch {
                allSetCoroutine(this@apply, this@FlyBuyDialogFragment)
            }
            flybuyBottomSheetAllset.apply {
                divider1.visibility = View.VISIBLE
                // Car details stay hidden and the vehicle prompt stays visible until
                // setVehicleInfo receives a non-empty description.
                layoutCarDetails.visibility = View.GONE
                tvVehicleInfo.visibility = View.VISIBLE
                divider2.visibility = View.VISIBLE

                btnFlybuyAllsetGotIt.text = getString(R.string.btn_done)

                val floatingBottomSheetCarTypeData: MutableList<FlyBuyCarTypeData> = mutableListOf()
                // One row per FlyBuyCarType constant, in declaration order. The colour list below
                // is built the same way from FlyBuyCarColor.
                FlyBuyCarType.values().forEach { flyBuyCarType: FlyBuyCarType ->
                    floatingBottomSheetCarTypeData.add(
                        FlyBuyCarTypeData(flyBuyCarType.imageRes, flyBuyCarType.label)
                    )
                }
                rvCarType.visibility = View.VISIBLE
                val flyBuyCarTypeAdapter = FlyBuyCarTypeAdapter()
                rvCarType.adapter = flyBuyCarTypeAdapter
                flyBuyCarTypeAdapter.submitList(floatingBottomSheetCarTypeData)

                val floatingBottomSheetCarColorData: MutableList<FlyBuyCarColorData> = mutableListOf()
                FlyBuyCarColor.values().forEach { flyBuyCarColor: FlyBuyCarColor ->
                    floatingBottomSheetCarColorData.add(
                        FlyBuyCarColorData(flyBuyCarColor.colorIconId, flyBuyCarColor.label)
                    )
                }
                rvCarColor.visibility = View.VISIBLE
                val flyBuyCarColorAdapter = FlyBuyCarColorAdapter()
                rvCarColor.adapter = flyBuyCarColorAdapter
                flyBuyCarColorAdapter.submitList(floatingBottomSheetCarColorData)

                (rvCarType.adapter as FlyBuyCarTypeAdapter).let { flyBuyCarTypeAdapter ->
                    (rvCarColor.adapter as FlyBuyCarColorAdapter).let { flyBuyCarColorAdapter ->
                        flyBuyCarTypeAdapter.onItemSelected =
                        carTypeSelectionListener(
                            this@FlyBuyDialogFragment, flyBuyCarColorAdapter
                        )
                        flyBuyCarColorAdapter.onItemSelected =
                        carColorSelectionListener(
                            this@FlyBuyDialogFragment, flyBuyCarTypeAdapter
                        )
                    }
                }

                // The saved pickup preferences are observed with the fragment and this panel
                // binding, which lets a stored vehicle preselect the lists.
                userProfileViewModel.userPreferenceData.observe(viewLifecycleOwner,
                    Observer(
                        observeUserPreferenceData(
                            this@FlyBuyDialogFragment, this
                        )
                    )
                )
            }
        }
    }

    /**
     * Starts sharing the shopper's arrival: the curbside SDK's pickup manager is told that the
     * location permission changed, so it starts its location updates, and the "All set" panel is
     * shown.
     */
    fun startBroadcast() {
        // Order matters: the pickup manager is notified before the panel switch.
        PickupManager.getInstance().onPermissionChanged()
        showAllSetContent()
    }

    /** Sends a change of the vehicle choice: [action] names the change, [text] is the new colour and type. */
    fun trackVehicleChange(action: String, text: String) {
        // storeName defaults to an empty string when the arguments did not provide it.
        MainActivityAnalyticsHelper.logEcommerce(
            EcommerceParam(
                ecommItemName = "flybuy",
                flybuyStoreNumber = inputBundle.storeName,
                transactionId = inputBundle.orderId,
                flybuyEventName = action,
                flybuyContentName = text
            )
        )
    }

    /** Saves the vehicle chosen on the "All set" panel as the shopper's pickup car type and colour. */
    fun saveVehicle(carType: String, carColor: String) {
        // Car type and colour are sent in one list, so both preferences go out in a single
        // updatePreferences call.
        userProfileViewModel.updatePreferences(
            listOf(
                UserPreferenceUpdateData(preferenceKey = UserPreferenceKey.PICKUP_CAR_TYPE, value = carType),
                UserPreferenceUpdateData(preferenceKey = UserPreferenceKey.PICKUP_CAR_COLOR, value = carColor)
            )
        )
    }

    /** Shows [text] as the chosen vehicle on the "All set" panel. */
    fun updateVehicleText(text: String) = setVehicleInfo(this, text)

    companion object{
        const val INITIAL_STATE:Int = 0

        /**
         * Helper function to set car information on flybuy 'All Set' drawer */
        fun setVehicleInfo(flyBuyDialogFragment: FlyBuyDialogFragment, desc: String) {
            // Example: desc "Red Sedan" shows layoutCarDetails with that text and hides
            // tvVehicleInfo. Desc "" does the opposite, so exactly one of the two is visible.
            flyBuyDialogFragment.binding!!
                .flybuyBottomSheetAllset
                .apply {
                    tvCarTypeAndColor.text = desc
                    layoutCarDetails.visibility = if (desc.isNotEmpty()) View.VISIBLE else View.GONE
                    tvVehicleInfo.visibility = if (desc.isEmpty()) View.VISIBLE else View.GONE
                }
        }

        // Reads inputBundle, so it must run after onViewCreated has set it. The user id falls back
        // to an empty string when no profile is loaded.
        fun sendAllSetAnalytics(
            flyBuyDialogFragment: FlyBuyDialogFragment,
            time: String,
            date: String
        ) {
            with(flyBuyDialogFragment) {
                MainActivityAnalyticsHelper.logEcommerceEvent(
                    EcommerceParam(
                        eventCategory = getString(R.string.order),
                        eventAction = inputBundle.basketId,
                        eventLabel = inputBundle.orderId,
                        variant = time,
                        prop1 = date,
                        eventName = "All set! (flybuy pickup instructions modal)",
                        pageName = getString(R.string.flybuy),
                        eVar27 = getOrderStatusViewModel().user.userProfile?.userId ?: ""
                    )
                )
            }
        }
    }

    /**
     * Parcelable, so it can travel in the fragment arguments under the key
     * "flyBuyDialogInputBundle". storeName is optional and defaults to empty.
     */
    @Parcelize
    data class FlyBuyDialogInputBundle(
        val orderId: String,
        val timeStart: String,
        val timeEnd: String,
        val date: String,
        val basketId: String,
        val hasCustomerArrived: Boolean,
        val storeName: String = ""
    ) : Parcelable

    /** Possible outcomes of the FlyBuy dialog. */
    enum class FlyBuyDialogResult {
        ON_MY_WAY,
        ALREADY_PICKED,
        I_HAVE_ARRIVED,
        NOT_NOW
    }
}
