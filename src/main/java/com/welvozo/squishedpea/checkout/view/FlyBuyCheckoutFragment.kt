/*
 * Drives the pickup-instructions screen: the toolbar, the time slot from the navigation arguments
 * and, for stores whose argument flag is set, two pickers for car type and car color. Selecting a
 * type or color rewrites a styled label and can log an analytics event. Loaded preference data
 * makes refreshSummary write a summary into the phone field, and pickupSummary records that value.
 * When the profile view model reports an update list, the car entries are appended and the order
 * is placed. A pickup status emission then moves on to confirmation.
 */
package com.welvozo.squishedpea.checkout.view

import android.content.Context
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.style.TextAppearanceSpan
import android.view.View
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.navigation.navGraphViewModels
import com.welvozo.squishedpea.R
import com.welvozo.squishedpea.analytics.AnalyticsHelper
import com.welvozo.squishedpea.application.MainApplication
import com.welvozo.squishedpea.application.di.DaggerViewModelFactory
import com.welvozo.squishedpea.checkout.helper.Order
import com.welvozo.squishedpea.checkout.viewmodel.CheckoutViewModel
import com.welvozo.squishedpea.customviews.utils.FlyBuyCarColor
import com.welvozo.squishedpea.customviews.utils.FlyBuyCarType
import com.welvozo.squishedpea.databinding.FragmentFlyBuyCheckoutBinding
import com.welvozo.squishedpea.flybuy.viewmodel.FlyBuyViewModel
import com.welvozo.squishedpea.listing.view.adapter.FlyBuyCarColorAdapter
import com.welvozo.squishedpea.listing.view.adapter.FlyBuyCarColorData
import com.welvozo.squishedpea.listing.view.adapter.FlyBuyCarTypeAdapter
import com.welvozo.squishedpea.listing.view.adapter.FlyBuyCarTypeData
import com.welvozo.squishedpea.login.helper.User
import com.welvozo.squishedpea.login.model.datamodel.dataclass.UserPreferenceUpdateData
import com.welvozo.squishedpea.login.viewmodel.UserProfileViewModel
import com.welvozo.squishedpea.methodselector.data.dataclass.UserPreferredData
import com.welvozo.squishedpea.type.CommunicationInput
import com.welvozo.squishedpea.type.UserPreferenceKey
import com.welvozo.squishedpea.utils.formatSummary
import com.welvozo.squishedpea.utils.extension.appendStyled
import com.welvozo.squishedpea.utils.extension.navigateWithDirections
import com.welvozo.squishedpea.utils.extension.observeWithOwner
import com.welvozo.squishedpea.utils.extension.orDefault
import com.welvozo.squishedpea.utils.extension.stringOf
import com.welvozo.squishedpea.view.BaseFragment
import com.welvozo.squishedpea.view.EcommerceParam
import com.welvozo.squishedpea.view.MainActivityAnalyticsHelper
import javax.inject.Inject

/**
 * The binding is inflated through the base class, and all view access goes through the nullable
 * _binding, so view work is skipped once the view is gone.
 */
class FlyBuyCheckoutFragment : BaseFragment<FragmentFlyBuyCheckoutBinding>(FragmentFlyBuyCheckoutBinding::inflate) {

    private val args by navArgs<FlyBuyCheckoutFragmentArgs>()


    /**
     * Set in onAttach, before onViewCreated first reads the view model delegates that use it as
     * their factory.
     */
    @Inject
    lateinit var viewModelFactory: DaggerViewModelFactory

    /**
     * Scoped to nav_graph_checkout, so this instance and its basketId and pickupTime are shared
     * with other destinations in that graph; the two below live only as long as this fragment.
     */
    private val checkoutViewModel by navGraphViewModels<CheckoutViewModel>(R.id.nav_graph_checkout) { viewModelFactory }
    private val userProfileViewModel by viewModels<UserProfileViewModel> { viewModelFactory }
    private val flyBuyViewModel by viewModels<FlyBuyViewModel> { viewModelFactory }

    /**
     * Resolved on first access from a newly created checkout component, so it needs an attached
     * activity.
     */
    private val user by lazy {
        (requireActivity().application as MainApplication).component.checkoutComponent().create().user()
    }

    private val order by lazy {
        (requireActivity().application as MainApplication).component.checkoutComponent().create().order()
    }

    /**
     * Stays empty until refreshSummary produces a non-empty value; while it is empty, each
     * prefilling phone callback calls refreshSummary again.
     */
    private var pickupSummary = ""

