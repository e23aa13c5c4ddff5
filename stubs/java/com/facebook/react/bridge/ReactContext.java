// Stand-in (React Native is not served): only what the app calls.
package com.facebook.react.bridge;

import android.content.Context;
import android.content.ContextWrapper;
import java.lang.reflect.Proxy;

/** A context that hands out the JavaScript modules. */
public class ReactContext extends ContextWrapper {

  public ReactContext(Context base) {
    super(base);
  }

  /**
   * With no JavaScript runtime in this build, each module is one whose calls reach nothing (and
   * return null).
   */
  @SuppressWarnings("unchecked")
  public <T> T getJSModule(Class<T> moduleInterface) {
    return (T) Proxy.newProxyInstance(
        moduleInterface.getClassLoader(), new Class<?>[] {moduleInterface}, (proxy, method, args) -> null);
  }
}
