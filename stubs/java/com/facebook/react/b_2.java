// Stand-in (React Native and its gesture handler are not served): the provider the gesture-handler
// package lists its two view managers with (17: the root view's, 18: the button's). Only the React
// Native runtime asks a provider for its view manager, and this build has none.
package com.facebook.react;

import javax.inject.Provider;

public final class b_2 implements Provider<Object> {
    private final int index;

    public b_2(int index) {
        this.index = index;
    }

    @Override
    public Object get() {
        throw new UnsupportedOperationException("no React Native runtime for view manager " + index);
    }
}
