// Stand-in (React Native is not served): the context a React host hands its native modules. It
// keeps the modules the host registered, found by their class as RN's getNativeModule finds them,
// and the activity the host runs in.
package com.facebook.react.bridge;

import android.app.Activity;
import android.content.Context;
import java.util.ArrayList;
import java.util.List;

public class ReactApplicationContext extends ReactContext {
    private final Activity currentActivity;
    private final List<Object> nativeModules = new ArrayList<>();

    public ReactApplicationContext(Context base, Activity currentActivity) {
        super(base);
        this.currentActivity = currentActivity;
    }

    public Activity getCurrentActivity() {
        return currentActivity;
    }

    /** The host registers a package's modules here. */
    public void registerNativeModules(List<?> modules) {
        nativeModules.addAll(modules);
    }

    /** The registered module of [moduleClass], or null when no package listed one. */
    public <T> T getNativeModule(Class<T> moduleClass) {
        for (Object module : nativeModules) {
            if (moduleClass.isInstance(module)) return moduleClass.cast(module);
        }
        return null;
    }
}
