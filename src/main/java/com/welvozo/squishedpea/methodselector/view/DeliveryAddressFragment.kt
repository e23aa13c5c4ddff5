/*
 * Shows a delivery-address form, fills it from the loyalty profile, the stored profile or a
 * service location passed in the navigation args, and sends it to DeliveryAddressViewModel. The
 * save button is enabled only when the fields are filled, have no errors and differ from the
 * stored profile. View-model LiveData (locations, reformatted-address prompt, save result,
 * per-field errors, address status) and saved-state keys are observed through helper objects built
 * from this fragment and an integer selector. Injection must finish in onAttach before any view
 * model is touched, and onViewCreated must set the adapter and visibilities before initFields
 * fills the fields. Public methods cover the later steps: checking loaded locations, showing the
 * reformatted-address sheet, submitting, and showing errors.
 */
package com.welvozo.squishedpea.methodselector.view

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ArrayAdapter
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.widget.addTextChangedListener
import androidx.fragment.app.FragmentContainerView
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.navigation.ui.setupWithNavController
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.textfield.TextInputLayout
import com.welvozo.squishedpea.GetServiceLocationsQuery
import com.welvozo.squishedpea.R
import com.welvozo.squishedpea.account.helper.MyAccountAnalyticsHelper
import com.welvozo.squishedpea.account.view.DismissClickListener
import com.welvozo.squishedpea.account.view.FieldValidationItemClickListener
import com.welvozo.squishedpea.account.view.FragmentLambdaDispatcher
import com.welvozo.squishedpea.analytics.AnalyticsHelper
import com.welvozo.squishedpea.analytics.Category
import com.welvozo.squishedpea.analytics.ScreenName
import com.welvozo.squishedpea.application.MainApplication
import com.welvozo.squishedpea.application.RemoteConfig
import com.welvozo.squishedpea.application.di.DaggerViewModelFactory
import com.welvozo.squishedpea.checkout.view.WindowInsetsPaddingListener
import com.welvozo.squishedpea.databinding.FragmentDeliveryAddressBinding
import com.welvozo.squishedpea.home.ui.MultiActionClickListener
import com.welvozo.squishedpea.methodselector.data.dataclass.ServiceLocationData
import com.welvozo.squishedpea.methodselector.viewmodel.DeliveryAddressViewModel
import com.welvozo.squishedpea.orderstatus.viewmodel.OrderStatusViewModel
import com.welvozo.squishedpea.store.viewmodel.StoreSearchViewModel
import com.welvozo.squishedpea.type.ServiceType
import com.welvozo.squishedpea.utils.extension.hideKeyboard
import com.welvozo.squishedpea.utils.extension.string
import com.welvozo.squishedpea.utils.extension.toInputString
import com.welvozo.squishedpea.utils.safeText
import com.welvozo.squishedpea.view.BaseFragment
import com.welvozo.squishedpea.view.MainActivity
import com.welvozo.squishedpea.view.viewmodel.UserViewModel
import javax.inject.Inject
import kotlinx.coroutines.ExperimentalCoroutinesApi

/**
 * Every view-model delegate below resolves lazily through viewModelFactory, so none may be read
 * before onAttach has injected it; reading one earlier throws on the uninitialized lateinit.
 */
@ExperimentalCoroutinesApi
class DeliveryAddressFragment : BaseFragment<FragmentDeliveryAddressBinding>(FragmentDeliveryAddressBinding::inflate) {

    companion object {
        /** Clears a field's error, for the field observers that hold no fragment instance. */
        fun clearFieldError(textInputLayout: TextInputLayout) {
            // Only a layout that currently shows an error is changed, so calling this on every
            // keystroke leaves fields without an error untouched.
            if (textInputLayout.error != null) textInputLayout.error = null
        }
    }

    /**
     * Injected in onAttach; all four viewModels delegates read it on first access.
     */
    @Inject
    lateinit var viewModelFactory: DaggerViewModelFactory

    /**
     * viewModels() with no owner producer stores the model with this fragment, so it lives until
     * this fragment is removed and is not shared with the activity.
     */
    val deliveryAddressViewModel by viewModels<DeliveryAddressViewModel> { viewModelFactory }

