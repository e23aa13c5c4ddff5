// Stand-in (React Native is not served): only what the app calls.
package com.facebook.react.modules.core;

/** Sends native events to the JavaScript side. */
public class DeviceEventManagerModule {

  /** The JavaScript module that receives device events. */
  public interface RCTDeviceEventEmitter {
    void emit(String eventName, Object data);
  }
}
