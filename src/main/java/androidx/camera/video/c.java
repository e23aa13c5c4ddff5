/*
 * One class implements many unrelated callback interfaces, and each method serves exactly one of
 * them. The methods that switch on p0 use it to pick a behaviour, and any value without its own
 * case falls through to the default branch. The methods that don't switch ignore p0 and just
 * delegate or return a fixed value. The shared state is only the final p0 set by the constructor.
 */
package androidx.camera.video;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.text.Editable;

import androidx.camera.video.internal.encoder.EncoderFactory;
import androidx.compose.ui.geometry.Rect;
import androidx.compose.ui.graphics.colorspace.ColorSpaces;
import androidx.compose.ui.graphics.colorspace.DoubleFunction;
import androidx.compose.ui.text.TextInclusionStrategy;

import coil.EventListener;

import com.adobe.marketing.mobile.MobileCore;
import com.adobe.marketing.mobile.services.internal.context.SimpleCallback;
import com.facebook.imagepipeline.cache.AnimationFrames;
import com.facebook.imagepipeline.cache.ValueDescriptor;
import com.facebook.react.common.mapbuffer.ReadableMapBuffer;
import com.facebook.react.defaults.DefaultReactHost;
import com.facebook.react.interfaces.exceptionmanager.ReactJsExceptionHandler;
import com.google.android.datatransport.Transformer;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.material.carousel.MaskableFrameLayout;
import com.google.android.material.shape.AbsoluteCornerSize;
import com.google.android.material.shape.ClampedCornerSize;
import com.google.android.material.shape.CornerSize;
import com.google.android.material.shape.ShapeAppearanceModel;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.FirebaseAppLifecycleListener;
import com.google.firebase.FirebaseCommonRegistrar;
import com.google.firebase.crashlytics.internal.model.CrashlyticsReport;
import com.google.firebase.crashlytics.internal.model.serialization.CrashlyticsReportJsonTransform;
import com.google.firebase.crashlytics.internal.send.DataTransportCrashlyticsReportSender;
import com.google.firebase.encoders.proto.ProtobufEncoder;
import com.google.firebase.messaging.FcmBroadcastProcessor;
import com.google.firebase.messaging.ProtoEncoderDoNotUse;
import com.google.firebase.messaging.reporting.MessagingClientEventExtension;
import com.google.firebase.platforminfo.LibraryVersionComponent;
import com.google.firebase.remoteconfig.internal.ConfigContainer;
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler;
import com.onesignal.OSNotificationReceivedEvent;
import com.onesignal.OneSignal;
import com.welvozo.squishedpea.application.MainApplication;
import com.welvozo.squishedpea.listing.view.ProductDetailFragment;
import com.welvozo.squishedpea.onboarding.view.OnBoardingCreateAccountSuccessLandingFragment;
import com.welvozo.squishedpea.onboarding.view.OnboardingNotificationPermissionFragment;
import com.welvozo.squishedpea.view.MainActivity;
import com.salesforce.marketingcloud.sfmcsdk.SFMCSdk;
import com.salesforce.marketingcloud.sfmcsdk.SFMCSdkReadyListener;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.Charset;

import kotlin.Lazy;

/** Shared callback implementation; the variant is selected by {@code p0}. */
public final class c implements EncoderFactory, DoubleFunction, TextInclusionStrategy, EventListener.Factory, SimpleCallback, ValueDescriptor, ReactJsExceptionHandler, ShapeAppearanceModel.CornerSizeUnaryOperator, TextInputLayout.LengthCounter, LibraryVersionComponent.VersionExtractor, Transformer, Continuation, SuccessContinuation, FirebaseAppLifecycleListener, OneSignal.OSNotificationWillShowInForegroundHandler, SFMCSdkReadyListener, TabLayoutMediator.TabConfigurationStrategy {
    /**
     * Selects the variant inside the switching methods; it has no effect on a, c, create, d, e, i
     * or reportJsException.
     */
    public final int p0;

    public c(int p0) {
        this.p0 = p0;
    }

    /**
     * Casts the argument to Activity and hands it to MobileCore.a, whatever p0 is.
     */
    @Override
    public final void a(Object obj) {
        MobileCore.a((Activity) obj);
    }

