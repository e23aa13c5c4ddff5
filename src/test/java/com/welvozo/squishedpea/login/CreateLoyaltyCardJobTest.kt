package com.welvozo.squishedpea.login

import android.content.DialogInterface
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.welvozo.squishedpea.AppStart
import com.welvozo.squishedpea.R
import com.welvozo.squishedpea.application.network.NetworkModule
import com.welvozo.squishedpea.databinding.FragmentCreateLoyaltyCardBinding
import com.welvozo.squishedpea.databinding.FragmentLoginBinding
import com.welvozo.squishedpea.databinding.FragmentSignUpBinding
import com.welvozo.squishedpea.databinding.FragmentVerifyEmailBinding
import com.welvozo.squishedpea.databinding.NavDrawerHeaderBinding
import com.welvozo.squishedpea.login.viewmodel.LoginViewModel
import com.welvozo.squishedpea.onboarding.view.OnBoardingCreateAccountSuccessLandingFragment
import com.welvozo.squishedpea.registration.view.CreateAccountFailureFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowListPopupWindow
import standin.server.Address
import standin.server.StandInServer
import standin.server.User

/** A new account creates its loyalty card: the server makes the card, and onboarding's welcome follows. */
@RunWith(RobolectricTestRunner::class)
class CreateLoyaltyCardJobTest {
    private val server = StandInServer.start()

    @After
    fun tearDown() {
        AppStart.stop(server)
        System.clearProperty(NetworkModule.SERVER_URL_PROPERTY)
    }

    @Test
    fun newAccountCreatesItsLoyaltyCard() {
        val activity = AppStart.launch(server)
        val nav = activity.getNavController()
        NavDrawerHeaderBinding.bind(activity.binding!!.navView.getHeaderView(0))
            .unauthenticatedHeader.createAccountButton.performClick()
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_content_main)!!
        fun screen(id: Int) = host.childFragmentManager.primaryNavigationFragment?.takeIf { nav.currentDestination?.id == id }?.view
        assertTrue(AppStart.idleUntil { screen(R.id.createAccountFragment) != null })
        val form = FragmentSignUpBinding.bind(screen(R.id.createAccountFragment)!!)
        form.etFirstName.setText("Sam")
        form.etLastName.setText("Lee")
        form.etEmail.setText("sam@example.com")
        form.etPassword.setText("Garden2024")
        AppStart.scrolledTo(form.signUpButton).performClick()
        assertTrue(AppStart.idleUntil { synchronized(server.db) { server.db.users.any { it.login == "sam@example.com" } } })
        val sam = server.db.users.first { it.login == "sam@example.com" }
        val offer = activity.getString(R.string.biometric_prompt_subtitle, activity.getString(R.string.app_name))
        fun offered() = ShadowDialog.getShownDialogs().lastOrNull { it.isShowing && it.findViewById<TextView>(android.R.id.message)?.text?.toString() == offer }
        assertTrue(AppStart.idleUntil { offered() != null })
        (offered() as AlertDialog).getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        assertTrue("at ${nav.currentDestination}", AppStart.idleUntil { screen(R.id.verifyEmailFragment) != null })
        assertEquals("sam@example.com", FragmentVerifyEmailBinding.bind(screen(R.id.verifyEmailFragment)!!).tvEmail.text.toString())

        // The user signs in with the new account from the drawer.
        NavDrawerHeaderBinding.bind(activity.binding!!.navView.getHeaderView(0)).unauthenticatedHeader.signInButton.performClick()
        assertTrue(AppStart.idleUntil { screen(R.id.loginFragment) != null })
        val loginScreen = host.childFragmentManager.primaryNavigationFragment!!
        val login = FragmentLoginBinding.bind(loginScreen.requireView())
        val user = ViewModelProvider(loginScreen)[LoginViewModel::class.java].user
        login.usernameEdit.setText("sam@example.com")
        login.passwordEdit.setText("Garden2024")
        login.buttonSubmit.performClick()
        assertTrue(AppStart.idleUntil { user.isLoggedIn })
        val again = activity.getString(R.string.login_error_message_description)
        (ShadowDialog.getShownDialogs().lastOrNull { it.isShowing && listOf(android.R.id.message, R.id.messageText).any { id -> it.findViewById<TextView>(id)?.text?.toString() == again } } as AlertDialog?)
            ?.getButton(DialogInterface.BUTTON_NEGATIVE)?.performClick()
        assertTrue(AppStart.idleUntil { nav.currentDestination?.id != R.id.loginFragment })

