/*
 * Supplies BarcodeWorkflowViewModel instances to the dependency graph. create only wraps the two
 * providers and does not resolve them. Each get call then fetches a scanner and the application
 * and passes both to newInstance, which calls the constructor.
 */
package com.welvozo.squishedpea.registration.viewmodel;

import android.app.Application;
import com.google.mlkit.vision.barcode.BarcodeScanner;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({"unchecked", "rawtypes"})
public final class BarcodeWorkflowViewModel_Factory implements Factory<BarcodeWorkflowViewModel> {
  private final Provider<BarcodeScanner> barcodeScannerProvider;

  private final Provider<Application> applicationProvider;

  public BarcodeWorkflowViewModel_Factory(Provider<BarcodeScanner> barcodeScannerProvider, Provider<Application> applicationProvider) {
    this.barcodeScannerProvider = barcodeScannerProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public BarcodeWorkflowViewModel get() {
    // Both providers are asked again on every call, so whether instances share a scanner depends
    // on how that provider is scoped.
    return newInstance(barcodeScannerProvider.get(), applicationProvider.get());
  }

  public static BarcodeWorkflowViewModel_Factory create(Provider<BarcodeScanner> barcodeScannerProvider, Provider<Application> applicationProvider) {
    return new BarcodeWorkflowViewModel_Factory(barcodeScannerProvider, applicationProvider);
  }

  public static BarcodeWorkflowViewModel newInstance(BarcodeScanner barcodeScanner, Application application) {
    return new BarcodeWorkflowViewModel(barcodeScanner, application);
  }
}
