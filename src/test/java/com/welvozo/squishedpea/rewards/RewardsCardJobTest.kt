package com.welvozo.squishedpea.rewards

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.welvozo.squishedpea.AppStart
import com.welvozo.squishedpea.R
import com.welvozo.squishedpea.application.RemoteConfig
import com.welvozo.squishedpea.application.network.NetworkModule
import com.welvozo.squishedpea.databinding.FragmentRewardsCardBinding
import com.welvozo.squishedpea.databinding.PayByBankInterceptLayoutBinding
import com.welvozo.squishedpea.rewards.view.SetupPayByBankFragment
import com.welvozo.squishedpea.rewards.view.WalletOnboardingLandingBottomSheetFragment
import com.welvozo.squishedpea.rewards.viewmodel.RewardsCardViewModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import standin.server.StandInServer

/** The drawer's Rewards Card shows the user's card and, on its coupon tab, the coupons the user clipped; with the wallet on, the onboarding's continue and the header's switch show the wallet's setup, whose button opens pay-by-bank setup; its add button opens a wallet session. */
@RunWith(RobolectricTestRunner::class)
class RewardsCardJobTest {
    private lateinit var server: StandInServer

    @Before fun setUp() { server = StandInServer.start() }

    @After fun tearDown() { AppStart.stop(server); System.clearProperty(NetworkModule.SERVER_URL_PROPERTY) }

    @Test
    fun payByBankSetupFromTheRewardsCard() {
        val activity = AppStart.launch(server)
        val nav = activity.getNavController()
        AppStart.signIn(activity)
        // The wallet side of the card is the remote config's feature_digital_wallet, which the config stand-in's
        // defaults keep off (it also changes the payment screens); this user's config has it on.
        RemoteConfig::class.java.getDeclaredField("featureDigitalWallet").apply { isAccessible = true }.setBoolean(activity.remoteConfig, true)
        activity.binding!!.navView.menu.performIdentifierAction(R.id.navigation_wallet_rewards, 0)
        assertTrue("at ${nav.currentDestination}", AppStart.idleUntil { nav.currentDestination?.id == R.id.rewardsCardFragment })
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_content_main)!!
        fun screen() = host.childFragmentManager.primaryNavigationFragment?.view
        assertTrue(AppStart.idleUntil { screen() != null })
        val card = FragmentRewardsCardBinding.bind(screen()!!)
        assertTrue(AppStart.idleUntil { card.rewardsCardInfo.txtCardNumberBottomSheet.text.toString() == "44000000001" })

        // The first visit shows the wallet's onboarding; its "continue to wallet" (CancelBottomWalletListener) switches to the wallet.
        val cardScreen = host.childFragmentManager.primaryNavigationFragment!!
        fun sheet() = cardScreen.childFragmentManager.fragments.firstOrNull { it is WalletOnboardingLandingBottomSheetFragment } as WalletOnboardingLandingBottomSheetFragment?
        assertTrue("onboarding", AppStart.idleUntil { sheet()?.binding != null })
        // The sheet shows its pages and its close icon; behind it the wallet's sections wait for the switch.
        assertTrue(AppStart.idleUntil { sheet()!!.binding!!.viewPager.height > 0 && sheet()!!.binding!!.imgClose.height > 0 })
        assertEquals(View.GONE, card.sectionSetupWallet.layoutSetupwallet.visibility)
        assertEquals(View.GONE, card.sectionWalletQrcodeInfo.layoutQrcodeCard.visibility)
        sheet()!!.binding!!.btnNavigatePaymentMethod.performClick()
        assertTrue(AppStart.idleUntil { card.walletLandingHeader.btnWallet.isChecked && !card.walletLandingHeader.btnRewards.isChecked })
        assertEquals(View.GONE, card.sectionRewardsCardInfo.layoutRewardCard.visibility)
        assertEquals(View.VISIBLE, card.sectionSetupWallet.layoutSetupwallet.visibility)

        // The header's switch: rewards shows the card alone, the wallet (not set up yet) its setup.
        card.walletLandingHeader.btnRewards.performClick()
        assertEquals(View.VISIBLE, card.sectionRewardsCardInfo.layoutRewardCard.visibility)
        assertEquals(View.GONE, card.sectionSetupWallet.layoutSetupwallet.visibility)
        card.walletLandingHeader.btnWallet.performClick()
        assertEquals(View.GONE, card.sectionRewardsCardInfo.layoutRewardCard.visibility)
        assertEquals(View.VISIBLE, card.sectionSetupWallet.layoutSetupwallet.visibility)
        card.sectionSetupWallet.btnSetupWallet.performClick()
        assertTrue("at ${nav.currentDestination}", AppStart.idleUntil { nav.currentDestination?.id == R.id.setupPayByBankFragment && screen() != null })
        val page = PayByBankInterceptLayoutBinding.bind(screen()!!)
        assertEquals(View.VISIBLE, page.payByBankFirstSection.visibility)

        // Add pay-by-bank: the wallet opens a session for the user, which the screen keeps (and logs) while it stays put.
        page.firstButton.performClick()
        val setup = host.childFragmentManager.primaryNavigationFragment as SetupPayByBankFragment
        assertTrue("state ${setup.rewardsViewModel.payByBankSetupState.value}",
            AppStart.idleUntil { setup.rewardsViewModel.payByBankSetupState.value is RewardsCardViewModel.SessionPayByBankState.Success })
        val session = (setup.rewardsViewModel.payByBankSetupState.value as RewardsCardViewModel.SessionPayByBankState.Success).response
        assertEquals(listOf(session.tokenID), server.db.users.first { it.login == "pat@example.com" }.walletSessions)
        assertEquals(900, session.expiresInSeconds)
        assertEquals(R.id.setupPayByBankFragment, nav.currentDestination?.id)
        assertEquals(View.VISIBLE, page.payByBankFirstSection.visibility)
    }

    // A phone's screen (Robolectric's default is 470dp high, less than the card's sections above the tab).
    @Test
    @Config(qualifiers = "w411dp-h891dp")
    fun theCardsCouponTabListsTheClippedCoupons() {
        val activity = AppStart.launch(server)
        val nav = activity.getNavController()
        AppStart.signIn(activity)
        activity.binding!!.navView.menu.performIdentifierAction(R.id.navigation_wallet_rewards, 0)
        assertTrue("at ${nav.currentDestination}", AppStart.idleUntil { nav.currentDestination?.id == R.id.rewardsCardFragment })
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_content_main)!!
        fun screen() = host.childFragmentManager.primaryNavigationFragment?.view
        val pat = server.db.users.first { it.login == "pat@example.com" }
        val clipped = server.db.coupons.filter { it.id in pat.clippedCouponIds }.map { it.description }
        // The rows the tab shows on screen.
        fun rows(): List<String> {
            val rv = screen()?.findViewById<RecyclerView>(R.id.recyclerView) ?: return emptyList()
            return (0 until rv.childCount).map { rv.getChildAt(it) }.filter { it.isShown && it.height > 0 }
                .mapNotNull { it.findViewById<TextView>(R.id.descriptionText)?.text?.toString() }
        }
        assertTrue("rows ${rows()}", AppStart.idleUntil { rows().sorted() == clipped.sorted() })
        val card = FragmentRewardsCardBinding.bind(screen()!!)
        assertEquals(activity.getString(R.string.rewards_card_coupons_tab), card.tabLayout.getTabAt(0)!!.text)
    }
}