        // The new account has no card yet: the drawer's card item opens the create-card form, whose close icon shows
        // and closes it; the card item opens it again.
        fun openCardForm(): FragmentCreateLoyaltyCardBinding {
            activity.binding!!.navView.menu.performIdentifierAction(R.id.navigation_show_my_card, 0)
            assertTrue("at ${nav.currentDestination}", AppStart.idleUntil { screen(R.id.createLoyaltyCardFragment) != null })
            return FragmentCreateLoyaltyCardBinding.bind(screen(R.id.createLoyaltyCardFragment)!!)
        }
        AppStart.scrolledTo(openCardForm().ivClose).performClick()
        assertTrue("at ${nav.currentDestination}", AppStart.idleUntil { nav.currentDestination?.id != R.id.createLoyaltyCardFragment })
        val card = openCardForm()
        // Filled as a user does on the default screen: the form scrolled to each field before it is typed in.
        fun fill(field: TextView, text: String) = AppStart.scrolledTo(field).setText(text)
        fill(card.edtEmail, "sam@example.com")
        fill(card.edtFirstName, "Sam")
        fill(card.edtLastName, "Lee")
        fill(card.edtAddressLineOne, "12 Elm Street")
        // State from its list: a tap on the field opens the states, a tap on one fills it in.
        AppStart.tap(AppStart.scrolledTo(card.stateDropdown))
        val states = ShadowListPopupWindow.getLatestListPopupWindow()
        assertTrue("the states' list", states?.isShowing == true)
        val list = states!!.listView!!
        val pa = (0 until list.adapter.count).first { list.adapter.getItem(it) == "PA" }
        list.setSelection(pa)
        assertTrue(AppStart.idleUntil { list.getChildAt(pa - list.firstVisiblePosition)?.isShown == true })
        list.performItemClick(list.getChildAt(pa - list.firstVisiblePosition), pa, list.adapter.getItemId(pa))
        assertEquals("PA", card.stateDropdown.text.toString())
        fill(card.edtZipCode, "16501")
        // Leaving the empty city field shows its message at once (FieldFocusValidator): the field reports its
        // focus leaving as the framework does (the test host refuses the fields a requested focus).
        card.edtCity.onFocusChangeListener.onFocusChange(card.edtCity, false)
        assertEquals(activity.getString(R.string.hint_city), card.layoutCity.error)

        // The city left out: the form's own button, scrolled to, makes no card and the field asks for it.
        AppStart.scrolledTo(card.btnCreateCard).performClick()
        assertEquals(activity.getString(R.string.hint_city), card.layoutCity.error)
        assertEquals("", sam.cardNumber)

        fill(card.edtCity, "Erie")
        assertEquals(null, card.layoutCity.error)
        AppStart.scrolledTo(card.btnCreateCard).performClick()
        assertTrue(AppStart.idleUntil { sam.cardNumber.isNotEmpty() })
        assertEquals("Sam", sam.firstName)
        assertEquals("12 Elm Street", sam.address.addressLine1)
        assertEquals("16501", sam.address.zip)
        assertEquals("PA", sam.address.state)

