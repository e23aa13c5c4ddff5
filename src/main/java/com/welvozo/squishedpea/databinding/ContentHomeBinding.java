/*
 * Holds every view the home screen's content_home layout exposes by id. Included layouts are
 * wrapped in their own binding classes, and the BannerCmsComponent custom view is held as is. bind
 * walks twenty-two ids in a fixed order. For each include it finds the included root and binds it
 * at once with that include's binding class, so any failure there surfaces before later ids are
 * checked. An id that cannot be found stops the walk with a NullPointerException naming it. Both
 * inflate overloads inflate without attaching, add the root to parent on request, and then call
 * bind.
 */
package com.welvozo.squishedpea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import com.welvozo.squishedpea.home.ui.BannerCmsComponent;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.welvozo.squishedpea.R;

/**
 * The home screen's scrolling content (layout content_home): rewards cards, hero banner carousel, coupon and past purchase carousels, CMS tiles, weekly ads and in-store service tiles. Each include is bound into its own nested binding.
 */
public final class ContentHomeBinding implements ViewBinding {
  /**
   * The View passed to bind, cast to FrameLayout; getRoot returns it.
   */
  private final FrameLayout rootView;

  /**
   * layoutRewards and cardAuthenticated are two separate includes bound with the same
   * CardAuthenticatedBinding class, each wrapping its own view.
   */
  public final CardAuthenticatedBinding layoutRewards;

  public final CardUnauthenticatedBinding layoutRewardsSignedOut;

  public final NestedScrollView nestedScrollViewHome;

  /**
   * pastPurchases and pastPurchaseCarousel likewise share PastPurchaseCarouselBinding but come
   * from different ids.
   */
  public final PastPurchaseCarouselBinding pastPurchases;

  /**
   * nestedScrollView and nestedScrollViewHome are two distinct scroll views, looked up under
   * different ids.
   */
  public final NestedScrollView nestedScrollView;

  public final LinearLayout contentContainer;

  public final CardAuthenticatedBinding cardAuthenticated;

  public final CardRewardLegacyBinding cardRewardLegacy;

  public final CardStatusBinding cardStatus;

  public final PastPurchaseCarouselBinding pastPurchaseCarousel;

  public final CarouselHeroBannerBinding carouselHeroBanner;

  public final CouponCarouselBinding couponCarousel;

  public final CardDeliOrderAheadHomepageComponentBinding includeDeli;

  public final CardInStoreSelfCheckoutHomepageComponentBinding includeSelfCheckout;

  public final TextView tvInStoreServices;

  /**
   * The binding only finds these RecyclerViews; it sets no adapter or layout manager on them.
   */
  public final RecyclerView rvWeeklyAd;

  public final RecyclerView rvLargeTiles;

  public final RecyclerView rvSimpleTiles;

  /**
   * bannerXMiddle and bannerXBottom are two includes of one binding type, ItemBannerXBinding, each
   * with its own instance.
   */
  public final ItemBannerXBinding bannerXMiddle;

  public final ItemBannerXBinding bannerXBottom;

  public final RecyclerView rvHeroBanner;

  /**
   * A custom view type found by id and stored directly, with no binding wrapper.
   */
  public final BannerCmsComponent bannerCmsComponent;