    /**
     * Serializes an object to bytes, and p0 decides which kind of object is expected.
     */
    @Override
    public final Object apply(Object obj) {
        switch (this.p0) {
            // The report is turned into a String by CrashlyticsReportJsonTransform, and that
            // string is returned as UTF-8 bytes.
            case 17:
                CrashlyticsReport crashlyticsReport = (CrashlyticsReport) obj;
                DataTransportCrashlyticsReportSender.c.getClass();
                return CrashlyticsReportJsonTransform.a.b(crashlyticsReport).getBytes(Charset.forName("UTF-8"));
            // Every p0 other than 17 expects a MessagingClientEventExtension; the getClass calls
            // throw on null input.
            default:
                MessagingClientEventExtension messagingClientEventExtension = (MessagingClientEventExtension) obj;
                messagingClientEventExtension.getClass();
                ProtobufEncoder protobufEncoder = ProtoEncoderDoNotUse.a;
                protobufEncoder.getClass();
                ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                // If the encoder throws IOException, the bytes written before the failure are
                // returned instead, and that may be an empty array.
                try {
                    protobufEncoder.a(messagingClientEventExtension, byteArrayOutputStream);
                } catch (IOException unused) {
                }
                return byteArrayOutputStream.toByteArray();
        }
    }

    /**
     * Both variants ignore the input apart from the cast and return the same Tasks.f(null).
     */
    @Override // com.google.android.gms.tasks.SuccessContinuation
    public final Task b(Object obj) {
        switch (this.p0) {
            case 21:
                ConfigContainer configContainer = (ConfigContainer) obj;
                return Tasks.f(null);
            default:
                ConfigFetchHandler.FetchResponse fetchResponse = (ConfigFetchHandler.FetchResponse) obj;
                return Tasks.f(null);
        }
    }

    /**
     * Only AbsoluteCornerSize is changed: it is rewrapped as ClampedCornerSize with the same value
     * a. Every other CornerSize is returned unchanged.
     */
    @Override // com.google.android.material.shape.ShapeAppearanceModel.CornerSizeUnaryOperator
    public final CornerSize c(CornerSize cornerSize) {
        int i2 = MaskableFrameLayout.s0;
        if (cornerSize instanceof AbsoluteCornerSize) {
            return new ClampedCornerSize(((AbsoluteCornerSize) cornerSize).a);
        }
        return cornerSize;
    }

    /**
     * Returns the shared EventListener.a for every call, so no per-call state is created.
     */
    @Override
    public final EventListener create() {
        return EventListener.a;
    }

    /**
     * Every AnimationFrames value is sized 0, and a null value throws from getClass.
     */
    @Override // com.facebook.imagepipeline.cache.ValueDescriptor
    public final int d(Object obj) {
        ((AnimationFrames) obj).getClass();
        return 0;
    }

    /**
     * Counts characters, with a null Editable counting as 0. For example, "abc" gives 3.
     */
    @Override // com.google.android.material.textfield.TextInputLayout.LengthCounter
    public final int e(Editable editable) {
        int[][] iArr = TextInputLayout.O1;
        return editable != null ? editable.length() : 0;
    }

    /**
     * The Task argument is never read, and the result depends only on p0.
     */
    @Override // com.google.android.gms.tasks.Continuation
    public final Object f(Task task) {
        // p0 18 yields 403 and any other value yields -1.
        switch (this.p0) {
            case 18:
                Object lock = FcmBroadcastProcessor.c;
                return 403;
            default:
                Object lock2 = FcmBroadcastProcessor.c;
                return -1;
        }
    }

    /**
     * Variant 4 asks the first rect via k; every other variant calls a on the second rect with the
     * value of rect.d().
     */
    @Override
    public final boolean g(Rect rect, Rect rect2) {
        switch (this.p0) {
            case 4:
                return rect.k(rect2);
            default:
                return rect2.a(rect.d());
        }
    }

