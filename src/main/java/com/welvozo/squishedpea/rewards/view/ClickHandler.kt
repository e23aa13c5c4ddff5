package com.welvozo.squishedpea.rewards.view

import android.view.View
import androidx.navigation.fragment.findNavController
import com.welvozo.squishedpea.NavGraphDirections
import com.welvozo.squishedpea.R
import com.welvozo.squishedpea.databinding.FragmentRewardsUnauthenticatedBinding
import com.welvozo.squishedpea.utils.extension.navigateWithDirections
import kotlinx.coroutines.ExperimentalCoroutinesApi

/**
 * The signed-out rewards screen's buttons. With eventId 0 the sign-in buttons open sign-in and the
 * register and download buttons open account creation; any other eventId is the "view details"
 * button, which shows how rewards work.
 */
@ExperimentalCoroutinesApi
class ClickHandler(
    private val fragment: RewardsUnauthenticatedFragment,
    private val binding: FragmentRewardsUnauthenticatedBinding,
    private val eventId: Int,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (eventId != RewardsUnauthenticatedFragment.DEFAULT_INDEX) {
            fragment.navigateWithDirections(RewardsFragmentDirections.actRewardsToHowItWorks())
            return
        }
        when (v) {
            binding.rewardsIntroLayout.btnRegister, binding.rewardsIntroLayout.btnDownlaod ->
                fragment.findNavController().navigate(R.id.createAccountFragment)
            else -> fragment.navigateWithDirections(NavGraphDirections.actionToSignIn(false))
        }
    }
}