  /**
   * Public, so it can be called apart from bind. bind passes the root followed by twenty-two found
   * views or nested bindings, in the order of its lookups. The order of assignments in the body
   * does not matter, because each field is set once.
   */
  public ContentHomeBinding(FrameLayout rootView, CardAuthenticatedBinding layoutRewards, CardUnauthenticatedBinding layoutRewardsSignedOut, NestedScrollView nestedScrollViewHome, PastPurchaseCarouselBinding pastPurchases, NestedScrollView nestedScrollView, LinearLayout contentContainer, CardAuthenticatedBinding cardAuthenticated, CardRewardLegacyBinding cardRewardLegacy, CardStatusBinding cardStatus, PastPurchaseCarouselBinding pastPurchaseCarousel, CarouselHeroBannerBinding carouselHeroBanner, CouponCarouselBinding couponCarousel, CardDeliOrderAheadHomepageComponentBinding includeDeli, CardInStoreSelfCheckoutHomepageComponentBinding includeSelfCheckout, TextView tvInStoreServices, RecyclerView rvWeeklyAd, RecyclerView rvLargeTiles, RecyclerView rvSimpleTiles, ItemBannerXBinding bannerXMiddle, ItemBannerXBinding bannerXBottom, RecyclerView rvHeroBanner, BannerCmsComponent bannerCmsComponent) {
    this.bannerCmsComponent = bannerCmsComponent;
    this.rootView = rootView;
    this.layoutRewards = layoutRewards;
    this.layoutRewardsSignedOut = layoutRewardsSignedOut;
    this.nestedScrollViewHome = nestedScrollViewHome;
    this.pastPurchases = pastPurchases;
    this.nestedScrollView = nestedScrollView;
    this.contentContainer = contentContainer;
    this.cardAuthenticated = cardAuthenticated;
    this.cardRewardLegacy = cardRewardLegacy;
    this.cardStatus = cardStatus;
    this.pastPurchaseCarousel = pastPurchaseCarousel;
    this.carouselHeroBanner = carouselHeroBanner;
    this.couponCarousel = couponCarousel;
    this.includeDeli = includeDeli;
    this.includeSelfCheckout = includeSelfCheckout;
    this.tvInStoreServices = tvInStoreServices;
    this.rvWeeklyAd = rvWeeklyAd;
    this.rvLargeTiles = rvLargeTiles;
    this.rvSimpleTiles = rvSimpleTiles;
    this.bannerXMiddle = bannerXMiddle;
    this.bannerXBottom = bannerXBottom;
    this.rvHeroBanner = rvHeroBanner;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static ContentHomeBinding inflate(LayoutInflater inflater) {
    // Inflates with no parent and leaves the result unattached.
    return inflate(inflater, null, false);
  }

  public static ContentHomeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout's FrameLayout root rather than parent.
    // Attaching, if requested, is done by addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.content_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ContentHomeBinding bind(View rootView) {
    // The variable below is used to avoid a redundant lookup in the error message.
    int id;
    // Here and in each step below, id is set before the lookup, so a break leaves it on the first
    // view not found.
    missingId: {
      id = R.id.layoutRewards;
      // Includes are looked up as plain View, since only their root id is known here; the
      // include's binding class then wraps that view.
      View layoutRewards = ViewBindings.findChildViewById(rootView, id);
      if (layoutRewards == null) {
        break missingId;
      }
      // The included root is bound at once, before the next id is searched. Only the binding is
      // kept for the constructor; the raw View is used just here.
      CardAuthenticatedBinding binding_layoutRewards = CardAuthenticatedBinding.bind(layoutRewards);

      id = R.id.layoutRewardsSignedOut;
      View layoutRewardsSignedOut = ViewBindings.findChildViewById(rootView, id);
      if (layoutRewardsSignedOut == null) {
        break missingId;
      }
      CardUnauthenticatedBinding binding_layoutRewardsSignedOut = CardUnauthenticatedBinding.bind(layoutRewardsSignedOut);

      id = R.id.nestedScrollViewHome;
      // findChildViewById returns a generic type that is cast to the local's type, so a view of
      // another class under this id would throw ClassCastException.
      NestedScrollView nestedScrollViewHome = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollViewHome == null) {
        break missingId;
      }

      id = R.id.pastPurchases;
      View pastPurchases = ViewBindings.findChildViewById(rootView, id);
      if (pastPurchases == null) {
        break missingId;
      }
      PastPurchaseCarouselBinding binding_pastPurchases = PastPurchaseCarouselBinding.bind(pastPurchases);

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.contentContainer;
      LinearLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.cardAuthenticated;
      View cardAuthenticated = ViewBindings.findChildViewById(rootView, id);
      if (cardAuthenticated == null) {
        break missingId;
      }
      CardAuthenticatedBinding binding_cardAuthenticated = CardAuthenticatedBinding.bind(cardAuthenticated);

      id = R.id.cardRewardLegacy;
      View cardRewardLegacy = ViewBindings.findChildViewById(rootView, id);
      if (cardRewardLegacy == null) {
        break missingId;
      }
      CardRewardLegacyBinding binding_cardRewardLegacy = CardRewardLegacyBinding.bind(cardRewardLegacy);

      id = R.id.cardStatus;
      View cardStatus = ViewBindings.findChildViewById(rootView, id);
      if (cardStatus == null) {
        break missingId;
      }
      CardStatusBinding binding_cardStatus = CardStatusBinding.bind(cardStatus);

      id = R.id.pastPurchaseCarousel;
      View pastPurchaseCarousel = ViewBindings.findChildViewById(rootView, id);
      if (pastPurchaseCarousel == null) {
        break missingId;
      }
      PastPurchaseCarouselBinding binding_pastPurchaseCarousel = PastPurchaseCarouselBinding.bind(pastPurchaseCarousel);

      id = R.id.carouselHeroBanner;
      View carouselHeroBanner = ViewBindings.findChildViewById(rootView, id);
      if (carouselHeroBanner == null) {
        break missingId;
      }
      CarouselHeroBannerBinding binding_carouselHeroBanner = CarouselHeroBannerBinding.bind(carouselHeroBanner);

      id = R.id.couponCarousel;
      View couponCarousel = ViewBindings.findChildViewById(rootView, id);
      if (couponCarousel == null) {
        break missingId;
      }
      CouponCarouselBinding binding_couponCarousel = CouponCarouselBinding.bind(couponCarousel);

      id = R.id.includeDeli;
      View includeDeli = ViewBindings.findChildViewById(rootView, id);
      if (includeDeli == null) {
        break missingId;
      }
      CardDeliOrderAheadHomepageComponentBinding binding_includeDeli = CardDeliOrderAheadHomepageComponentBinding.bind(includeDeli);

      id = R.id.includeSelfCheckout;
      View includeSelfCheckout = ViewBindings.findChildViewById(rootView, id);
      if (includeSelfCheckout == null) {
        break missingId;
      }
      CardInStoreSelfCheckoutHomepageComponentBinding binding_includeSelfCheckout = CardInStoreSelfCheckoutHomepageComponentBinding.bind(includeSelfCheckout);

      id = R.id.tvInStoreServices;
      TextView tvInStoreServices = ViewBindings.findChildViewById(rootView, id);
      if (tvInStoreServices == null) {
        break missingId;
      }

      id = R.id.rvWeeklyAd;
      RecyclerView rvWeeklyAd = ViewBindings.findChildViewById(rootView, id);
      if (rvWeeklyAd == null) {
        break missingId;
      }

      id = R.id.rvLargeTiles;
      RecyclerView rvLargeTiles = ViewBindings.findChildViewById(rootView, id);
      if (rvLargeTiles == null) {
        break missingId;
      }

      id = R.id.rvSimpleTiles;
      RecyclerView rvSimpleTiles = ViewBindings.findChildViewById(rootView, id);
      if (rvSimpleTiles == null) {
        break missingId;
      }

      id = R.id.bannerXMiddle;
      View bannerXMiddle = ViewBindings.findChildViewById(rootView, id);
      if (bannerXMiddle == null) {
        break missingId;
      }
      ItemBannerXBinding binding_bannerXMiddle = ItemBannerXBinding.bind(bannerXMiddle);

      id = R.id.bannerXBottom;
      View bannerXBottom = ViewBindings.findChildViewById(rootView, id);
      if (bannerXBottom == null) {
        break missingId;
      }
      ItemBannerXBinding binding_bannerXBottom = ItemBannerXBinding.bind(bannerXBottom);

      id = R.id.rvHeroBanner;
      RecyclerView rvHeroBanner = ViewBindings.findChildViewById(rootView, id);
      if (rvHeroBanner == null) {
        break missingId;
      }

      id = R.id.bannerCmsComponent;
      // This is the last lookup, so getting past it means all twenty-two ids were found.
      BannerCmsComponent bannerCmsComponent = ViewBindings.findChildViewById(rootView, id);
      if (bannerCmsComponent == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a FrameLayout. The bindings, not the raw
      // include views, are what get passed.
      return new ContentHomeBinding((FrameLayout) rootView, binding_layoutRewards, binding_layoutRewardsSignedOut, nestedScrollViewHome, binding_pastPurchases, nestedScrollView, contentContainer, binding_cardAuthenticated, binding_cardRewardLegacy, binding_cardStatus, binding_pastPurchaseCarousel, binding_carouselHeroBanner, binding_couponCarousel, binding_includeDeli, binding_includeSelfCheckout, tvInStoreServices, rvWeeklyAd, rvLargeTiles, rvSimpleTiles, binding_bannerXMiddle, binding_bannerXBottom, rvHeroBanner, bannerCmsComponent);
    }
    // Only reached via break; the message names the id that broke, such as the full resource name
    // of R.id.rvWeeklyAd if that RecyclerView was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
