/*
 * Implements AppComponent by wiring each binding as a javax Provider field on AppComponentImpl:
 * app-wide objects are wrapped through singleton(), which uses DoubleCheck so they are built once
 * on first get(), while most view models and many repositories are plain lambdas that build a new
 * object per call. factory().create(application) makes one AppComponentImpl; each subcomponent
 * factory and implementation holds only that instance and, in inject, writes fields on a screen or
 * view straight from its providers. View models reach screens through DaggerViewModelFactory,
 * built from a class-to-provider map on each viewModelFactory() call. Field initializers run top
 * to bottom and before the constructor stores the Application, so later or unset values are read
 * inside lambdas.
 */
package com.welvozo.squishedpea.application.di;

import com.elralix.datasource.ElraLixRemoteDataSource;
import com.elralix.datasource.ElraLixService;
import com.elralix.repository.ElraLixRepository;
import com.elralix.viewmodel.CitrusViewModel;
import com.epsilon.viewmodel.EpsilonViewModel;
import com.welvozo.squishedpea.rokt.RoktSdkHelper;
import com.welvozo.squishedpea.qualtrics.QualtricsSdkHelper;
import com.welvozo.squishedpea.application.network.NetworkModule_EpsilonRetrofitFactory;
import com.welvozo.squishedpea.onboarding.util.OnboardingUtil;
import com.welvozo.squishedpea.orderstatus.viewmodel.CurrentOrdersViewModel;
import com.welvozo.squishedpea.orderstatus.viewmodel.OrderStatusViewModel;
import com.welvozo.squishedpea.orderstatus.view.CurrentOrdersFragment;
import com.welvozo.squishedpea.sendbird.remotedatasource.SendBirdRemoteDataSource;
import com.welvozo.squishedpea.sendbird.repository.SendBirdRepository;
import com.welvozo.squishedpea.customviews.buttons.AddToCartButton;
import com.welvozo.squishedpea.customviews.ContextualModuleWidget;
import com.welvozo.squishedpea.customviews.AddToOrderDialogFragment;
import com.welvozo.squishedpea.view.AppInitFragment;
import com.welvozo.squishedpea.common.cms.helper.CMS;
import com.welvozo.squishedpea.customviews.PeapodMethodSelectionBrowsing;
import com.welvozo.squishedpea.customviews.buttons.AddToCartTileButton;
import com.welvozo.squishedpea.view.MainActivity;
import com.welvozo.squishedpea.view.viewmodel.AppInitViewModel;
import com.welvozo.squishedpea.view.TestScreenFragment;
import android.app.Application;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import com.apollographql.apollo3.ApolloClient;
import com.welvozo.squishedpea.application.network.NetworkModule;
import com.welvozo.squishedpea.login.helper.User;
import com.welvozo.squishedpea.login.helper.User_Factory;
import com.welvozo.squishedpea.login.model.datamodel.datasource.LoginLocalDataSource;
import com.welvozo.squishedpea.login.model.datamodel.datasource.LoginLocalDataSource_Factory;
import com.welvozo.squishedpea.siteconfig.SiteConfig;
import com.welvozo.squishedpea.utils.MemStore;
import com.welvozo.squishedpea.utils.sharedpreference.LiveSharedPreferences;
import com.welvozo.squishedpea.view.viewmodel.MainActivityViewModel;
import dagger.internal.DoubleCheck;
import com.welvozo.squishedpea.application.RemoteConfig;
import com.welvozo.squishedpea.application.network.NetworkModule_GetChaseClientFactory;
import com.welvozo.squishedpea.application.network.NetworkModule_GetChaseServiceFactory;
import com.welvozo.squishedpea.application.network.NetworkModule_GetClientFactory;
import com.welvozo.squishedpea.application.network.NetworkModule_GetCookiesInterceptorFactory;
import com.welvozo.squishedpea.application.network.NetworkModule_GetGraphqlInterceptorFactory;
import com.welvozo.squishedpea.application.network.NetworkModule_GetServerClientFactory;
import com.welvozo.squishedpea.application.network.NetworkModule_GetUserAuthenticatorFactory;
import com.welvozo.squishedpea.application.network.NetworkStatus;
import com.welvozo.squishedpea.utils.AuthUtility;
import com.welvozo.squishedpea.methodselector.helper.ServiceLocation;

import androidx.lifecycle.ViewModel;
import com.welvozo.squishedpea.account.view.AlternateIdPhoneEditFragment;
import com.welvozo.squishedpea.account.view.BrandCardAndAltIdFragment;
import com.welvozo.squishedpea.account.view.BrandCardDetailsFragment;
import com.welvozo.squishedpea.account.view.BrandCardEmailAddressEditFragment;
import com.welvozo.squishedpea.account.view.BrandCardLandingFragment;
import com.welvozo.squishedpea.account.view.BrandCardMailingAddressEditFragment;
import com.welvozo.squishedpea.account.view.EditEmailAndPasswordFragment;
import com.welvozo.squishedpea.account.view.EditPhoneNumberFragment;
import com.welvozo.squishedpea.account.view.MyOrdersFragment;
import com.welvozo.squishedpea.account.view.NotificationSettingsFragment;
import com.welvozo.squishedpea.account.view.UpdateLoyaltyAccountFragment;
import com.welvozo.squishedpea.account.view.UserInformationAndSettingsFragment;
import com.welvozo.squishedpea.account.view.adapter.OrderHistoryListAdapter;
import com.welvozo.squishedpea.account.viewmodel.EditEmailAndPasswordViewModel;
import com.welvozo.squishedpea.account.viewmodel.OrderHistoryViewModel;
import com.welvozo.squishedpea.account.viewmodel.UpdateLoyaltyViewModel;
import com.welvozo.squishedpea.account.viewmodel.UserInformationAndSettingsViewModel;
import com.welvozo.squishedpea.account.viewmodel.UserAccountViewModel;
import com.welvozo.squishedpea.registration.view.VerifyEmailFragment;
import com.welvozo.squishedpea.registration.viewmodel.VerifyEmailViewModel;
import com.welvozo.squishedpea.account.view.MyAccountLandingFragment;
import com.welvozo.squishedpea.inappreview.view.InAppReviewFragment;
import com.welvozo.squishedpea.globalwebview.view.GlobalWebViewFragment;
import com.welvozo.squishedpea.globalwebview.datasource.remote.GlobalWebViewClient_Factory;
import com.welvozo.squishedpea.login.di.LoginComponent;
import com.welvozo.squishedpea.login.view.ForgotPasswordFragment;
import com.welvozo.squishedpea.login.view.LoginFragment;
import com.welvozo.squishedpea.login.view.OtpVerificationFragment;
import com.welvozo.squishedpea.login.view.ResetCredentialsFragment;
import com.welvozo.squishedpea.login.viewmodel.LoginViewModel;
import com.welvozo.squishedpea.login.viewmodel.ResetCredentialsViewModel;
import com.welvozo.squishedpea.login.viewmodel.UserProfileViewModel;
import com.welvozo.squishedpea.onboarding.util.OnboardingUtil;
import com.welvozo.squishedpea.registration.view.CreateAccountFragment;
import com.welvozo.squishedpea.registration.view.CreateAccountFailureFragment;
import com.welvozo.squishedpea.registration.view.CreateAccountSuccessFragment;
import com.welvozo.squishedpea.registration.view.CreateLoyaltyCardFragment;
import com.welvozo.squishedpea.registration.view.LinkLoyaltyCardFragment;
import com.welvozo.squishedpea.registration.view.ScanLoyaltyCardFragment;
import com.welvozo.squishedpea.registration.viewmodel.CreateAccountViewModel;
import com.welvozo.squishedpea.registration.viewmodel.LookupViewModel;
import com.welvozo.squishedpea.registration.viewmodel.LoyaltyCardViewModel;
import com.welvozo.squishedpea.registration.viewmodel.ScanLoyaltyCardViewModel;
import com.welvozo.squishedpea.view.viewmodel.UserViewModel;
import com.welvozo.squishedpea.account.di.UserAccountComponent;
import android.preference.PreferenceManager;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;
import com.welvozo.squishedpea.inappreview.data.InAppReviewRepository;
import com.welvozo.squishedpea.inappreview.data.InAppReviewRepository_Factory;
import com.welvozo.squishedpea.inappreview.viewmodel.InAppReviewViewModel;
import com.welvozo.squishedpea.inappreview.viewmodel.InAppReviewViewModel_Factory;
import com.google.mlkit.vision.barcode.BarcodeScanning;
import com.apollographql.apollo3.ApolloClient;
import com.welvozo.squishedpea.account.model.repository.NotificationSettingsRepository;
import com.welvozo.squishedpea.account.model.repository.NotificationSettingsRepository_Factory;
import com.welvozo.squishedpea.account.viewmodel.NotificationSettingsViewModel;
import com.welvozo.squishedpea.account.viewmodel.NotificationSettingsViewModel_Factory;
import com.welvozo.squishedpea.application.network.NetworkModule;
import com.welvozo.squishedpea.globalwebview.model.repository.GlobalWebViewRepository;
import com.welvozo.squishedpea.globalwebview.model.repository.GlobalWebViewRepository_Factory;
import com.welvozo.squishedpea.globalwebview.viewmodel.GlobalWebViewModel;
import com.welvozo.squishedpea.globalwebview.viewmodel.GlobalWebViewModel_Factory;
import com.welvozo.squishedpea.login.model.datamodel.datasource.LoginRemoteDataSource;
import com.welvozo.squishedpea.login.model.datamodel.datasource.LoginRemoteDataSource_Factory;
import com.welvozo.squishedpea.login.model.datamodel.repository.LoginRepository;
import com.welvozo.squishedpea.login.model.datamodel.repository.LoginRepository_Factory;
import com.welvozo.squishedpea.login.viewmodel.ForgotPasswordViewModel;
import com.welvozo.squishedpea.login.viewmodel.ForgotPasswordViewModel_Factory;
import okhttp3.Authenticator;
import com.welvozo.squishedpea.login.helper.User;
import com.welvozo.squishedpea.registration.viewmodel.BarcodeWorkflowViewModel;
import com.welvozo.squishedpea.registration.viewmodel.BarcodeWorkflowViewModel_Factory;
import com.welvozo.squishedpea.login.viewmodel.BiometricViewModel;
import com.welvozo.squishedpea.login.viewmodel.BiometricViewModel_Factory;
import com.welvozo.squishedpea.utils.AuthUtility;
import com.welvozo.squishedpea.login.helper.User_Factory;
import com.welvozo.squishedpea.login.model.datamodel.datasource.LoginLocalDataSource;
import com.welvozo.squishedpea.cart.di.CartComponent;
import com.welvozo.squishedpea.cart.view.SubstituteSelectionDialogFragment;
import com.welvozo.squishedpea.cart.data.datasource.CartRemoteDataSource;
import com.welvozo.squishedpea.cart.data.model.repository.CartRepository;
import com.welvozo.squishedpea.cart.helper.Cart;
import com.welvozo.squishedpea.cart.view.CartFragment;
import com.welvozo.squishedpea.cart.view.ApplyPromoCodeFragment;
import com.welvozo.squishedpea.cart.view.adapter.CompleteYourCartAdapter;
import com.welvozo.squishedpea.cart.viewmodel.CartViewModel;
import com.welvozo.squishedpea.cart.viewmodel.SubstitutionViewModel;
import com.welvozo.squishedpea.cart.viewmodel.SavingsViewModel;
import com.welvozo.squishedpea.cart.view.SavingsDialogFragment;
import com.welvozo.squishedpea.cart.data.model.repository.SavingsRepository_Factory;
import com.welvozo.squishedpea.cart.data.datasource.SavingsRemoteDataSource_Factory;
import com.welvozo.squishedpea.checkout.data.model.OrderRemoteDataSource;
import com.welvozo.squishedpea.checkout.data.repository.OrderRepository;
import com.welvozo.squishedpea.checkout.view.CheckoutConfirmationFragment;
import com.welvozo.squishedpea.checkout.view.CheckoutSummaryFragment;
import com.welvozo.squishedpea.checkout.view.GiftCardFragment;
import com.welvozo.squishedpea.checkout.view.UnattendedTermsConditionsFragment;
import com.welvozo.squishedpea.checkout.view.CheckoutPaymentFragment;
import com.welvozo.squishedpea.checkout.view.FlyBuyCheckoutFragment;
import com.welvozo.squishedpea.checkout.viewmodel.CheckoutViewModel;
import com.welvozo.squishedpea.flybuy.view.FlyBuyDialogFragment;
import com.welvozo.squishedpea.flybuy.viewmodel.FlyBuyViewModel;
import com.welvozo.squishedpea.home.ui.adapter.PastPurchaseCarouselAdapter;
import com.welvozo.squishedpea.save.view.adapter.SwapSaveAdapter;
import com.welvozo.squishedpea.cart.di.SavingsDialogComponent;
import com.welvozo.squishedpea.cart.viewmodel.ProductViewModel;
import com.welvozo.squishedpea.cart.viewmodel.ProductViewModel_Factory;
import com.welvozo.squishedpea.checkout.di.CheckoutComponent;
import com.welvozo.squishedpea.checkout.helper.Order;
import com.welvozo.squishedpea.checkout.helper.Order_Factory;
import com.welvozo.squishedpea.customviews.di.AddToCartButtonComponent;
import com.welvozo.squishedpea.customviews.di.AddToCartTileButtonComponent;
import com.welvozo.squishedpea.customviews.di.AddToOrderComponent;
import com.welvozo.squishedpea.customviews.di.ContextualModuleComponent;
import com.welvozo.squishedpea.customviews.di.PeapodMethodSelectionBrowsingComponent;
import com.welvozo.squishedpea.deli.di.DeliComponent;
import com.welvozo.squishedpea.deli.timeslot.data.DeliTimeSlotRemoteDataSource_Factory;
import com.welvozo.squishedpea.deli.timeslot.data.repository.DeliTimeSlotSelectorRepository;
import com.welvozo.squishedpea.deli.timeslot.data.repository.DeliTimeSlotSelectorRepository_Factory;
import com.welvozo.squishedpea.deli.timeslot.view.DeliTimeSlotSelectorFragment;
import com.welvozo.squishedpea.deli.timeslot.viewmodel.DeliTimeSlotSelectorViewModel;
import com.welvozo.squishedpea.flybuy.di.FlyBuyComponent;
import com.welvozo.squishedpea.globalwebview.di.GlobalWebViewComponent;
import com.welvozo.squishedpea.home.di.HomeComponent;
import com.welvozo.squishedpea.home.ui.HomeFragment;
import com.welvozo.squishedpea.home.ui.adapter.CmsHeroBannerProductListAdapter;
import com.welvozo.squishedpea.home.ui.adapter.CmsLargeTileAdapter;
import com.welvozo.squishedpea.home.ui.adapter.CmsSimpleTileAdapter;
import com.welvozo.squishedpea.home.viewmodel.HomeViewModel;
import com.welvozo.squishedpea.onboarding.di.OnboardingComponent;
import com.welvozo.squishedpea.onboarding.view.OnBoardingCreateAccountSuccessLandingFragment;
import com.welvozo.squishedpea.onboarding.view.OnboardingFindStoreFragment;
import com.welvozo.squishedpea.onboarding.view.OnboardingFlowTestFragment;
import com.welvozo.squishedpea.onboarding.view.OnboardingLandingFragment;
import com.welvozo.squishedpea.onboarding.view.OnboardingMethodSelectorFragment;
import com.welvozo.squishedpea.onboarding.view.OnboardingNotificationPermissionFragment;
import com.welvozo.squishedpea.onboarding.viewmodel.OnboardingFlowViewModel;
import com.welvozo.squishedpea.onboarding.viewmodel.OnboardingLandingViewModel;
import com.welvozo.squishedpea.store.view.DeliveryStoreSearchFragment;
import com.welvozo.squishedpea.store.view.StoreSearchFragment;
import com.welvozo.squishedpea.store.viewmodel.DeliveryStoreSearchViewModel;
import com.welvozo.squishedpea.store.viewmodel.StoreSearchViewModel;
import com.welvozo.squishedpea.deli.cart.view.adapters.DeliCartAdapter;
import com.welvozo.squishedpea.deli.order.currentorder.view.DeliOrderSummaryFragment;
import com.welvozo.squishedpea.deli.order.currentorder.viewmodel.DeliOrderSummaryViewModel;
import com.welvozo.squishedpea.deli.order.currentorder.view.DeliUpdateOrderFragment;
import com.welvozo.squishedpea.deli.order.currentorder.viewmodel.DeliUpdateOrderViewModel;
import com.welvozo.squishedpea.deli.storesearch.view.DeliStoreSearchFragment;
import com.welvozo.squishedpea.deli.storesearch.viewmodel.DeliStoreSearchViewModel;
import com.welvozo.squishedpea.deli.DeliActivity;
import com.welvozo.squishedpea.deli.cart.data.local.DeliCart;
import com.welvozo.squishedpea.deli.order.orderconfirmation.view.DeliOrderConfirmationFragment;
import com.welvozo.squishedpea.deli.product.view.DeliProductListFragment;
import com.welvozo.squishedpea.deli.product.view.DeliProductDetailsFragment;
import com.welvozo.squishedpea.deli.product.viewmodel.DeliProductDetailViewModel;
import com.welvozo.squishedpea.deli.product.viewmodel.DeliProductListViewModel;
import com.welvozo.squishedpea.deli.search.view.DeliSearchFragment;
import com.welvozo.squishedpea.deli.search.viewmodel.DeliSearchViewModel;
import com.welvozo.squishedpea.inappreview.di.InAppReviewComponent;
import com.welvozo.squishedpea.listing.di.ProductListingComponent;
import com.welvozo.squishedpea.listing.view.BmsmBottomSheetDialogFragment;
import com.welvozo.squishedpea.listing.view.BmsmDetailFragment;
import com.welvozo.squishedpea.listing.data.repository.BmsmDetailRepository;
import com.welvozo.squishedpea.listing.viewmodel.BmsmDetailViewModel;
import com.welvozo.squishedpea.listing.view.ProductBarcodeScannerDialogFragment;
import com.welvozo.squishedpea.listing.viewmodel.ProductBarcodeScannerViewModel;
import com.welvozo.squishedpea.listing.view.ProductDetailFragment;
import com.welvozo.squishedpea.listing.view.ProductOutOfStockFragment;
import com.welvozo.squishedpea.listing.view.ProductResultsFragment;
import com.welvozo.squishedpea.listing.view.ProductReviewsFragment;
import com.welvozo.squishedpea.listing.view.NutritionInformationFragment;
import com.welvozo.squishedpea.listing.view.DetailsInformationFragment;
import com.welvozo.squishedpea.listing.view.ProductImagesFragment;
import com.welvozo.squishedpea.listing.view.adapter.ProductImagesAdapter;
import com.welvozo.squishedpea.listing.viewmodel.ProductImagesViewModel;
import com.welvozo.squishedpea.listing.view.ProductSearchFragment;
import com.welvozo.squishedpea.listing.view.SortFilterConfigurationFragment;
import com.welvozo.squishedpea.listing.view.adapter.BmsmDetailProductAdapter;
import com.welvozo.squishedpea.listing.view.adapter.ProductOutOfStockAdapter;
import com.welvozo.squishedpea.listing.view.adapter.ProductResultsAdapter;
import com.welvozo.squishedpea.listing.view.adapter.ProductReviewsAdapter;
import com.welvozo.squishedpea.listing.view.adapter.RecentlyViewedAdapter;
import com.welvozo.squishedpea.listing.view.adapter.SearchSuggestionAdapter;
import com.welvozo.squishedpea.listing.view.adapter.SimpleSearchWordAdapter;
import com.welvozo.squishedpea.save.view.adapter.SwapSaveAdapter;
import com.welvozo.squishedpea.listing.viewmodel.ProductDetailViewModel;
import com.welvozo.squishedpea.listing.viewmodel.ProductOutOfStockViewModel;
import com.welvozo.squishedpea.listing.viewmodel.ProductResultsViewModel;
import com.welvozo.squishedpea.listing.viewmodel.ProductReviewsViewModel;
import com.welvozo.squishedpea.listing.viewmodel.ProductSearchViewModel;
import com.welvozo.squishedpea.listing.viewmodel.ProductSponsoredViewModel;
import com.welvozo.squishedpea.listing.data.repository.ProductDetailRepository;
import com.welvozo.squishedpea.listing.data.repository.ProductDetailRepository_Factory;
import com.welvozo.squishedpea.listing.viewmodel.NutritionInformationViewModel;
import com.welvozo.squishedpea.listing.viewmodel.NutritionInformationViewModel_Factory;
import com.welvozo.squishedpea.methodselector.helper.ServiceLocation;
import com.welvozo.squishedpea.methodselector.helper.ServiceLocation_Factory;
import com.welvozo.squishedpea.shop.data.repository.ShopRepository;
import com.welvozo.squishedpea.listing.data.datasource.network.ProductSpecialsRemoteDataSource;
import com.welvozo.squishedpea.save.utils.CouponExpirationDateHelper;
import com.welvozo.squishedpea.save.view.adapter.SwapSaveAdapter;
import com.welvozo.squishedpea.shop.data.repository.ProductSpecialRepository;
import com.welvozo.squishedpea.shop.helper.ShoppingList;
import com.welvozo.squishedpea.shop.view.AllSalesSortFilterConfigurationFragment;
import com.welvozo.squishedpea.shop.view.PastPurchasesFragment;
import com.welvozo.squishedpea.shop.view.ShopSalesProductFragment;
import com.welvozo.squishedpea.shop.view.ShoppingListFragment;
import com.welvozo.squishedpea.shop.view.adapter.PastPurchasesAdapter;
import com.welvozo.squishedpea.shop.view.adapter.ShopSalesCategoryAdapter;
import com.welvozo.squishedpea.shop.view.adapter.ShopSalesProductListAdapter;
import com.welvozo.squishedpea.shop.view.adapter.ShoppingListWriteInAdapter;
import com.welvozo.squishedpea.shop.viewmodel.PastPurchasesViewModel;
import com.welvozo.squishedpea.shop.viewmodel.ShopSalesProductViewModel;
import com.welvozo.squishedpea.shop.viewmodel.ShopViewModel;
import com.welvozo.squishedpea.shop.viewmodel.ShoppingListViewModel;
import com.welvozo.squishedpea.shop.data.repository.ShopRepository_Factory;
import com.welvozo.squishedpea.methodselector.di.MethodSelectorComponent;
import com.welvozo.squishedpea.payment.di.PaymentMethodsComponent;
import com.welvozo.squishedpea.application.di.DispatcherModule_ProvidesIoDispatcherFactory;
import com.welvozo.squishedpea.methodselector.helper.ServiceLocation;
import com.welvozo.squishedpea.methodselector.helper.ServiceLocation_Factory;
import com.welvozo.squishedpea.payment.data.datasource.PaymentMethodRemoteDataSource;
import com.welvozo.squishedpea.payment.data.datasource.PaymentMethodRemoteDataSource_Factory;
import com.welvozo.squishedpea.payment.data.repository.PaymentMethodRepository;
import com.welvozo.squishedpea.payment.data.repository.PaymentMethodRepository_Factory;
import com.welvozo.squishedpea.payment.viewmodel.PaymentMethodViewModel;
import com.welvozo.squishedpea.payment.viewmodel.PaymentMethodViewModel_Factory;
import com.welvozo.squishedpea.methodselector.data.repository.PickupAddContactInfoRepository;
import com.welvozo.squishedpea.methodselector.viewmodel.PickupAddContactInfoViewModel;
import com.welvozo.squishedpea.timeslot.viewmodal.TimeSlotSelectorViewModel;
import com.welvozo.squishedpea.payment.viewmodel.PaymentAddNewCardViewModel;
import com.welvozo.squishedpea.methodselector.OrtecZipUtility;
import com.welvozo.squishedpea.methodselector.view.DeliveryAddressFragment;
import com.welvozo.squishedpea.methodselector.view.DryRunCartItemChangeFragment;
import com.welvozo.squishedpea.methodselector.view.MethodSelectorBottomSheet;
import com.welvozo.squishedpea.methodselector.view.MethodSelectorScreenFragment;
import com.welvozo.squishedpea.methodselector.view.PickupAddContactFragment;
import com.welvozo.squishedpea.methodselector.viewmodel.DeliveryAddressViewModel;
import com.welvozo.squishedpea.methodselector.viewmodel.MethodSelectorViewModel;
import com.welvozo.squishedpea.payment.view.ApplySnapBenefitFragment;
import com.welvozo.squishedpea.payment.view.ApplySnapPinPadEntryFragment;
import com.welvozo.squishedpea.payment.view.PaymentAddNewBankAccountFragment;
import com.welvozo.squishedpea.payment.view.PaymentAddNewCardFragment;
import com.welvozo.squishedpea.payment.view.PaymentAddSnapEbtCard;
import com.welvozo.squishedpea.payment.view.PaymentCardInformationFragment;
import com.welvozo.squishedpea.payment.view.PaymentMethodsFragment;
import com.welvozo.squishedpea.payment.view.PaymentSnapInformationFragment;
import com.welvozo.squishedpea.timeslot.helper.TimeSlotHelper;
import com.welvozo.squishedpea.timeslot.view.DeliveryAddressConfirmationFragment;
import com.welvozo.squishedpea.timeslot.view.TimeSlotSelectorFragment;
import com.welvozo.squishedpea.timeslot.view.adapter.TimeSlotSelectorHeaderAdapter;
import com.welvozo.squishedpea.timeslot.view.adapter.TimeSlotSelectorItemAdapter;
import com.welvozo.squishedpea.timeslot.data.datasource.TimeSlotRemoteDataSource_Factory;
import com.welvozo.squishedpea.timeslot.data.repository.TimeSlotSelectorRepository;
import com.welvozo.squishedpea.timeslot.data.repository.TimeSlotSelectorRepository_Factory;
import com.welvozo.squishedpea.registration.di.RegistrationComponent;
import com.welvozo.squishedpea.rewards.di.RewardsComponent;
import com.welvozo.squishedpea.rewards.viewmodel.DonationHistoryViewModel_Factory;
import com.welvozo.squishedpea.rewards.viewmodel.DonationHistoryViewModel;
import com.welvozo.squishedpea.rewards.viewmodel.GroceryDollarsViewModel_Factory;
import com.welvozo.squishedpea.rewards.viewmodel.GroceryDollarsViewModel;
import com.welvozo.squishedpea.rewards.data.repository.DonationHistoryRepository_Factory;
import com.welvozo.squishedpea.rewards.data.repository.RedeemOfferRepository_Factory;
import dagger.internal.Providers;
import com.welvozo.squishedpea.rewards.view.ItemNotEligibleBottomSheetDialogFragment;
import com.welvozo.squishedpea.rewards.view.MyRewardsFragment;
import com.welvozo.squishedpea.rewards.view.RewardsFragment;
import com.welvozo.squishedpea.rewards.view.RewardsCardFragment;
import com.welvozo.squishedpea.rewards.view.RewardDetailsFragment;
import com.welvozo.squishedpea.rewards.view.RewardsExpirationFragment;
import com.welvozo.squishedpea.rewards.view.SavingsHistoryFragment;
import com.welvozo.squishedpea.rewards.view.CharityDonationFragment;
import com.welvozo.squishedpea.rewards.view.BonusOfferDetailsFragment;
import com.welvozo.squishedpea.rewards.view.SpecialOfferFragment;
import com.welvozo.squishedpea.rewards.view.SpecialOfferDetailsFragment;
import com.welvozo.squishedpea.rewards.view.RewardsUnauthenticatedFragment;
import com.welvozo.squishedpea.legacyrewards.view.LegacyRewardConfirmationFragment;
import com.welvozo.squishedpea.rewards.view.GroceryDollarsFragment;
import com.welvozo.squishedpea.rewards.view.GroceryDollarsRedeemSuccessFragment;
import com.welvozo.squishedpea.rewards.view.DonationHistoryFragment;
import com.welvozo.squishedpea.rewards.view.SetupPayByBankFragment;
import com.welvozo.squishedpea.rewards.view.ShopAndEarnHowItWorksDialog;
import com.welvozo.squishedpea.rewards.view.RewardsHowItWorkDialog;
import com.welvozo.squishedpea.rewards.view.CharityDonationSuccessFragment;
import com.welvozo.squishedpea.rewards.view.GasSavingsFragment;
import com.welvozo.squishedpea.rewards.view.GasSavingsDetailsBottomSheetDialogFragment;
import com.welvozo.squishedpea.rewards.view.ViewAllBonusOffersFragment;
import com.welvozo.squishedpea.rewards.view.GasSavingsRedeemSuccessFragment;
import com.welvozo.squishedpea.rewards.data.repository.RewardsRepository;
import com.welvozo.squishedpea.rewards.data.repository.CharityDonationRepository;
import com.welvozo.squishedpea.rewards.data.repository.DigitalWalletRepository;
import com.welvozo.squishedpea.rewards.data.remotedatasource.DigitalWalletRemoteDataSource;
import com.welvozo.squishedpea.digitalwallet.repository.PollingRepository;
import com.welvozo.squishedpea.rewards.viewmodel.RewardsViewModel;
import com.welvozo.squishedpea.rewards.viewmodel.SpecialOffersViewModel;
import com.welvozo.squishedpea.rewards.viewmodel.SpecialOfferDetailsViewModel;
import com.welvozo.squishedpea.rewards.viewmodel.BonusOfferDetailsViewModel;
import com.welvozo.squishedpea.rewards.viewmodel.CharityDonationViewModel;
import com.welvozo.squishedpea.rewards.viewmodel.CharityDonationsViewModel;
import com.welvozo.squishedpea.rewards.viewmodel.CharityDonationViewModel_Factory;
import com.welvozo.squishedpea.rewards.viewmodel.CharityDonationsViewModel_Factory;
import com.welvozo.squishedpea.rewards.viewmodel.GasSavingsViewModel_Factory;
import com.welvozo.squishedpea.rewards.data.repository.GasSavingsRepository_Factory;
import com.welvozo.squishedpea.rewards.data.repository.CharityDonationRepository_Factory;
import com.welvozo.squishedpea.rewards.data.repository.CharityDonationsRepository_Factory;
import com.welvozo.squishedpea.rewards.view.DonationHistoryFragment_MembersInjector;
import com.welvozo.squishedpea.rewards.view.GroceryDollarsFragment_MembersInjector;
import com.welvozo.squishedpea.rewards.view.SetupPayByBankFragment_MembersInjector;
import com.welvozo.squishedpea.rewards.data.repository.CharityDonationsRepository;
import com.welvozo.squishedpea.rewards.view.CharityDonationsFragment;
import com.welvozo.squishedpea.rewards.view.CharityDonationsRedeemSuccessFragment;
import com.welvozo.squishedpea.rewards.viewmodel.RewardLandingViewModel;
import com.welvozo.squishedpea.rewards.viewmodel.GasSavingsViewModel;
import com.welvozo.squishedpea.rewards.viewmodel.RewardsCardViewModel;
import com.welvozo.squishedpea.legacyrewards.viewmodel.LegacyRewardsViewModel;
import com.welvozo.squishedpea.rewards.view.adapter.LoyaltyOffersAdapter;
import com.welvozo.squishedpea.rewards.view.adapter.ExpiringRewardsAdapter;
import com.welvozo.squishedpea.rewards.view.adapter.SavingsHistoryAdapter;
import com.welvozo.squishedpea.rewards.view.adapter.BonusOfferDetailsQualifyingAdapter;
import com.welvozo.squishedpea.rewards.view.adapter.SpecialOffersAdapter;
import com.welvozo.squishedpea.rewards.view.adapter.SpecialOfferProductAdapter;
import com.welvozo.squishedpea.save.di.SaveComponent;
import com.welvozo.squishedpea.application.database.local.LocalDatabase;
import com.welvozo.squishedpea.deli.utils.OnDeliSelectionStoreChangeHelper;
import com.welvozo.squishedpea.save.data.datasource.local.CouponSearchLocalDataSource;
import com.welvozo.squishedpea.shop.helper.ShoppingList;
import com.welvozo.squishedpea.save.data.datasource.local.WeeklyAdSearchLocalDataSource;
import com.welvozo.squishedpea.save.data.datasource.remote.CouponDetailsRemoteDataSource;
import com.welvozo.squishedpea.save.data.datasource.remote.SaveRemoteDataSource;
import com.welvozo.squishedpea.save.data.model.CouponClipPersistenceDataHelper;
import com.welvozo.squishedpea.save.data.repository.CouponDetailsRepository;
import com.welvozo.squishedpea.save.data.repository.SaveRepository;
import com.welvozo.squishedpea.save.utils.CouponExpirationDateHelper;
import com.welvozo.squishedpea.save.view.AllCouponsFragment;
import com.welvozo.squishedpea.save.view.CouponDetailsFragment;
import com.welvozo.squishedpea.save.view.CouponSearchFragment;
import com.welvozo.squishedpea.save.view.CouponSortFilterFragment;
import com.welvozo.squishedpea.save.view.SaveFragment;
import com.welvozo.squishedpea.save.view.StorefrontFragment;
import com.welvozo.squishedpea.save.view.WeeklyAdDetailFragment;
import com.welvozo.squishedpea.save.view.WeeklyAdSearchFragment;
import com.welvozo.squishedpea.save.view.WeeklyAdsFilterFragment;
import com.welvozo.squishedpea.save.view.adapter.CouponCategoryAdapter;
import com.welvozo.squishedpea.save.view.adapter.CouponListHorizontalAdapter;
import com.welvozo.squishedpea.save.view.adapter.CouponProductAdapter;
import com.welvozo.squishedpea.save.view.adapter.CouponsListVerticalAdapter;
import com.welvozo.squishedpea.save.view.ClippedCouponsFragment;
import com.welvozo.squishedpea.save.view.adapter.FacetsCouponAdapter;
import com.welvozo.squishedpea.save.view.adapter.WeeklyAdCarouselAdapter;
import com.welvozo.squishedpea.save.view.adapter.WeeklyAdDetailsAdapter;
import com.welvozo.squishedpea.save.view.adapter.WeeklyAdItemsAdapter;
import com.welvozo.squishedpea.save.view.adapter.WeeklyAdRecentlySearchAdapter;
import com.welvozo.squishedpea.save.view.adapter.WeeklyAdsFilterAdapter;
import com.welvozo.squishedpea.save.viewmodel.AllCouponsViewModel;
import com.welvozo.squishedpea.save.viewmodel.ClippedCouponsViewModel;
import com.welvozo.squishedpea.save.viewmodel.CouponDetailsViewModel;
import com.welvozo.squishedpea.save.viewmodel.CouponListViewModel;
import com.welvozo.squishedpea.save.viewmodel.CouponSearchViewModel;
import com.welvozo.squishedpea.save.viewmodel.ParentCouponViewModel;
import com.welvozo.squishedpea.save.viewmodel.SaveViewModel;
import com.welvozo.squishedpea.save.viewmodel.StorefrontViewModel;
import com.welvozo.squishedpea.save.viewmodel.WeeklyAdDetailViewModel;
import com.welvozo.squishedpea.save.viewmodel.WeeklyAdSearchViewModel;
import com.welvozo.squishedpea.listing.view.adapter.AllSalesHorizontalAdapter;
import com.welvozo.squishedpea.listing.view.adapter.SimpleSearchWordAdapter;
import com.welvozo.squishedpea.listing.view.adapter.ClipCardAdapter;
import com.welvozo.squishedpea.save.di.StorefrontComponent;
import com.welvozo.squishedpea.shop.di.ShopComponent;
import com.welvozo.squishedpea.store.di.StoreSearchComponent;
import com.welvozo.squishedpea.timeslot.di.TimeSlotSelectorComponent;
import com.welvozo.squishedpea.view.di.MainActivityComponent;
import com.welvozo.squishedpea.view.di.TestScreenComponent;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import com.welvozo.squishedpea.utils.sharedpreference.LiveSharedPreferences;
import kotlinx.coroutines.Dispatchers;
import dagger.internal.Preconditions;
import java.util.LinkedHashMap;
import java.util.Map;
import javax.inject.Provider;

