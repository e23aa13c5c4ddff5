package com.welvozo.squishedpea.application.di;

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
import com.welvozo.squishedpea.application.network.NetworkModule_GetGraphqlInterceptorFactory;
import com.welvozo.squishedpea.application.network.NetworkModule_GetServerClientFactory;
import com.welvozo.squishedpea.application.network.NetworkModule_GetUserAuthenticatorFactory;
import com.welvozo.squishedpea.application.network.NetworkStatus;
import com.welvozo.squishedpea.utils.AuthUtility;
import com.welvozo.squishedpea.methodselector.helper.ServiceLocation;

import androidx.lifecycle.ViewModel;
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
import com.welvozo.squishedpea.inappreview.di.InAppReviewComponent;
import com.welvozo.squishedpea.listing.di.ProductListingComponent;
import com.welvozo.squishedpea.listing.view.BmsmBottomSheetDialogFragment;
import com.welvozo.squishedpea.listing.data.repository.ProductDetailRepository;
import com.welvozo.squishedpea.listing.data.repository.ProductDetailRepository_Factory;
import com.welvozo.squishedpea.listing.viewmodel.NutritionInformationViewModel;
import com.welvozo.squishedpea.listing.viewmodel.NutritionInformationViewModel_Factory;
import com.welvozo.squishedpea.methodselector.helper.ServiceLocation;
import com.welvozo.squishedpea.methodselector.helper.ServiceLocation_Factory;
import com.welvozo.squishedpea.shop.data.repository.ShopRepository;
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
import com.welvozo.squishedpea.save.di.SaveComponent;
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
  private DaggerAppComponent() {
  }

  public static AppComponent.Factory factory() {
    return new Factory();
  }

  private static final class Factory implements AppComponent.Factory {
    @Override
    public AppComponent create(Application application) {
      Preconditions.checkNotNull(application);
      return new AppComponentImpl(application);
    }
  }

  private static final class MainActivityComponentFactory implements MainActivityComponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private MainActivityComponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public MainActivityComponent create() {
      return new MainActivityComponentImpl(appComponentImpl);
    }
  }

  private static final class MainActivityComponentImpl implements MainActivityComponent {
    private final AppComponentImpl appComponentImpl;

    private final MainActivityComponentImpl mainActivityComponentImpl = this;

    private MainActivityComponentImpl(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }
  }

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
  }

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

  private static final class RewardsComponentImpl implements RewardsComponent {
    private final AppComponentImpl appComponentImpl;

    private final RewardsComponentImpl rewardsComponentImpl = this;

    private RewardsComponentImpl(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public void inject(ItemNotEligibleBottomSheetDialogFragment fragment) {
      injectItemNotEligibleBottomSheetDialogFragment(fragment);
    }

    private ItemNotEligibleBottomSheetDialogFragment injectItemNotEligibleBottomSheetDialogFragment(ItemNotEligibleBottomSheetDialogFragment instance) {
      return instance;
    }
  }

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

  private static final class UserAccountComponentImpl implements UserAccountComponent {
    private final AppComponentImpl appComponentImpl;

    private final UserAccountComponentImpl userAccountComponentImpl = this;

    private UserAccountComponentImpl(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }
  }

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

  private static final class SaveComponentImpl implements SaveComponent {
    private final AppComponentImpl appComponentImpl;

    private final SaveComponentImpl saveComponentImpl = this;

    private SaveComponentImpl(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }
  }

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

  private static final class StorefrontComponentImpl implements StorefrontComponent {
    private final AppComponentImpl appComponentImpl;

    private final StorefrontComponentImpl storefrontComponentImpl = this;

    private StorefrontComponentImpl(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }
  }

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

  private static final class ProductListingComponentImpl implements ProductListingComponent {
    private final AppComponentImpl appComponentImpl;

    private final ProductListingComponentImpl productListingComponentImpl = this;

    private ProductListingComponentImpl(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public void inject(BmsmBottomSheetDialogFragment fragment) {
    }
  }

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

  private static final class MethodSelectorComponentImpl implements MethodSelectorComponent {
    private final AppComponentImpl appComponentImpl;

    private final MethodSelectorComponentImpl methodSelectorComponentImpl = this;

    private MethodSelectorComponentImpl(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }
  }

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

  private static final class ShopComponentImpl implements ShopComponent {
    private final AppComponentImpl appComponentImpl;

    private final ShopComponentImpl shopComponentImpl = this;

    private ShopComponentImpl(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }
  }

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

  private static final class RegistrationComponentImpl implements RegistrationComponent {
    private final AppComponentImpl appComponentImpl;

    private final RegistrationComponentImpl registrationComponentImpl = this;

    private RegistrationComponentImpl(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }
  }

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

  private static final class PaymentMethodsComponentImpl implements PaymentMethodsComponent {
    private final AppComponentImpl appComponentImpl;

    private final PaymentMethodsComponentImpl paymentMethodsComponentImpl = this;

    private PaymentMethodsComponentImpl(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }
  }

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
      return instance;
    }
  }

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

  private static final class CheckoutComponentImpl implements CheckoutComponent {
    private final AppComponentImpl appComponentImpl;

    private final CheckoutComponentImpl checkoutComponentImpl = this;

    private CheckoutComponentImpl(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }
  }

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

  private static final class TimeSlotSelectorComponentImpl implements TimeSlotSelectorComponent {
    private final AppComponentImpl appComponentImpl;

    private final TimeSlotSelectorComponentImpl timeSlotSelectorComponentImpl = this;

    private TimeSlotSelectorComponentImpl(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }
  }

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

  private static final class StoreSearchComponentImpl implements StoreSearchComponent {
    private final AppComponentImpl appComponentImpl;

    private final StoreSearchComponentImpl storeSearchComponentImpl = this;

    private StoreSearchComponentImpl(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }
  }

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
  }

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

  private static final class HomeComponentImpl implements HomeComponent {
    private final AppComponentImpl appComponentImpl;

    private final HomeComponentImpl homeComponentImpl = this;

    private HomeComponentImpl(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }
  }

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

  private static final class GlobalWebViewComponentImpl implements GlobalWebViewComponent {
    private final AppComponentImpl appComponentImpl;

    private final GlobalWebViewComponentImpl globalWebViewComponentImpl = this;

    private GlobalWebViewComponentImpl(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }
  }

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
  }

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

  private static final class CartComponentImpl implements CartComponent {
    private final AppComponentImpl appComponentImpl;

    private final CartComponentImpl cartComponentImpl = this;

    private CartComponentImpl(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }
  }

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
  }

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
  }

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
  }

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
  }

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
  }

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
  }

  private static final class AppComponentImpl implements AppComponent {
    private final Application application;

    private final AppComponentImpl appComponentImpl = this;

    private AppComponentImpl(Application applicationParam) {
      this.application = applicationParam;
    }

    // core providers
    private final NetworkModule networkModule = new NetworkModule();

    final Provider<RemoteConfig> remoteConfigProvider = singleton(RemoteConfig::new);

    final Provider<MemStore> memStoreProvider = singleton(MemStore::new);

    final Provider<SiteConfig> siteConfigProvider = singleton(SiteConfig::new);

    final Provider<SharedPreferences> sharedPreferencesProvider = singleton(
        () -> PreferenceManager.getDefaultSharedPreferences(application()));

    final Provider<LiveSharedPreferences> liveSharedPreferencesProvider = singleton(
        () -> new LiveSharedPreferences(sharedPreferencesProvider.get()));

    final Provider<ServiceLocation> serviceLocationProvider = singleton(ServiceLocation::new);

    final Provider<AuthUtility> authUtilityProvider = singleton(() -> new AuthUtility(application()));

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

    final Provider<MainActivityViewModel> mainActivityViewModelProvider = () -> new MainActivityViewModel(
        application(), this.userProvider.get(), liveSharedPreferencesProvider.get(), memStoreProvider.get(),
        DoubleCheck.lazy(apolloClientProvider));
    // end core providers

    // payment providers
    final Provider<PaymentMethodRemoteDataSource> paymentMethodRemoteDataSourceProvider =
        PaymentMethodRemoteDataSource_Factory.create(apolloClientProvider);

    final Provider<PaymentMethodRepository> paymentMethodRepositoryProvider = PaymentMethodRepository_Factory.create(
        paymentMethodRemoteDataSourceProvider, DispatcherModule_ProvidesIoDispatcherFactory.create());

    final Provider<PaymentMethodViewModel> paymentMethodViewModelProvider =
        PaymentMethodViewModel_Factory.create(paymentMethodRepositoryProvider);

    final Provider<TimeSlotSelectorRepository> timeSlotSelectorRepositoryProvider = TimeSlotSelectorRepository_Factory.create(
        TimeSlotRemoteDataSource_Factory.create(apolloClientProvider), DispatcherModule_ProvidesIoDispatcherFactory.create());
    // end payment providers

    // cart providers
    private final Provider<ProductViewModel> productViewModelProvider = ProductViewModel_Factory.create();

    private final Provider<Order> orderProvider = DoubleCheck.provider(Order_Factory.create());
    // the signed-in user and the session token kept on the device, shared by every part
    final Provider<LoginLocalDataSource> loginLocalDataSourceProvider = DoubleCheck.provider(LoginLocalDataSource_Factory.create(this::accountApplication));

    final Provider<User> userProvider = DoubleCheck.provider(User_Factory.create(loginLocalDataSourceProvider));

    // account providers
    private final Provider<InAppReviewRepository> inAppReviewRepositoryProvider = InAppReviewRepository_Factory.create(liveSharedPreferencesProvider, () -> Dispatchers.getIO());

    private final Provider<LiveSharedPreferences> accountLiveSharedPreferencesProvider = liveSharedPreferencesProvider;

    private final Provider<ReviewManager> reviewManagerProvider = DoubleCheck.provider(() -> ReviewManagerFactory.create(accountApplication()));

    private final Provider<InAppReviewViewModel> inAppReviewViewModelProvider = InAppReviewViewModel_Factory.create(inAppReviewRepositoryProvider, reviewManagerProvider);

    private final Provider<AuthUtility> accountAuthUtilityProvider = authUtilityProvider;

    private final Provider<BiometricViewModel> biometricViewModelProvider = BiometricViewModel_Factory.create(liveSharedPreferencesProvider, accountAuthUtilityProvider);

    private final Provider<BarcodeWorkflowViewModel> barcodeWorkflowViewModelProvider = BarcodeWorkflowViewModel_Factory.create(BarcodeScanning::getClient, () -> appComponentImpl.application);

    /** The GraphQL client the account screens use, until the app component provides one. */
    private final Provider<ApolloClient> accountServerClientProvider = apolloClientProvider;
    private final Provider<LoginRemoteDataSource> loginRemoteDataSourceProvider = DoubleCheck.provider(LoginRemoteDataSource_Factory.create(apolloClientProvider));

    private final Provider<LoginRepository> loginRepositoryProvider = LoginRepository_Factory.create(loginRemoteDataSourceProvider, loginLocalDataSourceProvider, userProvider, apolloClientProvider);

    private final Provider<ForgotPasswordViewModel> forgotPasswordViewModelProvider = ForgotPasswordViewModel_Factory.create(userProvider, loginRepositoryProvider);

    private final Provider<GlobalWebViewRepository> globalWebViewRepositoryProvider = GlobalWebViewRepository_Factory.create(loginRemoteDataSourceProvider, userProvider);

    private final Provider<GlobalWebViewModel> globalWebViewModelProvider = GlobalWebViewModel_Factory.create(globalWebViewRepositoryProvider);

    private final Provider<NotificationSettingsRepository> notificationSettingsRepositoryProvider = NotificationSettingsRepository_Factory.create(apolloClientProvider);

    private final Provider<NotificationSettingsViewModel> notificationSettingsViewModelProvider = NotificationSettingsViewModel_Factory.create(notificationSettingsRepositoryProvider, userProvider, this::accountApplication);
    // shop providers
    private final Provider<ProductDetailRepository> productDetailRepositoryProvider = ProductDetailRepository_Factory.create(apolloClientProvider, serviceLocationProvider, () -> Dispatchers.getIO());

    private final Provider<ShopRepository> shopRepositoryProvider = ShopRepository_Factory.create(apolloClientProvider, serviceLocationProvider, () -> Dispatchers.getIO());

    private final Provider<NutritionInformationViewModel> nutritionInformationViewModelProvider = NutritionInformationViewModel_Factory.create(productDetailRepositoryProvider);

    private Application accountApplication() {
      return application;
    }
    // end account providers

    private Application application() {
      return application;
    }

    // rewards providers
    private final RedeemOfferRepository_Factory redeemOfferRepositoryProvider =
        new RedeemOfferRepository_Factory(Providers.asDaggerProvider(() -> this.apolloClientProvider.get()));

    private final DonationHistoryRepository_Factory donationHistoryRepositoryProvider =
        new DonationHistoryRepository_Factory(Providers.asDaggerProvider(() -> this.apolloClientProvider.get()));

    private final Provider<GroceryDollarsViewModel> groceryDollarsViewModelProvider = () -> new GroceryDollarsViewModel_Factory(
        redeemOfferRepositoryProvider, Providers.asDaggerProvider(this.userProvider)).get();

    private final Provider<DonationHistoryViewModel> donationHistoryViewModelProvider = () -> new DonationHistoryViewModel_Factory(
        donationHistoryRepositoryProvider, Providers.asDaggerProvider(this.userProvider)).get();
    // end rewards providers

    private static <T> Provider<T> singleton(Provider<T> provider) {
      return DoubleCheck.provider(provider);
    }

    // orders providers
    final Provider<DeliTimeSlotSelectorRepository> deliTimeSlotSelectorRepositoryProvider = () ->
        new DeliTimeSlotSelectorRepository_Factory(
            new DeliTimeSlotRemoteDataSource_Factory(() -> apolloClientProvider.get()),
            () -> userProvider.get(),
            DispatcherModule_ProvidesIoDispatcherFactory.create()).get();

    final Provider<DeliTimeSlotSelectorViewModel> deliTimeSlotSelectorViewModelProvider = () ->
        new DeliTimeSlotSelectorViewModel(deliTimeSlotSelectorRepositoryProvider.get(),
            DispatcherModule_ProvidesIoDispatcherFactory.providesIoDispatcher());
    // end orders providers

    private Map<Class<? extends ViewModel>, Provider<ViewModel>> mapOfClassOfAndProviderOfViewModel() {
      Map<Class<? extends ViewModel>, Provider<ViewModel>> map = new LinkedHashMap<>();
      // core
      map.put(MainActivityViewModel.class, (Provider) mainActivityViewModelProvider);
      // cart
      map.put(ProductViewModel.class, ((Provider) productViewModelProvider));

      // account
      map.put(InAppReviewViewModel.class, (Provider) inAppReviewViewModelProvider);
      map.put(BiometricViewModel.class, (Provider) biometricViewModelProvider);
      map.put(BarcodeWorkflowViewModel.class, (Provider) barcodeWorkflowViewModelProvider);
      map.put(ForgotPasswordViewModel.class, (Provider) forgotPasswordViewModelProvider);
      map.put(GlobalWebViewModel.class, (Provider) globalWebViewModelProvider);
      map.put(NotificationSettingsViewModel.class, (Provider) notificationSettingsViewModelProvider);
      // shop
      map.put(NutritionInformationViewModel.class, (Provider) nutritionInformationViewModelProvider);
      // payment
      map.put(PaymentMethodViewModel.class, (Provider) paymentMethodViewModelProvider);
      // rewards
      map.put(GroceryDollarsViewModel.class, (Provider) groceryDollarsViewModelProvider);
      map.put(DonationHistoryViewModel.class, (Provider) donationHistoryViewModelProvider);
      // orders
      map.put(DeliTimeSlotSelectorViewModel.class, (Provider) deliTimeSlotSelectorViewModelProvider);
      return map;

    }

    @Override
    public DaggerViewModelFactory viewModelFactory() {
      return new DaggerViewModelFactory(mapOfClassOfAndProviderOfViewModel());
    }

    @Override
    public MainActivityComponent.Factory mainActivityComponent() {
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