    /**
     * Returns one text attribute of the app or device, with "" as the fallback in each branch.
     */
    @Override
    public final String h(Context context) {
        switch (this.p0) {
            // Returns the target SDK as a decimal string, so 34 becomes "34", and "" when
            // getApplicationInfo gives null.
            case 13:
                ApplicationInfo applicationInfo = context.getApplicationInfo();
                if (applicationInfo != null) {
                    return String.valueOf(applicationInfo.targetSdkVersion);
                }
                return "";
            case 14:
                ApplicationInfo applicationInfo2 = context.getApplicationInfo();
                if (applicationInfo2 != null) {
                    return String.valueOf(applicationInfo2.minSdkVersion);
                }
                return "";
            // The features are checked in a fixed order (television, watch, automotive, embedded)
            // and the first match wins. A device reporting none of them gives "".
            case 15:
                if (context.getPackageManager().hasSystemFeature("android.hardware.type.television")) {
                    return "tv";
                }
                if (context.getPackageManager().hasSystemFeature("android.hardware.type.watch")) {
                    return "watch";
                }
                if (context.getPackageManager().hasSystemFeature("android.hardware.type.automotive")) {
                    return "auto";
                }
                if (context.getPackageManager().hasSystemFeature("android.hardware.type.embedded")) {
                    return "embedded";
                }
                return "";
            // Any other p0 reports the installer of this package.
            default:
                // getInstallerPackageName returns null when no installer is recorded, and then ""
                // is returned without calling FirebaseCommonRegistrar.a.
                String installerPackageName = context.getPackageManager().getInstallerPackageName(context.getPackageName());
                return installerPackageName != null ? FirebaseCommonRegistrar.a(installerPackageName) : "";
        }
    }

    /**
     * Forwards every foreground notification event to MainApplication unchanged.
     */
    @Override
    public final void i(OSNotificationReceivedEvent oSNotificationReceivedEvent) {
        MainApplication.handleForegroundNotification(oSNotificationReceivedEvent);
    }

    /**
     * Neither variant configures the tab or uses the position; each branch only reads a static
     * field and returns.
     */
    @Override // com.google.android.material.tabs.TabLayoutMediator.TabConfigurationStrategy
    public final void j(TabLayout.Tab tab, int i2) {
        switch (this.p0) {
            case 26:
                Lazy lazy = ProductDetailFragment.lazyDelegate;
                return;
            default:
                int value = OnBoardingCreateAccountSuccessLandingFragment.intConstant;
                return;
        }
    }

    /**
     * Transfer function: p0 1 and 2 apply the two curve directions, and any other value returns d
     * unchanged.
     */
    @Override
    public final double k(double d) {
        switch (this.p0) {
            case 1:
                // Linear to sRGB-encoded transfer.
                float[] fArr = ColorSpaces.a;
                // The curve works on |d| and copySign restores the sign, so -0.5 maps to the
                // negative of 0.5's result. Below the 0.0031308 knee the value is divided by
                // 0.0774, which is about 12.92 times the input, so 0.001 gives about 0.0129.
                return Math.copySign(Math.abs(d) >= 0.0031308049535603718d ? (Math.pow(Math.abs(d), 0.4166666666666667d) - 0.05213270142180095d) / 0.9478672985781991d : Math.abs(d) / 0.07739938080495357d, d);
            case 2:
                // sRGB-encoded to linear transfer.
                float[] fArr2 = ColorSpaces.a;
                // Worked example: d = 0.5 is above 0.04045, so (0.5·0.9479 + 0.0521)^2.4 =
                // 0.5261^2.4, which is about 0.214. Below the knee, 0.02 becomes 0.02·0.0774,
                // which is about 0.00155.
                return Math.copySign(Math.abs(d) >= 0.04045d ? Math.pow((Math.abs(d) * 0.9478672985781991d) + 0.05213270142180095d, 2.4d) : Math.abs(d) * 0.07739938080495357d, d);
            default:
                return d;
        }
    }

    /**
     * Routes the ready SDK instance: 25 goes to MainApplication, 28 goes to the onboarding
     * permission fragment, and every other value goes to MainActivity.
     */
    @Override
    public final void ready(SFMCSdk sFMCSdk) {
        switch (this.p0) {
            case 25:
                MainApplication.onMarketingCloudSdkReady(sFMCSdk);
                return;
            case 28:
                OnboardingNotificationPermissionFragment.enableMobileCloudMessaging(sFMCSdk);
                return;
            default:
                MainActivity.enableMobileCloudMessaging(sFMCSdk);
                return;
        }
    }

    /**
     * Passes the exception buffer straight to DefaultReactHost.a, whatever p0 is.
     */
    @Override
    public final void reportJsException(ReadableMapBuffer readableMapBuffer) {
        DefaultReactHost.a(readableMapBuffer);
    }
}
