/*
 * Shows a three-page onboarding pager inside a bottom sheet that opens fully expanded and cannot
 * be cancelled by the user. The view is built in onCreateView. onViewCreated then wires the pager
 * adapter, the tab mediator, the page-change callback and the button listeners, in that order.
 * Page changes update currentPage and then updateButtonVisibility, which swaps the next and finish
 * buttons on the last page. binding lives only between onCreateView and onDestroyView, so every
 * binding use is null-guarded.
 */
package com.welvozo.squishedpea.rewards.view

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.viewpager2.widget.ViewPager2
import app.dialog.ListenerAdapter
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.welvozo.squishedpea.R
import com.welvozo.squishedpea.checkout.view.KeyboardCallback
import com.welvozo.squishedpea.databinding.OnboardingBottomsheetBinding
import com.welvozo.squishedpea.home.viewmodel.HomeViewModel
import com.welvozo.squishedpea.rewards.view.adapter.WalletOnboardingViewPagerAdapter
import com.welvozo.squishedpea.rewards.viewmodel.RewardsCardViewModel
import com.welvozo.squishedpea.utils.AccessibilityHelper

/**
 * Three-page onboarding pager in a bottom sheet. Dismissal is blocked, so only the sheet's own
 * buttons close it. The constructor's values have defaults, so the framework can make the sheet
 * again (rotation, process restore); a sheet made so reads the view models from the rewards card
 * screen that shows it.
 */
