/*
 * Builds the shop screen. Dependencies are injected in onAttach, which must run before
 * onViewCreated reads any of the lateinit fields. onViewCreated then wires up a two-column grid of
 * aisles and a horizontal collections list. It fills the method-selection widgets each time the
 * serviceLocation refresh flow reports a location, and sets up the search bar from a remote-config
 * flag. Last, it asks ShopViewModel to fetch aisles and collections and observes their state
 * through the view lifecycle. Click and observer logic goes to ShopFragmentActionHandler,
 * ShopFragmentUiHandler and ShopMenuClickListener instances, each built with this fragment and an
 * integer index.
 */
package com.welvozo.squishedpea.shop.view

import android.content.Context
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.welvozo.squishedpea.R
import com.welvozo.squishedpea.analytics.AnalyticsCallbacks
import com.welvozo.squishedpea.analytics.AnalyticsHelper
import com.welvozo.squishedpea.application.MainApplication
import com.welvozo.squishedpea.application.RemoteConfig
import com.welvozo.squishedpea.application.di.DaggerViewModelFactory
import com.welvozo.squishedpea.application.network.MyException
import com.welvozo.squishedpea.databinding.FragmentShopBinding
import com.welvozo.squishedpea.methodselector.OrtecZipUtility
import com.welvozo.squishedpea.methodselector.helper.ServiceLocation
import com.welvozo.squishedpea.methodselector.viewmodel.MethodSelectorViewModel
import com.welvozo.squishedpea.shop.view.adapter.CollectionAdapter
import com.welvozo.squishedpea.shop.view.adapter.ShopAdapter
import com.welvozo.squishedpea.shop.viewmodel.ShopViewModel
import com.welvozo.squishedpea.utils.MemStore
import com.welvozo.squishedpea.utils.Utility
import com.welvozo.squishedpea.view.BaseFragment
import com.welvozo.squishedpea.view.MainActivity
import javax.inject.Inject
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.launch

/**
 * The class-level opt-in covers every coroutine call made inside the fragment.
 */
@ExperimentalCoroutinesApi
class ShopFragment : BaseFragment<FragmentShopBinding>(FragmentShopBinding::inflate) {

    @Inject
    lateinit var viewModelFactory: DaggerViewModelFactory

    @Inject
    lateinit var remoteConfig: RemoteConfig

    @Inject
    lateinit var shopAdapter: ShopAdapter

    @Inject
    lateinit var collectionAdapter: CollectionAdapter

    @Inject
    lateinit var memStore: MemStore

    @Inject
    lateinit var ortecZipUtility: OrtecZipUtility

    /**
     * The viewModels delegate is created with the fragment but only builds the view model on first
     * access to value, and the view model is scoped to this fragment. Its factory comes from a
     * ShopFragmentActionHandler with index 0, while the method selector's delegate uses index 1.
     */
    val shopViewModelLazy =
        viewModels<ShopViewModel>(
            factoryProducer = ShopFragmentActionHandler(this, 0))

    /**
     * Shared by both method-selection widgets. Blank fields are swapped for defaults before
     * logging: for example, an empty siteLocation is logged as "Shop", an empty type as the
     * client-generated link type string, and an empty linkUrl as the n/a string.
     */
    val methodSelectorClickEventCallback = object : AnalyticsCallbacks.ClickEventCallback {
        override fun onClickEvent(
            linkText: String,
            linkAction: String,
            siteLocation: String,
            result: String,
            linkUrl: String,
            type: String
        ) {
            AnalyticsHelper.logClick(
                action = linkAction,
                linkText = linkText,
                type = type.ifEmpty { getString(R.string.link_type_clientgenerated) },
                result = result,
                siteLocation = siteLocation.ifEmpty { "Shop" },
                linkUrl = linkUrl.ifEmpty { getString(R.string.na) }
            )
        }
    }

    val methodSelectorViewModelLazy =
        viewModels<MethodSelectorViewModel>(
            factoryProducer = ShopFragmentActionHandler(this, 1))

    /**
     * Each read goes through the same lazy delegate, so every access returns the one
     * fragment-scoped instance.
     */
    val methodSelectorViewModel: MethodSelectorViewModel
        get() = methodSelectorViewModelLazy.value

    @Inject
    lateinit var serviceLocation: ServiceLocation

