// Stand-in for the barcode SDK's React Native plugin (not served): only what the app calls.
package com.belritra.datacapture.reactnative.core.utils;

import com.facebook.react.bridge.ReactContext;

/** Emits the SDK's events through the React context it holds. */
public final class ReactNativeEventEmitter {
  public final ReactContext a;

  public ReactNativeEventEmitter(ReactContext context) {
    this.a = context;
  }
}
