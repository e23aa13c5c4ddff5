/*
 * Builds one widget's Dagger graph around a single Activity and execute id. The execute id picks a
 * PlacementStateBag from ApplicationStateRepository. That bag supplies the placement view data,
 * the view callback and the event callback. The view data in turn supplies the footer data and the
 * session id. Most bindings are kept once per WidgetScope component, so the bag must already be
 * stored under the execute id when the graph first needs it.
 */
package com.raltetia.roktsdk.internal.dagger.widget

import android.app.Activity
import com.raltetia.roktsdk.RoktLegacy
import com.raltetia.roktsdk.internal.requestutils.PlacementViewCallBack
import com.raltetia.roktsdk.internal.util.PreferenceUtil
import com.raltetia.roktsdk.internal.viewdata.FooterViewData
import com.raltetia.roktsdk.internal.viewdata.PlacementViewData
import com.raltetia.roktsdk.internal.widget.ApplicationStateRepository
import com.raltetia.roktsdk.internal.widget.PlacementStateBag
import dagger.Module
import dagger.Provides
import javax.inject.Named

@Module
open class WidgetModule(private val activity: Activity, private val executeId: String) {

    @WidgetScope
    @Provides
    fun provideActivity(): Activity {
        return activity
    }

    @WidgetScope
    @Provides
    @Named
    fun provideExecuteId(): String {
        return executeId
    }

    @WidgetScope
    @Provides
    fun provideFooterViewData(placementViewData: PlacementViewData): FooterViewData {
        return placementViewData.footerViewData
    }

    @WidgetScope
    @Provides
    @Named
    fun provideSessionId(placementViewData: PlacementViewData): String {
        return placementViewData.sessionId
    }

    /**
     * No WidgetScope here, so Dagger calls this again for each injection instead of keeping one
     * value; 9000 is passed as the default.
     */
    @Provides
    @Named
    fun provideRequestTimeoutMillis(preferenceUtil: PreferenceUtil): Long {
        return preferenceUtil.getLong("clientTimeoutMilliseconds", 9000L)
    }

    @WidgetScope
    @Provides
    fun provideExecuteStateBag(applicationStateRepository: ApplicationStateRepository): PlacementStateBag {
        // Throws IllegalArgumentException when no bag is stored for executeId, and every provider
        // that depends on the bag fails with it.
        return applicationStateRepository.getPlacementStateBag(executeId)
            ?: throw IllegalArgumentException("Required value was null.")
    }

    @WidgetScope
    @Provides
    fun provideWidgetData(placementStateBag: PlacementStateBag): PlacementViewData {
        // A bag without view data fails the same way, which also blocks the footer and session id
        // bindings.
        return placementStateBag.placementViewData ?: throw IllegalArgumentException("Required value was null.")
    }

    @WidgetScope
    @Provides
    fun providePlacementViewCallback(placementStateBag: PlacementStateBag): PlacementViewCallBack {
        return placementStateBag.viewCallback
    }

    @WidgetScope
    @Provides
    fun provideRoktEventCallback(placementStateBag: PlacementStateBag): RoktLegacy.RoktLegacyEventCallback? {
        return placementStateBag.roktEventCallback
    }
}