    // Hides the progress bar; a true flag hides the collections list and its title.
    fun setCollectionsVisible(isVisible: Boolean) {
        // The binding is null before the view is created and after it is destroyed, so the call
        // does nothing then. The progress bar is hidden in both branches.
        _binding?.let {
            it.shopAisleProgressbar.visibility = View.GONE
            val collectionsTitle = it.tvCollectionsTitle
            val collectionsList = it.listShopCollections
            if (isVisible) {
                collectionsList.visibility = View.GONE
                collectionsTitle.visibility = View.GONE
            } else {
                collectionsList.visibility = View.VISIBLE
                collectionsTitle.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Each safe call makes this a no-op when no view exists.
     */
    fun showContent() {
        _binding?.shopAisleProgressbar?.visibility = View.GONE
        _binding?.listShopAisles?.visibility = View.VISIBLE
        _binding?.tvAislesTitle?.visibility = View.VISIBLE
    }

    override fun onAttach(context: Context) {
        // Injection follows super.onAttach so the fields are set before any view callback runs.
        super.onAttach(context)
        (activity?.application as MainApplication).component.shopComponent().create()
            .inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = super.onCreateView(inflater, container, savedInstanceState)
        // The host must be MainActivity, otherwise this cast throws ClassCastException.
        val mainActivity = activity as MainActivity
        mainActivity.getAppBarConfiguration()
        return view
    }
    

    override fun onPause() {
        super.onPause()
        // The shared static sInstance is cleared every time the fragment pauses.
        MyException.sInstance = null
    }

    override fun onResume() {
        super.onResume()
        // Logged on every resume, so returning to this screen from another one logs a new screen
        // view.
        AnalyticsHelper.logScreenView(screenName = "Shop", screenClass = fragmentName)
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        // The header uses index 0. The shop icon, the action text and the action layout use
        // indices 1, 2 and 3 below.
        _binding?.ivShopHeader?.setOnClickListener(ShopMenuClickListener(this, 0))

        val myTheme = ContextCompat.getColor(requireContext(), R.color.pw_selector_theme)
        _binding?.ivShopIcon?.setColorFilter(myTheme)
        // A new MyException instance is observed with the view lifecycle owner, so the observer is
        // dropped when the view is destroyed.
        MyException().observe(viewLifecycleOwner, ShopFragmentUiHandler(this, 3)::invoke)
        _binding?.listShopAisles?.layoutManager = GridLayoutManager(requireActivity(), 2)
        _binding?.listShopAisles?.adapter = shopAdapter
        _binding?.listShopAisles?.addItemDecoration(object : RecyclerView.ItemDecoration() {
            // Alternates the side spacing between the two grid columns.
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                super.getItemOffsets(outRect, view, parent, state)

                // An even adapter position is the left column. Positions 0 and 2 get pw_three on
                // the left and pw_eleven on the right, and position 1 gets the mirror. A view with
                // no position (-1) gives -1 % 2 == -1 and takes the else branch. getDimension
                // returns float pixels, which toInt truncates.
                if (parent.getChildAdapterPosition(view) % 2 == 0) {
                    outRect.left =
                        resources.getDimension(R.dimen.pw_three).toInt()
                    outRect.right =
                        resources.getDimension(R.dimen.pw_eleven).toInt()
                } else {
                    outRect.left =
                        resources.getDimension(R.dimen.pw_eleven).toInt()
                    outRect.right =
                        resources.getDimension(R.dimen.pw_three).toInt()
                }
            }
        })

        // Collections scroll sideways in normal order (reverseLayout false).
        _binding?.listShopCollections?.layoutManager =
            LinearLayoutManager(requireActivity(), LinearLayoutManager.HORIZONTAL, false)
        // The click listener is assigned before the adapter is attached to the list.
        collectionAdapter.onItemClickListener = ShopFragmentUiHandler(this, 0)
        _binding?.listShopCollections?.adapter = collectionAdapter

        _binding?.let {
            // The two method-selection widgets get separate handlers, indices 2 and 3.
            it.methodSelection.methodSelectionTryPickUpDeliveryClick = ShopFragmentActionHandler(this, 2)
            it.methodSelectionBrowsing.methodSelectionTryPickUpDeliveryClick = ShopFragmentActionHandler(this, 3)
            it.methodSelection.setCurrentFragment(fragmentName)
            it.methodSelectionBrowsing.setCurrentFragment(fragmentName)
        }

        // Collection runs in the view lifecycle scope, so it is cancelled when the view is
        // destroyed. An emission of false is ignored, which leaves the widgets as they were.
        viewLifecycleOwner.lifecycleScope.launch {
            serviceLocation.refreshCompleted.collect { isLocationAvailable ->
                if (isLocationAvailable) {
                    with(serviceLocation) {
                        _binding?.let {
                            val methodSelectionModel = userServicePreference
                            val methodButton = it.methodSelectionBrowsing
                            val methodSelectionButton = it.methodSelection
                            // A logged-in user gets the full selector with method, address, time,
                            // tab and zip settings. Otherwise only the browsing widget's address
                            // is set.
                            if (Utility.isUserLoggedIn) {
                                methodSelectionButton.apply {
                                    setMethod(
                                        methodSelectionModel.serviceType,
                                        store.isPickupAvailable,
                                        store.isDeliveryAvailable
                                    )
                                    setMethodAddress(methodSelectionModel.address.orEmpty())
                                    methodTime = methodSelectionModel.time.orEmpty()
                                    setCurrentTab(getString(R.string.tab_groceries))
                                    // Stores "ORTEC_STORE_SEARCH" under the location_search string
                                    // key each time a logged-in refresh arrives.
                                    memStore.put(getString(R.string.location_search), "ORTEC_STORE_SEARCH")
                                    // A missing zip becomes an empty string, and zipSearchEnabled
                                    // simply mirrors what isOrtecZip returns for that value.
                                    val isValidOrtecZip =
                                        ortecZipUtility.isOrtecZip(methodSelectionModel.serviceLocationData?.zipCode ?: "")
                                    zipCode = methodSelectionModel.serviceLocationData?.zipCode ?: ""
                                    zipSearchEnabled = isValidOrtecZip
                                }
                            } else {
                                methodButton.setMethodAddress(methodSelectionModel.address.orEmpty())
                            }
                            // Both widgets get the same callback on every emission, whether or not
                            // the user is logged in.
                            methodSelectionButton.onMethodSelectorClickEvent =
                                methodSelectorClickEventCallback
                            methodButton.onMethodSelectorClickEvent =
                                methodSelectorClickEventCallback
                            methodSelectionButton.sourceFragmentName = fragmentName
                            methodSelectionButton.updateDividerVisibility()
                            methodButton.refresh()
                        }
                    }
                }
            }
        }

        _binding?.let {
            val special_feature = remoteConfig.featureScanAndSave
            val searchbar = it.searchBar
            // The hint and button are replaced only when the flag is on, so the search bar keeps
            // its own defaults otherwise. The click listener below is set in both cases.
            if (special_feature) {
                searchbar.setSearchBarHint(
                    getString(
                        R.string.search_pea_plus
                    )
                )
                searchbar.setSearchBarButton(
                    R.drawable.ic_icon_pea_plus
                )
            }
            searchbar.setOnViewClickListener(ShopFragmentUiHandler(this, 2))
            it.ivShopIcon.setOnClickListener(
                ShopMenuClickListener(
                    this,
                    1
                )
            )
        }

        // Runs every time the view is created, so coming back to this fragment from the back stack
        // fetches the aisles again.
        shopViewModelLazy.value.fetchShopAisles()

        shopViewModelLazy.value.shopAislesState.observe(viewLifecycleOwner, ShopFragmentUiHandler(this, 4)::invoke)

        
        shopViewModelLazy.value.fetchCollections()
        // Collections follow the same fetch-then-observe order as aisles, with handler index 5.
        shopViewModelLazy.value.collectionsState.observe(viewLifecycleOwner, ShopFragmentUiHandler(this, 5)::invoke)

        _binding?.tvShopAction?.setOnClickListener(ShopMenuClickListener(this, 2))

        // One-off shop events go to the handler with index 6.
        shopViewModelLazy.value.shopEvent.observe(viewLifecycleOwner, ShopFragmentUiHandler(this, 6)::invoke)

        _binding?.layoutShopAction?.setOnClickListener(ShopMenuClickListener(this, 3))

        // Category clicks in the aisle grid go to the handler with index 7.
        shopAdapter.onCategoryClick = ShopFragmentUiHandler(this, 7)
    }

    companion object {
        const val DEFAULT_ZERO: Int = 0
    }
}
