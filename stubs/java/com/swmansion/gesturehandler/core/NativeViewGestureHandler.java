// Stand-in for react-native-gesture-handler (React Native is not served): only what the app calls.
package com.swmansion.gesturehandler.core;

/**
 * The gesture handler of a native view. With no React Native view tree in this build, the calls
 * the app makes change nothing.
 */
public class NativeViewGestureHandler extends GestureHandler {

  public void d() {
  }

  public void a(boolean value) {
  }

  public void j() {
  }
}