    /**
     * Supplies securedLoginStatus, which onViewCreated watches for changes after the form opens.
     */
    val userViewModel by viewModels<UserViewModel> { viewModelFactory }

    val storeSearchViewModel by viewModels<StoreSearchViewModel> { viewModelFactory }

    /**
     * In the code shown here it is read only for the basket and transaction ids of the
     * reformatted-address analytics event.
     */
    val orderStatusViewModel by viewModels<OrderStatusViewModel> { viewModelFactory }

    /**
     * source picks the visible sections and the toolbar title, isLoyaltyProfile picks the prefill
     * source and button label, and serviceLocationData overrides the address fields.
     */
    val args by navArgs<DeliveryAddressFragmentArgs>()

    /**
     * Assigned in onViewCreated before etState gets it as its adapter; reading it earlier throws.
     */
    lateinit var stateAdapter: ArrayAdapter<CharSequence>

    /**
     * featureRemoveCardMandate decides whether the card-result listener is registered;
     * brandChatUrl is passed to the reformatted-address sheet.
     */
    @Inject lateinit var remoteConfig: RemoteConfig

    override fun onAttach(context: Context) {
        super.onAttach(context)
        (requireActivity().application as MainApplication).component
            .methodSelectorComponent().create().inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The LiveData is tied to the back-stack entry's lifecycle, not the view's. While another
        // destination sits on top the entry is only CREATED, so the observer is inactive. When
        // this screen returns, the observer receives the latest LOGIN_SUCCESS value.
        findNavController().currentBackStackEntry?.let { navBackStackEntry ->
            val livedata = navBackStackEntry.savedStateHandle.getLiveData<Boolean>("LOGIN_SUCCESS")
            // getLiveData without an initial value emits nothing until some screen sets the key.
            livedata.observe(navBackStackEntry, DeliveryAddressObserver(this, 4)::invoke)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The base class inflates the binding here, so _binding is non-null only after this call;
        // the insets listener below depends on that.
        val view = super.onCreateView(inflater, container, savedInstanceState)

        // On API 30 and later, window insets are handled by a listener on the root. Older versions
        // instead set the activity window to show the keyboard and resize around it, which applies
        // to the whole window, not just this view.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.R) {
            _binding?.root?.setOnApplyWindowInsetsListener(WindowInsetsPaddingListener(this, 1))
        }
        else {
            activity?.window?.setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE or
                    WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        }

        return view
    }

