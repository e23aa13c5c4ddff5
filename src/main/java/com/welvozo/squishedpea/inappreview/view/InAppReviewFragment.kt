/*
 * Shows the in-app review prompt as a dialog and reports its display and cancellation to
 * analytics. onAttach injects the view model factory, which the lazy view model needs before first
 * use. onCreateDialog reads the site location into the view model, logs the display, fills in the
 * texts and wires the three buttons. It also saves the display timestamp and builds the dialog.
 * onCancel logs a cancel event only if the view model records no action.
 */
package com.welvozo.squishedpea.inappreview.view

import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import app.review.InAppReviewClickListener
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.viewModels
import com.google.android.play.core.review.ReviewManager
import com.welvozo.squishedpea.R
import com.welvozo.squishedpea.application.MainApplication
import com.welvozo.squishedpea.application.di.DaggerViewModelFactory
import com.welvozo.squishedpea.databinding.DialogInAppReviewBinding
import com.welvozo.squishedpea.inappreview.viewmodel.InAppReviewViewModel
import com.welvozo.squishedpea.view.MainActivityAnalyticsHelper
import javax.inject.Inject
import kotlinx.coroutines.ExperimentalCoroutinesApi

@ExperimentalCoroutinesApi
class InAppReviewFragment : DialogFragment() {
    /**
     * The view model is created lazily on first access, which reads viewModelFactory. Any use
     * before onAttach has injected the factory fails with an uninitialized lateinit.
     */
    private val viewModel: InAppReviewViewModel by viewModels {
        viewModelFactory
    }

    public lateinit var reviewManager: ReviewManager
    // viewModelfactory is injected by dagger, marked as lateinit
    @Inject
    public lateinit var viewModelFactory: DaggerViewModelFactory

    /** The prompt's view model, as the review flow's listeners reach it. */
    @JvmName("inAppReviewViewModel")
    fun getViewModel(): InAppReviewViewModel = viewModel

    override fun onAttach(context: Context) {
        super.onAttach(context)
        ((activity?.application as MainApplication).component.inAppReviewComponent().create()).inject(this)
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        // The cancel is logged only when no other action has been recorded, so one interaction
        // does not count as both.
        if (!viewModel.isActionTaken) {
            MainActivityAnalyticsHelper.trackEvent(
                getString(R.string.analytics_category_section_name_in_app_review_prompt),
                getString(R.string.analytics_label_cancel),
                viewModel.siteLocation)
        }
    }

    override fun onCreateDialog(savedInstance: Bundle?): Dialog {
        val activity: FragmentActivity = activity ?: throw IllegalStateException(activity?.getString(R.string.fragment_not_attached_to_activity))
        val inflater = requireActivity().layoutInflater
        val binding = DialogInAppReviewBinding.inflate(inflater, null, false)
        // If the argument is missing, the site location is an empty string, and the display and
        // cancel events carry it.
        viewModel.siteLocation = arguments?.getString("siteLocation") ?: ""
        MainActivityAnalyticsHelper.trackEvent(
            getString(R.string.analytics_category_section_name_in_app_review_prompt),
            getString(R.string.analytics_label_display),
            viewModel.siteLocation)
        // The brand name fills the placeholder in the message string.
        binding.contentMessage.text = getString(R.string.in_app_review_message, getString(R.string.brand_name))
        binding.contentTitle.text = getString(R.string.in_app_review_title)
        // "No" opens the brand's feedback page, "Not now" closes the prompt (both cancel the dialog).
        binding.buttonNo.setOnClickListener(InAppReviewClickListener(this, 0))
        binding.buttonYes.setOnClickListener {
            // "Yes" passes the host activity to the view model, which launches the review flow.
            viewModel.launchReview(activity)
        }
        binding.buttonNotNow.setOnClickListener(InAppReviewClickListener(this, 1))
        // The timestamp is saved each time the dialog is created, not when a button is pressed.
        viewModel.saveTimeStamp()
        // The builder gets only the inflated layout. All buttons come from the binding, not from
        // the builder's own button methods.
        return AlertDialog.Builder(activity)
            .setView(binding.root)
            .setCancelable(false)
            .create()
    }

    companion object {
        private val defaultValue: Int = 0
    }
}