        // The new card leads on to onboarding's welcome page, which names the card holder.
        var welcome: View? = null
        assertTrue("at ${nav.currentDestination}", AppStart.idleUntil {
            val landing = host.childFragmentManager.primaryNavigationFragment as? OnBoardingCreateAccountSuccessLandingFragment
            val pager = landing?.view?.findViewById<ViewPager2>(R.id.viewPager)
            welcome = landing?.childFragmentManager?.findFragmentByTag("f0")?.view
            pager?.currentItem == 0 && welcome != null
        })
        assertEquals(activity.getString(R.string.clap_title, "Sam"), welcome!!.findViewById<TextView>(R.id.createAccountSuccessTitle)!!.text.toString())
    }

    /**
     * A signed-in shopper without a card (Ines, whose account holds 60 points) opens the create-card form from the drawer
     * with both her names in it; the card made, the session holds it as a sign-in would: the rewards tab shows its
     * points and Show My Card no longer opens the form.
     */
    @Test
    fun aCreatedCardIsTheShoppersAtOnce() {
        val ines = User("U71", "ines@example.com", "Harbor2025", "Ines", "Duarte", "ines@example.com", "814-555-0140", "", 60,
            server.db.stores.first().id, Address(71, "", "", "", "", ""), mutableListOf(), mutableSetOf(), mutableListOf())
        synchronized(server.db) { server.db.users.add(ines) }
        val activity = AppStart.launch(server)
        val nav = activity.getNavController()
        AppStart.signIn(activity, ines.login, ines.password)
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_content_main)!!
        fun screen() = host.childFragmentManager.primaryNavigationFragment
        activity.binding!!.navView.menu.performIdentifierAction(R.id.navigation_show_my_card, 0)
        assertTrue(AppStart.idleUntil { nav.currentDestination?.id == R.id.createLoyaltyCardFragment && screen()?.view != null })
        val card = FragmentCreateLoyaltyCardBinding.bind(screen()!!.requireView())
        assertEquals(listOf("Ines", "Duarte"), listOf(card.edtFirstName, card.edtLastName).map { it.text.toString() })
        AppStart.scrolledTo(card.edtAddressLineOne).setText("7 Bayfront Road")
        AppStart.scrolledTo(card.edtCity).setText("North East")
        AppStart.scrolledTo(card.stateDropdown).setText("PA", false)
        AppStart.scrolledTo(card.edtZipCode).setText("16428")
        AppStart.scrolledTo(card.btnCreateCard).performClick()
        assertTrue(AppStart.idleUntil { screen() is OnBoardingCreateAccountSuccessLandingFragment && ines.cardNumber.isNotEmpty() })

        LinkLoyaltyCardJobTest.assertCardIsTheSessions(activity, 60)
    }

    /**
     * A card the server refuses (one was made for Omar's account meanwhile; he asks for one under another e-mail) opens
     * the sheet that says so; its Close, touched where it is drawn, opens the create-account form it names.
     */
    @Test
    fun aRefusedCardsSheetClosesToTheCreateAccountForm() {
        val omar = User("U73", "omar@example.com", "Tide2027!", "Omar", "Aziz", "omar@example.com", "603-555-0173", "", 0,
            server.db.stores.first().id, Address(73, "", "", "", "", ""), mutableListOf(), mutableSetOf(), mutableListOf())
        synchronized(server.db) { server.db.users.add(omar) }
        val activity = AppStart.launch(server)
        val nav = activity.getNavController()
        AppStart.signIn(activity, omar.login, omar.password)
        AppStart.touch(activity.findViewById(R.id.navigation_save)!!)
        val coupons = { activity.findViewById<RecyclerView>(R.id.rvCoupons) }
        assertTrue("a coupon's tile", AppStart.idleUntil { coupons()?.getChildAt(0)?.isShown == true })
        AppStart.touch(coupons()!!.getChildAt(0))
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_content_main)!!
        fun screen() = host.childFragmentManager.primaryNavigationFragment
        assertTrue(AppStart.idleUntil { nav.currentDestination?.id == R.id.createLoyaltyCardFragment && screen()?.view != null })
        val card = FragmentCreateLoyaltyCardBinding.bind(screen()!!.requireView())
        AppStart.scrolledTo(card.edtFirstName).setText("Omar")
        AppStart.scrolledTo(card.edtLastName).setText("Aziz")
        AppStart.scrolledTo(card.edtEmail).setText("omar.aziz@example.com")
        AppStart.scrolledTo(card.edtAddressLineOne).setText("3 Quay Lane")
        AppStart.scrolledTo(card.edtCity).setText("Portland")
        AppStart.scrolledTo(card.stateDropdown).setText("ME", false)
        AppStart.scrolledTo(card.edtZipCode).setText("04101")
        synchronized(server.db) { omar.cardNumber = "44000000073" }
        AppStart.touch(AppStart.scrolledTo(card.btnCreateCard))
        val sheet = { host.childFragmentManager.fragments.filterIsInstance<CreateAccountFailureFragment>().firstOrNull()?.view as ViewGroup? }
        val close = { sheet()?.let { s -> (0 until s.childCount).map { s.getChildAt(it) }.firstOrNull { it is Button && it.text == activity.getString(R.string.close) } } }
        assertTrue("the refused card's sheet", AppStart.idleUntil { close()?.let { it.isShown && it.height > 0 } == true })
        AppStart.touch(close()!!)
        assertTrue("at ${nav.currentDestination}", AppStart.idleUntil { screen()?.view != null && nav.currentDestination?.id == R.id.createAccountFragment })
        assertTrue(AppStart.scrolledTo(FragmentSignUpBinding.bind(screen()!!.requireView()).signUpButton).isShown)
    }
}
