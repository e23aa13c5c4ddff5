package com.welvozo.squishedpea.cart.data.model.dataclass

/**
 * Which list or screen a cart update came from. Screens sharing the activity's ProductViewModel
 * use it to act only on the updates their own adapter sent.
 */
enum class AddToCartSourceType {
    DEFAULT,
    CART,
    QUICK_ADD,
    ProductList,
    ProductDetailFragment,
    AllCouponsShopSalesProductAdapter,
    BASE_PRODUCT_LIST_BSMM,
    BMSMProductAdapter,
    BonusOfferDetailsFragmentAdapter,
    CartCompleteYourCartAdapter,
    CartSwapNSaveAdapter,
    CheckoutConfirmationSponsorSuggestionsAdapter,
    CmsHeroBannerProductListAdapter,
    CouponDetailsCouponProductsAdapter,
    HomeHeroBannerAdapter,
    HomePastPurchasesAdapter,
    HomeSwapNSaveAdapter,
    PastPurchaseCarouselAdapter,
    PastPurchasesFragmentAdapter,
    PastPurchasesSponsorSuggestionsAdapter,
    PastPurchasesSwapAdapter,
    ProductBarCodeScannerFragmentAdapter,
    ProductDetailsSponsorSuggestionsAdapter,
    ProductDetailsYMLAdapter,
    ProductOutOfStockFragmentAdapter,
    ProductSearchResultsAdapter,
    ShopSalesProductDetailsFragmentAdapter,
    ShoppingListFragmentAdapter,
    SPECIAL_OFFER_LIST_ITEM,
    SpecialOffersDetailsFragmentAdapter,
    SwapSaveAdapter,
    WEEKLY_AD_DETAIL_SCREEN,
    WeeklyAdDetailsFragmentAdapter,
    WeeklyAdQualifyingProductRegularView,
}
