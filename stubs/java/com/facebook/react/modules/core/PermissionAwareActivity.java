// Stand-in (React Native is not served): an activity that React Native screens ask for runtime
// permissions.
package com.facebook.react.modules.core;

public interface PermissionAwareActivity {
    void requestPermissions(String[] permissions, int requestCode, PermissionListener listener);
}