    override fun onAttach(context: Context) {
        super.onAttach(context)

        (activity?.application as MainApplication).component.checkoutComponent()
            .create().inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        _binding?.let { binding ->
            binding.toolbar.apply {
                title = stringOf(R.string.flybuy_pickup_instructions, this)
                navigationContentDescription = stringOf(R.string.close, this)
                setNavigationOnClickListener {
                    findNavController().popBackStack()
                }
            }
            val isFlyBuyEnabledStore = args.isFlyBuyEnabledStore
            if (isFlyBuyEnabledStore) {
                // The result arrives through the getPreferredData observer registered further
                // down.
                userProfileViewModel.loadUserData()

                // One item per FlyBuyCarColor constant, in enum declaration order; car types are
                // built the same way below.
                val carColorList = mutableListOf<FlyBuyCarColorData>()
                val carColors = FlyBuyCarColor.values()
                carColors.forEach {
                    carColorList.add(FlyBuyCarColorData(it.carIconId, it.carColor))
                }

                binding.rvCarColor?.apply {
                    visibility = View.VISIBLE
                    val flyBuyCarColorAdapter = FlyBuyCarColorAdapter()
                    adapter = flyBuyCarColorAdapter
                    flyBuyCarColorAdapter.submitList(carColorList)
                }

                val carTypeList = mutableListOf<FlyBuyCarTypeData>()
                val carTypes = FlyBuyCarType.values()
                carTypes.forEach {
                    carTypeList.add(FlyBuyCarTypeData(it.carIconId, it.carType))
                }

                binding.rvCarType?.apply {
                    visibility = View.VISIBLE
                    val flyBuyCarTypeAdapter = FlyBuyCarTypeAdapter()
                    adapter = flyBuyCarTypeAdapter
                    flyBuyCarTypeAdapter.submitList(carTypeList)
                }

                (binding.rvCarType.adapter as FlyBuyCarTypeAdapter).onCarTypeSelected = { carType ->
                    (binding.rvCarColor.adapter as FlyBuyCarColorAdapter).let {
                        val selectedColor = it.findSelectedCarColor()
                        showSelection(carType.carType, true, selectedColor?.carColor?.isNotEmpty() ?: false)
                    }
                }

                (binding.rvCarColor.adapter as FlyBuyCarColorAdapter).onCarColorSelected = { carColor ->
                    (binding.rvCarType.adapter as FlyBuyCarTypeAdapter).let {
                        it.findSelectedCarType()?.carType?.let { selected ->
                            showSelection(carColor.name, false, selected.isNotEmpty())
                        }
                    }
                }
            }

            // For stores without the flag the picker rows and their label are hidden; for flagged
            // stores they stay visible.
            val visibility = if (isFlyBuyEnabledStore) View.VISIBLE else View.GONE
            binding.divider2.visibility = visibility
            binding.tvCarTypeAndColor.visibility = visibility
            binding.rvCarType.visibility = visibility
            binding.rvCarColor.visibility = visibility

            // Validity and the formatted number are ignored; only a prefill that happens before
            // any summary exists triggers a refresh.
            binding.phoneNumberEdit.setValidNumberListener { isValid, formattedPhoneNumber, isPrefillingNumber ->
                if (isPrefillingNumber && pickupSummary.isEmpty()) {
                    refreshSummary()
                }
            }

            binding.tvTimeSlot.text = getString(R.string.flybuy_pickup_time_slot, args.timeSlot)
        }

        // Every emission recomputes the summary, using the emitted store location as the first
        // candidate.
        userProfileViewModel.getPreferredData.observe(viewLifecycleOwner) {
            refreshSummary()
        }

        // Any emitted pickup status leads to confirmation; its value is not inspected.
        flyBuyViewModel.getPickupStatus.observeWithOwner(viewLifecycleOwner) {
            navigateToConfirmation()
        }

        // If the emission is not an ArrayList of update data, nothing happens. Otherwise the color
        // entry and then the type entry are appended (an empty string when nothing is selected)
        // before the whole list is sent to pickupOrder.
        userProfileViewModel.updateStatus.observeWithOwner(viewLifecycleOwner) {
            val data = it as? ArrayList<UserPreferenceUpdateData>
            data?.let { preferenceData ->
                val isFlyBuyEnabledStore = args.isFlyBuyEnabledStore
                if (isFlyBuyEnabledStore) {
                    val carTypeData = (_binding?.rvCarType?.adapter as FlyBuyCarTypeAdapter).findSelectedCarType()
                    val carType = carTypeData?.carType ?: ""
                    val carColorData = (_binding?.rvCarColor?.adapter as FlyBuyCarColorAdapter).findSelectedCarColor()
                    val carColor = carColorData?.carColor ?: ""

                    preferenceData.add(UserPreferenceUpdateData(preferenceKey = UserPreferenceKey.PICKUP_CAR_COLOR, value = carColor))
                    preferenceData.add(UserPreferenceUpdateData(preferenceKey = UserPreferenceKey.PICKUP_CAR_TYPE, value = carType))
                }
                flyBuyViewModel.pickupOrder(preferenceData)
            }
        }

        // The observer has no body; the ORDER_ALERTS subscription is requested every time the view
        // is created.
        checkoutViewModel.run {
            communicationStatus.observe(viewLifecycleOwner) {
            }
            subscribeCommunication(CommunicationInput.ORDER_ALERTS)
        }
    }

