// Stand-in for react-native-gesture-handler (React Native is not served): only what the app calls.
package com.swmansion.gesturehandler.core;

/** A gesture recogniser attached to a view. */
public class GestureHandler {
}
