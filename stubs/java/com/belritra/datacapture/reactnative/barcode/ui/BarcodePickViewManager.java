// Stand-in for the barcode SDK's React Native plugin (not served): only what the app calls.
package com.belritra.datacapture.reactnative.barcode.ui;

/** The view manager of the plugin's barcode pick view; the app only makes one. */
public final class BarcodePickViewManager {
  public BarcodePickViewManager() {
  }
}
