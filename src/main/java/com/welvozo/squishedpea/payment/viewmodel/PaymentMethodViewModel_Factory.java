/*
 * Creates PaymentMethodViewModel for Dagger. The factory keeps one Provider for each constructor
 * dependency. Each get() asks all three providers for a value and passes them to newInstance,
 * which calls the constructor with the repository, the order and the service location in that
 * order. create wires the providers into a factory. newInstance can also be called directly with
 * ready-made dependencies, skipping the providers.
 */
package com.welvozo.squishedpea.payment.viewmodel;

import com.welvozo.squishedpea.checkout.helper.Order;
import com.welvozo.squishedpea.methodselector.helper.ServiceLocation;
import com.welvozo.squishedpea.payment.data.repository.PaymentMethodRepository;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PaymentMethodViewModel_Factory implements Factory<PaymentMethodViewModel> {
  /**
   * The providers are kept rather than their values, so each dependency is resolved when get()
   * runs, not when the factory is built.
   */
  private final Provider<PaymentMethodRepository> paymentMethodRepositoryProvider;

  private final Provider<Order> orderProvider;

  private final Provider<ServiceLocation> serviceLocationProvider;

  public PaymentMethodViewModel_Factory(
      Provider<PaymentMethodRepository> paymentMethodRepositoryProvider,
      Provider<Order> orderProvider, Provider<ServiceLocation> serviceLocationProvider) {
    this.paymentMethodRepositoryProvider = paymentMethodRepositoryProvider;
    this.orderProvider = orderProvider;
    this.serviceLocationProvider = serviceLocationProvider;
  }

  @Override
  public PaymentMethodViewModel get() {
    // All three providers are queried again on every call, so each new view model gets whatever
    // the order and service-location bindings supply at that moment.
    return newInstance(paymentMethodRepositoryProvider.get(), orderProvider.get(), serviceLocationProvider.get());
  }

  public static PaymentMethodViewModel_Factory create(
      Provider<PaymentMethodRepository> paymentMethodRepositoryProvider,
      Provider<Order> orderProvider, Provider<ServiceLocation> serviceLocationProvider) {
    return new PaymentMethodViewModel_Factory(paymentMethodRepositoryProvider, orderProvider, serviceLocationProvider);
  }

  public static PaymentMethodViewModel newInstance(PaymentMethodRepository paymentMethodRepository,
      Order order, ServiceLocation serviceLocation) {
    return new PaymentMethodViewModel(paymentMethodRepository, order, serviceLocation);
  }
}
