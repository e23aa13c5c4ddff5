package com.welvozo.squishedpea.application;

import android.app.Application;

import android.content.Context;

import androidx.core.app.NotificationCompat;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.welvozo.squishedpea.application.di.AppComponent;
import com.welvozo.squishedpea.R;
import com.welvozo.squishedpea.application.di.DaggerAppComponent;
import com.salesforce.marketingcloud.notifications.NotificationMessage;
import com.salesforce.marketingcloud.sfmcsdk.InitializationStatus;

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

    /** The notification of a marketing push message, on the app's marketing channel. */
    public static NotificationCompat.Builder createNotificationBuilder(MainApplication app, Context context,
                                                                       NotificationMessage message) {
        return new NotificationCompat.Builder(context, MARKETING_CHANNEL_ID)
                .setSmallIcon(R.drawable.ic_notification)
                .setContentTitle(message.getTitle() != null ? message.getTitle() : app.getString(R.string.app_name))
                .setContentText(message.getAlert())
                .setAutoCancel(true);
    }

    /** The marketing cloud's start-up result: a failure is logged, the app goes on without it. */
    public static void handleInitializationStatus(InitializationStatus status) {
        if (status.getStatus() != InitializationStatus.SUCCESS) {
            timber.log.Timber.w("Marketing cloud did not start: status %d", status.getStatus());
        }
    }

    /** The notification channel of marketing messages. */
    public static final String MARKETING_CHANNEL_ID = "marketing";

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
