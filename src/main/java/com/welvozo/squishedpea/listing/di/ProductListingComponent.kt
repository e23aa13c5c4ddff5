/*
 * A Dagger subcomponent that fills the @Inject fields of the product-listing screens. A screen
 * builds one in onAttach through the app component's productListingComponent().create() and calls
 * the inject overload for its own class, as the barcode scanner below does. The injected fields
 * then feed that screen's view-model delegates.
 */
package com.welvozo.squishedpea.listing.di

import com.welvozo.squishedpea.listing.view.BmsmBottomSheetDialogFragment
import com.welvozo.squishedpea.listing.view.BmsmDetailFragment
import com.welvozo.squishedpea.listing.view.DetailsInformationFragment
import com.welvozo.squishedpea.listing.view.NutritionInformationFragment
import com.welvozo.squishedpea.listing.view.ProductImagesFragment
import com.welvozo.squishedpea.listing.view.ProductBarcodeScannerDialogFragment
import com.welvozo.squishedpea.listing.view.ProductDetailFragment
import com.welvozo.squishedpea.listing.view.ProductOutOfStockFragment
import com.welvozo.squishedpea.listing.view.ProductResultsFragment
import com.welvozo.squishedpea.listing.view.ProductReviewsFragment
import com.welvozo.squishedpea.listing.view.ProductSearchFragment
import com.welvozo.squishedpea.listing.view.SortFilterConfigurationFragment
import dagger.Subcomponent
import kotlinx.coroutines.ExperimentalCoroutinesApi

/**
 * Created by the app component with no arguments, so its screens get everything from the parent
 * graph. It starts with the injections whose screens are in the build; more come with them.
 */
@ExperimentalCoroutinesApi
@Subcomponent
interface ProductListingComponent {
    /**
     * create() takes nothing and returns a new subcomponent on each call. The scanner calls it on
     * every attach and keeps no reference to it.
     */
    @Subcomponent.Factory
    interface Factory {
        fun create(): ProductListingComponent
    }

    fun inject(fragment: BmsmBottomSheetDialogFragment)

    fun inject(fragment: ProductResultsFragment)

    fun inject(fragment: ProductSearchFragment)

    fun inject(fragment: ProductReviewsFragment)

    fun inject(fragment: SortFilterConfigurationFragment)

    fun inject(fragment: ProductOutOfStockFragment)

    fun inject(fragment: BmsmDetailFragment)

    fun inject(fragment: ProductDetailFragment)

    fun inject(fragment: ProductBarcodeScannerDialogFragment)

    fun inject(fragment: NutritionInformationFragment)

    fun inject(fragment: DetailsInformationFragment)

    fun inject(fragment: ProductImagesFragment)
}
