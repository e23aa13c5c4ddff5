/*
 * Declares the root Dagger component, scoped @Singleton: Factory.create binds the given
 * Application as an instance, and the rest of the interface is entry points that hand out feature
 * subcomponent factories and one view model factory. All subcomponents are made from the one
 * component instance, so anything the component scopes as a singleton is a single object app-wide,
 * whichever screen asks for it. Nothing in the graph exists until create is called, and the
 * Factory is the only way to reach it.
 */
package com.welvozo.squishedpea.application.di

import android.app.Application
import com.welvozo.squishedpea.account.di.UserAccountComponent
import com.welvozo.squishedpea.cart.di.CartComponent
import com.welvozo.squishedpea.cart.di.SavingsDialogComponent
import com.welvozo.squishedpea.checkout.di.CheckoutComponent
import com.welvozo.squishedpea.customviews.di.AddToCartButtonComponent
import com.welvozo.squishedpea.customviews.di.AddToCartTileButtonComponent
import com.welvozo.squishedpea.customviews.di.AddToOrderComponent
import com.welvozo.squishedpea.customviews.di.ContextualModuleComponent
import com.welvozo.squishedpea.customviews.di.PeapodMethodSelectionBrowsingComponent
import com.welvozo.squishedpea.deli.di.DeliComponent
import com.welvozo.squishedpea.flybuy.di.FlyBuyComponent
import com.welvozo.squishedpea.globalwebview.di.GlobalWebViewComponent
import com.welvozo.squishedpea.home.di.HomeComponent
import com.welvozo.squishedpea.inappreview.di.InAppReviewComponent
import com.welvozo.squishedpea.listing.di.ProductListingComponent
import com.welvozo.squishedpea.onboarding.di.OnboardingComponent
import com.welvozo.squishedpea.methodselector.di.MethodSelectorComponent
import com.welvozo.squishedpea.payment.di.PaymentMethodsComponent
import com.welvozo.squishedpea.registration.di.RegistrationComponent
import com.welvozo.squishedpea.login.di.LoginComponent
import com.welvozo.squishedpea.rewards.di.RewardsComponent
import com.welvozo.squishedpea.save.di.SaveComponent
import com.welvozo.squishedpea.save.di.StorefrontComponent
import com.welvozo.squishedpea.shop.di.ShopComponent
import com.welvozo.squishedpea.store.di.StoreSearchComponent
import com.welvozo.squishedpea.timeslot.di.TimeSlotSelectorComponent
import com.welvozo.squishedpea.view.di.MainActivityComponent
import com.welvozo.squishedpea.view.di.TestScreenComponent
import dagger.BindsInstance
import dagger.Component
import javax.inject.Singleton

/**
 * The app's graph. MainApplication creates it once; each screen asks it for its subcomponent's
 * factory and injects itself. The implementation is DaggerAppComponent.
 */
@Singleton
@Component
interface AppComponent {

    @Component.Factory
    interface Factory {
        fun create(@BindsInstance application: Application): AppComponent
    }

    /**
     * Each accessor returns a factory whose create() makes a subcomponent that draws on this
     * component's bindings, so a singleton seen in one feature is the same object in every other
     * feature.
     */
    fun mainActivityComponent(): MainActivityComponent.Factory
    fun testScreenComponent(): TestScreenComponent.Factory
    fun rewardsComponent(): RewardsComponent.Factory
    fun userAccountComponent(): UserAccountComponent.Factory
    fun loginComponent(): LoginComponent.Factory
    fun saveComponent(): SaveComponent.Factory
    fun storefrontComponent(): StorefrontComponent.Factory
    fun productListingComponent(): ProductListingComponent.Factory
    fun methodSelectorComponent(): MethodSelectorComponent.Factory
    fun shopComponent(): ShopComponent.Factory
    fun registrationComponent(): RegistrationComponent.Factory
    fun paymentMethodsComponent(): PaymentMethodsComponent.Factory
    fun deliComponent(): DeliComponent.Factory
    fun checkoutComponent(): CheckoutComponent.Factory
    fun timeSlotSelectorComponent(): TimeSlotSelectorComponent.Factory
    fun storeSearchComponent(): StoreSearchComponent.Factory
    fun inAppReviewComponent(): InAppReviewComponent.Factory
    fun homeComponent(): HomeComponent.Factory
    fun onBoardingComponent(): OnboardingComponent.Factory
    fun globalWebViewComponent(): GlobalWebViewComponent.Factory
    fun flyBuyComponent(): FlyBuyComponent.Factory
    fun cartComponent(): CartComponent.Factory
    fun contextualModuleComponent(): ContextualModuleComponent.Factory
    fun addToOrderComponent(): AddToOrderComponent.Factory
    fun addToCartButtonComponent(): AddToCartButtonComponent.Factory
    fun peapodMethodSelectionBrowsingComponent(): PeapodMethodSelectionBrowsingComponent.Factory
    fun savingsDialogComponent(): SavingsDialogComponent.Factory
    fun addToCartTileButtonComponent(): AddToCartTileButtonComponent.Factory

    /**
     * Returns a view model factory over the view model bindings of the whole app; the
     * implementation builds a new one on every call, so callers keep the one they receive.
     */
    fun viewModelFactory(): DaggerViewModelFactory
}
