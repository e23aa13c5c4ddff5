/*
 * Returns one of several fixed kinds of result through a single Function0, and index picks which
 * one. Some cases return Unit after a static read, while others return new adapters, the screen
 * width or height, the system DisplayMetrics, a MutableLiveData seeded with a Loading state, or
 * new barcode view managers. Because index is final, each instance always yields the same kind of
 * result, but objects and LiveData are made fresh on every invoke().
 */
package com.welvozo.squishedpea.cart.view;

import android.content.res.Resources;

import androidx.lifecycle.MutableLiveData;

import com.facebook.react.bridge.ModuleSpec;
import com.welvozo.squishedpea.cart.view.adapter.SubstituteSelectionAdapter;
import com.welvozo.squishedpea.checkout.view.CheckoutSummaryFragment;
import com.welvozo.squishedpea.listing.view.ProductDetailFragment;
import com.welvozo.squishedpea.payment.view.ApplySnapBenefitFragment;
import com.welvozo.squishedpea.payment.view.PaymentAddSnapEbtCard;
import com.welvozo.squishedpea.rewards.view.MyRewardsFragment;
import com.welvozo.squishedpea.rewards.view.RewardsCardFragment;
import com.welvozo.squishedpea.rewards.view.RewardsFragment;
import com.welvozo.squishedpea.rewards.view.adapter.LoyaltyOffersAdapter;
import com.welvozo.squishedpea.save.view.WeeklyAdDetailFragment;
import com.welvozo.squishedpea.shop.viewmodel.LastOrderResultState;
import com.welvozo.squishedpea.shop.viewmodel.ShopSalesProductViewModel;
import com.welvozo.squishedpea.shop.viewmodel.ShopViewModel;
import com.welvozo.squishedpea.timeslot.view.TimeSlotSelectorFragment;
import com.welvozo.squishedpea.utils.DimensionUtilKt;
import com.welvozo.squishedpea.view.MainActivity;
import com.belritra.datacapture.reactnative.barcode.ui.BarcodeCountViewManager;
import com.belritra.datacapture.reactnative.barcode.ui.BarcodePickViewManager;
import com.belritra.datacapture.reactnative.barcode.ui.SparkScanViewManager;

import kotlin.Lazy;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function0;

/**
 * Results come back as Object, so callers must cast to the type that their index produces.
 */
public final class IndexedValueProvider implements Function0 {
    /**
     * Cases 0 through 23 each have their own branch; any other value, negatives included, falls
     * through to default.
     */
    public final int index;

    public IndexedValueProvider(int index) {
        this.index = index;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        // The unused static reads make sure the owning class is initialized first.
        switch (this.index) {
            // Cases 0 and 1 do the same thing, and so do the pairs 3 and 4, 6 and 7, and 8 and 9.
            case 0:
                int i = CartFragment.DEFAULT_POSITION;
                return unit;
            case 1:
                int i2 = CartFragment.DEFAULT_POSITION;
                return unit;
            case 2:
                int i3 = SubstituteSelectionDialogFragment.DEFAULT_VALUE;
                return new SubstituteSelectionAdapter();
            case 3:
                int i4 = CheckoutSummaryFragment.DEFAULT_STATE;
                return unit;
            case 4:
                int i5 = CheckoutSummaryFragment.DEFAULT_STATE;
                return unit;
            // Only the Lazy object is read, not its value. Cases 5 and 13 return the current width
            // and case 18 the height, read again on each call: a 1080 by 2340 rect gives 1080 and
            // 2340.
            case 5:
                Lazy lazy = ProductDetailFragment.lazyInt;
                return Integer.valueOf(DimensionUtilKt.screenRect().width());
            case 6:
                int i6 = ApplySnapBenefitFragment.initialIndex;
                return unit;
            case 7:
                int i7 = ApplySnapBenefitFragment.initialIndex;
                return unit;
            case 8:
                int i8 = PaymentAddSnapEbtCard.baseValue;
                return unit;
            case 9:
                int i9 = PaymentAddSnapEbtCard.baseValue;
                return unit;
            case 10:
                int i10 = MyRewardsFragment.DEFAULT_FLAG;
                return new LoyaltyOffersAdapter();
            case 11:
                int i11 = RewardsCardFragment.DEFAULT_POSITION;
                return unit;
            case 12:
                int i12 = RewardsFragment.INITIAL_INDEX;
                return unit;
            case 13:
                Lazy lazy2 = WeeklyAdDetailFragment.Companion.getScreenWidth();
                return Integer.valueOf(DimensionUtilKt.screenRect().width());
            // Cases 14 to 17 each start a new LiveData at its Loading singleton, so observers see
            // Loading until a result is set.
            case 14:
                return new MutableLiveData(LastOrderResultState.Loading.INSTANCE);
            case 15:
                return new MutableLiveData(ShopSalesProductViewModel.SpecialProductResultState.Loading.INSTANCE);
            case 16:
                return new MutableLiveData(ShopViewModel.CategoryState.Loading.INSTANCE);
            case 17:
                return new MutableLiveData(ShopViewModel.CollectionState.Loading.INSTANCE);
            case 18:
                Lazy lazy3 = TimeSlotSelectorFragment.lazyDefault;
                return Integer.valueOf(DimensionUtilKt.screenRect().height());
            case 19:
                // Resources.getSystem() describes the whole device display, not an activity's
                // configuration.
                Lazy lazy4 = DimensionUtilKt.getDisplayMetricsLazy();
                return Resources.getSystem().getDisplayMetrics();
            case 20:
                int i13 = MainActivity.DEFAULT_FLAG;
                return unit;
            case 21:
                return new SparkScanViewManager();
            case 22:
                return new BarcodeCountViewManager();
            case 23:
                return new BarcodePickViewManager();
            // Any index outside 0 to 23 gets a new two-entry map from the gesture handler view
            // names to their viewManagerSpec values.
            default:
                return MapsKt.mapOf(new Pair("RNGestureHandlerRootView", ModuleSpec.viewManagerSpec(new com.facebook.react.b_2(17))), new Pair("RNGestureHandlerButton", ModuleSpec.viewManagerSpec(new com.facebook.react.b_2(18))));
        }
    }
}
