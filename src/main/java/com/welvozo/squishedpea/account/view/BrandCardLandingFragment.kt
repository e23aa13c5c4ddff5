/*
 * Shows the brand card landing screen and keeps it behind a login check. Injection in onAttach
 * supplies the factory that the lazily built UserViewModel needs. onCreate listens on the current
 * back stack entry's saved state for a login result. onViewCreated sends the user to login or back
 * home based on loggedInStatus, then sets up the toolbar and the two button listeners.
 */
package com.welvozo.squishedpea.account.view

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.navigation.ui.setupWithNavController
import com.welvozo.squishedpea.R
import com.welvozo.squishedpea.application.MainApplication
import com.welvozo.squishedpea.application.di.DaggerViewModelFactory
import com.welvozo.squishedpea.databinding.FragmentBrandCardLandingBinding
import com.welvozo.squishedpea.view.BaseFragment
import com.welvozo.squishedpea.view.MainActivity
import com.welvozo.squishedpea.view.viewmodel.SecuredLoginStatus
import com.welvozo.squishedpea.view.viewmodel.UserViewModel
import kotlinx.coroutines.ExperimentalCoroutinesApi
import android.content.Context
import javax.inject.Inject

@ExperimentalCoroutinesApi
class BrandCardLandingFragment : BaseFragment<FragmentBrandCardLandingBinding>(
    FragmentBrandCardLandingBinding::inflate
) {

    /**
     * This must be set before userViewModel is first read, or lateinit throws
     * UninitializedPropertyAccessException; onAttach runs before onCreate and onViewCreated, which
     * keeps that order.
     */
    @Inject
    lateinit var viewModelFactory: DaggerViewModelFactory
    /**
     * Created lazily on first access, through viewModelFactory.
     */
    internal val userViewModel: UserViewModel by viewModels { viewModelFactory }
    internal val navArgs by navArgs<BrandCardLandingFragmentArgs>()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        (activity?.application as MainApplication)
            .component
            .userAccountComponent()
            .create()
            .inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val navController = findNavController()
        val navBackStackEntry = navController.currentBackStackEntry

        // If there is no current entry, no observer is registered. The observer is tied to the
        // entry's lifecycle rather than the view's, so it outlives view recreation while the entry
        // stays on the back stack.
        navBackStackEntry?.let { backStackEntry ->

            // Result of the login flow, delivered through the saved state of this entry
            backStackEntry.savedStateHandle.getLiveData<Boolean>("LOGIN_SUCCESS").observe(
                backStackEntry,
                Observer(BrandCardLandingObserver(this))
            )
        }

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        userViewModel.loggedInStatus.observe(viewLifecycleOwner, Observer { status ->
            when (status) {
                // REQUIRE_LOGIN opens the login screen, whose result comes back through the
                // LOGIN_SUCCESS key observed in onCreate.
                SecuredLoginStatus.REQUIRE_LOGIN -> findNavController().navigate(R.id.login_fragment)
                SecuredLoginStatus.LOGGED_IN -> Unit
                // The second argument is false, so the home destination itself stays on the stack.
                SecuredLoginStatus.LOGIN_FAILED -> findNavController().popBackStack(R.id.home, false)
                else -> Unit
            }
        })
        // The cast assumes the host is MainActivity; any other host throws ClassCastException.
        val appBarConfiguration = (activity as MainActivity).getAppBarConfiguration()
        // With a null binding, the toolbar setup is skipped.
        _binding?.toolbarBasic?.toolbar?.apply {
            setupWithNavController(findNavController(), appBarConfiguration)
            // The main_title_top string is inserted into the brand_card_colon_brand format.
            title = "${getString(R.string.brand_card_colon_brand, getString(R.string.main_title_top))}"
        }

        _binding?.apply {
            this.firstButton.setOnClickListener(BrandCardLandingClickListener(this@BrandCardLandingFragment))
            this.secondButton.setOnClickListener(BrandCardLandingClickListener2(this@BrandCardLandingFragment))
        }

    }
}