class WalletOnboardingLandingBottomSheetFragment (

    private val showSignUpLabel: Boolean = false,
    private val viewModelHome: HomeViewModel? = null,
    private val viewModel: RewardsCardViewModel? = null,

) : BottomSheetDialogFragment() {

    var cancelListeners: CancelListeners? = null
    /**
     * Non-null only between onCreateView and onDestroyView.
     */
    var binding : OnboardingBottomsheetBinding? = null

    /**
     * Assigned only in onViewCreated when binding is present. Reading viewPager before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mViewPager: ViewPager2
    /**
     * Sets the adapter's page count and the range that PageChangeCallback accepts.
     */
    val pageCount = 3
    var currentPage = defaultPage

    /** The binding, under the name the sheet's tab callbacks read it by. */
    val _binding: OnboardingBottomsheetBinding?
        get() = binding

    /** Describes the tab at [position] for screen readers, as the tab mediator asks for each tab. */
    fun configureTab(position: Int, tabLayout: TabLayout) = setPageContentDescription(position, tabLayout)

    /** The pager's adapter, once the pages are set up. */
    var pageAdapter: WalletOnboardingViewPagerAdapter? = null

    // The pager and the constructor's values, under the names the sheet's buttons read them by.
    val viewPager: ViewPager2
        get() = mViewPager
    /**
     * Without a constructor value, this reads from the parent fragment. It throws if there is no
     * parent or the parent is not a RewardsCardFragment.
     */
    val rewardsCardViewModel: RewardsCardViewModel
        get() = viewModel ?: (requireParentFragment() as RewardsCardFragment).rewardsCardViewModel
    /**
     * Same fallback as above, and it forces the parent's lazy home view model.
     */
    val homeViewModel: HomeViewModel
        get() = viewModelHome ?: (requireParentFragment() as RewardsCardFragment).homeViewModelLazy.value

    /** With no payment method yet, finishing the sheet goes on to add one. */
    val isAddPaymentFlow: Boolean
        get() = showSignUpLabel

    /**
     * defaultPage both seeds currentPage and serves as the fallback for positions outside the
     * pager's range.
     */
    companion object {
        const val defaultPage = 0
    }

    /**
     * Keeps currentPage, the buttons and the tab description in step with the pager.
     */
    private class PageChangeCallback(
        private val fragment: WalletOnboardingLandingBottomSheetFragment
    ) : ViewPager2.OnPageChangeCallback() {

        override fun onPageSelected(position: Int) {
            // A position outside 0..2 resets button state to page 0, but the description still
            // uses the raw position.
            if (position in 0 until fragment.pageCount) {
                fragment.currentPage = position
                fragment.updateButtonVisibility()
            } else {
                fragment.currentPage = defaultPage
                fragment.updateButtonVisibility()
            }
            fragment.binding?.tabLayout?.let {
                fragment.setPageContentDescription(position = position, tabLayout = it)
            }
        }
    }

    /**
     * Held in a field so one instance is registered with the pager.
     */
    private val pageChangeCallback = PageChangeCallback(fragment = this)

    fun setPageContentDescription(
        position: Int,
        tabLayout: TabLayout
    ) {
        // Pages 0 to 2 get fixed text. Any other position uses the live tab count, so position 4
        // with 5 tabs reads "Page 5 of 5".
        val messageContentDescription = when (position) {
            0 -> "Page 1 of 3"
            1 -> "Page 2 of 3"
            2 -> "Page 3 of 3"
            else -> "Page ${position + 1} of ${binding?.tabLayout?.tabCount.toString()}"
        }
        tabLayout.contentDescription = messageContentDescription
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The dialog from the superclass is cast to BottomSheetDialog to change its cancel
        // behaviour.
        val dialogBottomSheet: BottomSheetDialog =
            super.onCreateDialog(savedInstanceState) as BottomSheetDialog

        // This is created to prevent the outside click event on Bottom Sheet
        dialogBottomSheet.setCancelable(false)
        // setCancelable(false) also stops back-press dismissal, so only the sheet's buttons close
        // it.
        dialogBottomSheet.setCanceledOnTouchOutside(false)

        return dialogBottomSheet
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToParent is false because the framework adds the returned root itself.
        val binding = OnboardingBottomsheetBinding.inflate(inflater, container, false)
        this.binding = binding
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // After this, binding-based code such as updateButtonVisibility and the page callback does
        // nothing.
        this.binding = null
    }

    override fun onStart() {
        super.onStart()

        // Returns early if the dialog is missing or is not a bottom sheet.
        val bottomSheetDialog = dialog as? BottomSheetDialog ?: return
        val behavior = bottomSheetDialog.behavior ?: return
        // The sheet is non-hideable and expanded, so it opens at full height and cannot be dragged
        // shut.
        behavior.isHideable = false
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
    }

    /**
     * Declared here for whoever sets cancelListeners.
     */
    interface CancelListeners {
        fun onCancel()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val layoutBinding = binding
        if (layoutBinding != null) {
            // When binding is null, this block is skipped and mViewPager stays uninitialized.
            mViewPager = layoutBinding.viewPager

            // The adapter gets this fragment and pageCount pages.
            val adapter = WalletOnboardingViewPagerAdapter(this).apply {
                totalPages = pageCount
            }
            mViewPager.adapter = adapter
            pageAdapter = adapter
            mViewPager.isUserInputEnabled = true

            val tabConfigurationListener =  ListenerAdapter(5, this)
            // attach builds one tab per adapter page and keeps the tab selection in sync with the
            // pager. The mediator asks the listener to configure each tab.
            TabLayoutMediator(layoutBinding .tabLayout, mViewPager, tabConfigurationListener ).attach()

            // Registered after the mediator attaches, so page selections update currentPage and
            // the buttons.
            mViewPager.registerOnPageChangeCallback(pageChangeCallback)
        }

        val clickBinding = binding
        if (clickBinding != null) {
            ViewCompat.setAccessibilityDelegate(clickBinding.imgClose, AccessibilityHelper.setViewAccessibilityDelegate(true))
            // The same listener class is built with index 0, 1 and 2 for the close, next and
            // payment-method buttons.
            clickBinding.imgClose.setOnClickListener(WalletOnboardingClickListener(this, 0))
            val nextClickListener= WalletOnboardingClickListener(this, 1)
            clickBinding.btnNextOnboard.setOnClickListener(nextClickListener)
            val navigateClickListener= WalletOnboardingClickListener(this, 2)
            clickBinding.btnNavigatePaymentMethod.setOnClickListener(navigateClickListener)
        }

        val tabBinding = binding
        if (tabBinding != null) {

            // Tab indicators ignore touches and are hidden from accessibility services
            val tabLayout = tabBinding.tabLayout
            val tabCount = tabLayout?.tabCount
            if (tabCount != null) {
                for (i in 0 until tabCount) {
                    // Tab i is read as the i-th child of the TabLayout's first child. If that
                    // child is not a ViewGroup, nothing changes.
                    val tabView = (tabLayout.getChildAt(0) as? ViewGroup)?.getChildAt(i)
                    tabView?.apply {
                        setOnTouchListener(KeyboardCallback(2))
                        setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO)
                    }
                }
            }
        }
    }

    /**
     * On page 2, the last page, only the payment-method button shows. On earlier pages only next
     * shows, and the hidden button's text is set from showSignUpLabel, ready for the last page.
     * Example: on page 1 with showSignUpLabel true, next is visible and the hidden button reads
     * signup_now.
     */
    fun updateButtonVisibility() {

        val binding = binding
        if (binding != null) {

            val position = currentPage
            val next = binding.btnNextOnboard
            val done = binding.btnNavigatePaymentMethod
            // Page 2 is fixed here rather than read from pageCount.
            if (position == 2) {
                next.visibility = View.GONE
                done.visibility = View.VISIBLE
            }
            else {
                next.visibility = View.VISIBLE
                done.visibility = View.GONE

                if(showSignUpLabel) {
                    done.text = getString(R.string.signup_now)
                }
                else {
                    done.text = getString(R.string.rewards_done)
                }
            }
        }
    }
}