    override fun onPause() {
        super.onPause()
        // Closes the soft keyboard so it does not stay open over the next screen.
        hideKeyboard()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so coming back to this screen from the back stack is counted as a
        // new screen view.
        AnalyticsHelper.trackScreenView(
            AnalyticsHelper.getPageName(ScreenName.MyAccount, Category.DeliveryAddress), fragmentName
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The form follows the sign-in it asks for (case 4 writes its result there), not the state it opens
        // with: a signed-in shopper's held LOGGED_IN would send the form home at once.
        var openingState = userViewModel.securedLoginStatus.value != null
        // When a value already exists, LiveData replays it once on observe; the flag swallows that
        // single replay and turns false, so only later changes reach selector 6.
        userViewModel.securedLoginStatus.observe(viewLifecycleOwner) { status ->
            if (openingState) openingState = false else DeliveryAddressObserver(this, 6)(status)
        }

        setupToolbar()

        // The adapter must exist before prefill writes the state with filter=false, so the
        // dropdown already has its items.
        stateAdapter = ArrayAdapter.createFromResource(requireActivity(), R.array.states, R.layout.dropdown_menu_popup_item)

        _binding?.also { binding ->
            binding.etState.setAdapter(stateAdapter)

            // The focus listener with selector 3 is attached to pcTextField.
            val bannerClick = DeliveryAddressFocusListener(3, this)
            binding.pcTextField.onFocusChangeListener = bannerClick

            // The visible sections depend on the screen that opened this one
            when(args.source) {
                "checkout registration", "checkout" -> binding.run {
                    // Both checkout sources show name and phone and hide the address block. A
                    // source matching no branch leaves every section as inflated.
                    layoutUserDetails.visibility = View.VISIBLE
                    layoutPhoneNumber.visibility = View.VISIBLE
                    layoutAddress.visibility = View.GONE
                }

                "checkout_summary", "user_account" -> binding.run {
                    // These two sources hide both titles, and only user_account keeps the
                    // instructions sections. The title set here replaces the one setupToolbar
                    // already chose.
                    tvDeliveryAddressTitle.visibility = View.GONE
                    tvDeliveryAddressMessagePickup.visibility = View.GONE
                    layoutUserDetails.visibility = View.VISIBLE
                    layoutPhoneNumber.visibility = View.VISIBLE
                    layoutAddress.visibility = View.GONE
                    layoutInstructions.visibility = if (args.source == "user_account") View.VISIBLE else View.GONE
                    layoutDeliveryInstructions.visibility = if (args.source == "user_account") View.VISIBLE else View.GONE
                    toolbar1.toolbar.title = getString(R.string.delivery_address_title)
                }

                "none" -> binding.run {
                    // Unlike the checkout branches, "none" also hides the title and the pickup
                    // message.
                    layoutUserDetails.visibility = View.VISIBLE
                    layoutAddress.visibility = View.GONE
                    layoutPhoneNumber.visibility = View.VISIBLE
                    tvDeliveryAddressTitle.visibility = View.GONE
                    tvDeliveryAddressMessagePickup.visibility = View.GONE
                }
            }

            // Runs after the visibilities are chosen; initFields may re-show the pickup message
            // based on the profile's service type.
            initFields()
        }

        // The card-status result listener is registered only while the remote flag is on.
        if (remoteConfig.featureRemoveCardMandate) {
            setFragmentResultListener("ADD_NEW_CARD_STATUS", FragmentLambdaDispatcher(this, 3))
        }

        // Registered with viewLifecycleOwner, so observers are dropped with the view and added
        // fresh on each onViewCreated, with no duplicates after returning from the back stack.
        deliveryAddressViewModel.serviceLocations.observe(viewLifecycleOwner,
            DeliveryAddressObserver(this, 0)::invoke
        )

        deliveryAddressViewModel.showReformattedAddressModal.observe(
            viewLifecycleOwner, DeliveryAddressObserver(this, 1)::invoke
        )

        deliveryAddressViewModel.saveAddress.observe(
            viewLifecycleOwner, DeliveryAddressObserver(this, 2)::invoke
        )

        findNavController().currentBackStackEntry?.savedStateHandle?.let { handle ->
            if (handle.contains(getString(R.string.cd_shoptabselected_key))) {

            }
        }

        deliveryAddressViewModel.getProfile()

        // Unlike LOGIN_SUCCESS, this key is observed with the view lifecycle, so it is watched
        // only while the view exists.
        findNavController().currentBackStackEntry?.savedStateHandle?.getLiveData<Boolean>("CART_CHANGE_CONFIRMED")
            ?.observe(viewLifecycleOwner, DeliveryAddressObserver(this, 5)::invoke)
    }

    /**
     * Watchers are attached before the prefill calls setText, so each prefilled value fires
     * afterTextChanged, and with it validateFields and ZipCodeWatcher.
     */
    fun initFields() {
        _binding?.let { binding ->
            binding.btSaveAddress.text = if (args.isLoyaltyProfile) {
                val accountProgress = deliveryAddressViewModel.loginRepository.accountProgress
                if (accountProgress != null && accountProgress.hasAddress == true) {
                    getString(R.string.button_update_address)
                } else {
                    getString(R.string.button_add_address)
                }
            } else if (isAccountSetupIncomplete()) {
                getString(R.string.button_save_and_continue)
            } else {
                getString(R.string.button_save_address)
            }

            // The opt-in views appear only for loyalty profiles; the checkbox is read only when
            // account setup is incomplete in submitAddress.
            if (args.isLoyaltyProfile) {
                binding.tvOptInMessage.visibility = View.VISIBLE
                binding.tvOptInTitle.visibility = View.VISIBLE
                binding.checkBoxOptInPhone.visibility = View.VISIBLE
            }

            // Each edit re-runs validateFields, so the button tracks every field.
            binding.etFirstName.addTextChangedListener(afterTextChanged = { validateFields() })
            binding.etLastName.addTextChangedListener(afterTextChanged = { validateFields() })
            binding.etAddressLineOne.addTextChangedListener(afterTextChanged = { validateFields() })
            binding.etAddressLineTwo.addTextChangedListener(afterTextChanged = { validateFields() })
            binding.etCity.addTextChangedListener(afterTextChanged = { validateFields() })
            // Zip, phone and instructions clear their own layout error before validating; errors
            // on the other fields are set and cleared through the view model's error observers.
            binding.etZipCode.addTextChangedListener(afterTextChanged = {
                clearFieldError(binding.layoutZipCode)
                validateFields()
            })
            // TextView calls watchers in the order they were added, so the zip error is cleared
            // and validation runs before ZipCodeWatcher sees the change.
            binding.etZipCode.addTextChangedListener(ZipCodeWatcher(this, binding))
            binding.etPhoneNumber.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

                override fun afterTextChanged(s: Editable?) {}
            })
            binding.etPhoneNumber.addTextChangedListener(afterTextChanged = {
                clearFieldError(binding.layoutPhoneNumber)
                validateFields()
            })
            // The state dropdown uses a focus listener (selector 6) and an item-click listener
            // (selector 2) that both receive the binding.
            binding.etState.onFocusChangeListener = DeliveryAddressFocusListener(6, this)
            binding.etState.setOnItemClickListener(FieldValidationItemClickListener(2, this, binding))
            binding.etDeliveryInstructions.addTextChangedListener(afterTextChanged = {
                clearFieldError(binding.layoutDeliveryInstructions)
                validateFields()
            })

            // Selectors map to fields as first name 0, last name 1, city 2, zip 3, state 4, line
            // one 5, phone 6; line two and instructions have no error observer here.
            deliveryAddressViewModel.firstNameError.observe(viewLifecycleOwner, DeliveryAddressFieldObserver(this, binding, 0)::invoke)
            deliveryAddressViewModel.lastNameError.observe(viewLifecycleOwner, DeliveryAddressFieldObserver(this, binding, 1)::invoke)
            deliveryAddressViewModel.cityError.observe(viewLifecycleOwner, DeliveryAddressFieldObserver(this, binding, 2)::invoke)
            deliveryAddressViewModel.zipCodeError.observe(viewLifecycleOwner, DeliveryAddressFieldObserver(this, binding, 3)::invoke)
            deliveryAddressViewModel.stateError.observe(viewLifecycleOwner, DeliveryAddressFieldObserver(this, binding, 4)::invoke)
            deliveryAddressViewModel.addressLineOneError.observe(viewLifecycleOwner, DeliveryAddressFieldObserver(this, binding, 5)::invoke)
            deliveryAddressViewModel.phoneNumberError.observe(viewLifecycleOwner, DeliveryAddressFieldObserver(this, binding, 6)::invoke)

            // Loyalty prefill turns null parts into empty text; the phone falls back to the
            // profile's phone when the address phone is null or empty.
            if (args.isLoyaltyProfile) {
                val address = deliveryAddressViewModel.loginRepository.loyaltyProfile?.address
                if (address != null) {
                    binding.etFirstName.setText(address.firstName ?: "")
                    binding.etLastName.setText(address.lastName ?: "")
                    binding.etCity.setText(address.city ?: "")
                    // setText with filter=false fills the dropdown without popping up a filtered
                    // list.
                    binding.etState.setText(address.state ?: "", false)
                    binding.etZipCode.setText(address.zipCode ?: "")
                    val phone = address.phone
                    binding.etPhoneNumber.setText(
                        if (phone.isNullOrEmpty()) deliveryAddressViewModel.getProfile()?.phone else phone
                    )
                    binding.etAddressLineOne.setText(address.addressLine1 ?: "")
                    binding.etAddressLineTwo.setText(address.addressLine2 ?: "")
                }
            } else {
                // First name, phone and line one are written only when non-empty, keeping any text
                // already there. The other fields are written even when the profile value is null.
                val profile = deliveryAddressViewModel.getProfile()
                if (profile != null) {
                    val firstName = profile.firstName
                    if (!firstName.isNullOrEmpty()) {
                        binding.etFirstName.setText(firstName)
                    }
                    binding.etLastName.setText(profile.lastName)
                    binding.etCity.setText(profile.city)
                    binding.etState.setText(profile.state, false)
                    binding.etZipCode.setText(profile.zipCode)
                    val phone = profile.phone
                    if (!phone.isNullOrEmpty()) {
                        binding.etPhoneNumber.setText(phone)
                    }
                    val addressLine1 = profile.addressLine1
                    if (!addressLine1.isNullOrEmpty()) {
                        binding.etAddressLineOne.setText(addressLine1)
                    }
                    binding.etAddressLineTwo.setText(profile.addressLine2)
                    binding.etDeliveryInstructions.setText(profile.deliveryInstructions)
                    // A service location passed in the args overrides the profile's address
                    // fields, except that line one keeps the profile value when the location's
                    // line one is empty.
                    val serviceLocationData = args.serviceLocationData
                    if (serviceLocationData != null) {
                        binding.tvServiceLocation.text = getString(
                            R.string.service_location_address_format,
                            serviceLocationData.addressLine1,
                            serviceLocationData.addressLine2
                        )
                        if (!serviceLocationData.addressLine1.isNullOrEmpty()) {
                            binding.etAddressLineOne.setText(serviceLocationData.addressLine1)
                        }
                        binding.etAddressLineTwo.setText(serviceLocationData.addressLine2)
                        binding.etCity.setText(serviceLocationData.city)
                        binding.etState.setText(serviceLocationData.state, false)
                        binding.etZipCode.setText(serviceLocationData.zipCode)
                    }
                    // This runs after the source-based visibilities, so a profile whose service
                    // type is not D shows the pickup message even for sources that hid it.
                    binding.tvDeliveryAddressMessagePickup.visibility =
                        if (profile.serviceType != ServiceType.D) View.VISIBLE else View.GONE
                }
            }

            binding.etState.setOnClickListener(MultiActionClickListener(24, binding, this))
            // Like the field observers, this status observer is registered only when a binding
            // exists.
            deliveryAddressViewModel.deliveryAddressStatus.observe(viewLifecycleOwner, DeliveryAddressObserver(this, 7)::invoke)
        }
    }

    fun setupToolbar() {
        // The cast requires the host to be MainActivity, or it throws.
        val appBarConfiguration = (requireActivity() as MainActivity).appBarConfiguration

        _binding?.toolbar1?.toolbar?.also { toolbar ->
            toolbar.setupWithNavController(findNavController(), appBarConfiguration)
            // user_account wins over an incomplete setup: a user_account visit with isComplete
            // false still gets the create-account title.
            toolbar.title = when {
                args.source == "user_account" -> getString(R.string.title_rfc_create_account)
                isAccountSetupIncomplete() -> getString(R.string.complete_your_account_item)
                else -> getString(R.string.title_location_my_location)
            }

            // This comes after setupWithNavController, so it replaces the navigation-up handler
            // that the setup call installed.
            toolbar.setNavigationOnClickListener(BannerClickListener(this, 1))
        }
    }

    fun isAccountSetupIncomplete(): Boolean {
        val accountProgress = deliveryAddressViewModel.loginRepository.accountProgress
        // No progress object, or isComplete true or null, counts as complete; only an explicit
        // false returns true.
        return if (accountProgress != null) {
            accountProgress.isComplete == false
        } else {
            false
        }
    }

    /** The save button's state follows the form's checks. */
    fun updateSaveButtonState() = validateFields()

    /**
     * Returns early without a binding; otherwise it recomputes the button from the current field
     * contents.
     */
    fun validateFields() {
        val binding = _binding ?: return
        // If getProfile returns null, the let yields null and null == true is false, so the button
        // stays disabled. The zip check compares against the first five characters of the stored
        // zip: "12345-6789" matches a field reading "12345".
        val isEnabled = binding.etFirstName.editableText.isNotEmpty() &&
            binding.etAddressLineOne.editableText.isNotEmpty() &&
            binding.etPhoneNumber.isValidNumber &&
            binding.layoutFirstName.error == null &&
            binding.layoutLastName.error == null &&
            binding.layoutAddressLineOne.error == null &&
            binding.layoutCity.error == null &&
            binding.layoutZipCode.error == null &&
            binding.layoutState.error == null &&
            binding.layoutPhoneNumber.error == null &&
            binding.layoutAddressLineTwo.error == null &&
            binding.layoutDeliveryInstructions.error == null &&
            deliveryAddressViewModel.getProfile()?.let { profile ->
                // Editing her address saves only what differs from the stored profile; the location the delivery zip
                // search found (args.serviceLocationData) is hers to choose with the address as shown
                _binding?.let { current ->
                    !(args.serviceLocationData == null && current.etFirstName.string() == (profile.firstName ?: "") &&
                        current.etLastName.string() == (profile.lastName ?: "") &&
                        current.etAddressLineOne.string() == (profile.addressLine1 ?: "") &&
                        current.etAddressLineTwo.string() == (profile.addressLine2 ?: "") &&
                        current.etCity.string() == (profile.city ?: "") &&
                        current.etState.string() == (profile.state ?: "") &&
                        current.etZipCode.string() == (profile.zipCode ?: "").take(5) &&
                        current.etPhoneNumber.getFullPhoneNumber() == (profile.phone ?: "") &&
                        current.etDeliveryInstructions.string() == (profile.deliveryInstructions ?: ""))
                }
            } == true

        binding.btSaveAddress.isEnabled = isEnabled
        // The listener is attached even while disabled; a disabled button does not deliver clicks.
        binding.btSaveAddress.setOnClickListener(BannerClickListener(this, 0))
    }

    /**
     * The loaded locations decide whether the typed city is accepted before the address goes to
     * checkAddress.
     */
    fun onServiceLocationsLoaded(serviceLocationData: ServiceLocationData, serviceLocations: List<GetServiceLocationsQuery.Location?>) {
        val binding = _binding ?: return
        // Clears the loading flag before anything can return below.
        deliveryAddressViewModel.isServiceLocationLoading = false

        binding.run {
            progressBarLayout.progressBar.visibility = View.VISIBLE
            val zipCode = serviceLocationData.zipCode ?: ""
            // Writing the zip fires the zip watchers, which revalidate the form.
            etZipCode.setText(zipCode)

            if (serviceLocations.isEmpty()) {
                // With no locations, the typed city is compared to the location's city ignoring
                // case: "austin" matches "Austin".
                if (etCity.text.toInputString().equals(serviceLocationData.city, ignoreCase = true)) {
                    deliveryAddressViewModel.checkAddress(serviceLocationData)
                } else {
                    btSaveAddress.isEnabled = false
                    showFieldError(
                        layoutCity,
                        getString(R.string.error_invalid_delivery_city)
                    )
                }
            } else {
                val city = _binding?.etCity?.editableText?.toInputString()
                // With locations, the match is exact and case-sensitive: "austin" does not match a
                // location city "Austin". Null entries never match a non-null city.
                val isCityIdValid = serviceLocations.any { serviceLocation ->
                    serviceLocation?.location?.city == city
                }
                if (isCityIdValid) {
                    deliveryAddressViewModel.checkAddress(serviceLocationData)
                } else {
                    _binding?.layoutCity?.let { tilCity ->
                        btSaveAddress.isEnabled = false
                        showFieldError(
                            tilCity,
                            getString(R.string.error_invalid_delivery_city)
                        )
                    }
                }
            }
        }
    }

    /**
     * The cast requires the host to be MainActivity to show the toast.
     */
    fun showAddressToast(isSuccess: Boolean) {
        val message = if (isSuccess) {
            getString(R.string.your_delivery_address_has_been_saved)
        } else {
            getString(R.string.error_your_delivery_address_wasnt_saved)
        }
        (requireActivity() as MainActivity).showToast(message)
    }

    @Suppress("SameParameterValue")
    fun showErrorDialog(@StringRes titleResourceId: Int, errorMessage: String?) {
        // Hides the progress bar first so the dialog is not shown over a spinner.
        setProgressVisible(false)

        val builder = AlertDialog.Builder(requireActivity())
        builder.setMessage(errorMessage)
        builder.setTitle(titleResourceId)
        builder.setPositiveButton(R.string.dialog_positive_button, DismissClickListener(24))
        val alert = builder.create()
        alert.show()
    }

    /**
     * Present error snackbar
     */
    fun showErrorSnackbar(errorMessage: String?) {
        setProgressVisible(false)

        // The anchor is looked up in the activity. Snackbar.make picks a parent from that anchor,
        // and the CoordinatorLayout.LayoutParams cast holds only when the chosen parent is a
        // CoordinatorLayout.
        val errorSnackbar = requireActivity().findViewById<View>(R.id.fragment_add_credit_card_holder) as FragmentContainerView
        val snackbar = Snackbar.make(errorSnackbar, errorMessage.orEmpty(), Snackbar.LENGTH_SHORT)

        val snackbarLayout = snackbar.view
        val layoutParams = snackbarLayout.layoutParams as CoordinatorLayout.LayoutParams
        layoutParams.gravity = Gravity.TOP
        val tv = TypedValue()

        // Resolves the theme's action bar size in pixels, falling back to 0 when the attribute is
        // missing; for example, 56dp at density 3 gives a top margin of 168px.
        val actionBarHeight = if (requireActivity().theme.resolveAttribute(android.R.attr.actionBarSize, tv, true)) {
            TypedValue.complexToDimensionPixelSize(tv.data, resources.displayMetrics)
        }
        else {
            0
        }

        layoutParams.topMargin = actionBarHeight
        snackbarLayout.layoutParams = layoutParams
        snackbar.show()
    }

    fun showFieldError(textInputLayout: TextInputLayout, errorMessage: String?) {
        // Every field error also hides the progress bar, ending any pending spinner.
        setProgressVisible(false)
        textInputLayout.error = errorMessage
    }


    fun clearFieldError(textInputLayout: TextInputLayout) {
        if (textInputLayout.error != null) textInputLayout.error = null
    }

    fun showUpdateResultDialog(result: String?) {
        // Any other code is appended to the provider error text: "TIMEOUT" gives "<error text>:
        // TIMEOUT", and a null result prints "null".
        val message = if (result == "UPDATE_DELIVERY_ADDRESS_SUCCESS") {
            getString(R.string.ga_delivery_address_creation_success_popup_message)
        } else {
            "${getString(R.string.error_provider)}: $result"
        }

        // The chosen message is only reported as a popup analytics event.
        MyAccountAnalyticsHelper.trackPopupEvent(
            getString(R.string.ga_my_account_location_myaccount),
            getString(R.string.ga_failed_to_update_location),
            message,
            AnalyticsHelper.getPageName(ScreenName.MyAccount, Category.DeliveryAddress)
        )
    }

    /**
     * Submits the form after writing in the street and zip that the address check corrected; with
     * [showCorrectAddressPrompt] the reformatted-address sheet asks the shopper instead.
     */
    fun submitAddressWithDefaults(
        updatedStreet: String? = null,
        updatedZip: String? = null,
        showCorrectAddressPrompt: Boolean = false
    ) {
        // Only non-empty corrections overwrite the fields. Each setText fires the watchers, so the
        // form is revalidated before it is submitted.
        _binding?.let { binding ->
            if (!updatedStreet.isNullOrEmpty()) binding.etAddressLineOne.setText(updatedStreet)
            if (!updatedZip.isNullOrEmpty()) binding.etZipCode.setText(updatedZip)
        }
        if (showCorrectAddressPrompt) showReformattedAddressSheet() else submitAddress(false)
    }

    fun setProgressVisible(isVisible: Boolean) {
        // Without a binding the call does nothing.
        _binding?.progressBarLayout?.progressBar?.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    /**
     * Empty arguments fall back to the current line-one and zip fields for the sheet's display.
     * The click listener still receives the arguments as passed, including empty ones.
     */
    fun showReformattedAddressSheet(street_address_1: String = "", pinCode: String = "", hasAddAddressFlow: Boolean = false) {
        val sheet = ReformattedAddressBottomSheetFragment()
        sheet.arguments = Bundle().also { bundle ->
            val address = street_address_1.ifEmpty { _binding?.etAddressLineOne?.editableText.toInputString() }
            bundle.putString("reformattedAddress", address)
            bundle.putString("deliveryCity", _binding?.etCity?.editableText.toInputString())
            bundle.putString("deliveryState", _binding?.etState?.editableText.toInputString())
            bundle.putString("deliveryPinCode", pinCode.ifEmpty { safeText(_binding?.etZipCode?.text) })
            bundle.putString("chatUrl", remoteConfig.brandChatUrl)
        }

        // show commits asynchronously, so the listener assigned next is in place before the sheet
        // is created.
        sheet.show(parentFragmentManager, fragmentName)
        sheet.buttonClickListener = DialogButtonClickListener(
            this,
            street_address_1,
            pinCode,
            hasAddAddressFlow
        )

        val type = "delivery address reformatted impression"

        // A missing basket id becomes an empty string in the analytics event.
        val event = AnalyticsHelper.Ecommerce(
            action = type,
            basketId = orderStatusViewModel.orderLiveData.basketId ?: "",
            contentType = "modal",
            siteLocation = "Delivery Address - Reformatted Delivery Address (modal)",
            transactionId = orderStatusViewModel.orderLiveData.getTransactionId(),
            type = "order"
        )

        AnalyticsHelper.trackEvent(
            mapOf(
                "content_type" to event.contentType,
                "basket_id" to event.basketId,
                "transaction_id" to event.transactionId,
                "action" to type,
                "type" to event.type,
                "site_location" to event.siteLocation
            ),
            emptyList<Any>(),
            "ecommerce"
        )
    }

    /**
     * Incomplete account setup saves the address without delivery instructions and, if the box is
     * checked, also opts the phone in. Otherwise the full address, with instructions, goes through
     * checkDeliveryAddress.
     */
    fun submitAddress(hasAddAddressFlow: Boolean) {
        val binding = _binding ?: return
        val zipCode = safeText(binding.etZipCode.text)
        val isLoginNotComplete = isAccountSetupIncomplete()

        when {
            isLoginNotComplete -> {
                deliveryAddressViewModel.saveLineDivideAddress(
                    binding.etFirstName.editableText.toInputString(),
                    binding.etLastName.editableText.toInputString(),
                    binding.etAddressLineOne.editableText.toInputString(),
                    binding.etAddressLineTwo.editableText?.toInputString(),
                    binding.etCity.editableText.toInputString(),
                    binding.etState.editableText.toInputString(),
                    zipCode,
                    binding.etPhoneNumber.getFullPhoneNumber(),
                    hasAddAddressFlow
                )
                if (binding.checkBoxOptInPhone.isChecked) {
                    // The opt-in call is issued right after the save call and does not wait for
                    // its result.
                    deliveryAddressViewModel.optInPhone(binding.etPhoneNumber.getFullPhoneNumber())
                }
            }
            else -> {
                deliveryAddressViewModel.checkDeliveryAddress(
                    binding.etFirstName.editableText.toInputString(),
                    binding.etLastName.editableText.toInputString(),
                    binding.etAddressLineOne.editableText.toInputString(),
                    binding.etAddressLineTwo.editableText?.toInputString(),
                    binding.etCity.editableText.toInputString(),
                    binding.etState.editableText.toInputString(),
                    zipCode,
                    binding.etPhoneNumber.getFullPhoneNumber(),
                    binding.etDeliveryInstructions.editableText.toInputString(),
                    hasAddAddressFlow
                )
            }
        }
    }

    /**
     * Raises the zip-confirmation flag, then requests service locations for the zip field's
     * current text.
     */
    fun confirmPinCode() {
        deliveryAddressViewModel.isConfirmingZipCode = true
        deliveryAddressViewModel.getServiceLocations(
            safeText(_binding?.etZipCode?.text)
        )
    }
}
