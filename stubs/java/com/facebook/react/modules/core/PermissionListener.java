// Stand-in (React Native is not served): the callback a permission request from a React Native
// screen waits on; true means it is done and can be dropped.
package com.facebook.react.modules.core;

public interface PermissionListener {
    boolean onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults);
}
