// Stand-in (React Native is not served): how a package lists a view manager, by a provider that
// makes it when the runtime asks.
package com.facebook.react.bridge;

import javax.inject.Provider;

public final class ModuleSpec {
    private final Provider<?> provider;

    private ModuleSpec(Provider<?> provider) {
        this.provider = provider;
    }

    public static ModuleSpec viewManagerSpec(Provider<?> provider) {
        return new ModuleSpec(provider);
    }
}
