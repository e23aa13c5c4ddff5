package com.welvozo.squishedpea.application;

import android.app.Application;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.welvozo.squishedpea.application.di.AppComponent;
import com.welvozo.squishedpea.application.di.DaggerAppComponent;

/**
 * The app's Application. It builds the dependency graph once, in onCreate, before any activity
 * asks for it, and holds the values the web and React Native screens pass between them.
 */
public class MainApplication extends Application {

    /** The event the React Native screen is opened for ("SHOP", "SCANIT", "DOA", ...). */
    public static String nativeEventEndpoint;

    /** The path the React Native screen opens at. */
    public static String urlEndPoint;

    public static String userLoyaltyCardNumber;

    /** Whether every property of the React Native screen was set before it opened. */
    public static boolean fullUrlLoaded;

    /** Set when a sign-in or sign-up started from a product list returns to it. */
    public static boolean calledFromLoginSignUp;

    /** The React Native module that the web screen loads ("cart", "scanit", "doa", "flybuy"). */
    public static String reactModule;

    public static String userWebCookie;

    public static String userAgent;

    /** Turns true once the web user is loaded; the React Native screen clears its web view then. */
    public static final MutableLiveData<Boolean> _reactNativeLoaded = new MutableLiveData<>(false);

    public static final LiveData<Boolean> reactNativeLoaded = _reactNativeLoaded;

    private AppComponent component;

    @Override
    public void onCreate() {
        super.onCreate();
        component = DaggerAppComponent.factory().create(this);
    }

    public AppComponent getComponent() {
        return component;
    }

    public static void setReactModule(String module) {
        reactModule = module;
    }

    public static void setNativeEventEndpoint(String endpoint) {
        nativeEventEndpoint = endpoint;
    }

    public static void setUserLoyaltyCardNumber(String cardNumber) {
        userLoyaltyCardNumber = cardNumber;
    }

    public static void setUserWebCookie(String cookie) {
        userWebCookie = cookie;
    }

    public static void setUserAgent(String agent) {
        userAgent = agent;
    }
}
