/*
 * Shows one of two onboarding layouts and sends the user on to store search or the dashboard.
 * onViewCreated picks the layout from the flow argument. The account-created layout offers a
 * location-based path, and the other layout offers pickup, delivery and in-store buttons that each
 * open store search with a pickup flag. The location path runs through requestLocationPermission,
 * which reports an existing grant, asks with or without a rationale, or offers system settings.
 * Each result that reaches onPermissionResult ends in navigation plus an analytics event. The view
 * binding is held only between onCreateView and onDestroyView.
 */
package com.welvozo.squishedpea.onboarding.view

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.navigation.fragment.navArgs
import com.welvozo.squishedpea.NavGraphDirections
import com.welvozo.squishedpea.R
import com.welvozo.squishedpea.analytics.AnalyticsHelper
import com.welvozo.squishedpea.application.MainApplication
import com.welvozo.squishedpea.capabilities.BasePermissionFragment
import com.welvozo.squishedpea.databinding.FragmentOnboardingFindStoreBinding
import com.welvozo.squishedpea.utils.extension.navigateWithDirections
import kotlinx.coroutines.ExperimentalCoroutinesApi

@ExperimentalCoroutinesApi
class OnboardingFindStoreFragment : BasePermissionFragment() {

    /**
     * Non-null only while the view exists. It is cleared in onDestroyView so the fragment does not
     * keep the old view hierarchy once that view is torn down.
     */
    private var binding: FragmentOnboardingFindStoreBinding?= null
    private val navArgs: OnboardingFindStoreFragmentArgs by navArgs()

    /**
     * Injection runs here, before any view callback, so injected members are ready by
     * onViewCreated. The cast throws ClassCastException if the application is not a
     * MainApplication.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        (activity?.application as MainApplication).component.onBoardingComponent().create().inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        val inflated = FragmentOnboardingFindStoreBinding.inflate(inflater, container, false)
        binding = inflated
        return inflated.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Any flow other than exactly "FromOnBoardingFlow", including null, takes the else branch.
        // For example, a null flow shows the pickup, delivery and in-store layout.
        if(navArgs.flow == "FromOnBoardingFlow"){
            // The !! holds because onViewCreated runs after onCreateView, which has already set
            // the binding.
            val binding = binding!!
            binding.onboardingFindStoreCreatedAccount.apply {
                root.isVisible = true
                binding.onboardingFindStoreLayout.root.isVisible = false
                // The localized template receives firstName as its format argument.
                textTitle.text = String.format(getString(R.string.give_us_your_zip_quick),navArgs.firstName)
                btnPickYourStore.setOnClickListener {
                }
                btnFindNearMe.setOnClickListener {
                    // Starts the permission flow. Navigation happens later in onPermissionResult,
                    // or not at all if a dialog is dismissed or the settings route is taken.
                    requestLocationPermission()
                }
                btnStartShopping.setOnClickListener {
                    navigateWithDirections(NavGraphDirections.actionToDashboardFragment())
                }
            }
        }else{
            val binding = binding!!
            binding.onboardingFindStoreCreatedAccount.root.isVisible = false
            binding.onboardingFindStoreLayout.apply {
                root.isVisible = true
                btnStartShopping.setOnClickListener {
                    navigateWithDirections(NavGraphDirections.actionToDashboardFragment())
                }
                btnStartPickUp.setOnClickListener {
                    // Only pickup passes true. Delivery and in-store both pass false, so those two
                    // open store search with identical arguments.
                    navigateWithDirections(OnboardingFindStoreFragmentDirections.actionToStoreSearch(true))
                }
                btnStartDelivery.setOnClickListener {
                    navigateWithDirections(OnboardingFindStoreFragmentDirections.actionToStoreSearch(false))
                }
                btnStartInstore.setOnClickListener {
                    navigateWithDirections(OnboardingFindStoreFragmentDirections.actionToStoreSearch(false))
                }
            }
        }
    }

    /**
     * Checks three cases in order: permission already granted, a rationale due, or neither. In the
     * last case, a flag in sharedPreferences keyed by the permission name decides between a direct
     * request and a settings dialog.
     */
    fun requestLocationPermission() {
        val rationale = getString(R.string.enable_permission_rationale, getString(R.string.permission_type_location))
        permission = Manifest.permission.ACCESS_FINE_LOCATION
        if (ContextCompat.checkSelfPermission(requireContext(), permission) == PackageManager.PERMISSION_GRANTED) {
            this.onPermissionResult(true)
            // Removing the stored flag means a later read falls back to the default true. If the
            // grant is revoked later, the direct-request branch is taken again.
            sharedPreferences.edit().remove(Manifest.permission.ACCESS_FINE_LOCATION).apply()
        } else if (shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_FINE_LOCATION)) {
            AlertDialog.Builder(requireActivity()).apply {
                setMessage(rationale)
                setPositiveButton(R.string.ok_got_it) { _, _ ->
                    permissionLauncher.launch(Manifest.permission.ACCESS_FINE_LOCATION)
                }
            }.create().show()
        } else {
            // The flag defaults to true when absent, so a first request launches directly. Only a
            // stored false leads to the settings dialog.
            if (sharedPreferences.getBoolean(Manifest.permission.ACCESS_FINE_LOCATION, true)) {
                permissionLauncher.launch(Manifest.permission.ACCESS_FINE_LOCATION)
            } else {
                AlertDialog.Builder(requireActivity()).apply {
                    setMessage(R.string.enable_permission_message)
                    setTitle(rationale)
                    // The positive slot, labelled cancel, only dismisses. The settings action sits
                    // on the negative slot.
                    setPositiveButton(R.string.cancel) { dialog, _ -> dialog.dismiss() }
                    setNegativeButton(R.string.action_settings) { _, _ ->
                        // Permission was permanently denied, so send the user to the app's system settings
                        startActivity(
                            Intent(
                                Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                Uri.fromParts("package", requireContext().packageName, null)
                            )
                        )
                    }
                }.create().show()
            }
        }
    }

    /**
     * Both outcomes navigate to store search. The grant only decides the pickup flag, true when
     * granted and false when denied, and the logged analytics value matches it.
     */
    override fun onPermissionResult(granted: Boolean) {
        if (granted) {
            navigateWithDirections(
                OnboardingFindStoreFragmentDirections.actionToStoreSearch(true)
            )
            AnalyticsHelper.logLocationPermission(true)
        } else {
            navigateWithDirections(OnboardingFindStoreFragmentDirections.actionToStoreSearch(false))
            AnalyticsHelper.logLocationPermission(false)
        }
    }
    companion object {
        const val DEFAULT_FLAG = 0
    }
}