/**
 * The app component's implementation, written in the form Dagger generates: one factory and one
 * implementation class per subcomponent, each holding the app component it was made from. A
 * subcomponent's inject methods appear here as its screens join the build.
 */
@DaggerGenerated
@SuppressWarnings({"unchecked", "rawtypes"})
public final class DaggerAppComponent {
  // No instances are made: the class only groups the nested implementations, and factory() is its
  // single entry point.
  private DaggerAppComponent() {
  }

  // Returns a fresh Factory each time, and every create() on it builds a separate AppComponentImpl
  // with its own singletons, so two calls would give two Users, two Carts and two GraphQL clients
  // that never see each other; MainApplication calls this once in onCreate and keeps the result in
  // a field.
  public static AppComponent.Factory factory() {
    return new Factory();
  }

  // The only AppComponent.Factory implementation; it holds no state, so any number of instances
  // behave alike.
  private static final class Factory implements AppComponent.Factory {
    @Override
    public AppComponent create(Application application) {
      // A null Application is rejected here with a NullPointerException before the constructor
      // runs; without the check the graph would be built and only fail later, when some provider
      // first read the Application.
      Preconditions.checkNotNull(application);
      // Constructing the implementation runs all of its field initializers, which only make
      // provider objects and the NetworkModule; the graph's objects are created later, the first
      // time each provider's get() is called from an inject method or a view model factory.
      return new AppComponentImpl(application);
    }
  }

