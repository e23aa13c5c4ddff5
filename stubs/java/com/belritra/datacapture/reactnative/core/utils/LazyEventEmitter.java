// Stand-in for the barcode SDK's React Native plugin (not served): only what the app calls.
package com.belritra.datacapture.reactnative.core.utils;

import com.facebook.react.bridge.ReactContext;

/** Makes its event emitter on first use, for the React context it was given. */
public final class LazyEventEmitter {
  private final ReactContext context;

  public LazyEventEmitter(ReactContext context) {
    this.context = context;
  }

  /** Makes the emitter for [emitter]'s context. */
  public static ReactNativeEventEmitter a(LazyEventEmitter emitter) {
    return new ReactNativeEventEmitter(emitter.context);
  }
}