    /**
     * Forwards the incoming arguments unchanged, plus the basket id from the shared checkout view
     * model.
     */
    fun navigateToConfirmation() {
        navigateWithDirections(
            FlyBuyCheckoutFragmentDirections.actionFlyBuyCheckoutFragmentToCheckoutConfirmationFragment(
                args.orderTotalAmount,
                checkoutViewModel.basketId,
                args.from, args.paymentMethod,
                args.isMultiOrderUpdate,
                args.isAdaAccessibleLockerChecked,
            )
        )
    }

    /**
     * Sorts the given entries by key first, so the appended car color, car type and phone entries
     * always follow the sorted ones in that order. Without a view it returns before anything is
     * changed or sent.
     */
    private fun savePickupPreferences(preferences: ArrayList<UserPreferenceUpdateData>) {
        val binding = _binding ?: return
        preferences.sortWith(compareBy { it.preferenceKey })
        val isFlyBuyEnabledStore = args.isFlyBuyEnabledStore
        if (isFlyBuyEnabledStore) {
            val carTypeData = (binding.rvCarType.adapter as FlyBuyCarTypeAdapter).findSelectedCarType()
            val carType = carTypeData?.carType ?: ""
            val carColorData = (binding.rvCarColor.adapter as FlyBuyCarColorAdapter).findSelectedCarColor()
            val carColor = carColorData?.carColor ?: ""

            preferences.add(UserPreferenceUpdateData(preferenceKey = UserPreferenceKey.PICKUP_CAR_COLOR, value = carColor))
            preferences.add(UserPreferenceUpdateData(preferenceKey = UserPreferenceKey.PICKUP_CAR_TYPE, value = carType))
        }
        val phone = binding.phoneNumberEdit.phone

        preferences.add(UserPreferenceUpdateData(preferenceKey = UserPreferenceKey.PICKUP_PHONE_NUMBER, value = phone))
        userProfileViewModel.updatePreferences(preferences)
    }

    /**
     * The label is built from two spans, a prefix in S3_14 and the value in S1_14, joined by a
     * space. An empty value selects a different prefix resource and never logs analytics.
     */
    fun showSelection(carTypeOrColor: String, isFromCarType: Boolean, trackTagEvent: Boolean) {
        val binding = _binding ?: return

        val preText = if (carTypeOrColor.isNotEmpty()) R.string.flybuy_pickup_selected_text else R.string.flybuy_pickup_car_type_and_color
        val preTextFormat = getString(preText)
        val prePart = SpannableStringBuilder()
        prePart.appendStyled(TextAppearanceSpan(context, R.style.S3_14)) {
            append(preTextFormat)
        }

        prePart.append(" ")
        prePart.appendStyled(TextAppearanceSpan(context, R.style.S1_14)) {
            append(carTypeOrColor)
        }

        binding.tvCarTypeAndColor.run {
            text = prePart
            visibility = View.VISIBLE
        }

        // The click tag tells a vehicle change from a color change, and the store number is
        // zero-padded through AnalyticsHelper before logging.
        if (trackTagEvent && carTypeOrColor.isNotEmpty()) {
            val click = if (isFromCarType) "flybuy - change vehicle selection" else "flybuy - change color selection"

            val ecommerceParam = EcommerceParam(
                eventName = "order",
                checkoutId = checkoutViewModel.basketId,
                orderID = order.orderNumber(checkoutViewModel.basketId),
                clickTag = click,
                storeNum = AnalyticsHelper.padWithZero(args.storeNumber),
                catergory = "flybuy",
                clickAEM = carTypeOrColor,
                clickContext = "All set! (flybuy pickup instructions modal)",
            )
            MainActivityAnalyticsHelper.logEcommerce(ecommerceParam)
        }
    }

    /**
     * The default location is the store location from the latest preferred data, or empty. By the
     * chain below, a blank location with pickupTime "10:00" gives a summary of "10:00". If every
     * candidate is empty the summary stays empty, so a later prefill callback refreshes it again.
     */
    private fun refreshSummary(location: String = (userProfileViewModel.getPreferredData.value as UserPreferredData?)?.storeLocation ?: "") {
        val preTimeSlot = checkoutViewModel.pickupTime
        val dialCode = ""
        // The fallback is the empty string held in dialCode, which is also the final default of
        // the chain below.
        val rawPhoneNumber = user.userProfile?.deliveryAddress?.street ?: dialCode
        val rawState = user.loyaltyProfile?.address?.city ?: dialCode

        // first non-empty value of the candidates, in order
        pickupSummary = location.orDefault(preTimeSlot)
            .orDefault(rawPhoneNumber)
            .orDefault(rawState)
            .orDefault(dialCode)

        // pickupSummary is updated even when the view is gone; only the write into the field is
        // skipped.
        _binding?.phoneNumberEdit?.setText(formatSummary(pickupSummary))
    }
}