  // Every subcomponent factory below has this shape: it keeps the AppComponentImpl it was made
  // from, and create() wraps that same instance in a new subcomponent, so no subcomponent keeps
  // scoped objects of its own and all of them share the app component's singletons.
  private static final class MainActivityComponentFactory implements MainActivityComponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private MainActivityComponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public MainActivityComponent create() {
      // A new subcomponent per call; it holds only a reference to the app component, so making one
      // per activity or fragment costs one small object.
      return new MainActivityComponentImpl(appComponentImpl);
    }
  }

  // Injects the main activity and the app start fragment; it adds no bindings of its own and hands
  // out only app component instances.
  private static final class MainActivityComponentImpl implements MainActivityComponent {
    private final AppComponentImpl appComponentImpl;

    private final MainActivityComponentImpl mainActivityComponentImpl = this;

    private MainActivityComponentImpl(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public void inject(MainActivity activity) {
      // Delegates to injectMainActivity, which also configures the static checkout placement and
      // survey helpers, so each inject of an activity instance sets those helpers again.
      injectMainActivity(activity);
    }

    @Override
    public void inject(AppInitFragment fragment) {
      // The start fragment receives only a view model factory, built anew for this call; its view
      // models come from the same providers as every other screen's, so scoped ones such as
      // OrderStatusViewModel are shared with the rest of the app.
      fragment.viewModelFactory = appComponentImpl.viewModelFactory();
    }

    /**
     * The activity's fields are written first because the helper calls further down read
     * instance.remoteConfig and instance.memStore back; moving the helper calls above these writes
     * would pass null. When the activity is re-created and injected again, the helpers receive the
     * same scoped objects once more, so they keep pointing at the app-wide instances rather than
     * at anything tied to one activity.
     */
    private MainActivity injectMainActivity(MainActivity instance) {
      instance.remoteConfig = appComponentImpl.remoteConfigProvider.get();
      instance.memStore = appComponentImpl.memStoreProvider.get();
      instance.onboardingUtil = appComponentImpl.onboardingUtilProvider.get();
      instance.siteConfig = appComponentImpl.siteConfigProvider.get();
      // The activity takes OrderStatusViewModel straight from its scoped provider rather than from
      // the view model factory, so it holds the one app-wide instance, the same the factory map
      // returns for OrderStatusViewModel.class, and that instance outlives any single activity.
      instance.orderStatusViewModel = appComponentImpl.orderStatusViewModelProvider.get();
      // GlobalWebViewModel comes from its factory provider, which this class does not pass through
      // singleton(); the activity keeps whatever instance this single get() returns.
      instance.globalWebViewModel = appComponentImpl.globalWebViewModelProvider.get();
      // A new DaggerViewModelFactory is built for this activity; the view models it produces are
      // only as shared as the providers behind them.
      instance.viewModelFactory = appComponentImpl.viewModelFactory();
      // The checkout screens' placement helper reads the same remote config and memory store.
      RoktSdkHelper.setRemoteConfig(instance.remoteConfig);
      RoktSdkHelper.setMemStore(instance.memStore);
      // The survey helper reads the view lists, the user, the store and the memory store the app holds.
      QualtricsSdkHelper.INSTANCE.setRemoteConfig(instance.remoteConfig);
      QualtricsSdkHelper.INSTANCE.setMemStore(instance.memStore);
      // Both providers are scoped, so the survey helper sees the very User and ServiceLocation
      // that screens are injected with; if no screen has asked yet, this get() is the first
      // creation of User, whose provider is built over the LoginLocalDataSource provider and
      // through it the Application.
      QualtricsSdkHelper.INSTANCE.setUser(appComponentImpl.userProvider.get());
      QualtricsSdkHelper.INSTANCE.setServiceLocation(appComponentImpl.serviceLocationProvider.get());
      return instance;
    }
  }

  // Returned by testScreenComponent(); create() gives a subcomponent that injects only the test
  // screen.
  private static final class TestScreenComponentFactory implements TestScreenComponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private TestScreenComponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public TestScreenComponent create() {
      return new TestScreenComponentImpl(appComponentImpl);
    }
  }

  private static final class TestScreenComponentImpl implements TestScreenComponent {
    private final AppComponentImpl appComponentImpl;

    private final TestScreenComponentImpl testScreenComponentImpl = this;

    private TestScreenComponentImpl(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public void inject(TestScreenFragment fragment) {
      // The test screen receives nothing but a new view model factory.
      fragment.viewModelFactory = appComponentImpl.viewModelFactory();
    }
  }

  // Returned by rewardsComponent(); each RewardsComponent it makes reads every value from the same
  // app component.
  private static final class RewardsComponentFactory implements RewardsComponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private RewardsComponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public RewardsComponent create() {
      return new RewardsComponentImpl(appComponentImpl);
    }
  }

  // Injects the rewards screens. Adapters are constructed inside the inject methods, so every
  // injection, including one after a fragment is re-created, gets its own adapter, while the
  // remote config, site config, order and CMS helper it hands out are the scoped app-wide
  // instances.
  private static final class RewardsComponentImpl implements RewardsComponent {
    private final AppComponentImpl appComponentImpl;

    private final RewardsComponentImpl rewardsComponentImpl = this;

    private RewardsComponentImpl(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public void inject(ItemNotEligibleBottomSheetDialogFragment fragment) {
      // Delegates to a helper that writes nothing.
      injectItemNotEligibleBottomSheetDialogFragment(fragment);
    }

    /**
     * The bottom sheet receives no members; the helper returns its argument untouched.
     */
    private ItemNotEligibleBottomSheetDialogFragment injectItemNotEligibleBottomSheetDialogFragment(ItemNotEligibleBottomSheetDialogFragment instance) {
      return instance;
    }

    @Override
    public void inject(MyRewardsFragment fragment) {
      injectMyRewardsFragment(fragment);
    }

    /**
     * The three writes are independent field assignments, so their order has no effect; all three
     * values are shared or rebuilt exactly as for the other rewards screens.
     */
    private MyRewardsFragment injectMyRewardsFragment(MyRewardsFragment instance) {
      instance.remoteConfig = appComponentImpl.remoteConfigProvider.get();
      instance.viewModelFactory = appComponentImpl.viewModelFactory();
      instance.siteConfig = appComponentImpl.siteConfigProvider.get();
      return instance;
    }

    @Override
    public void inject(RewardsFragment fragment) {
      injectRewardsFragment(fragment);
    }

    private RewardsFragment injectRewardsFragment(RewardsFragment instance) {
      instance.viewModelFactory = appComponentImpl.viewModelFactory();
      instance.siteConfig = appComponentImpl.siteConfigProvider.get();
      instance.remoteConfig = appComponentImpl.remoteConfigProvider.get();
      // The adapter is created here, not taken from a provider, so each RewardsFragment instance
      // owns a separate LoyaltyOffersAdapter.
      instance.earnMorePointsAdapter = new LoyaltyOffersAdapter();
      return instance;
    }

    @Override
    public void inject(RewardsCardFragment fragment) {
      injectRewardsCardFragment(fragment);
    }

    /**
     * Besides the config objects, the rewards card screen gets the raw SharedPreferences (the same
     * object LiveSharedPreferences wraps), the scoped Order and the scoped CMS helper, so it works
     * on the same order and content objects as the checkout and payment screens.
     */
    private RewardsCardFragment injectRewardsCardFragment(RewardsCardFragment instance) {
      instance.remoteConfig = appComponentImpl.remoteConfigProvider.get();
      instance.sharedPreferences = appComponentImpl.sharedPreferencesProvider.get();
      instance.siteConfig = appComponentImpl.siteConfigProvider.get();
      // The first orderProvider.get() anywhere builds the Order and sets its repository lambda;
      // this and every later call return that same Order.
      instance.order = appComponentImpl.orderProvider.get();
      instance.viewModelFactory = appComponentImpl.viewModelFactory();
      // CMS is scoped; its first get() also builds the GraphQL client and the ServiceLocation if
      // no screen has asked for them yet.
      instance.cmsHelper = appComponentImpl.cmsProvider.get();
      return instance;
    }

    @Override
    public void inject(RewardDetailsFragment fragment) {
      injectRewardDetailsFragment(fragment);
    }

    private RewardDetailsFragment injectRewardDetailsFragment(RewardDetailsFragment instance) {
      instance.viewModelFactory = appComponentImpl.viewModelFactory();
      return instance;
    }

    @Override
    public void inject(RewardsExpirationFragment fragment) {
      injectRewardsExpirationFragment(fragment);
    }

    private RewardsExpirationFragment injectRewardsExpirationFragment(RewardsExpirationFragment instance) {
      instance.viewModelFactory = appComponentImpl.viewModelFactory();
      instance.siteConfig = appComponentImpl.siteConfigProvider.get();
      // A separate ExpiringRewardsAdapter per injection.
      instance.expiringRewardsAdapter = new ExpiringRewardsAdapter();
      return instance;
    }

    @Override
    public void inject(SavingsHistoryFragment fragment) {
      injectSavingsHistoryFragment(fragment);
    }

    private SavingsHistoryFragment injectSavingsHistoryFragment(SavingsHistoryFragment instance) {
      instance.viewModelFactory = appComponentImpl.viewModelFactory();
      // A separate SavingsHistoryAdapter per injection; the fragment gets no config objects.
      instance.savingsAdapter = new SavingsHistoryAdapter();
      return instance;
    }

    @Override
    public void inject(CharityDonationFragment fragment) {
      injectCharityDonationFragment(fragment);
    }

    private CharityDonationFragment injectCharityDonationFragment(CharityDonationFragment instance) {
      // The donation screen gets only the view model factory; any data it shows comes through view
      // models.
      instance.viewModelFactory = appComponentImpl.viewModelFactory();
      return instance;
    }

    @Override
    public void inject(BonusOfferDetailsFragment fragment) {
      injectBonusOfferDetailsFragment(fragment);
    }

    private BonusOfferDetailsFragment injectBonusOfferDetailsFragment(BonusOfferDetailsFragment instance) {
      instance.siteConfig = appComponentImpl.siteConfigProvider.get();
      instance.viewModelFactory = appComponentImpl.viewModelFactory();
      // The qualifying adapter receives the scoped remote config at construction; a new adapter is
      // made for every injection.
      instance.bonusOfferDetailsAdapter = new BonusOfferDetailsQualifyingAdapter(appComponentImpl.remoteConfigProvider.get());
      return instance;
    }

    @Override
    public void inject(SpecialOfferFragment fragment) {
      injectSpecialOfferFragment(fragment);
    }

    private SpecialOfferFragment injectSpecialOfferFragment(SpecialOfferFragment instance) {
      instance.viewModelFactory = appComponentImpl.viewModelFactory();
      // A new SpecialOffersAdapter per injection, with no constructor arguments.
      instance.specialOffersAdapter = new SpecialOffersAdapter();
      return instance;
    }

    @Override
    public void inject(SpecialOfferDetailsFragment fragment) {
      injectSpecialOfferDetailsFragment(fragment);
    }

    private SpecialOfferDetailsFragment injectSpecialOfferDetailsFragment(SpecialOfferDetailsFragment instance) {
      instance.viewModelFactory = appComponentImpl.viewModelFactory();
      // The adapter gets the remote config at construction and the site config afterwards through
      // its setter; the setter call has to stay after this assignment, because only this line
      // makes specialOfferProductAdapter non-null.
      instance.specialOfferProductAdapter = new SpecialOfferProductAdapter(appComponentImpl.remoteConfigProvider.get());
      instance.specialOfferProductAdapter.setSiteConfig(appComponentImpl.siteConfigProvider.get());
      return instance;
    }

    @Override
    public void inject(RewardsUnauthenticatedFragment fragment) {
      injectRewardsUnauthenticatedFragment(fragment);
    }

    private RewardsUnauthenticatedFragment injectRewardsUnauthenticatedFragment(RewardsUnauthenticatedFragment instance) {
      // The signed-out rewards screen gets the same three values as the signed-in landing screens:
      // factory, site config and remote config.
      instance.viewModelFactory = appComponentImpl.viewModelFactory();
      instance.siteConfig = appComponentImpl.siteConfigProvider.get();
      instance.remoteConfig = appComponentImpl.remoteConfigProvider.get();
      return instance;
    }

    @Override
    public void inject(LegacyRewardConfirmationFragment fragment) {
      injectLegacyRewardConfirmationFragment(fragment);
    }

    private LegacyRewardConfirmationFragment injectLegacyRewardConfirmationFragment(LegacyRewardConfirmationFragment instance) {
      // The legacy confirmation screen gets a view model factory and the scoped remote config.
      instance.viewModelFactory = appComponentImpl.viewModelFactory();
      instance.remoteConfig = appComponentImpl.remoteConfigProvider.get();
      return instance;
    }

    @Override
    public void inject(GroceryDollarsFragment fragment) {
      injectGroceryDollarsFragment(fragment);
    }

    private GroceryDollarsFragment injectGroceryDollarsFragment(GroceryDollarsFragment instance) {
      // These screens receive their members through static injector helpers rather than direct
      // field writes; the values passed are the same kinds used elsewhere, a new view model
      // factory and the scoped site config.
      GroceryDollarsFragment_MembersInjector.injectViewModelFactory(instance, appComponentImpl.viewModelFactory());
      GroceryDollarsFragment_MembersInjector.injectSiteConfig(instance, appComponentImpl.siteConfigProvider.get());
      return instance;
    }

    @Override
    public void inject(GroceryDollarsRedeemSuccessFragment fragment) {
      injectGroceryDollarsRedeemSuccessFragment(fragment);
    }

    private GroceryDollarsRedeemSuccessFragment injectGroceryDollarsRedeemSuccessFragment(GroceryDollarsRedeemSuccessFragment instance) {
      // Grocery dollars success screen: a factory and the scoped site config, no adapters.
      instance.viewModelFactory = appComponentImpl.viewModelFactory();
      instance.siteConfig = appComponentImpl.siteConfigProvider.get();
      return instance;
    }

    @Override
    public void inject(DonationHistoryFragment fragment) {
      injectDonationHistoryFragment(fragment);
    }

    private DonationHistoryFragment injectDonationHistoryFragment(DonationHistoryFragment instance) {
      // Only the view model factory, passed through the injector helper.
      DonationHistoryFragment_MembersInjector.injectViewModelFactory(instance, appComponentImpl.viewModelFactory());
      return instance;
    }

    @Override
    public void inject(CharityDonationsFragment fragment) {
      injectCharityDonationsFragment(fragment);
    }

    private CharityDonationsFragment injectCharityDonationsFragment(CharityDonationsFragment instance) {
      // The donations list gets a factory and site config; its repository is built per view model
      // by charityDonationsViewModelProvider.
      instance.viewModelFactory = appComponentImpl.viewModelFactory();
      instance.siteConfig = appComponentImpl.siteConfigProvider.get();
      return instance;
    }

    @Override
    public void inject(CharityDonationsRedeemSuccessFragment fragment) {
      injectCharityDonationsRedeemSuccessFragment(fragment);
    }

    private CharityDonationsRedeemSuccessFragment injectCharityDonationsRedeemSuccessFragment(CharityDonationsRedeemSuccessFragment instance) {
      // Same two members as the grocery dollars success screen.
      instance.viewModelFactory = appComponentImpl.viewModelFactory();
      instance.siteConfig = appComponentImpl.siteConfigProvider.get();
      return instance;
    }

    @Override
    public void inject(SetupPayByBankFragment fragment) {
      injectSetupPayByBankFragment(fragment);
    }

    private SetupPayByBankFragment injectSetupPayByBankFragment(SetupPayByBankFragment instance) {
      // Only the view model factory, again through the injector helper.
      SetupPayByBankFragment_MembersInjector.injectViewModelFactory(instance, appComponentImpl.viewModelFactory());
      return instance;
    }

    @Override
    public void inject(ShopAndEarnHowItWorksDialog fragment) {
      injectShopAndEarnHowItWorksDialog(fragment);
    }

    private ShopAndEarnHowItWorksDialog injectShopAndEarnHowItWorksDialog(ShopAndEarnHowItWorksDialog instance) {
      // The how-it-works dialogs get config objects only and no view model factory, so they cannot
      // ask the graph for view models.
      instance.remoteConfig = appComponentImpl.remoteConfigProvider.get();
      return instance;
    }

    @Override
    public void inject(RewardsHowItWorkDialog fragment) {
      injectRewardsHowItWorkDialog(fragment);
    }

    private RewardsHowItWorkDialog injectRewardsHowItWorkDialog(RewardsHowItWorkDialog instance) {
      // This dialog takes site config as well as remote config, unlike the shop-and-earn dialog
      // above.
      instance.siteConfig = appComponentImpl.siteConfigProvider.get();
      instance.remoteConfig = appComponentImpl.remoteConfigProvider.get();
      return instance;
    }

    /** The donation success screen has no injected members. */
    @Override
    public void inject(CharityDonationSuccessFragment fragment) {
    }

    @Override
    public void inject(GasSavingsFragment fragment) {
      injectGasSavingsFragment(fragment);
    }

    /**
     * The gas savings screen gets a factory plus both configs; its view model is created through a
     * new GasSavingsViewModel_Factory per request.
     */
    private GasSavingsFragment injectGasSavingsFragment(GasSavingsFragment instance) {
      instance.viewModelFactory = appComponentImpl.viewModelFactory();
      instance.remoteConfig = appComponentImpl.remoteConfigProvider.get();
      instance.siteConfig = appComponentImpl.siteConfigProvider.get();
      return instance;
    }

    @Override
    public void inject(GasSavingsRedeemSuccessFragment fragment) {
      injectGasSavingsRedeemSuccessFragment(fragment);
    }

    private GasSavingsRedeemSuccessFragment injectGasSavingsRedeemSuccessFragment(GasSavingsRedeemSuccessFragment instance) {
      // The success screen gets only the remote config.
      instance.remoteConfig = appComponentImpl.remoteConfigProvider.get();
      return instance;
    }

    @Override
    public void inject(ViewAllBonusOffersFragment fragment) {
      injectViewAllBonusOffersFragment(fragment);
    }

    private ViewAllBonusOffersFragment injectViewAllBonusOffersFragment(ViewAllBonusOffersFragment instance) {
      // The bonus offer list gets a factory and the scoped site config.
      instance.viewModelFactory = appComponentImpl.viewModelFactory();
      instance.siteConfig = appComponentImpl.siteConfigProvider.get();
      return instance;
    }

    @Override
    public void inject(GasSavingsDetailsBottomSheetDialogFragment fragment) {
      injectGasSavingsDetailsBottomSheetDialogFragment(fragment);
    }

    private GasSavingsDetailsBottomSheetDialogFragment injectGasSavingsDetailsBottomSheetDialogFragment(GasSavingsDetailsBottomSheetDialogFragment instance) {
      // The detail sheet gets only the remote config.
      instance.remoteConfig = appComponentImpl.remoteConfigProvider.get();
      return instance;
    }
  }

  // Returned by loginComponent(); its subcomponents share the app component's User and Order.
  private static final class LoginComponentFactory implements LoginComponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private LoginComponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public LoginComponent create() {
      return new LoginComponentImpl(appComponentImpl);
    }
  }

  // Injects the login screens; all four get a view model factory and the scoped remote config.
  private static final class LoginComponentImpl implements LoginComponent {
    private final AppComponentImpl appComponentImpl;

    private final LoginComponentImpl loginComponentImpl = this;

    private LoginComponentImpl(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public void inject(LoginFragment fragment) {
      injectLoginFragment(fragment);
    }

    private LoginFragment injectLoginFragment(LoginFragment instance) {
      instance.viewModelFactory = appComponentImpl.viewModelFactory();
      // The ServiceLocation and Order handed here are the scoped objects, the same ones the cart,
      // checkout and store search screens receive.
      instance.serviceLocation = appComponentImpl.serviceLocationProvider.get();
      instance.order = appComponentImpl.orderProvider.get();
      instance.remoteConfig = appComponentImpl.remoteConfigProvider.get();
      return instance;
    }

    @Override
    public void inject(OtpVerificationFragment fragment) {
      injectOtpVerificationFragment(fragment);
    }

    private OtpVerificationFragment injectOtpVerificationFragment(OtpVerificationFragment instance) {
      // The code entry screen gets the same two members as the reset screen below.
      instance.viewModelFactory = appComponentImpl.viewModelFactory();
      instance.remoteConfig = appComponentImpl.remoteConfigProvider.get();
      return instance;
    }

    @Override
    public void inject(ForgotPasswordFragment fragment) {
      injectForgotPasswordFragment(fragment);
    }

    private ForgotPasswordFragment injectForgotPasswordFragment(ForgotPasswordFragment instance) {
      // This screen's factory field is named daggerViewModelFactory; the value is the same kind of
      // per-call DaggerViewModelFactory that other screens receive in viewModelFactory.
      instance.daggerViewModelFactory = appComponentImpl.viewModelFactory();
      instance.remoteConfig = appComponentImpl.remoteConfigProvider.get();
      return instance;
    }

    @Override
    public void inject(ResetCredentialsFragment fragment) {
      injectResetCredentialsFragment(fragment);
    }

    private ResetCredentialsFragment injectResetCredentialsFragment(ResetCredentialsFragment instance) {
      // Reset credentials: a factory and the remote config; its view model is built over the login
      // repository.
      instance.viewModelFactory = appComponentImpl.viewModelFactory();
      instance.remoteConfig = appComponentImpl.remoteConfigProvider.get();
      return instance;
    }
  }

  // Returned by userAccountComponent(); create() wraps the same app component as every other
  // factory.
  private static final class UserAccountComponentFactory implements UserAccountComponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private UserAccountComponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public UserAccountComponent create() {
      return new UserAccountComponentImpl(appComponentImpl);
    }
  }

  // Injects the account screens. Apart from MyOrders, which also gets an order history adapter,
  // and the account landing screen, which also gets the remote config, each of them receives only
  // a new view model factory.
  private static final class UserAccountComponentImpl implements UserAccountComponent {
    private final AppComponentImpl appComponentImpl;

    private final UserAccountComponentImpl userAccountComponentImpl = this;

    private UserAccountComponentImpl(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public void inject(AlternateIdPhoneEditFragment fragment) {
      injectAlternateIdPhoneEditFragment(fragment);
    }

    private AlternateIdPhoneEditFragment injectAlternateIdPhoneEditFragment(AlternateIdPhoneEditFragment instance) {
      // Only the view model factory.
      instance.viewModelFactory = appComponentImpl.viewModelFactory();
      return instance;
    }

    @Override
    public void inject(BrandCardAndAltIdFragment fragment) {
      injectBrandCardAndAltIdFragment(fragment);
    }

    private BrandCardAndAltIdFragment injectBrandCardAndAltIdFragment(BrandCardAndAltIdFragment instance) {
      // Only the view model factory.
      instance.viewModelFactory = appComponentImpl.viewModelFactory();
      return instance;
    }

    @Override
    public void inject(BrandCardDetailsFragment fragment) {
      injectBrandCardDetailsFragment(fragment);
    }

    private BrandCardDetailsFragment injectBrandCardDetailsFragment(BrandCardDetailsFragment instance) {
      // Only the view model factory.
      instance.viewModelFactory = appComponentImpl.viewModelFactory();
      return instance;
    }

    @Override
    public void inject(BrandCardLandingFragment fragment) {
      injectBrandCardLandingFragment(fragment);
    }

    private BrandCardLandingFragment injectBrandCardLandingFragment(BrandCardLandingFragment instance) {
      // Only the view model factory.
      instance.viewModelFactory = appComponentImpl.viewModelFactory();
      return instance;
    }

    @Override
    public void inject(BrandCardEmailAddressEditFragment fragment) {
      injectBrandCardEmailAddressEditFragment(fragment);
    }

    private BrandCardEmailAddressEditFragment injectBrandCardEmailAddressEditFragment(BrandCardEmailAddressEditFragment instance) {
      // Only the view model factory.
      instance.viewModelFactory = appComponentImpl.viewModelFactory();
      return instance;
    }

    @Override
    public void inject(BrandCardMailingAddressEditFragment fragment) {
      injectBrandCardMailingAddressEditFragment(fragment);
    }

    private BrandCardMailingAddressEditFragment injectBrandCardMailingAddressEditFragment(BrandCardMailingAddressEditFragment instance) {
      // Only the view model factory.
      instance.viewModelFactory = appComponentImpl.viewModelFactory();
      return instance;
    }

    @Override
    public void inject(EditEmailAndPasswordFragment fragment) {
      injectEditEmailAndPasswordFragment(fragment);
    }

    private EditEmailAndPasswordFragment injectEditEmailAndPasswordFragment(EditEmailAndPasswordFragment instance) {
      // Only the view model factory; the email and password view model is built over the login
      // repository and the client supplier.
      instance.viewModelFactory = appComponentImpl.viewModelFactory();
      return instance;
    }

    @Override
    public void inject(EditPhoneNumberFragment fragment) {
      injectEditPhoneNumberFragment(fragment);
    }

    private EditPhoneNumberFragment injectEditPhoneNumberFragment(EditPhoneNumberFragment instance) {
      // Only the view model factory.
      instance.viewModelFactory = appComponentImpl.viewModelFactory();
      return instance;
    }

    @Override
    public void inject(MyOrdersFragment fragment) {
      injectMyOrdersFragment(fragment);
    }

    private MyOrdersFragment injectMyOrdersFragment(MyOrdersFragment instance) {
      instance.viewModelFactory = appComponentImpl.viewModelFactory();
      // The adapter is built here; the current orders fragment gets its own separate
      // OrderHistoryListAdapter from the home subcomponent.
      instance.orderHistoryListAdapter = new OrderHistoryListAdapter();
      return instance;
    }

    @Override
    public void inject(MyAccountLandingFragment fragment) {
      injectMyAccountLandingFragment(fragment);
    }

    private MyAccountLandingFragment injectMyAccountLandingFragment(MyAccountLandingFragment instance) {
      instance.viewModelFactory = appComponentImpl.viewModelFactory();
      // The landing screen is the only account screen given the remote config.
      instance.remoteConfig = appComponentImpl.remoteConfigProvider.get();
      return instance;
    }

    @Override
    public void inject(NotificationSettingsFragment fragment) {
      injectNotificationSettingsFragment(fragment);
    }

    private NotificationSettingsFragment injectNotificationSettingsFragment(NotificationSettingsFragment instance) {
      // Only the view model factory; its view model is built over the notification settings
      // repository and the Application.
      instance.viewModelFactory = appComponentImpl.viewModelFactory();
      return instance;
    }

    @Override
    public void inject(UpdateLoyaltyAccountFragment fragment) {
      injectUpdateLoyaltyAccountFragment(fragment);
    }

    private UpdateLoyaltyAccountFragment injectUpdateLoyaltyAccountFragment(UpdateLoyaltyAccountFragment instance) {
      // Only the view model factory.
      instance.viewModelFactory = appComponentImpl.viewModelFactory();
      return instance;
    }

    @Override
    public void inject(UserInformationAndSettingsFragment fragment) {
      injectUserInformationAndSettingsFragment(fragment);
    }

    private UserInformationAndSettingsFragment injectUserInformationAndSettingsFragment(UserInformationAndSettingsFragment instance) {
      // Only the view model factory.
      instance.viewModelFactory = appComponentImpl.viewModelFactory();
      return instance;
    }
  }

  // Returned by saveComponent(); the coupon screens reach the scoped save repository through it.
  private static final class SaveComponentFactory implements SaveComponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private SaveComponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public SaveComponent create() {
      return new SaveComponentImpl(appComponentImpl);
    }
  }

  // Injects the coupon and savings screens; its public inject methods only dispatch to the private
  // helpers further down, which write the fields.
  private static final class SaveComponentImpl implements SaveComponent {
    private final AppComponentImpl appComponentImpl;

    private final SaveComponentImpl saveComponentImpl = this;

    private SaveComponentImpl(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public void inject(SaveFragment fragment) {
      injectSaveFragment(fragment);
    }

    @Override
    public void inject(AllCouponsFragment fragment) {
      injectAllCouponsFragment(fragment);
    }

    @Override
    public void inject(CouponSearchFragment fragment) {
      injectCouponSearchFragment(fragment);
    }

    @Override
    public void inject(CouponSortFilterFragment fragment) {
      injectCouponSortFilterFragment(fragment);
    }

    @Override
    public void inject(CouponDetailsFragment fragment) {
      injectCouponDetailsFragment(fragment);
    }

    @Override
    public void inject(WeeklyAdDetailFragment fragment) {
      injectWeeklyAdDetailFragment(fragment);
    }

    @Override
    public void inject(ClippedCouponsFragment fragment) {
      injectClippedCouponsFragment(fragment);
    }

    private SaveFragment injectSaveFragment(SaveFragment instance) {
      instance.viewModelFactory = appComponentImpl.viewModelFactory();
      // Each coupon adapter gets its own new CouponExpirationDateHelper; no helper instance is
      // shared between adapters or screens.
      instance.couponAdapter = new CouponListHorizontalAdapter(new CouponExpirationDateHelper());
      instance.remoteConfig = appComponentImpl.remoteConfigProvider.get();
      instance.weeklyAdCarouselAdapter = new WeeklyAdCarouselAdapter();
      return instance;
    }

    private AllCouponsFragment injectAllCouponsFragment(AllCouponsFragment instance) {
      instance.viewModelFactory = appComponentImpl.viewModelFactory();
      // AllCoupons holds four list adapters at once: the two coupon adapters each get their own
      // expiration helper, and the sales adapter takes the scoped remote config in its
      // constructor, the same object assigned to the fragment four lines below.
      instance.shopSalesProductListAdapter = new AllSalesHorizontalAdapter(appComponentImpl.remoteConfigProvider.get());
      instance.couponAdapter = new CouponsListVerticalAdapter(new CouponExpirationDateHelper());
      instance.weeklyAdAdapter = new WeeklyAdItemsAdapter();
      instance.couponCarouselAdapter = new CouponListHorizontalAdapter(new CouponExpirationDateHelper());
      instance.remoteConfig = appComponentImpl.remoteConfigProvider.get();
      return instance;
    }

    private CouponSearchFragment injectCouponSearchFragment(CouponSearchFragment instance) {
      instance.viewModelFactory = appComponentImpl.viewModelFactory();
      // The search history adapter is the same class the product search screen uses, in a separate
      // instance.
      instance.searchHistoryAdapter = new SimpleSearchWordAdapter();
      instance.couponCategoryAdapter = new CouponCategoryAdapter();
      return instance;
    }

    private CouponSortFilterFragment injectCouponSortFilterFragment(CouponSortFilterFragment instance) {
      instance.viewModelFactory = appComponentImpl.viewModelFactory();
      // A new facet adapter per injection.
      instance.facetsCouponAdapter = new FacetsCouponAdapter();
      return instance;
    }

    private CouponDetailsFragment injectCouponDetailsFragment(CouponDetailsFragment instance) {
      instance.viewModelFactory = appComponentImpl.viewModelFactory();
      // The product adapter needs both the scoped remote config and an expiration helper at
      // construction.
      instance.couponProductAdapter = new CouponProductAdapter(appComponentImpl.remoteConfigProvider.get(),
          new CouponExpirationDateHelper());
      return instance;
    }

    private WeeklyAdDetailFragment injectWeeklyAdDetailFragment(WeeklyAdDetailFragment instance) {
      // The clip card adapter is assigned before the factory; these writes are independent, so
      // their order has no effect.
      instance.clipCardAdapter = new ClipCardAdapter();
      instance.viewModelFactory = appComponentImpl.viewModelFactory();
      instance.weeklyAdsDetailsAdapter = new WeeklyAdDetailsAdapter(appComponentImpl.remoteConfigProvider.get());
      return instance;
    }

    private ClippedCouponsFragment injectClippedCouponsFragment(ClippedCouponsFragment instance) {
      instance.viewModelFactory = appComponentImpl.viewModelFactory();
      // Same vertical adapter class as in AllCoupons, as a separate instance with its own helper.
      instance.couponAdapter = new CouponsListVerticalAdapter(new CouponExpirationDateHelper());
      return instance;
    }
  }

  // Returned by storefrontComponent(); it covers the storefront and the weekly ad screens.
  private static final class StorefrontComponentFactory implements StorefrontComponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private StorefrontComponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public StorefrontComponent create() {
      return new StorefrontComponentImpl(appComponentImpl);
    }
  }

  // Injects the storefront, weekly ad search and weekly ad filter screens.
  private static final class StorefrontComponentImpl implements StorefrontComponent {
    private final AppComponentImpl appComponentImpl;

    private final StorefrontComponentImpl storefrontComponentImpl = this;

    private StorefrontComponentImpl(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public void inject(StorefrontFragment fragment) {
      injectStorefrontFragment(fragment);
    }

    @Override
    public void inject(WeeklyAdSearchFragment fragment) {
      injectWeeklyAdSearchFragment(fragment);
    }

    @Override
    public void inject(WeeklyAdsFilterFragment fragment) {
      injectWeeklyAdsFilterFragment(fragment);
    }

    private StorefrontFragment injectStorefrontFragment(StorefrontFragment instance) {
      instance.viewModelFactory = appComponentImpl.viewModelFactory();
      instance.weeklyAdAdapter = new WeeklyAdItemsAdapter();
      instance.remoteConfig = appComponentImpl.remoteConfigProvider.get();
      // The storefront also gets the scoped ServiceLocation, the one the home, cart and login
      // screens share.
      instance.serviceLocation = appComponentImpl.serviceLocationProvider.get();
      return instance;
    }

    private WeeklyAdSearchFragment injectWeeklyAdSearchFragment(WeeklyAdSearchFragment instance) {
      instance.viewModelFactory = appComponentImpl.viewModelFactory();
      // A new recent search adapter per injection; the searches it shows come from the
      // LocalDatabase through the save repository.
      instance.weeklyAdRecentlySearchAdapter = new WeeklyAdRecentlySearchAdapter();
      return instance;
    }

    private WeeklyAdsFilterFragment injectWeeklyAdsFilterFragment(WeeklyAdsFilterFragment instance) {
      instance.viewModelFactory = appComponentImpl.viewModelFactory();
      // A new filter adapter per injection.
      instance.weeklyAdsFilterAdapter = new WeeklyAdsFilterAdapter();
      return instance;
    }
  }

  // Returned by productListingComponent(); create() gives the product screens' subcomponent.
  private static final class ProductListingComponentFactory implements ProductListingComponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private ProductListingComponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public ProductListingComponent create() {
      return new ProductListingComponentImpl(appComponentImpl);
    }
  }

  // Injects product search, results, detail and related screens; several adapters take the remote
  // config at construction, and all of them are new per injection.
  private static final class ProductListingComponentImpl implements ProductListingComponent {
    private final AppComponentImpl appComponentImpl;

    private final ProductListingComponentImpl productListingComponentImpl = this;

    private ProductListingComponentImpl(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    /**
     * The body is empty: the bottom sheet receives nothing from the graph.
     */
    @Override
    public void inject(BmsmBottomSheetDialogFragment fragment) {
    }

    @Override
    public void inject(ProductResultsFragment fragment) {
      injectProductResultsFragment(fragment);
    }

    @Override
    public void inject(ProductSearchFragment fragment) {
      injectProductSearchFragment(fragment);
    }

    @Override
    public void inject(ProductReviewsFragment fragment) {
      injectProductReviewsFragment(fragment);
    }

    @Override
    public void inject(SortFilterConfigurationFragment fragment) {
      injectSortFilterConfigurationFragment(fragment);
    }

    @Override
    public void inject(ProductOutOfStockFragment fragment) {
      injectProductOutOfStockFragment(fragment);
    }

    @Override
    public void inject(BmsmDetailFragment fragment) {
      injectBmsmDetailFragment(fragment);
    }

    private ProductResultsFragment injectProductResultsFragment(ProductResultsFragment instance) {
      // Remote config is requested twice, for the adapter and for the fragment; the provider is
      // scoped, so both gets return the one RemoteConfig.
      instance.searchResultsAdapter = new ProductResultsAdapter(appComponentImpl.remoteConfigProvider.get());
      // SwapSaveAdapter is also created by the home, cart, past purchases and checkout
      // confirmation injections, each as its own instance.
      instance.swapSaveAdapter = new SwapSaveAdapter();
      instance.viewModelFactory = appComponentImpl.viewModelFactory();
      instance.remoteConfig = appComponentImpl.remoteConfigProvider.get();
      return instance;
    }

    private ProductSearchFragment injectProductSearchFragment(ProductSearchFragment instance) {
      instance.viewModelFactory = appComponentImpl.viewModelFactory();
      // Recently viewed, search history and suggestion adapters are each new per injection.
      instance.recentlyViewedAdapter = new RecentlyViewedAdapter();
      instance.searchHistoryAdapter = new SimpleSearchWordAdapter();
      instance.searchSuggestionAdapter = new SearchSuggestionAdapter();
      return instance;
    }

    private ProductReviewsFragment injectProductReviewsFragment(ProductReviewsFragment instance) {
      instance.reviewsAdapter = new ProductReviewsAdapter();
      instance.viewModelFactory = appComponentImpl.viewModelFactory();
      return instance;
    }

    private SortFilterConfigurationFragment injectSortFilterConfigurationFragment(SortFilterConfigurationFragment instance) {
      instance.viewModelFactory = appComponentImpl.viewModelFactory();
      instance.remoteConfig = appComponentImpl.remoteConfigProvider.get();
      return instance;
    }

    private ProductOutOfStockFragment injectProductOutOfStockFragment(ProductOutOfStockFragment instance) {
      instance.viewModelFactory = appComponentImpl.viewModelFactory();
      // The out-of-stock adapter receives the scoped remote config in its constructor.
      instance.productOOSAdapter = new ProductOutOfStockAdapter(appComponentImpl.remoteConfigProvider.get());
      return instance;
    }

    @Override
    public void inject(ProductDetailFragment fragment) {
      injectProductDetailFragment(fragment);
    }

    private ProductDetailFragment injectProductDetailFragment(ProductDetailFragment instance) {
      // The detail screen takes a factory and the remote config; its view model shares the scoped
      // cart repository and shopping list.
      instance.viewModelFactory = appComponentImpl.viewModelFactory();
      instance.remoteConfig = appComponentImpl.remoteConfigProvider.get();
      return instance;
    }

    @Override
    public void inject(ProductBarcodeScannerDialogFragment fragment) {
      injectProductBarcodeScannerDialogFragment(fragment);
    }

    @Override
    public void inject(NutritionInformationFragment fragment) {
      injectNutritionInformationFragment(fragment);
    }

    /**
     * The nutrition tab receives only the view model factory.
     */
    private NutritionInformationFragment injectNutritionInformationFragment(NutritionInformationFragment instance) {
      instance.viewModelFactory = appComponentImpl.viewModelFactory();
      return instance;
    }

    /**
     * The body is empty: the details tab receives nothing.
     */
    @Override
    public void inject(DetailsInformationFragment fragment) {
    }

    @Override
    public void inject(ProductImagesFragment fragment) {
      // Written directly inside inject rather than through a private helper; the effect is the
      // same two field assignments.
      fragment.viewModelFactory = appComponentImpl.viewModelFactory();
      fragment.productImagesAdapter = new ProductImagesAdapter();
    }

    private ProductBarcodeScannerDialogFragment injectProductBarcodeScannerDialogFragment(ProductBarcodeScannerDialogFragment instance) {
      // The scanner dialog gets only the factory; its view model takes an ML Kit client, the
      // Application and the shopping list.
      instance.viewModelFactory = appComponentImpl.viewModelFactory();
      return instance;
    }

    private BmsmDetailFragment injectBmsmDetailFragment(BmsmDetailFragment instance) {
      instance.viewModelFactory = appComponentImpl.viewModelFactory();
      // The detail adapter gets the scoped remote config at construction.
      instance.bmsmDetailProductAdapter = new BmsmDetailProductAdapter(appComponentImpl.remoteConfigProvider.get());
      return instance;
    }
  }

  // Returned by methodSelectorComponent().
  private static final class MethodSelectorComponentFactory implements MethodSelectorComponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private MethodSelectorComponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public MethodSelectorComponent create() {
      return new MethodSelectorComponentImpl(appComponentImpl);
    }
  }

  // Injects the fulfilment method screens. Several of them get the raw SharedPreferences;
  // LiveSharedPreferences is built over this same object, so both read and write one underlying
  // preferences store.
  private static final class MethodSelectorComponentImpl implements MethodSelectorComponent {
    private final AppComponentImpl appComponentImpl;

    private final MethodSelectorComponentImpl methodSelectorComponentImpl = this;

    private MethodSelectorComponentImpl(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public void inject(MethodSelectorScreenFragment fragment) {
      fragment.sharedPreferences = appComponentImpl.sharedPreferencesProvider.get();
      fragment.viewModelFactory = appComponentImpl.viewModelFactory();
      // OrtecZipUtility is scoped, so this screen shares one instance with the shop, cart,
      // checkout, store search and time slot screens.
      fragment.ortecZipUtility = appComponentImpl.ortecZipUtilityProvider.get();
    }

    @Override
    public void inject(MethodSelectorBottomSheet fragment) {
      // The bottom sheet receives only the view model factory.
      fragment.viewModelFactory = appComponentImpl.viewModelFactory();
    }

    @Override
    public void inject(DeliveryAddressFragment fragment) {
      fragment.viewModelFactory = appComponentImpl.viewModelFactory();
      // Delivery address gets a factory and remote config; its view model pulls in the scoped Cart
      // and Order.
      fragment.remoteConfig = appComponentImpl.remoteConfigProvider.get();
    }

    @Override
    public void inject(DryRunCartItemChangeFragment fragment) {
      // The dry-run screen needs only the memory store and gets no view model factory.
      fragment.memStore = appComponentImpl.memStoreProvider.get();
    }

    @Override
    public void inject(PickupAddContactFragment fragment) {
      fragment.viewModelFactory = appComponentImpl.viewModelFactory();
      // Same two members as the delivery address screen.
      fragment.remoteConfig = appComponentImpl.remoteConfigProvider.get();
    }

    @Override
    public void inject(com.welvozo.squishedpea.methodselector.view.MethodSelectorFragment fragment) {
      // This screen takes the zip utility before the factory; the writes are independent.
      fragment.ortecZipUtility = appComponentImpl.ortecZipUtilityProvider.get();
      fragment.viewModelFactory = appComponentImpl.viewModelFactory();
    }

    @Override
    public void inject(com.welvozo.squishedpea.methodselector.view.PickupFragment fragment) {
      fragment.viewModelFactory = appComponentImpl.viewModelFactory();
      // The pickup screen names its field preferences; it receives the same SharedPreferences
      // object its siblings get in sharedPreferences.
      fragment.preferences = appComponentImpl.sharedPreferencesProvider.get();
    }

    @Override
    public void inject(com.welvozo.squishedpea.methodselector.view.DeliveryFragment fragment) {
      fragment.viewModelFactory = appComponentImpl.viewModelFactory();
      // Same factory and SharedPreferences pair as pickup.
      fragment.sharedPreferences = appComponentImpl.sharedPreferencesProvider.get();
    }

    @Override
    public void inject(com.welvozo.squishedpea.methodselector.view.InStoreFragment fragment) {
      fragment.viewModelFactory = appComponentImpl.viewModelFactory();
      // Same factory and SharedPreferences pair as pickup and delivery.
      fragment.sharedPreferences = appComponentImpl.sharedPreferencesProvider.get();
    }
  }

  // Returned by shopComponent().
  private static final class ShopComponentFactory implements ShopComponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private ShopComponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public ShopComponent create() {
      return new ShopComponentImpl(appComponentImpl);
    }
  }

  // Injects the shop screens; their view models share the scoped ShoppingList.
  private static final class ShopComponentImpl implements ShopComponent {
    private final AppComponentImpl appComponentImpl;

    private final ShopComponentImpl shopComponentImpl = this;

    private ShopComponentImpl(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public void inject(com.welvozo.squishedpea.shop.view.ShopFragment fragment) {
      fragment.viewModelFactory = appComponentImpl.viewModelFactory();
      fragment.remoteConfig = appComponentImpl.remoteConfigProvider.get();
      // ShopAdapter and CollectionAdapter are constructed per injection; the memory store, zip
      // utility and ServiceLocation written after them are app-wide.
      fragment.shopAdapter = new com.welvozo.squishedpea.shop.view.adapter.ShopAdapter();
      fragment.collectionAdapter = new com.welvozo.squishedpea.shop.view.adapter.CollectionAdapter();
      fragment.memStore = appComponentImpl.memStoreProvider.get();
      fragment.ortecZipUtility = appComponentImpl.ortecZipUtilityProvider.get();
      fragment.serviceLocation = appComponentImpl.serviceLocationProvider.get();
    }

    @Override
    public void inject(ShopSalesProductFragment fragment) {
      fragment.viewModelFactory = appComponentImpl.viewModelFactory();
      fragment.shopSalesCategoryAdapter = new ShopSalesCategoryAdapter();
      // The product list adapter takes the scoped remote config in its constructor.
      fragment.shopSalesProductListAdapter = new ShopSalesProductListAdapter(appComponentImpl.remoteConfigProvider.get());
    }

    @Override
    public void inject(AllSalesSortFilterConfigurationFragment fragment) {
      // The sales sort and filter screen gets only the factory.
      fragment.viewModelFactory = appComponentImpl.viewModelFactory();
    }

    @Override
    public void inject(ShoppingListFragment fragment) {
      fragment.viewModelFactory = appComponentImpl.viewModelFactory();
      fragment.remoteConfig = appComponentImpl.remoteConfigProvider.get();
      // This screen keeps a CouponExpirationDateHelper of its own, not one inside an adapter.
      fragment.couponExpirationDateHelper = new CouponExpirationDateHelper();
      fragment.shoppingListWriteInAdapter = new ShoppingListWriteInAdapter();
    }

    @Override
    public void inject(PastPurchasesFragment fragment) {
      fragment.viewModelFactory = appComponentImpl.viewModelFactory();
      fragment.remoteConfig = appComponentImpl.remoteConfigProvider.get();
      fragment.swapSaveAdapter = new SwapSaveAdapter();
      // Two gets of the scoped remote config, one for the fragment and one for the adapter, return
      // the same object.
      fragment.pastPurchasesAdapter = new PastPurchasesAdapter(appComponentImpl.remoteConfigProvider.get());
    }

    /**
     * Named by full path because SortFilterConfigurationFragment from the listing package is
     * imported under the same simple name; both overloads exist, and the argument's static type
     * picks which one runs.
     */
    @Override
    public void inject(com.welvozo.squishedpea.shop.view.SortFilterConfigurationFragment fragment) {
      fragment.viewModelFactory = appComponentImpl.viewModelFactory();
    }
  }

  // Returned by registrationComponent().
  private static final class RegistrationComponentFactory implements RegistrationComponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private RegistrationComponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public RegistrationComponent create() {
      return new RegistrationComponentImpl(appComponentImpl);
    }
  }

  // Injects account creation and loyalty card screens.
  private static final class RegistrationComponentImpl implements RegistrationComponent {
    private final AppComponentImpl appComponentImpl;

    private final RegistrationComponentImpl registrationComponentImpl = this;

    private RegistrationComponentImpl(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public void inject(CreateAccountFragment fragment) {
      injectCreateAccountFragment(fragment);
    }

    private CreateAccountFragment injectCreateAccountFragment(CreateAccountFragment instance) {
      instance.viewModelFactory = appComponentImpl.viewModelFactory();
      instance.remoteConfig = appComponentImpl.remoteConfigProvider.get();
      // This OnboardingUtil is built here rather than taken from onboardingUtilProvider, so it is
      // a separate instance from the one MainActivity and HomeFragment hold, made from the same
      // scoped RemoteConfig and LiveSharedPreferences.
      instance.onboardingUtil = new OnboardingUtil(appComponentImpl.remoteConfigProvider.get(), appComponentImpl.liveSharedPreferencesProvider.get());
      // The same scoped LiveSharedPreferences the OnboardingUtil above was given.
      instance.preferences = appComponentImpl.liveSharedPreferencesProvider.get();
      return instance;
    }

    @Override
    public void inject(CreateAccountSuccessFragment fragment) {
      injectCreateAccountSuccessFragment(fragment);
    }

    private CreateAccountSuccessFragment injectCreateAccountSuccessFragment(CreateAccountSuccessFragment instance) {
      // Only the view model factory.
      instance.viewModelFactory = appComponentImpl.viewModelFactory();
      return instance;
    }

    @Override
    public void inject(CreateLoyaltyCardFragment fragment) {
      injectCreateLoyaltyCardFragment(fragment);
    }

    private CreateLoyaltyCardFragment injectCreateLoyaltyCardFragment(CreateLoyaltyCardFragment instance) {
      // Only the view model factory.
      instance.viewModelFactory = appComponentImpl.viewModelFactory();
      return instance;
    }

    @Override
    public void inject(VerifyEmailFragment fragment) {
      injectVerifyEmailFragment(fragment);
    }

    private VerifyEmailFragment injectVerifyEmailFragment(VerifyEmailFragment instance) {
      instance.viewModelFactory = appComponentImpl.viewModelFactory();
      // The verify email screen also gets the scoped LiveSharedPreferences.
      instance.preferences = appComponentImpl.liveSharedPreferencesProvider.get();
      return instance;
    }

    @Override
    public void inject(LinkLoyaltyCardFragment fragment) {
      injectLinkLoyaltyCardFragment(fragment);
    }

    private LinkLoyaltyCardFragment injectLinkLoyaltyCardFragment(LinkLoyaltyCardFragment instance) {
      // Only the view model factory.
      instance.viewModelFactory = appComponentImpl.viewModelFactory();
      return instance;
    }

    @Override
    public void inject(ScanLoyaltyCardFragment fragment) {
      injectScanLoyaltyCardFragment(fragment);
    }

    private ScanLoyaltyCardFragment injectScanLoyaltyCardFragment(ScanLoyaltyCardFragment instance) {
      instance.viewModelFactory = appComponentImpl.viewModelFactory();
      // The scanner client is taken from ML Kit's BarcodeScanning at injection time; every
      // injection asks it for a client again.
      instance.barcodeScanner = BarcodeScanning.getClient();
      return instance;
    }

    @Override
    public void inject(CreateAccountFailureFragment fragment) {
      injectCreateAccountFailureFragment(fragment);
    }

    private CreateAccountFailureFragment injectCreateAccountFailureFragment(CreateAccountFailureFragment instance) {
      // The failure screen gets only the remote config and no view model factory.
      instance.remoteConfig = appComponentImpl.remoteConfigProvider.get();
      return instance;
    }
  }

  // Returned by paymentMethodsComponent().
  private static final class PaymentMethodsComponentFactory implements PaymentMethodsComponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private PaymentMethodsComponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public PaymentMethodsComponent create() {
      return new PaymentMethodsComponentImpl(appComponentImpl);
    }
  }

  // Injects the payment method screens; each writes its fields directly inside inject, with no
  // private helpers.
  private static final class PaymentMethodsComponentImpl implements PaymentMethodsComponent {
    private final AppComponentImpl appComponentImpl;

    private final PaymentMethodsComponentImpl paymentMethodsComponentImpl = this;

    private PaymentMethodsComponentImpl(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public void inject(PaymentAddNewCardFragment fragment) {
      fragment.remoteConfig = appComponentImpl.remoteConfigProvider.get();
      // Card entry gets remote config and factory; its view model gets a new Chase service chain
      // per creation.
      fragment.viewModelFactory = appComponentImpl.viewModelFactory();
    }

    @Override
    public void inject(PaymentAddNewBankAccountFragment fragment) {
      fragment.viewModelFactory = appComponentImpl.viewModelFactory();
      fragment.remoteConfig = appComponentImpl.remoteConfigProvider.get();
    }

    @Override
    public void inject(PaymentCardInformationFragment fragment) {
      fragment.viewModelFactory = appComponentImpl.viewModelFactory();
      fragment.remoteConfig = appComponentImpl.remoteConfigProvider.get();
    }

    @Override
    public void inject(ApplySnapBenefitFragment fragment) {
      // Only the view model factory.
      fragment.viewModelFactory = appComponentImpl.viewModelFactory();
    }

    @Override
    public void inject(PaymentAddSnapEbtCard fragment) {
      fragment.viewModelFactory = appComponentImpl.viewModelFactory();
      fragment.remoteConfig = appComponentImpl.remoteConfigProvider.get();
    }

    @Override
    public void inject(ApplySnapPinPadEntryFragment fragment) {
      // Only the view model factory.
      fragment.viewModelFactory = appComponentImpl.viewModelFactory();
    }

    @Override
    public void inject(PaymentSnapInformationFragment fragment) {
      fragment.viewModelFactory = appComponentImpl.viewModelFactory();
      fragment.remoteConfig = appComponentImpl.remoteConfigProvider.get();
    }

    @Override
    public void inject(PaymentMethodsFragment fragment) {
      fragment.viewModelFactory = appComponentImpl.viewModelFactory();
      fragment.remoteConfig = appComponentImpl.remoteConfigProvider.get();
      // The payment list also gets the scoped CMS helper, shared with the rewards card screen and
      // the checkout view model.
      fragment.cmsHelper = appComponentImpl.cmsProvider.get();
    }
  }

  // Returned by deliComponent().
  private static final class DeliComponentFactory implements DeliComponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private DeliComponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public DeliComponent create() {
      return new DeliComponentImpl(appComponentImpl);
    }
  }

  // Injects the deli flow. The scoped DeliCart given to the activity and the time slot screen is
  // the same object the deli view models receive from their providers, so all of them work on one
  // cart.
  private static final class DeliComponentImpl implements DeliComponent {
    private final AppComponentImpl appComponentImpl;

    private final DeliComponentImpl deliComponentImpl = this;

    private DeliComponentImpl(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public void inject(DeliTimeSlotSelectorFragment fragment) {
      injectDeliTimeSlotSelectorFragment(fragment);
    }

    private DeliTimeSlotSelectorFragment injectDeliTimeSlotSelectorFragment(
        DeliTimeSlotSelectorFragment instance) {
      instance.viewModelFactory = appComponentImpl.viewModelFactory();
      instance.liveSharedPreferences = appComponentImpl.liveSharedPreferencesProvider.get();
      // deliCartProvider is scoped, so this is the activity's cart.
      instance.deliCart = appComponentImpl.deliCartProvider.get();
      return instance;
    }

    @Override
    public void inject(DeliStoreSearchFragment fragment) {
      injectDeliStoreSearchFragment(fragment);
    }

    @Override
    public void inject(DeliOrderSummaryFragment fragment) {
      injectDeliOrderSummaryFragment(fragment);
    }

    private DeliStoreSearchFragment injectDeliStoreSearchFragment(DeliStoreSearchFragment instance) {
      // Store search gets the live preferences; its view model also gets the scoped store change
      // helper.
      instance.liveSharedPreferences = appComponentImpl.liveSharedPreferencesProvider.get();
      instance.viewModelFactory = appComponentImpl.viewModelFactory();
      return instance;
    }

    private DeliOrderSummaryFragment injectDeliOrderSummaryFragment(DeliOrderSummaryFragment instance) {
      instance.viewModelFactory = appComponentImpl.viewModelFactory();
      // A DeliCartAdapter per injection; the update order screen gets a different one.
      instance.cartAdapter = new DeliCartAdapter();
      return instance;
    }

    @Override
    public void inject(DeliActivity activity) {
      // The deli activity takes only the cart, no view model factory.
      activity.deliCart = appComponentImpl.deliCartProvider.get();
    }

    @Override
    public void inject(DeliSearchFragment fragment) {
      // Only the view model factory.
      fragment.viewModelFactory = appComponentImpl.viewModelFactory();
    }

    @Override
    public void inject(DeliProductListFragment fragment) {
      // Only the view model factory.
      fragment.viewModelFactory = appComponentImpl.viewModelFactory();
    }

    @Override
    public void inject(DeliOrderConfirmationFragment fragment) {
      // The confirmation screen gets only the live preferences.
      fragment.liveSharedPreferences = appComponentImpl.liveSharedPreferencesProvider.get();
    }

    @Override
    public void inject(DeliProductDetailsFragment fragment) {
      // Only the view model factory; its view model shares the LocalDatabase and DeliCart.
      fragment.viewModelFactory = appComponentImpl.viewModelFactory();
    }

    @Override
    public void inject(DeliUpdateOrderFragment fragment) {
      fragment.viewModelFactory = appComponentImpl.viewModelFactory();
      // A separate DeliCartAdapter from the order summary's.
      fragment.itemAdapter = new DeliCartAdapter();
    }
  }

  // Returned by checkoutComponent().
  private static final class CheckoutComponentFactory implements CheckoutComponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private CheckoutComponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public CheckoutComponent create() {
      return new CheckoutComponentImpl(appComponentImpl);
    }
  }

  // Injects the checkout screens and also exposes User and Order as provision methods.
  private static final class CheckoutComponentImpl implements CheckoutComponent {
    private final AppComponentImpl appComponentImpl;

    private final CheckoutComponentImpl checkoutComponentImpl = this;

    private CheckoutComponentImpl(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public void inject(CheckoutSummaryFragment fragment) {
      // The summary's factory field is named daggerViewModelFactory; the other members are scoped
      // objects.
      fragment.daggerViewModelFactory = appComponentImpl.viewModelFactory();
      fragment.memStore = appComponentImpl.memStoreProvider.get();
      fragment.remoteConfig = appComponentImpl.remoteConfigProvider.get();
      fragment.ortecZipUtility = appComponentImpl.ortecZipUtilityProvider.get();
    }

    @Override
    public void inject(CheckoutConfirmationFragment fragment) {
      fragment.viewModelFactory = appComponentImpl.viewModelFactory();
      fragment.remoteConfig = appComponentImpl.remoteConfigProvider.get();
      // The confirmation screen gets a new SwapSaveAdapter alongside the scoped zip utility and
      // ServiceLocation.
      fragment.swapSaveAdapter = new SwapSaveAdapter();
      fragment.ortecZipUtility = appComponentImpl.ortecZipUtilityProvider.get();
      fragment.serviceLocation = appComponentImpl.serviceLocationProvider.get();
    }

    @Override
    public void inject(FlyBuyCheckoutFragment fragment) {
      // Only the view model factory.
      fragment.viewModelFactory = appComponentImpl.viewModelFactory();
    }

    @Override
    public void inject(CheckoutPaymentFragment fragment) {
      // Only the view model factory.
      fragment.viewModelFactory = appComponentImpl.viewModelFactory();
    }

    @Override
    public void inject(GiftCardFragment fragment) {
      fragment.viewModelFactory = appComponentImpl.viewModelFactory();
      // Gift card: factory and remote config.
      fragment.remoteConfig = appComponentImpl.remoteConfigProvider.get();
    }

    /**
     * The body is empty: the terms screen receives nothing.
     */
    @Override
    public void inject(UnattendedTermsConditionsFragment fragment) {
    }

    @Override
    public User user() {
      // Returns the scoped User: every call, and every screen injected with a User, gets the same
      // instance.
      return appComponentImpl.userProvider.get();
    }

    @Override
    public Order order() {
      // Returns the scoped Order; the first call anywhere creates it.
      return appComponentImpl.orderProvider.get();
    }
  }

  // Returned by timeSlotSelectorComponent().
  private static final class TimeSlotSelectorComponentFactory implements TimeSlotSelectorComponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private TimeSlotSelectorComponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public TimeSlotSelectorComponent create() {
      return new TimeSlotSelectorComponentImpl(appComponentImpl);
    }
  }

  // Injects the time slot and delivery address confirmation screens.
  private static final class TimeSlotSelectorComponentImpl implements TimeSlotSelectorComponent {
    private final AppComponentImpl appComponentImpl;

    private final TimeSlotSelectorComponentImpl timeSlotSelectorComponentImpl = this;

    private TimeSlotSelectorComponentImpl(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public void inject(TimeSlotSelectorFragment fragment) {
      fragment.viewModelFactory = appComponentImpl.viewModelFactory();
      // Header and item adapters are built per injection; the zip utility and memory store come
      // from scoped providers.
      fragment.timeSlotSelectorHeaderAdapter = new TimeSlotSelectorHeaderAdapter();
      fragment.timeSlotSelectorItemAdapter = new TimeSlotSelectorItemAdapter();
      fragment.ortecZipUtility = appComponentImpl.ortecZipUtilityProvider.get();
      fragment.memStore = appComponentImpl.memStoreProvider.get();
    }

    @Override
    public void inject(DeliveryAddressConfirmationFragment fragment) {
      // Only the view model factory.
      fragment.viewModelFactory = appComponentImpl.viewModelFactory();
    }
  }

  // Returned by storeSearchComponent().
  private static final class StoreSearchComponentFactory implements StoreSearchComponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private StoreSearchComponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public StoreSearchComponent create() {
      return new StoreSearchComponentImpl(appComponentImpl);
    }
  }

  // Injects the two store search screens through private helpers.
  private static final class StoreSearchComponentImpl implements StoreSearchComponent {
    private final AppComponentImpl appComponentImpl;

    private final StoreSearchComponentImpl storeSearchComponentImpl = this;

    private StoreSearchComponentImpl(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public void inject(StoreSearchFragment fragment) {
      injectStoreSearchFragment(fragment);
    }

    @Override
    public void inject(DeliveryStoreSearchFragment fragment) {
      injectDeliveryStoreSearchFragment(fragment);
    }

    private StoreSearchFragment injectStoreSearchFragment(StoreSearchFragment instance) {
      instance.sharedPreferences = appComponentImpl.sharedPreferencesProvider.get();
      instance.ortecZipUtility = appComponentImpl.ortecZipUtilityProvider.get();
      // The store search screen receives the scoped User under the field name currentCustomer.
      instance.currentCustomer = appComponentImpl.userProvider.get();
      instance.daggerViewModelFactory = appComponentImpl.viewModelFactory();
      return instance;
    }

    private DeliveryStoreSearchFragment injectDeliveryStoreSearchFragment(
        DeliveryStoreSearchFragment instance) {
      instance.ortecZipUtility = appComponentImpl.ortecZipUtilityProvider.get();
      instance.viewModelFactory = appComponentImpl.viewModelFactory();
      // Delivery store search gets the zip utility, a factory and the memory store.
      instance.memStore = appComponentImpl.memStoreProvider.get();
      return instance;
    }
  }

  // Returned by inAppReviewComponent().
  private static final class InAppReviewComponentFactory implements InAppReviewComponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private InAppReviewComponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public InAppReviewComponent create() {
      return new InAppReviewComponentImpl(appComponentImpl);
    }
  }

  private static final class InAppReviewComponentImpl implements InAppReviewComponent {
    private final AppComponentImpl appComponentImpl;

    private final InAppReviewComponentImpl inAppReviewComponentImpl = this;

    private InAppReviewComponentImpl(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public void inject(InAppReviewFragment fragment) {
      injectInAppReviewFragment(fragment);
    }

    private InAppReviewFragment injectInAppReviewFragment(InAppReviewFragment instance) {
      instance.viewModelFactory = appComponentImpl.viewModelFactory();
      // The review manager's provider is scoped, so its real-or-fake choice is made on the first
      // get() and holds for the life of the component.
      instance.reviewManager = appComponentImpl.reviewManagerProvider.get();
      return instance;
    }
  }

  // Returned by homeComponent().
  private static final class HomeComponentFactory implements HomeComponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private HomeComponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public HomeComponent create() {
      return new HomeComponentImpl(appComponentImpl);
    }
  }

  // Injects the home screen and the current orders list.
  private static final class HomeComponentImpl implements HomeComponent {
    private final AppComponentImpl appComponentImpl;

    private final HomeComponentImpl homeComponentImpl = this;

    private HomeComponentImpl(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public void inject(HomeFragment fragment) {
      injectHomeFragment(fragment);
    }

    /**
     * The home screen gets six adapters built per injection, plus the memory store, remote config,
     * zip utility and onboarding helper as scoped instances.
     */
    private HomeFragment injectHomeFragment(HomeFragment instance) {
      instance.memStore = appComponentImpl.memStoreProvider.get();
      instance.viewModelFactory = appComponentImpl.viewModelFactory();
      instance.remoteConfig = appComponentImpl.remoteConfigProvider.get();
      // The large tile adapter is constructed with the scoped SiteConfig.
      instance.cmsLargeTileAdapter = new CmsLargeTileAdapter(appComponentImpl.siteConfigProvider.get());
      instance.cmsSimpleTileAdapter = new CmsSimpleTileAdapter();
      instance.heroBannerProductsAdapter = new CmsHeroBannerProductListAdapter();
      instance.pastPurchaseCarouselAdapter = new PastPurchaseCarouselAdapter(appComponentImpl.remoteConfigProvider.get());
      instance.swapSaveAdapter = new SwapSaveAdapter();
      instance.ortecZipUtility = appComponentImpl.ortecZipUtilityProvider.get();
      instance.couponAdapter = new CouponListHorizontalAdapter(new CouponExpirationDateHelper());
      // Unlike the account creation screen, home takes OnboardingUtil from its scoped provider,
      // sharing MainActivity's instance.
      instance.onboardingUtil = appComponentImpl.onboardingUtilProvider.get();
      return instance;
    }

    @Override
    public void inject(CurrentOrdersFragment fragment) {
      injectCurrentOrdersFragment(fragment);
    }

    private CurrentOrdersFragment injectCurrentOrdersFragment(CurrentOrdersFragment instance) {
      instance.viewModelFactory = appComponentImpl.viewModelFactory();
      instance.orderHistoryListAdapter = new OrderHistoryListAdapter();
      // The current orders list gets the scoped Order with its own history adapter.
      instance.order = appComponentImpl.orderProvider.get();
      return instance;
    }
  }

  // Returned by onBoardingComponent().
  private static final class OnboardingComponentFactory implements OnboardingComponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private OnboardingComponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public OnboardingComponent create() {
      return new OnboardingComponentImpl(appComponentImpl);
    }
  }

  // Injects the onboarding screens; all but the find-store screen get a view model factory.
  private static final class OnboardingComponentImpl implements OnboardingComponent {
    private final AppComponentImpl appComponentImpl;

    private final OnboardingComponentImpl onboardingComponentImpl = this;

    private OnboardingComponentImpl(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public void inject(OnboardingMethodSelectorFragment fragment) {
      fragment.viewModelFactory = appComponentImpl.viewModelFactory();
    }

    @Override
    public void inject(OnboardingLandingFragment fragment) {
      fragment.viewModelFactory = appComponentImpl.viewModelFactory();
      // The landing screen is the only onboarding screen given the remote config.
      fragment.remoteConfig = appComponentImpl.remoteConfigProvider.get();
    }

    @Override
    public void inject(OnboardingFindStoreFragment fragment) {
      // The find-store screen gets only SharedPreferences, no view model factory.
      fragment.sharedPreferences = appComponentImpl.sharedPreferencesProvider.get();
    }

    @Override
    public void inject(OnboardingFlowTestFragment fragment) {
      // Only the view model factory.
      fragment.viewModelFactory = appComponentImpl.viewModelFactory();
    }

    @Override
    public void inject(OnboardingNotificationPermissionFragment fragment) {
      // Only the view model factory.
      fragment.viewModelFactory = appComponentImpl.viewModelFactory();
    }

    @Override
    public void inject(OnBoardingCreateAccountSuccessLandingFragment fragment) {
      // Only the view model factory.
      fragment.viewModelFactory = appComponentImpl.viewModelFactory();
    }
  }

  // Returned by globalWebViewComponent().
  private static final class GlobalWebViewComponentFactory implements GlobalWebViewComponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private GlobalWebViewComponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public GlobalWebViewComponent create() {
      return new GlobalWebViewComponentImpl(appComponentImpl);
    }
  }

  // Injects the shared web view screen.
  private static final class GlobalWebViewComponentImpl implements GlobalWebViewComponent {
    private final AppComponentImpl appComponentImpl;

    private final GlobalWebViewComponentImpl globalWebViewComponentImpl = this;

    private GlobalWebViewComponentImpl(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public void inject(GlobalWebViewFragment fragment) {
      injectGlobalWebViewFragment(fragment);
    }

    private GlobalWebViewFragment injectGlobalWebViewFragment(GlobalWebViewFragment instance) {
      instance.viewModelFactory = appComponentImpl.viewModelFactory();
      // A new web view client per injection, from its factory's newInstance.
      instance.customWebViewClient = GlobalWebViewClient_Factory.newInstance();
      // lazyInjected builds another factory each time it is invoked; the lambda itself caches
      // nothing, so two calls give two factories over the same providers.
      instance.lazyInjected = () -> appComponentImpl.viewModelFactory();
      // The web view screen gets the scoped remote config.
      instance.remoteConfig = appComponentImpl.remoteConfigProvider.get();
      return instance;
    }
  }

  // Returned by flyBuyComponent().
  private static final class FlyBuyComponentFactory implements FlyBuyComponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private FlyBuyComponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public FlyBuyComponent create() {
      return new FlyBuyComponentImpl(appComponentImpl);
    }
  }

  private static final class FlyBuyComponentImpl implements FlyBuyComponent {
    private final AppComponentImpl appComponentImpl;

    private final FlyBuyComponentImpl flyBuyComponentImpl = this;

    private FlyBuyComponentImpl(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public void inject(FlyBuyDialogFragment fragment) {
      // The FlyBuy dialog gets only the view model factory.
      fragment.viewModelFactory = appComponentImpl.viewModelFactory();
    }
  }

  // Returned by cartComponent().
  private static final class CartComponentFactory implements CartComponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private CartComponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public CartComponent create() {
      return new CartComponentImpl(appComponentImpl);
    }
  }

  // Injects the cart screens and exposes the scoped User.
  private static final class CartComponentImpl implements CartComponent {
    private final AppComponentImpl appComponentImpl;

    private final CartComponentImpl cartComponentImpl = this;

    private CartComponentImpl(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public void inject(CartFragment fragment) {
      injectCartFragment(fragment);
    }

    @Override
    public void inject(SubstituteSelectionDialogFragment fragment) {
      fragment.viewModelFactory = appComponentImpl.viewModelFactory();
      fragment.order = appComponentImpl.orderProvider.get();
      // The substitution dialog works on the scoped Order and ServiceLocation.
      fragment.serviceLocation = appComponentImpl.serviceLocationProvider.get();
    }

    @Override
    public void inject(ApplyPromoCodeFragment fragment) {
      // Only the view model factory.
      fragment.viewModelFactory = appComponentImpl.viewModelFactory();
    }

    @Override
    public User user() {
      // Returns the scoped User, the same instance the checkout component returns.
      return appComponentImpl.userProvider.get();
    }

    /**
     * The cart screen's members: three adapters built here, and scoped app-wide objects for
     * everything else (configs, Order, memory store, ServiceLocation, zip utility).
     */
    private CartFragment injectCartFragment(CartFragment instance) {
      instance.remoteConfig = appComponentImpl.remoteConfigProvider.get();
      instance.completeYourCartAdapter = new CompleteYourCartAdapter();
      instance.pastPurchaseCarouselAdapter = new PastPurchaseCarouselAdapter(appComponentImpl.remoteConfigProvider.get());
      // This must follow the line above, which is what creates the adapter; swapping them would
      // dereference a null adapter. The adapter gets the scoped OnboardingUtil shared with home
      // and MainActivity.
      instance.pastPurchaseCarouselAdapter.onboardingUtil = appComponentImpl.onboardingUtilProvider.get();
      instance.swapSaveAdapter = new SwapSaveAdapter();
      instance.viewModelFactory = appComponentImpl.viewModelFactory();
      instance.siteConfig = appComponentImpl.siteConfigProvider.get();
      instance.order = appComponentImpl.orderProvider.get();
      instance.memStore = appComponentImpl.memStoreProvider.get();
      instance.serviceLocation = appComponentImpl.serviceLocationProvider.get();
      instance.ortecZipUtility = appComponentImpl.ortecZipUtilityProvider.get();
      return instance;
    }
  }

  // Returned by contextualModuleComponent().
  private static final class ContextualModuleComponentFactory implements ContextualModuleComponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private ContextualModuleComponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public ContextualModuleComponent create() {
      return new ContextualModuleComponentImpl(appComponentImpl);
    }
  }

  private static final class ContextualModuleComponentImpl implements ContextualModuleComponent {
    private final AppComponentImpl appComponentImpl;

    private final ContextualModuleComponentImpl contextualModuleComponentImpl = this;

    private ContextualModuleComponentImpl(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    /**
     * A widget rather than a screen; it receives the memory store, remote config and raw
     * SharedPreferences, and no view model factory.
     */
    @Override
    public void inject(ContextualModuleWidget instance) {
      instance.memStore = appComponentImpl.memStoreProvider.get();
      instance.remoteConfig = appComponentImpl.remoteConfigProvider.get();
      instance.sharedPreferences = appComponentImpl.sharedPreferencesProvider.get();
    }
  }

  // Returned by addToOrderComponent().
  private static final class AddToOrderComponentFactory implements AddToOrderComponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private AddToOrderComponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public AddToOrderComponent create() {
      return new AddToOrderComponentImpl(appComponentImpl);
    }
  }

  private static final class AddToOrderComponentImpl implements AddToOrderComponent {
    private final AppComponentImpl appComponentImpl;

    private final AddToOrderComponentImpl addToOrderComponentImpl = this;

    private AddToOrderComponentImpl(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public void inject(AddToOrderDialogFragment instance) {
      // The add-to-order dialog gets a factory and the scoped ServiceLocation.
      instance.viewModelFactory = appComponentImpl.viewModelFactory();
      instance.serviceLocation = appComponentImpl.serviceLocationProvider.get();
    }
  }

  // Returned by addToCartButtonComponent().
  private static final class AddToCartButtonComponentFactory implements AddToCartButtonComponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private AddToCartButtonComponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public AddToCartButtonComponent create() {
      return new AddToCartButtonComponentImpl(appComponentImpl);
    }
  }

  private static final class AddToCartButtonComponentImpl implements AddToCartButtonComponent {
    private final AppComponentImpl appComponentImpl;

    private final AddToCartButtonComponentImpl addToCartButtonComponentImpl = this;

    private AddToCartButtonComponentImpl(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public void inject(AddToCartButton button) {
      // The button takes only the remote config.
      button.remoteConfig = appComponentImpl.remoteConfigProvider.get();
    }
  }

  // Returned by peapodMethodSelectionBrowsingComponent().
  private static final class PeapodMethodSelectionBrowsingComponentFactory implements PeapodMethodSelectionBrowsingComponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private PeapodMethodSelectionBrowsingComponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public PeapodMethodSelectionBrowsingComponent create() {
      return new PeapodMethodSelectionBrowsingComponentImpl(appComponentImpl);
    }
  }

  private static final class PeapodMethodSelectionBrowsingComponentImpl implements PeapodMethodSelectionBrowsingComponent {
    private final AppComponentImpl appComponentImpl;

    private final PeapodMethodSelectionBrowsingComponentImpl peapodMethodSelectionBrowsingComponentImpl = this;

    private PeapodMethodSelectionBrowsingComponentImpl(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public void inject(PeapodMethodSelectionBrowsing view) {
      // The browsing view takes only the remote config.
      view.remoteConfig = appComponentImpl.remoteConfigProvider.get();
    }
  }

  // Returned by savingsDialogComponent().
  private static final class SavingsDialogComponentFactory implements SavingsDialogComponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private SavingsDialogComponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public SavingsDialogComponent create() {
      return new SavingsDialogComponentImpl(appComponentImpl);
    }
  }

  private static final class SavingsDialogComponentImpl implements SavingsDialogComponent {
    private final AppComponentImpl appComponentImpl;

    private final SavingsDialogComponentImpl savingsDialogComponentImpl = this;

    private SavingsDialogComponentImpl(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public void inject(SavingsDialogFragment fragment) {
      // The savings dialog gets only the factory; its view model builds a new SavingsRepository
      // per creation.
      fragment.viewModelFactory = appComponentImpl.viewModelFactory();
    }
  }

  // Returned by addToCartTileButtonComponent().
  private static final class AddToCartTileButtonComponentFactory implements AddToCartTileButtonComponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private AddToCartTileButtonComponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public AddToCartTileButtonComponent create() {
      return new AddToCartTileButtonComponentImpl(appComponentImpl);
    }
  }

  private static final class AddToCartTileButtonComponentImpl implements AddToCartTileButtonComponent {
    private final AppComponentImpl appComponentImpl;

    private final AddToCartTileButtonComponentImpl addToCartTileButtonComponentImpl = this;

    private AddToCartTileButtonComponentImpl(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public void inject(AddToCartTileButton button) {
      // The tile button takes only the remote config, like the plain add-to-cart button.
      button.remoteConfig = appComponentImpl.remoteConfigProvider.get();
    }
  }

  // Holds every binding as a Provider field. The nested subcomponent classes read even the private
  // ones, which Java allows between classes nested in the same top-level class.
  private static final class AppComponentImpl implements AppComponent {
    /**
     * Set only in the constructor body, which Java runs after every field initializer below; while
     * those initializers run this field is still null, so each provider reads the Application
     * inside a lambda or method reference, evaluated later at get() time.
     */
    private final Application application;

    /**
     * Handed to every subcomponent factory so all of them reach this one instance.
     */
    private final AppComponentImpl appComponentImpl = this;

    /**
     * By the time this body runs, every provider field below already exists; none of them has
     * built its object yet.
     */
    private AppComponentImpl(Application applicationParam) {
      this.application = applicationParam;
    }

    // core providers
    private final NetworkModule networkModule = new NetworkModule();

    /**
     * Scoped: the first get() constructs the one RemoteConfig, and later gets return it.
     */
    final Provider<RemoteConfig> remoteConfigProvider = singleton(RemoteConfig::new);

    /**
     * One MemStore for the app, shared by MainActivity, home, cart, checkout and the time slot
     * screens.
     */
    final Provider<MemStore> memStoreProvider = singleton(MemStore::new);

    /**
     * One SiteConfig, built with its no-argument constructor.
     */
    final Provider<SiteConfig> siteConfigProvider = singleton(SiteConfig::new);

    /**
     * The Application is read inside the lambda, at first get(), after the constructor has stored
     * it.
     */
    final Provider<SharedPreferences> sharedPreferencesProvider = singleton(
        () -> PreferenceManager.getDefaultSharedPreferences(application()));

    /**
     * Wraps the scoped SharedPreferences, so there is one preferences object behind both
     * providers.
     */
    final Provider<LiveSharedPreferences> liveSharedPreferencesProvider = singleton(
        () -> new LiveSharedPreferences(sharedPreferencesProvider.get()));

    /**
     * One ServiceLocation, shared by the GraphQL interceptor, the Cart and most view models.
     */
    final Provider<ServiceLocation> serviceLocationProvider = singleton(ServiceLocation::new);

    /**
     * AuthUtility is scoped; the account bindings reach it through an alias provider further down.
     */
    final Provider<AuthUtility> authUtilityProvider = singleton(() -> new AuthUtility(application()));

    /**
     * One NetworkStatus, read by the GraphQL interceptor.
     */
    final Provider<NetworkStatus> networkStatusProvider = singleton(() -> new NetworkStatus(application()));

    /** The GraphQL client: each request carries the session's token, a 401 refreshes it. */
    final Provider<ApolloClient> apolloClientProvider = singleton(
        () -> NetworkModule_GetServerClientFactory.getServerClient(networkModule,
            NetworkModule_GetGraphqlInterceptorFactory.getGraphqlInterceptor(networkModule,
                this.loginRemoteDataSourceProvider.get(), this.loginLocalDataSourceProvider.get(),
                authUtilityProvider.get(), networkStatusProvider.get(), DoubleCheck.lazy(this.userProvider),
                DoubleCheck.lazy(this.serviceLocationProvider), remoteConfigProvider.get(), DoubleCheck.lazy(this.orderProvider)),
            NetworkModule_GetUserAuthenticatorFactory.getUserAuthenticator(networkModule,
                this.loginRemoteDataSourceProvider.get(), this.loginLocalDataSourceProvider.get(),
                DoubleCheck.lazy(this.userProvider), DoubleCheck.lazy(this.serviceLocationProvider))));

    /**
     * Not scoped: each get() builds a new MainActivityViewModel. The GraphQL client is passed as a
     * Lazy, so building the view model does not build the client; that happens when the view model
     * first reads it.
     */
    final Provider<MainActivityViewModel> mainActivityViewModelProvider = () -> new MainActivityViewModel(
        application(), this.userProvider.get(), liveSharedPreferencesProvider.get(), memStoreProvider.get(),
        DoubleCheck.lazy(apolloClientProvider), this.loginRepositoryProvider.get());

    /**
     * One OnboardingUtil for the app, built from the scoped config and live preferences.
     */
    final Provider<OnboardingUtil> onboardingUtilProvider = singleton(
        () -> new OnboardingUtil(remoteConfigProvider.get(), liveSharedPreferencesProvider.get()));

    /**
     * Unscoped: each get() makes a new SendBird remote data source over the one GraphQL client.
     */
    final Provider<SendBirdRemoteDataSource> sendBirdRemoteDataSourceProvider = () ->
        new SendBirdRemoteDataSource(apolloClientProvider.get());

    /**
     * Also unscoped; the data source inside is a different instance from one taken directly from
     * the provider above.
     */
    final Provider<SendBirdRepository> sendBirdRepositoryProvider = () -> new SendBirdRepository(
        sendBirdRemoteDataSourceProvider.get(), DispatcherModule_ProvidesIoDispatcherFactory.providesIoDispatcher());

    /**
     * Scoped, so one OrderStatusViewModel lives as long as the component. Its first creation pulls
     * in User, Order, Cart, the GraphQL client and a new UserProfileViewModel; the SendBird
     * repository and the data source passed beside it are two separately built objects.
     */
    final Provider<OrderStatusViewModel> orderStatusViewModelProvider = singleton(() -> new OrderStatusViewModel(
        memStoreProvider.get(), remoteConfigProvider.get(), sendBirdRepositoryProvider.get(),
        sharedPreferencesProvider.get(), sendBirdRemoteDataSourceProvider.get(), this.userProvider.get(),
        this.orderProvider.get(), this.cartProvider.get(), DispatcherModule_ProvidesIoDispatcherFactory.providesIoDispatcher(),
        this.userProfileViewModelProvider.get()));

    /**
     * Unscoped: each get() builds a remote data source and a new Retrofit service from
     * NetworkModule's client, so the checkout, BMSM detail and Citrus view models each end up with
     * their own repository.
     */
    final Provider<ElraLixRepository> elraLixRepositoryProvider = () -> new ElraLixRepository(
        new ElraLixRemoteDataSource(apolloClientProvider.get(),
            NetworkModule_GetClientFactory.getClient(networkModule).create(ElraLixService.class)),
        this.userProvider.get(), remoteConfigProvider.get(), DispatcherModule_ProvidesIoDispatcherFactory.providesIoDispatcher());

    /**
     * Each Citrus view model gets a new ElraLix repository and the scoped ServiceLocation.
     */
    final Provider<CitrusViewModel> citrusViewModelProvider = () -> new CitrusViewModel(
        elraLixRepositoryProvider.get(), serviceLocationProvider.get());

    /**
     * The start view model gets the Application, both configs and the scoped client.
     */
    final Provider<AppInitViewModel> appInitViewModelProvider = () -> new AppInitViewModel(
        application(), remoteConfigProvider.get(), apolloClientProvider.get(), siteConfigProvider.get());

    /**
     * The Epsilon view model asks NetworkModule for its Retrofit on each creation.
     */
    final Provider<EpsilonViewModel> epsilonViewModelProvider = () -> new EpsilonViewModel(
        NetworkModule_EpsilonRetrofitFactory.epsilonRetrofit(networkModule));

    /**
     * Scoped; the rewards card and payment list screens share it, and the checkout view model
     * takes it too.
     */
    final Provider<CMS> cmsProvider = singleton(() -> new CMS(apolloClientProvider.get(), serviceLocationProvider.get()));
    // end core providers

    // payment providers
    final Provider<PaymentMethodRemoteDataSource> paymentMethodRemoteDataSourceProvider =
        PaymentMethodRemoteDataSource_Factory.create(apolloClientProvider);

    /**
     * The IO dispatcher is passed here as DispatcherModule's provider and elsewhere as a direct
     * value from the same module.
     */
    final Provider<PaymentMethodRepository> paymentMethodRepositoryProvider = PaymentMethodRepository_Factory.create(
        paymentMethodRemoteDataSourceProvider, DispatcherModule_ProvidesIoDispatcherFactory.create());

    /**
     * orderProvider is declared below this field, so it is wrapped in a lambda: passing
     * this.orderProvider directly would pass null, because field initializers run top to bottom.
     * serviceLocationProvider sits above, so it is passed as it is.
     */
    final Provider<PaymentMethodViewModel> paymentMethodViewModelProvider =
        PaymentMethodViewModel_Factory.create(paymentMethodRepositoryProvider, () -> this.orderProvider.get(), serviceLocationProvider);

    /**
     * The time slot data source factory is made here over the client provider; the client is still
     * only built on first use.
     */
    final Provider<TimeSlotSelectorRepository> timeSlotSelectorRepositoryProvider = TimeSlotSelectorRepository_Factory.create(
        TimeSlotRemoteDataSource_Factory.create(apolloClientProvider), DispatcherModule_ProvidesIoDispatcherFactory.create());

    /**
     * Scoped zip utility, shared by method selector, shop, cart, checkout, store search and time
     * slot screens.
     */
    final Provider<OrtecZipUtility> ortecZipUtilityProvider = singleton(() -> new OrtecZipUtility(remoteConfigProvider.get()));

    /**
     * Unscoped; each MethodSelectorViewModel gets a fresh TimeSlotHelper over the shared memory
     * store.
     */
    final Provider<TimeSlotHelper> timeSlotHelperProvider = () -> new TimeSlotHelper(memStoreProvider.get());

    /**
     * The method selector view model receives the scoped Order, User and client directly.
     */
    final Provider<MethodSelectorViewModel> methodSelectorViewModelProvider = () -> new MethodSelectorViewModel(
        serviceLocationProvider.get(), this.orderProvider.get(), timeSlotHelperProvider.get(), memStoreProvider.get(),
        remoteConfigProvider.get(), this.userProvider.get(), apolloClientProvider.get());

    /**
     * Delivery address view model: scoped User, ServiceLocation, client, SiteConfig, Order and
     * Cart.
     */
    final Provider<DeliveryAddressViewModel> deliveryAddressViewModelProvider = () -> new DeliveryAddressViewModel(
        this.userProvider.get(), serviceLocationProvider.get(), apolloClientProvider.get(), siteConfigProvider.get(),
        this.orderProvider.get(), this.cartProvider.get());

    /**
     * Built inside out on every get(): a cookie interceptor from the auth utility and remote
     * config goes into the Chase client, which goes into the Chase service handed to the view
     * model; nothing here reuses a previous chain.
     */
    final Provider<PaymentAddNewCardViewModel> paymentAddNewCardViewModelProvider = () -> new PaymentAddNewCardViewModel(
        this.userProvider.get(), this.cartProvider.get(), serviceLocationProvider.get(), remoteConfigProvider.get(),
        paymentMethodRepositoryProvider.get(), NetworkModule_GetChaseServiceFactory.getChaseService(networkModule,
            NetworkModule_GetChaseClientFactory.getChaseClient(networkModule, NetworkModule_GetCookiesInterceptorFactory
                .getCookiesInterceptor(networkModule, authUtilityProvider.get(), remoteConfigProvider.get()))));

    /**
     * Time slot view model: a repository from the factory above plus scoped User, memory store,
     * Order, Cart and ServiceLocation.
     */
    final Provider<TimeSlotSelectorViewModel> timeSlotSelectorViewModelProvider = () -> new TimeSlotSelectorViewModel(
        timeSlotSelectorRepositoryProvider.get(), this.userProvider.get(), memStoreProvider.get(), this.orderProvider.get(),
        this.cartProvider.get(), serviceLocationProvider.get());

    /**
     * A new PickupAddContactInfoRepository per view model.
     */
    final Provider<PickupAddContactInfoViewModel> pickupAddContactInfoViewModelProvider = () -> new PickupAddContactInfoViewModel(
        new PickupAddContactInfoRepository(apolloClientProvider.get()), this.userProvider.get());
    // end payment providers

    // cart providers
    private final Provider<ProductViewModel> productViewModelProvider = ProductViewModel_Factory.create(() -> this.cartRepositoryProvider.get());

    /**
     * Order and OrderRepository need each other, so the Order gets a lambda instead of a
     * repository. Example: the first cart injection calls get(); DoubleCheck runs this block,
     * builds the Order, stores the lambda and caches the Order. Later, when the Order calls the
     * lambda, orderRepositoryProvider builds OrderRepository, whose orderProvider.get() returns
     * the cached Order. Calling orderRepositoryProvider.get() inside this block instead would
     * re-enter this provider while it is still building.
     */
    private final Provider<Order> orderProvider = DoubleCheck.provider(() -> {
      Order order = Order_Factory.create().get();
      order.orderRepositoryProvider = () -> this.orderRepositoryProvider.get();
      return order;
    });

    /** The cart's data: its remote source and repository, the shared Cart, and the order repository. */
    final Provider<CartRepository> cartRepositoryProvider = singleton(() -> new CartRepository(
        new CartRemoteDataSource(this.apolloClientProvider.get()), this.orderProvider.get(), Dispatchers.getIO()));

    /**
     * Scoped; built with the cached Order, which works only because the Order's own link to this
     * repository is deferred.
     */
    final Provider<OrderRepository> orderRepositoryProvider = singleton(() -> new OrderRepository(
        new OrderRemoteDataSource(this.apolloClientProvider.get()), this.orderProvider.get(), Dispatchers.getIO()));

    /**
     * Order and ServiceLocation are given as Lazy, so building the Cart does not build them; the
     * CartRepository it gets is the scoped one, which itself holds the Order.
     */
    final Provider<Cart> cartProvider = singleton(() -> new Cart(this.cartRepositoryProvider.get(), this.userProvider.get(),
        DoubleCheck.lazy(this.orderProvider), DoubleCheck.lazy(this.serviceLocationProvider), Dispatchers.getIO()));

    /**
     * Each CartViewModel is new, but every argument is a single app-wide object. Example: two cart
     * screens get two factories and two CartViewModels, yet both hold the same Cart, Order and
     * ShoppingList.
     */
    private final Provider<CartViewModel> cartViewModelProvider = () -> new CartViewModel(application(),
        this.cartRepositoryProvider.get(), this.orderRepositoryProvider.get(), this.orderProvider.get(), this.cartProvider.get(),
        this.userProvider.get(), this.remoteConfigProvider.get(), this.serviceLocationProvider.get(), this.shoppingListProvider.get());

    /**
     * FlyBuy view model: the scoped User and the Application.
     */
    private final Provider<FlyBuyViewModel> flyBuyViewModelProvider = () -> new FlyBuyViewModel(this.userProvider.get(), application());

    /**
     * Per view model, new data source and repository factories are made and get() builds one
     * SavingsRepository from them; client, user and order are read through lambdas at that moment.
     */
    private final Provider<SavingsViewModel> savingsViewModelProvider = () -> new SavingsViewModel(
        new SavingsRepository_Factory(new SavingsRemoteDataSource_Factory(() -> this.apolloClientProvider.get()),
            () -> this.userProvider.get(), () -> this.orderProvider.get(), DispatcherModule_ProvidesIoDispatcherFactory.create()).get());

    /**
     * Substitution view model: scoped client, User, Order and ServiceLocation.
     */
    private final Provider<SubstitutionViewModel> substitutionViewModelProvider = () -> new SubstitutionViewModel(
        this.apolloClientProvider.get(), this.userProvider.get(), this.orderProvider.get(), this.serviceLocationProvider.get());

    /**
     * Creating a CheckoutViewModel builds a fresh ElraLix repository each time; its other
     * repositories and helpers come from their providers, most of them scoped.
     */
    private final Provider<CheckoutViewModel> checkoutViewModelProvider = () -> new CheckoutViewModel(
        this.orderRepositoryProvider.get(), this.orderProvider.get(), this.userProvider.get(), this.cartProvider.get(),
        this.cmsProvider.get(), this.elraLixRepositoryProvider.get(), this.remoteConfigProvider.get(), application(),
        this.timeSlotSelectorRepositoryProvider.get(), this.shoppingListProvider.get(),
        this.paymentMethodRepositoryProvider.get(), this.siteConfigProvider.get(), this.memStoreProvider.get(),
        this.notificationSettingsRepositoryProvider.get(), this.serviceLocationProvider.get());
    // the signed-in user and the session token kept on the device, shared by every part
    final Provider<LoginLocalDataSource> loginLocalDataSourceProvider = DoubleCheck.provider(LoginLocalDataSource_Factory.create(this::accountApplication));

    /**
     * Scoped User over the LoginLocalDataSource provider; the GraphQL interceptor reaches it
     * lazily.
     */
    final Provider<User> userProvider = DoubleCheck.provider(User_Factory.create(loginLocalDataSourceProvider));

    // account providers
    private final Provider<InAppReviewRepository> inAppReviewRepositoryProvider = InAppReviewRepository_Factory.create(liveSharedPreferencesProvider, () -> Dispatchers.getIO());

    /**
     * An alias of liveSharedPreferencesProvider, the same provider object, so it yields the same
     * instance.
     */
    private final Provider<LiveSharedPreferences> accountLiveSharedPreferencesProvider = liveSharedPreferencesProvider;

    // the review library's own fake manager stands in for the store's review service where the setting
    // squishedpea.review.fake is true (the review prompt's test sets it: Robolectric has no store app)
    private final Provider<ReviewManager> reviewManagerProvider = DoubleCheck.provider(() -> Boolean.getBoolean("squishedpea.review.fake")
        ? new com.google.android.play.core.review.testing.FakeReviewManager(accountApplication())
        : ReviewManagerFactory.create(accountApplication()));

    /**
     * The review view model takes the review manager provider, so the manager's one-time choice is
     * shared with the review fragment.
     */
    private final Provider<InAppReviewViewModel> inAppReviewViewModelProvider = InAppReviewViewModel_Factory.create(inAppReviewRepositoryProvider, reviewManagerProvider, remoteConfigProvider);

    /**
     * Also an alias, yielding the one AuthUtility.
     */
    private final Provider<AuthUtility> accountAuthUtilityProvider = authUtilityProvider;

    /**
     * The biometric view model gets the live preferences and the scoped AuthUtility.
     */
    private final Provider<BiometricViewModel> biometricViewModelProvider = BiometricViewModel_Factory.create(liveSharedPreferencesProvider, accountAuthUtilityProvider);

    /**
     * The scanner is supplied through BarcodeScanning::getClient, and the Application through a
     * lambda that reads the field only when the view model is made.
     */
    private final Provider<BarcodeWorkflowViewModel> barcodeWorkflowViewModelProvider = BarcodeWorkflowViewModel_Factory.create(BarcodeScanning::getClient, () -> appComponentImpl.application);

    /** The GraphQL client the account screens use, until the app component provides one. */
    private final Provider<ApolloClient> accountServerClientProvider = apolloClientProvider;
    /**
     * Scoped: one login remote data source over the GraphQL client.
     */
    private final Provider<LoginRemoteDataSource> loginRemoteDataSourceProvider = DoubleCheck.provider(LoginRemoteDataSource_Factory.create(apolloClientProvider));

    /**
     * Passed directly, so each of these providers must be declared above this line; all six are.
     */
    private final Provider<LoginRepository> loginRepositoryProvider = LoginRepository_Factory.create(loginRemoteDataSourceProvider, loginLocalDataSourceProvider, userProvider, apolloClientProvider, serviceLocationProvider, remoteConfigProvider);

    /**
     * Forgot password uses the User and the login repository.
     */
    private final Provider<ForgotPasswordViewModel> forgotPasswordViewModelProvider = ForgotPasswordViewModel_Factory.create(userProvider, loginRepositoryProvider);

    /**
     * The web view repository uses the scoped login data source and User.
     */
    private final Provider<GlobalWebViewRepository> globalWebViewRepositoryProvider = GlobalWebViewRepository_Factory.create(loginRemoteDataSourceProvider, userProvider);

    private final Provider<GlobalWebViewModel> globalWebViewModelProvider = GlobalWebViewModel_Factory.create(globalWebViewRepositoryProvider);

    /**
     * Notification settings repository over the client provider; checkout's view model takes one
     * as well.
     */
    private final Provider<NotificationSettingsRepository> notificationSettingsRepositoryProvider = NotificationSettingsRepository_Factory.create(apolloClientProvider);

    /**
     * The Application is passed as a method reference, so it is read when the view model is made,
     * not during initialization.
     */
    private final Provider<NotificationSettingsViewModel> notificationSettingsViewModelProvider = NotificationSettingsViewModel_Factory.create(notificationSettingsRepositoryProvider, userProvider, this::accountApplication);
    // shop providers
    private final Provider<ProductDetailRepository> productDetailRepositoryProvider = ProductDetailRepository_Factory.create(apolloClientProvider, serviceLocationProvider, () -> Dispatchers.getIO());

    /**
     * ShopRepository from its factory; the coupon search view model also uses it.
     */
    private final Provider<ShopRepository> shopRepositoryProvider = ShopRepository_Factory.create(apolloClientProvider, serviceLocationProvider, () -> Dispatchers.getIO());

    // (shoppingListProvider, the one ShoppingList of the app, comes from the save block)
    private final Provider<ProductSpecialRepository> productSpecialRepositoryProvider = () -> new ProductSpecialRepository(
        new ProductSpecialsRemoteDataSource(apolloClientProvider.get(), this.cartProvider.get()), Dispatchers.getIO());

    /**
     * Each ShopViewModel gets its repository from shopRepositoryProvider.
     */
    private final Provider<ShopViewModel> shopViewModelProvider = () -> new ShopViewModel(shopRepositoryProvider.get());

    /**
     * Takes the scoped ShoppingList, the same instance the list, product and coupon view models
     * get.
     */
    private final Provider<ShopSalesProductViewModel> shopSalesProductViewModelProvider = () -> new ShopSalesProductViewModel(
        shopRepositoryProvider.get(), productSpecialRepositoryProvider.get(), serviceLocationProvider.get(),
        this.shoppingListProvider.get());

    /**
     * Past purchases: the client and the scoped ShoppingList.
     */
    private final Provider<PastPurchasesViewModel> pastPurchasesViewModelProvider = () -> new PastPurchasesViewModel(apolloClientProvider.get(), this.shoppingListProvider.get());

    /**
     * Shopping list view model: the list, User, ServiceLocation and the scoped CartRepository.
     */
    private final Provider<ShoppingListViewModel> shoppingListViewModelProvider = () -> new ShoppingListViewModel(
        apolloClientProvider.get(), this.shoppingListProvider.get(), userProvider.get(), serviceLocationProvider.get(),
        this.cartRepositoryProvider.get());

    /**
     * Nutrition view model over the product detail repository provider declared above.
     */
    private final Provider<NutritionInformationViewModel> nutritionInformationViewModelProvider = NutritionInformationViewModel_Factory.create(productDetailRepositoryProvider);
    /**
     * Product images view model over the same repository provider.
     */
    private final Provider<ProductImagesViewModel> productImagesViewModelProvider = () -> new ProductImagesViewModel(this.productDetailRepositoryProvider.get());
    // listing providers
    private final Provider<ProductResultsViewModel> productResultsViewModelProvider = () -> new ProductResultsViewModel(apolloClientProvider.get(), serviceLocationProvider.get(), userProvider.get(), this.cartRepositoryProvider.get(), this.shoppingListProvider.get());

    /**
     * Product search needs only the client and ServiceLocation.
     */
    private final Provider<ProductSearchViewModel> productSearchViewModelProvider = () -> new ProductSearchViewModel(apolloClientProvider.get(), serviceLocationProvider.get());

    /**
     * Reviews need the client and the User.
     */
    private final Provider<ProductReviewsViewModel> productReviewsViewModelProvider = () -> new ProductReviewsViewModel(apolloClientProvider.get(), userProvider.get());

    /**
     * ProductSponsoredViewModel has no dependencies: the provider is its no-argument constructor.
     */
    private final Provider<ProductSponsoredViewModel> productSponsoredViewModelProvider = ProductSponsoredViewModel::new;

    /**
     * Out-of-stock view model over the product detail repository.
     */
    private final Provider<ProductOutOfStockViewModel> productOutOfStockViewModelProvider = () -> new ProductOutOfStockViewModel(productDetailRepositoryProvider.get(), serviceLocationProvider.get());

    /**
     * Product detail view model: detail repository, scoped CartRepository and ShoppingList.
     */
    private final Provider<ProductDetailViewModel> productDetailViewModelProvider = () -> new ProductDetailViewModel(productDetailRepositoryProvider.get(), this.cartRepositoryProvider.get(), this.shoppingListProvider.get());

    /**
     * Every BMSM detail view model gets a new BmsmDetailRepository and a new ElraLix repository;
     * order, cart, save repository, user and configs are scoped.
     */
    private final Provider<BmsmDetailViewModel> bmsmDetailViewModelProvider = () -> new BmsmDetailViewModel(this.orderProvider.get(),
        new BmsmDetailRepository(apolloClientProvider.get(), serviceLocationProvider.get(), Dispatchers.getIO()), this.cartProvider.get(),
        this.saveRepositoryProvider.get(), userProvider.get(), this.elraLixRepositoryProvider.get(), serviceLocationProvider.get(),
        remoteConfigProvider.get());

    /**
     * The barcode scanner view model reads the Application field through appComponentImpl inside
     * the lambda, after construction has set it.
     */
    private final Provider<ProductBarcodeScannerViewModel> productBarcodeScannerViewModelProvider = () -> new ProductBarcodeScannerViewModel(BarcodeScanning.getClient(), appComponentImpl.application, apolloClientProvider.get(), serviceLocationProvider.get(), userProvider.get(), this.shoppingListProvider.get());
    // end listing providers

    private final Provider<LoginViewModel> loginViewModelProvider = () -> new LoginViewModel(loginRepositoryProvider.get(), serviceLocationProvider.get(), userProvider.get());

    /**
     * Reset credentials over the login repository.
     */
    private final Provider<ResetCredentialsViewModel> resetCredentialsViewModelProvider = () -> new ResetCredentialsViewModel(loginRepositoryProvider.get());

    /**
     * The view model gets apolloClientProvider::get, a function it can call for the scoped client,
     * rather than the client itself.
     */
    private final Provider<CreateAccountViewModel> createAccountViewModelProvider = () -> new CreateAccountViewModel(apolloClientProvider::get);

    /**
     * Lookup over the login repository.
     */
    private final Provider<LookupViewModel> lookupViewModelProvider = () -> new LookupViewModel(loginRepositoryProvider.get());

    /**
     * Loyalty card: client supplier and login repository.
     */
    private final Provider<LoyaltyCardViewModel> loyaltyCardViewModelProvider = () -> new LoyaltyCardViewModel(apolloClientProvider::get, loginRepositoryProvider.get());

    /**
     * A new ML Kit scanner client per view model, plus the Application.
     */
    private final Provider<ScanLoyaltyCardViewModel> scanLoyaltyCardViewModelProvider = () -> new ScanLoyaltyCardViewModel(BarcodeScanning.getClient(), accountApplication());

    /**
     * Update loyalty: client supplier and the User.
     */
    private final Provider<UpdateLoyaltyViewModel> updateLoyaltyViewModelProvider = () -> new UpdateLoyaltyViewModel(apolloClientProvider::get, userProvider.get());

    /**
     * User information: the User and the Application.
     */
    private final Provider<UserInformationAndSettingsViewModel> userInformationAndSettingsViewModelProvider = () -> new UserInformationAndSettingsViewModel(userProvider.get(), accountApplication());

    /**
     * Edit email and password: login repository, client supplier and User.
     */
    private final Provider<EditEmailAndPasswordViewModel> editEmailAndPasswordViewModelProvider = () -> new EditEmailAndPasswordViewModel(loginRepositoryProvider.get(), apolloClientProvider::get, userProvider.get());

    /**
     * Verify email needs only the client supplier.
     */
    private final Provider<VerifyEmailViewModel> verifyEmailViewModelProvider = () -> new VerifyEmailViewModel(apolloClientProvider::get);
    /**
     * Account view model: client supplier, User and ServiceLocation.
     */
    private final Provider<UserAccountViewModel> userAccountViewModelProvider = () -> new UserAccountViewModel(apolloClientProvider::get, userProvider.get(), serviceLocationProvider.get());
    /**
     * Order history: client supplier, User and the scoped Order.
     */
    private final Provider<OrderHistoryViewModel> orderHistoryViewModelProvider = () -> new OrderHistoryViewModel(apolloClientProvider::get, userProvider.get(), orderProvider.get());

    /**
     * User view model over the scoped User.
     */
    private final Provider<UserViewModel> userViewModelProvider = () -> new UserViewModel(userProvider.get());

    /**
     * Unscoped here; OrderStatusViewModel's own UserProfileViewModel is fixed once that scoped
     * view model is built.
     */
    private final Provider<UserProfileViewModel> userProfileViewModelProvider = () -> new UserProfileViewModel(userProvider.get(), accountApplication());

    /**
     * Returns the same field as application(); the account bindings call this one.
     */
    private Application accountApplication() {
      return application;
    }
    // end account providers

    private Application application() {
      // Returns null if called while field initializers are still running; every caller is inside
      // a lambda or method reference for that reason.
      return application;
    }

    // rewards providers
    private final RedeemOfferRepository_Factory redeemOfferRepositoryProvider =
        new RedeemOfferRepository_Factory(Providers.asDaggerProvider(() -> this.apolloClientProvider.get()));

    /**
     * The repository factories are made eagerly but keep only a lambda for the client, so the
     * client is still built on first use.
     */
    private final DonationHistoryRepository_Factory donationHistoryRepositoryProvider =
        new DonationHistoryRepository_Factory(Providers.asDaggerProvider(() -> this.apolloClientProvider.get()));

    /**
     * A new GroceryDollarsViewModel_Factory is made on every get() and asked for one view model;
     * the repository factory passed in is the shared field above.
     */
    private final Provider<GroceryDollarsViewModel> groceryDollarsViewModelProvider = () -> new GroceryDollarsViewModel_Factory(
        redeemOfferRepositoryProvider, Providers.asDaggerProvider(this.userProvider)).get();

    /**
     * Same pattern as grocery dollars, over the donation history repository factory.
     */
    private final Provider<DonationHistoryViewModel> donationHistoryViewModelProvider = () -> new DonationHistoryViewModel_Factory(
        donationHistoryRepositoryProvider, Providers.asDaggerProvider(this.userProvider)).get();

    /**
     * Each get() makes a new RewardsRepository holding a Lazy client; the Lazy caches the client
     * once read, and that client is the scoped one.
     */
    private final Provider<RewardsRepository> rewardsRepositoryProvider =
        () -> new RewardsRepository(DoubleCheck.lazy(Providers.asDaggerProvider(() -> this.apolloClientProvider.get())));

    /**
     * Rewards view model: User, SharedPreferences, ServiceLocation and a new RewardsRepository.
     */
    private final Provider<RewardsViewModel> rewardsViewModelProvider = () -> new RewardsViewModel(
        userProvider.get(), sharedPreferencesProvider.get(), serviceLocationProvider.get(), rewardsRepositoryProvider.get());

    /**
     * Special offers: User, a new RewardsRepository and ServiceLocation.
     */
    private final Provider<SpecialOffersViewModel> specialOffersViewModelProvider = () -> new SpecialOffersViewModel(
        userProvider.get(), rewardsRepositoryProvider.get(), serviceLocationProvider.get());

    /**
     * Special offer details: User and a new RewardsRepository.
     */
    private final Provider<SpecialOfferDetailsViewModel> specialOfferDetailsViewModelProvider = () ->
        new SpecialOfferDetailsViewModel(userProvider.get(), rewardsRepositoryProvider.get());

    /**
     * Bonus offer details need only ServiceLocation.
     */
    private final Provider<BonusOfferDetailsViewModel> bonusOfferDetailsViewModelProvider = () ->
        new BonusOfferDetailsViewModel(serviceLocationProvider.get());

    /**
     * A new repository factory per view model.
     */
    private final Provider<CharityDonationViewModel> charityDonationViewModelProvider = () -> new CharityDonationViewModel_Factory(
        new CharityDonationRepository_Factory(Providers.asDaggerProvider(() -> this.apolloClientProvider.get())),
        Providers.asDaggerProvider(this.userProvider)).get();

    /**
     * Donations add ServiceLocation to the User and repository factory.
     */
    private final Provider<CharityDonationsViewModel> charityDonationsViewModelProvider = () -> new CharityDonationsViewModel_Factory(
        new CharityDonationsRepository_Factory(Providers.asDaggerProvider(() -> this.apolloClientProvider.get())),
        Providers.asDaggerProvider(this.userProvider), Providers.asDaggerProvider(this.serviceLocationProvider)).get();

    /**
     * The landing view model needs only the User.
     */
    private final Provider<RewardLandingViewModel> rewardLandingViewModelProvider = () ->
        new RewardLandingViewModel(userProvider.get());

    /**
     * Gas savings: a new repository factory per view model.
     */
    private final Provider<GasSavingsViewModel> gasSavingsViewModelProvider = () -> new GasSavingsViewModel_Factory(
        new GasSavingsRepository_Factory(Providers.asDaggerProvider(() -> this.apolloClientProvider.get())),
        Providers.asDaggerProvider(this.userProvider)).get();

    /**
     * Legacy rewards: a new RewardsRepository and the User.
     */
    private final Provider<LegacyRewardsViewModel> legacyRewardsViewModelProvider = () ->
        new LegacyRewardsViewModel(rewardsRepositoryProvider.get(), userProvider.get());

    /**
     * PollingRepository, DigitalWalletRepository and its data source are new for each
     * RewardsCardViewModel; User, Order and ServiceLocation are scoped.
     */
    private final Provider<RewardsCardViewModel> rewardsCardViewModelProvider = () -> new RewardsCardViewModel(
        userProvider.get(), new PollingRepository(), orderProvider.get(),
        new DigitalWalletRepository(new DigitalWalletRemoteDataSource(DoubleCheck.lazy(Providers.asDaggerProvider(() -> this.apolloClientProvider.get())))),
        serviceLocationProvider.get());
    // end rewards providers

    private static <T> Provider<T> singleton(Provider<T> provider) {
      // DoubleCheck makes the provider compute once and cache: the first get() runs the given
      // provider under a lock, and later gets return the cached object. The method is static, so
      // field initializers can call it.
      return DoubleCheck.provider(provider);
    }

    // save providers
    // (cartProvider and cartRepositoryProvider come from the cart block)
    private final Provider<LocalDatabase> localDatabaseProvider = singleton(() -> new LocalDatabase(application()));

    /** The shopper's shopping list, one for the whole app (the shop screens read it too). */
    final Provider<ShoppingList> shoppingListProvider = singleton(
        () -> new ShoppingList(apolloClientProvider.get(), this.userProvider.get()));

    /**
     * Scoped: every coupon view model uses this one helper instance.
     */
    private final Provider<CouponClipPersistenceDataHelper> couponClipPersistenceDataHelperProvider =
        singleton(CouponClipPersistenceDataHelper::new);

    /**
     * Scoped save repository: both local data sources share the scoped LocalDatabase, and the
     * repository is also given to the home and BMSM detail view models.
     */
    private final Provider<SaveRepository> saveRepositoryProvider = singleton(() -> new SaveRepository(
        new CouponSearchLocalDataSource(this.localDatabaseProvider.get()),
        new SaveRemoteDataSource(apolloClientProvider.get()),
        new WeeklyAdSearchLocalDataSource(this.localDatabaseProvider.get()),
        this.userProvider.get(), serviceLocationProvider.get(),
        DispatcherModule_ProvidesIoDispatcherFactory.providesIoDispatcher()));

    /**
     * Unscoped: a new coupon details repository per request.
     */
    private final Provider<CouponDetailsRepository> couponDetailsRepositoryProvider = () -> new CouponDetailsRepository(
        new CouponDetailsRemoteDataSource(apolloClientProvider.get()), this.userProvider.get(),
        serviceLocationProvider.get(), DispatcherModule_ProvidesIoDispatcherFactory.providesIoDispatcher());

    /**
     * Save view model: scoped save repository, clip helper and ShoppingList.
     */
    private final Provider<SaveViewModel> saveViewModelProvider = () -> new SaveViewModel(
        saveRepositoryProvider.get(), this.userProvider.get(), couponClipPersistenceDataHelperProvider.get(),
        this.shoppingListProvider.get(), serviceLocationProvider.get());

    /**
     * All coupons adds the remote config to the save view model's set.
     */
    private final Provider<AllCouponsViewModel> allCouponsViewModelProvider = () -> new AllCouponsViewModel(
        saveRepositoryProvider.get(), this.userProvider.get(), couponClipPersistenceDataHelperProvider.get(),
        remoteConfigProvider.get(), this.shoppingListProvider.get(), serviceLocationProvider.get());

    /**
     * Clipped coupons also gets the scoped Cart.
     */
    private final Provider<ClippedCouponsViewModel> clippedCouponsViewModelProvider = () -> new ClippedCouponsViewModel(
        saveRepositoryProvider.get(), this.cartProvider.get(), this.userProvider.get(),
        couponClipPersistenceDataHelperProvider.get(), remoteConfigProvider.get(), this.shoppingListProvider.get(),
        serviceLocationProvider.get());

    /**
     * Coupon list: same arguments as the save view model.
     */
    private final Provider<CouponListViewModel> couponListViewModelProvider = () -> new CouponListViewModel(
        saveRepositoryProvider.get(), this.userProvider.get(), couponClipPersistenceDataHelperProvider.get(),
        this.shoppingListProvider.get(), serviceLocationProvider.get());

    /**
     * Parent coupon: same arguments as the save view model.
     */
    private final Provider<ParentCouponViewModel> parentCouponViewModelProvider = () -> new ParentCouponViewModel(
        saveRepositoryProvider.get(), this.userProvider.get(), couponClipPersistenceDataHelperProvider.get(),
        this.shoppingListProvider.get(), serviceLocationProvider.get());

    /**
     * Coupon search combines the save repository with the shop repository.
     */
    private final Provider<CouponSearchViewModel> couponSearchViewModelProvider = () -> new CouponSearchViewModel(
        saveRepositoryProvider.get(), shopRepositoryProvider.get());

    /**
     * Coupon details: a new details repository with the scoped save and cart repositories.
     */
    private final Provider<CouponDetailsViewModel> couponDetailsViewModelProvider = () -> new CouponDetailsViewModel(
        couponDetailsRepositoryProvider.get(), saveRepositoryProvider.get(), this.cartRepositoryProvider.get(),
        this.userProvider.get(), serviceLocationProvider.get(), this.shoppingListProvider.get());

    /**
     * Weekly ad detail: a new details repository and the scoped save repository.
     */
    private final Provider<WeeklyAdDetailViewModel> weeklyAdDetailViewModelProvider = () -> new WeeklyAdDetailViewModel(
        this.userProvider.get(), couponDetailsRepositoryProvider.get(), saveRepositoryProvider.get(),
        serviceLocationProvider.get(), this.shoppingListProvider.get());

    /**
     * Storefront: save repository, ShoppingList, User and ServiceLocation.
     */
    private final Provider<StorefrontViewModel> storefrontViewModelProvider = () -> new StorefrontViewModel(
        saveRepositoryProvider.get(), this.shoppingListProvider.get(), this.userProvider.get(),
        serviceLocationProvider.get());

    /**
     * Weekly ad search needs only the save repository.
     */
    private final Provider<WeeklyAdSearchViewModel> weeklyAdSearchViewModelProvider = () -> new WeeklyAdSearchViewModel(
        saveRepositoryProvider.get());
    // end save providers

    // orders providers
    final Provider<DeliTimeSlotSelectorRepository> deliTimeSlotSelectorRepositoryProvider = () ->
        new DeliTimeSlotSelectorRepository_Factory(
            new DeliTimeSlotRemoteDataSource_Factory(() -> apolloClientProvider.get()),
            () -> userProvider.get(),
            DispatcherModule_ProvidesIoDispatcherFactory.create()).get();

    /**
     * Each get() builds a new repository through fresh factories, then the view model over it.
     */
    final Provider<DeliTimeSlotSelectorViewModel> deliTimeSlotSelectorViewModelProvider = () ->
        new DeliTimeSlotSelectorViewModel(deliTimeSlotSelectorRepositoryProvider.get(),
            DispatcherModule_ProvidesIoDispatcherFactory.providesIoDispatcher());

    /**
     * Current orders: scoped CartRepository, Order and User.
     */
    final Provider<CurrentOrdersViewModel> currentOrdersViewModelProvider = () ->
        new CurrentOrdersViewModel(this.cartRepositoryProvider.get(), this.orderProvider.get(), this.userProvider.get());
    // end orders providers

    // home providers
    final Provider<HomeViewModel> homeViewModelProvider = () ->
        new HomeViewModel(memStoreProvider.get(), userProvider.get(), apolloClientProvider.get(),
            serviceLocationProvider.get(), saveRepositoryProvider.get());

    /**
     * Store search: client, SiteConfig and ServiceLocation.
     */
    final Provider<StoreSearchViewModel> storeSearchViewModelProvider = () ->
        new StoreSearchViewModel(apolloClientProvider.get(), siteConfigProvider.get(), serviceLocationProvider.get());

    /**
     * Delivery store search: client, SiteConfig and User.
     */
    final Provider<DeliveryStoreSearchViewModel> deliveryStoreSearchViewModelProvider = () ->
        new DeliveryStoreSearchViewModel(apolloClientProvider.get(), siteConfigProvider.get(), userProvider.get());

    /**
     * Scoped; it shares the LocalDatabase with the deli view models and the save repository.
     */
    final Provider<OnDeliSelectionStoreChangeHelper> onDeliSelectionStoreChangeHelperProvider = singleton(() ->
        new OnDeliSelectionStoreChangeHelper(apolloClientProvider.get(), localDatabaseProvider.get(), sharedPreferencesProvider.get()));

    /**
     * Deli store search gets the scoped store change helper.
     */
    final Provider<DeliStoreSearchViewModel> deliStoreSearchViewModelProvider = () ->
        new DeliStoreSearchViewModel(apolloClientProvider.get(), liveSharedPreferencesProvider.get(), onDeliSelectionStoreChangeHelperProvider.get());

    /**
     * One DeliCart for the app, made with its no-argument constructor.
     */
    final Provider<DeliCart> deliCartProvider = singleton(DeliCart::new);

    /**
     * Order summary works on the scoped DeliCart.
     */
    final Provider<DeliOrderSummaryViewModel> deliOrderSummaryViewModelProvider = () ->
        new DeliOrderSummaryViewModel(apolloClientProvider.get(), liveSharedPreferencesProvider.get(), deliCartProvider.get());

    /**
     * Update order works on the same DeliCart.
     */
    final Provider<DeliUpdateOrderViewModel> deliUpdateOrderViewModelProvider = () ->
        new DeliUpdateOrderViewModel(apolloClientProvider.get(), deliCartProvider.get());

    /**
     * Product detail also gets the shared LocalDatabase.
     */
    final Provider<DeliProductDetailViewModel> deliProductDetailViewModelProvider = () ->
        new DeliProductDetailViewModel(apolloClientProvider.get(), liveSharedPreferencesProvider.get(), deliCartProvider.get(), localDatabaseProvider.get());

    /**
     * Deli search: live preferences and the shared LocalDatabase.
     */
    final Provider<DeliSearchViewModel> deliSearchViewModelProvider = () ->
        new DeliSearchViewModel(liveSharedPreferencesProvider.get(), localDatabaseProvider.get());

    /**
     * Product list works on the same DeliCart.
     */
    final Provider<DeliProductListViewModel> deliProductListViewModelProvider = () ->
        new DeliProductListViewModel(apolloClientProvider.get(), liveSharedPreferencesProvider.get(), deliCartProvider.get());

    /**
     * Onboarding landing: User, the scoped OnboardingUtil, config and live preferences.
     */
    final Provider<OnboardingLandingViewModel> onboardingLandingViewModelProvider = () ->
        new OnboardingLandingViewModel(userProvider.get(), onboardingUtilProvider.get(),
            remoteConfigProvider.get(), liveSharedPreferencesProvider.get());

    /**
     * Onboarding flow: OnboardingUtil, User and the login repository.
     */
    final Provider<OnboardingFlowViewModel> onboardingFlowViewModelProvider = () ->
        new OnboardingFlowViewModel(onboardingUtilProvider.get(), userProvider.get(), loginRepositoryProvider.get());
    // end home providers

    private Map<Class<? extends ViewModel>, Provider<ViewModel>> mapOfClassOfAndProviderOfViewModel() {
      // LinkedHashMap keeps insertion order; a second put for the same class would replace the
      // first provider, so each view model class appears once.
      Map<Class<? extends ViewModel>, Provider<ViewModel>> map = new LinkedHashMap<>();
      // core
      map.put(CitrusViewModel.class, (Provider) citrusViewModelProvider);
      map.put(EpsilonViewModel.class, (Provider) epsilonViewModelProvider);
      map.put(MainActivityViewModel.class, (Provider) mainActivityViewModelProvider);
      map.put(AppInitViewModel.class, (Provider) appInitViewModelProvider);
      // cart
      map.put(ProductViewModel.class, ((Provider) productViewModelProvider));
      map.put(CartViewModel.class, (Provider) cartViewModelProvider);
      map.put(SubstitutionViewModel.class, (Provider) substitutionViewModelProvider);
      map.put(SavingsViewModel.class, (Provider) savingsViewModelProvider);
      map.put(FlyBuyViewModel.class, (Provider) flyBuyViewModelProvider);
      map.put(CheckoutViewModel.class, (Provider) checkoutViewModelProvider);

      // account
      map.put(InAppReviewViewModel.class, (Provider) inAppReviewViewModelProvider);
      map.put(BiometricViewModel.class, (Provider) biometricViewModelProvider);
      map.put(BarcodeWorkflowViewModel.class, (Provider) barcodeWorkflowViewModelProvider);
      map.put(ForgotPasswordViewModel.class, (Provider) forgotPasswordViewModelProvider);
      map.put(GlobalWebViewModel.class, (Provider) globalWebViewModelProvider);
      map.put(NotificationSettingsViewModel.class, (Provider) notificationSettingsViewModelProvider);
      map.put(LoginViewModel.class, (Provider) loginViewModelProvider);
      map.put(ResetCredentialsViewModel.class, (Provider) resetCredentialsViewModelProvider);
      map.put(CreateAccountViewModel.class, (Provider) createAccountViewModelProvider);
      map.put(LookupViewModel.class, (Provider) lookupViewModelProvider);
      map.put(LoyaltyCardViewModel.class, (Provider) loyaltyCardViewModelProvider);
      map.put(ScanLoyaltyCardViewModel.class, (Provider) scanLoyaltyCardViewModelProvider);
      map.put(UpdateLoyaltyViewModel.class, (Provider) updateLoyaltyViewModelProvider);
      map.put(UserInformationAndSettingsViewModel.class, (Provider) userInformationAndSettingsViewModelProvider);
      map.put(EditEmailAndPasswordViewModel.class, (Provider) editEmailAndPasswordViewModelProvider);
      map.put(OrderHistoryViewModel.class, (Provider) orderHistoryViewModelProvider);
      map.put(UserAccountViewModel.class, (Provider) userAccountViewModelProvider);
      map.put(VerifyEmailViewModel.class, (Provider) verifyEmailViewModelProvider);
      map.put(UserViewModel.class, (Provider) userViewModelProvider);
      map.put(UserProfileViewModel.class, (Provider) userProfileViewModelProvider);
      // shop
      map.put(NutritionInformationViewModel.class, (Provider) nutritionInformationViewModelProvider);
      map.put(ProductImagesViewModel.class, (Provider) productImagesViewModelProvider);
      map.put(ShopViewModel.class, (Provider) shopViewModelProvider);
      map.put(ShopSalesProductViewModel.class, (Provider) shopSalesProductViewModelProvider);
      map.put(PastPurchasesViewModel.class, (Provider) pastPurchasesViewModelProvider);
      map.put(ShoppingListViewModel.class, (Provider) shoppingListViewModelProvider);
      // listing
      map.put(ProductResultsViewModel.class, (Provider) productResultsViewModelProvider);
      map.put(ProductSearchViewModel.class, (Provider) productSearchViewModelProvider);
      map.put(ProductReviewsViewModel.class, (Provider) productReviewsViewModelProvider);
      map.put(ProductSponsoredViewModel.class, (Provider) productSponsoredViewModelProvider);
      map.put(ProductOutOfStockViewModel.class, (Provider) productOutOfStockViewModelProvider);
      map.put(ProductDetailViewModel.class, (Provider) productDetailViewModelProvider);
      map.put(BmsmDetailViewModel.class, (Provider) bmsmDetailViewModelProvider);
      map.put(ProductBarcodeScannerViewModel.class, (Provider) productBarcodeScannerViewModelProvider);
      // payment
      map.put(PaymentMethodViewModel.class, (Provider) paymentMethodViewModelProvider);
      map.put(MethodSelectorViewModel.class, (Provider) methodSelectorViewModelProvider);
      map.put(DeliveryAddressViewModel.class, (Provider) deliveryAddressViewModelProvider);
      map.put(PaymentAddNewCardViewModel.class, (Provider) paymentAddNewCardViewModelProvider);
      map.put(TimeSlotSelectorViewModel.class, (Provider) timeSlotSelectorViewModelProvider);
      map.put(PickupAddContactInfoViewModel.class, (Provider) pickupAddContactInfoViewModelProvider);
      // rewards
      map.put(GroceryDollarsViewModel.class, (Provider) groceryDollarsViewModelProvider);
      map.put(DonationHistoryViewModel.class, (Provider) donationHistoryViewModelProvider);
      map.put(RewardsViewModel.class, (Provider) rewardsViewModelProvider);
      map.put(SpecialOffersViewModel.class, (Provider) specialOffersViewModelProvider);
      map.put(SpecialOfferDetailsViewModel.class, (Provider) specialOfferDetailsViewModelProvider);
      map.put(BonusOfferDetailsViewModel.class, (Provider) bonusOfferDetailsViewModelProvider);
      map.put(CharityDonationViewModel.class, (Provider) charityDonationViewModelProvider);
      map.put(CharityDonationsViewModel.class, (Provider) charityDonationsViewModelProvider);
      map.put(RewardLandingViewModel.class, (Provider) rewardLandingViewModelProvider);
      map.put(GasSavingsViewModel.class, (Provider) gasSavingsViewModelProvider);
      map.put(LegacyRewardsViewModel.class, (Provider) legacyRewardsViewModelProvider);
      map.put(RewardsCardViewModel.class, (Provider) rewardsCardViewModelProvider);
      // save
      map.put(SaveViewModel.class, (Provider) saveViewModelProvider);
      map.put(AllCouponsViewModel.class, (Provider) allCouponsViewModelProvider);
      map.put(ClippedCouponsViewModel.class, (Provider) clippedCouponsViewModelProvider);
      map.put(CouponListViewModel.class, (Provider) couponListViewModelProvider);
      map.put(ParentCouponViewModel.class, (Provider) parentCouponViewModelProvider);
      map.put(CouponSearchViewModel.class, (Provider) couponSearchViewModelProvider);
      map.put(CouponDetailsViewModel.class, (Provider) couponDetailsViewModelProvider);
      map.put(WeeklyAdDetailViewModel.class, (Provider) weeklyAdDetailViewModelProvider);
      map.put(StorefrontViewModel.class, (Provider) storefrontViewModelProvider);
      map.put(WeeklyAdSearchViewModel.class, (Provider) weeklyAdSearchViewModelProvider);
      // orders
      map.put(DeliTimeSlotSelectorViewModel.class, (Provider) deliTimeSlotSelectorViewModelProvider);
      map.put(CurrentOrdersViewModel.class, (Provider) currentOrdersViewModelProvider);
      // home
      map.put(HomeViewModel.class, (Provider) homeViewModelProvider);
      // This entry is the scoped provider, so every factory built by viewModelFactory() returns
      // the one OrderStatusViewModel that MainActivity also holds.
      map.put(OrderStatusViewModel.class, (Provider) orderStatusViewModelProvider);
      map.put(StoreSearchViewModel.class, (Provider) storeSearchViewModelProvider);
      map.put(DeliveryStoreSearchViewModel.class, (Provider) deliveryStoreSearchViewModelProvider);
      map.put(DeliStoreSearchViewModel.class, (Provider) deliStoreSearchViewModelProvider);
      map.put(DeliOrderSummaryViewModel.class, (Provider) deliOrderSummaryViewModelProvider);
      map.put(DeliUpdateOrderViewModel.class, (Provider) deliUpdateOrderViewModelProvider);
      map.put(DeliProductDetailViewModel.class, (Provider) deliProductDetailViewModelProvider);
      map.put(DeliSearchViewModel.class, (Provider) deliSearchViewModelProvider);
      map.put(DeliProductListViewModel.class, (Provider) deliProductListViewModelProvider);
      map.put(OnboardingLandingViewModel.class, (Provider) onboardingLandingViewModelProvider);
      map.put(OnboardingFlowViewModel.class, (Provider) onboardingFlowViewModelProvider);
      // The map holds the provider fields themselves; no view model is built while it is filled.
      return map;

    }

    @Override
    public DaggerViewModelFactory viewModelFactory() {
      // A new map and a new factory on each call. The map values are the same provider fields, so
      // scoped view models are still shared, and the rest are built when the factory asks their
      // providers.
      return new DaggerViewModelFactory(mapOfClassOfAndProviderOfViewModel());
    }

    @Override
    public MainActivityComponent.Factory mainActivityComponent() {
      // A new factory per call, each carrying this same component.
      return new MainActivityComponentFactory(appComponentImpl);
    }

    @Override
    public TestScreenComponent.Factory testScreenComponent() {
      return new TestScreenComponentFactory(appComponentImpl);
    }

    @Override
    public RewardsComponent.Factory rewardsComponent() {
      return new RewardsComponentFactory(appComponentImpl);
    }

    @Override
    public UserAccountComponent.Factory userAccountComponent() {
      return new UserAccountComponentFactory(appComponentImpl);
    }

    @Override
    public SaveComponent.Factory saveComponent() {
      return new SaveComponentFactory(appComponentImpl);
    }

    @Override
    public StorefrontComponent.Factory storefrontComponent() {
      return new StorefrontComponentFactory(appComponentImpl);
    }

    @Override
    public ProductListingComponent.Factory productListingComponent() {
      return new ProductListingComponentFactory(appComponentImpl);
    }

    @Override
    public MethodSelectorComponent.Factory methodSelectorComponent() {
      return new MethodSelectorComponentFactory(appComponentImpl);
    }

    @Override
    public ShopComponent.Factory shopComponent() {
      return new ShopComponentFactory(appComponentImpl);
    }

    @Override
    public LoginComponent.Factory loginComponent() {
      return new LoginComponentFactory(appComponentImpl);
    }

    @Override
    public RegistrationComponent.Factory registrationComponent() {
      return new RegistrationComponentFactory(appComponentImpl);
    }

    @Override
    public PaymentMethodsComponent.Factory paymentMethodsComponent() {
      return new PaymentMethodsComponentFactory(appComponentImpl);
    }

    @Override
    public DeliComponent.Factory deliComponent() {
      return new DeliComponentFactory(appComponentImpl);
    }

    @Override
    public CheckoutComponent.Factory checkoutComponent() {
      return new CheckoutComponentFactory(appComponentImpl);
    }

    @Override
    public TimeSlotSelectorComponent.Factory timeSlotSelectorComponent() {
      return new TimeSlotSelectorComponentFactory(appComponentImpl);
    }

    @Override
    public StoreSearchComponent.Factory storeSearchComponent() {
      return new StoreSearchComponentFactory(appComponentImpl);
    }

    @Override
    public InAppReviewComponent.Factory inAppReviewComponent() {
      return new InAppReviewComponentFactory(appComponentImpl);
    }

    @Override
    public HomeComponent.Factory homeComponent() {
      return new HomeComponentFactory(appComponentImpl);
    }

    @Override
    public OnboardingComponent.Factory onBoardingComponent() {
      return new OnboardingComponentFactory(appComponentImpl);
    }

    @Override
    public GlobalWebViewComponent.Factory globalWebViewComponent() {
      return new GlobalWebViewComponentFactory(appComponentImpl);
    }

    @Override
    public FlyBuyComponent.Factory flyBuyComponent() {
      return new FlyBuyComponentFactory(appComponentImpl);
    }

    @Override
    public CartComponent.Factory cartComponent() {
      return new CartComponentFactory(appComponentImpl);
    }

    @Override
    public ContextualModuleComponent.Factory contextualModuleComponent() {
      return new ContextualModuleComponentFactory(appComponentImpl);
    }

    @Override
    public AddToOrderComponent.Factory addToOrderComponent() {
      return new AddToOrderComponentFactory(appComponentImpl);
    }

    @Override
    public AddToCartButtonComponent.Factory addToCartButtonComponent() {
      return new AddToCartButtonComponentFactory(appComponentImpl);
    }

    @Override
    public PeapodMethodSelectionBrowsingComponent.Factory peapodMethodSelectionBrowsingComponent() {
      return new PeapodMethodSelectionBrowsingComponentFactory(appComponentImpl);
    }

    @Override
    public SavingsDialogComponent.Factory savingsDialogComponent() {
      return new SavingsDialogComponentFactory(appComponentImpl);
    }

    @Override
    public AddToCartTileButtonComponent.Factory addToCartTileButtonComponent() {
      return new AddToCartTileButtonComponentFactory(appComponentImpl);
    }
  }
}
