/*
 * Collects the views of layout fragment_my_account_landing into typed, non-null fields, one lookup
 * per id beneath a LinearLayout root. The only nested binding is the toolbar include, bound
 * through LayoutToolbarBinding, not the ToolbarBasicBinding the method selector screen uses. Both
 * inflate overloads lead into bind, which fills every field in declaration order through the
 * private constructor. The first id that cannot be found stops binding with a NullPointerException
 * naming it, so callers get either a fully populated instance or none.
 */
package com.welvozo.squishedpea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.welvozo.squishedpea.R;

/**
 * The account landing screen (layout fragment_my_account_landing): its toolbar, the shopper's address and store, and one row per account page.
 */
public final class FragmentMyAccountLandingBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot. It is the LinearLayout that bind casts the incoming
   * root to, not containerScrollView.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout brandCardLayout;

  /**
   * Found by id like any other view. The rows below are searched from the root, so their lookups
   * do not depend on sitting inside this scroll view.
   */
  @NonNull
  public final NestedScrollView containerScrollView;

  @NonNull
  public final LinearLayout deliveryAddressLayout;

  @NonNull
  public final LinearLayout healthAndLifestylePreferenceLayout;

  /**
   * The toolbar include's own binding, so toolbar views are reached through includeToolbar and
   * that binding's fields.
   */
  @NonNull
  public final LayoutToolbarBinding includeToolbar;

  @NonNull
  public final LinearLayout mvpCardDetailsLayout;

  @NonNull
  public final LinearLayout mvpCardTitleLayout;

  /**
   * myOrders lacks the Layout suffix, but the lookup in bind types it as a LinearLayout like the
   * other rows.
   */
  @NonNull
  public final LinearLayout myOrders;

  @NonNull
  public final LinearLayout paymentMethodsLayout;

  /**
   * The row container, a separate view from the tvPushNotifications and tvPushNotificationsStatus
   * text views bound below.
   */
  @NonNull
  public final LinearLayout pushNotificationsLayout;

  @NonNull
  public final LinearLayout rewardsAndSavingsHistoryLayout;

  @NonNull
  public final LinearLayout signUpForFreeDeliveryLayout;

  @NonNull
  public final LinearLayout subscriptionProgramTitleLayout;

  @NonNull
  public final TextView subscriptionProgramTitleText;

  @NonNull
  public final TextView tvAbbreviatedAddress;

  @NonNull
  public final TextView tvBrandCard;

  @NonNull
  public final TextView tvChangeEmail;

  /**
   * Declared as LinearLayout despite the tv prefix. The view with this id must be a LinearLayout,
   * or the typed lookup in bind throws ClassCastException.
   */
  @NonNull
  public final LinearLayout tvChangeUserEmail;

  @NonNull
  public final TextView tvDeliveryAddress;

  @NonNull
  public final TextView tvEmailNotifications;

  /**
   * Also a LinearLayout, like tvSettingsLayout. The names carry no type guarantee; only the
   * declared types do.
   */
  @NonNull
  public final LinearLayout tvInformationAndSettingsLayout;

  @NonNull
  public final TextView tvPastOrders;

  @NonNull
  public final TextView tvPaymentMethods;

  @NonNull
  public final TextView tvPodPass;

  @NonNull
  public final TextView tvPodPassTitle;

  @NonNull
  public final TextView tvPushNotifications;

  @NonNull
  public final TextView tvPushNotificationsStatus;

  @NonNull
  public final LinearLayout tvSettingsLayout;

  @NonNull
  public final TextView tvShoppingPreferences;

  @NonNull
  public final TextView tvUserInformation;

  @NonNull
  public final TextView tvZipCodeAndStore;

  /**
   * Takes every view by position. Many arguments share LinearLayout or TextView, so a swapped
   * argument still compiles and fills the wrong field.
   */
  private FragmentMyAccountLandingBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout brandCardLayout, @NonNull NestedScrollView containerScrollView, @NonNull LinearLayout deliveryAddressLayout, @NonNull LinearLayout healthAndLifestylePreferenceLayout, @NonNull LayoutToolbarBinding includeToolbar, @NonNull LinearLayout mvpCardDetailsLayout, @NonNull LinearLayout mvpCardTitleLayout, @NonNull LinearLayout myOrders, @NonNull LinearLayout paymentMethodsLayout, @NonNull LinearLayout pushNotificationsLayout, @NonNull LinearLayout rewardsAndSavingsHistoryLayout, @NonNull LinearLayout signUpForFreeDeliveryLayout, @NonNull LinearLayout subscriptionProgramTitleLayout, @NonNull TextView subscriptionProgramTitleText, @NonNull TextView tvAbbreviatedAddress, @NonNull TextView tvBrandCard, @NonNull TextView tvChangeEmail, @NonNull LinearLayout tvChangeUserEmail, @NonNull TextView tvDeliveryAddress, @NonNull TextView tvEmailNotifications, @NonNull LinearLayout tvInformationAndSettingsLayout, @NonNull TextView tvPastOrders, @NonNull TextView tvPaymentMethods, @NonNull TextView tvPodPass, @NonNull TextView tvPodPassTitle, @NonNull TextView tvPushNotifications, @NonNull TextView tvPushNotificationsStatus, @NonNull LinearLayout tvSettingsLayout, @NonNull TextView tvShoppingPreferences, @NonNull TextView tvUserInformation, @NonNull TextView tvZipCodeAndStore) {
    this.rootView = rootView;
    this.brandCardLayout = brandCardLayout;
    this.containerScrollView = containerScrollView;
    this.deliveryAddressLayout = deliveryAddressLayout;
    this.healthAndLifestylePreferenceLayout = healthAndLifestylePreferenceLayout;
    this.includeToolbar = includeToolbar;
    this.mvpCardDetailsLayout = mvpCardDetailsLayout;
    this.mvpCardTitleLayout = mvpCardTitleLayout;
    this.myOrders = myOrders;
    this.paymentMethodsLayout = paymentMethodsLayout;
    this.pushNotificationsLayout = pushNotificationsLayout;
    this.rewardsAndSavingsHistoryLayout = rewardsAndSavingsHistoryLayout;
    this.signUpForFreeDeliveryLayout = signUpForFreeDeliveryLayout;
    this.subscriptionProgramTitleLayout = subscriptionProgramTitleLayout;
    this.subscriptionProgramTitleText = subscriptionProgramTitleText;
    this.tvAbbreviatedAddress = tvAbbreviatedAddress;
    this.tvBrandCard = tvBrandCard;
    this.tvChangeEmail = tvChangeEmail;
    this.tvChangeUserEmail = tvChangeUserEmail;
    this.tvDeliveryAddress = tvDeliveryAddress;
    this.tvEmailNotifications = tvEmailNotifications;
    this.tvInformationAndSettingsLayout = tvInformationAndSettingsLayout;
    this.tvPastOrders = tvPastOrders;
    this.tvPaymentMethods = tvPaymentMethods;
    this.tvPodPass = tvPodPass;
    this.tvPodPassTitle = tvPodPassTitle;
    this.tvPushNotifications = tvPushNotifications;
    this.tvPushNotificationsStatus = tvPushNotificationsStatus;
    this.tvSettingsLayout = tvSettingsLayout;
    this.tvShoppingPreferences = tvShoppingPreferences;
    this.tvUserInformation = tvUserInformation;
    // The last assignment. The fields are final, so after construction the instance never points
    // at different views.
    this.tvZipCodeAndStore = tvZipCodeAndStore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout root exactly as it was given to bind, with no new lookup.
    return rootView;
  }

  @NonNull
  public static FragmentMyAccountLandingBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, no layout params are created for the root during inflation. Callers adding
    // it to a container should use the three-argument form.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyAccountLandingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the returned view is this layout's root. With true,
    // inflate would hand back parent, and bind would cast parent instead.
    View root = inflater.inflate(R.layout.fragment_my_account_landing, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null; otherwise addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view whose subtree holds these ids, such as a root inflated elsewhere, but the
   * root itself must be a LinearLayout.
   */
  @NonNull
  public static FragmentMyAccountLandingBinding bind(@NonNull View rootView) {
    // The variable below is used to avoid a redundant lookup in the error message.
    int id;
    // Every lookup that returns null breaks out of this labeled block. Control then skips the
    // return and reaches the throw with id still set to the failed lookup.
    missingId: {
      id = R.id.brandCardLayout;
      LinearLayout brandCardLayout = ViewBindings.findChildViewById(rootView, id);
      if (brandCardLayout == null) {
        break missingId;
      }

      id = R.id.containerScrollView;
      // Lookups follow field order, not on-screen order. If both containerScrollView and myOrders
      // are absent, only containerScrollView is reported.
      NestedScrollView containerScrollView = ViewBindings.findChildViewById(rootView, id);
      if (containerScrollView == null) {
        break missingId;
      }

      id = R.id.deliveryAddressLayout;
      LinearLayout deliveryAddressLayout = ViewBindings.findChildViewById(rootView, id);
      if (deliveryAddressLayout == null) {
        break missingId;
      }

      id = R.id.healthAndLifestylePreferenceLayout;
      LinearLayout healthAndLifestylePreferenceLayout = ViewBindings.findChildViewById(rootView, id);
      if (healthAndLifestylePreferenceLayout == null) {
        break missingId;
      }

      id = R.id.includeToolbar;
      // The include is fetched as a plain View because its contents belong to the included layout;
      // LayoutToolbarBinding.bind then checks that layout's own ids.
      View includeToolbar = ViewBindings.findChildViewById(rootView, id);
      if (includeToolbar == null) {
        break missingId;
      }
      // If a view inside the toolbar layout is missing, this call throws with that inner id, and
      // none of the lookups after it run.
      LayoutToolbarBinding binding_includeToolbar = LayoutToolbarBinding.bind(includeToolbar);

      id = R.id.mvpCardDetailsLayout;
      LinearLayout mvpCardDetailsLayout = ViewBindings.findChildViewById(rootView, id);
      if (mvpCardDetailsLayout == null) {
        break missingId;
      }

      id = R.id.mvpCardTitleLayout;
      LinearLayout mvpCardTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (mvpCardTitleLayout == null) {
        break missingId;
      }

      id = R.id.myOrders;
      LinearLayout myOrders = ViewBindings.findChildViewById(rootView, id);
      if (myOrders == null) {
        break missingId;
      }

      id = R.id.paymentMethodsLayout;
      LinearLayout paymentMethodsLayout = ViewBindings.findChildViewById(rootView, id);
      if (paymentMethodsLayout == null) {
        break missingId;
      }

      id = R.id.pushNotificationsLayout;
      LinearLayout pushNotificationsLayout = ViewBindings.findChildViewById(rootView, id);
      if (pushNotificationsLayout == null) {
        break missingId;
      }

      id = R.id.rewardsAndSavingsHistoryLayout;
      LinearLayout rewardsAndSavingsHistoryLayout = ViewBindings.findChildViewById(rootView, id);
      if (rewardsAndSavingsHistoryLayout == null) {
        break missingId;
      }

      id = R.id.signUpForFreeDeliveryLayout;
      LinearLayout signUpForFreeDeliveryLayout = ViewBindings.findChildViewById(rootView, id);
      if (signUpForFreeDeliveryLayout == null) {
        break missingId;
      }

      id = R.id.subscriptionProgramTitleLayout;
      LinearLayout subscriptionProgramTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionProgramTitleLayout == null) {
        break missingId;
      }

      id = R.id.subscriptionProgramTitleText;
      TextView subscriptionProgramTitleText = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionProgramTitleText == null) {
        break missingId;
      }

      id = R.id.tvAbbreviatedAddress;
      TextView tvAbbreviatedAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAbbreviatedAddress == null) {
        break missingId;
      }

      id = R.id.tvBrandCard;
      TextView tvBrandCard = ViewBindings.findChildViewById(rootView, id);
      if (tvBrandCard == null) {
        break missingId;
      }

      id = R.id.tvChangeEmail;
      TextView tvChangeEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvChangeEmail == null) {
        break missingId;
      }

      id = R.id.tvChangeUserEmail;
      // Typed as LinearLayout to match the field. A TextView under this id would throw
      // ClassCastException here instead of breaking to the missing-id error.
      LinearLayout tvChangeUserEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvChangeUserEmail == null) {
        break missingId;
      }

      id = R.id.tvDeliveryAddress;
      TextView tvDeliveryAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvDeliveryAddress == null) {
        break missingId;
      }

      id = R.id.tvEmailNotifications;
      TextView tvEmailNotifications = ViewBindings.findChildViewById(rootView, id);
      if (tvEmailNotifications == null) {
        break missingId;
      }

      id = R.id.tvInformationAndSettingsLayout;
      LinearLayout tvInformationAndSettingsLayout = ViewBindings.findChildViewById(rootView, id);
      if (tvInformationAndSettingsLayout == null) {
        break missingId;
      }

      id = R.id.tvPastOrders;
      TextView tvPastOrders = ViewBindings.findChildViewById(rootView, id);
      if (tvPastOrders == null) {
        break missingId;
      }

      id = R.id.tvPaymentMethods;
      TextView tvPaymentMethods = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentMethods == null) {
        break missingId;
      }

      id = R.id.tvPodPass;
      TextView tvPodPass = ViewBindings.findChildViewById(rootView, id);
      if (tvPodPass == null) {
        break missingId;
      }

      id = R.id.tvPodPassTitle;
      TextView tvPodPassTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPodPassTitle == null) {
        break missingId;
      }

      id = R.id.tvPushNotifications;
      TextView tvPushNotifications = ViewBindings.findChildViewById(rootView, id);
      if (tvPushNotifications == null) {
        break missingId;
      }

      id = R.id.tvPushNotificationsStatus;
      TextView tvPushNotificationsStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvPushNotificationsStatus == null) {
        break missingId;
      }

      id = R.id.tvSettingsLayout;
      // Like tvChangeUserEmail and tvInformationAndSettingsLayout, this is looked up as a
      // LinearLayout. Changing the view's type in the layout must be matched in the field
      // declaration.
      LinearLayout tvSettingsLayout = ViewBindings.findChildViewById(rootView, id);
      if (tvSettingsLayout == null) {
        break missingId;
      }

      id = R.id.tvShoppingPreferences;
      TextView tvShoppingPreferences = ViewBindings.findChildViewById(rootView, id);
      if (tvShoppingPreferences == null) {
        break missingId;
      }

      id = R.id.tvUserInformation;
      TextView tvUserInformation = ViewBindings.findChildViewById(rootView, id);
      if (tvUserInformation == null) {
        break missingId;
      }

      id = R.id.tvZipCodeAndStore;
      // The last lookup; getting past it means every field has a non-null view.
      TextView tvZipCodeAndStore = ViewBindings.findChildViewById(rootView, id);
      if (tvZipCodeAndStore == null) {
        break missingId;
      }

      // The cast requires the layout's top view to be a LinearLayout. Any other root type throws
      // ClassCastException, even after all lookups succeeded.
      return new FragmentMyAccountLandingBinding((LinearLayout) rootView, brandCardLayout, containerScrollView, deliveryAddressLayout, healthAndLifestylePreferenceLayout, binding_includeToolbar, mvpCardDetailsLayout, mvpCardTitleLayout, myOrders, paymentMethodsLayout, pushNotificationsLayout, rewardsAndSavingsHistoryLayout, signUpForFreeDeliveryLayout, subscriptionProgramTitleLayout, subscriptionProgramTitleText, tvAbbreviatedAddress, tvBrandCard, tvChangeEmail, tvChangeUserEmail, tvDeliveryAddress, tvEmailNotifications, tvInformationAndSettingsLayout, tvPastOrders, tvPaymentMethods, tvPodPass, tvPodPassTitle, tvPushNotifications, tvPushNotificationsStatus, tvSettingsLayout, tvShoppingPreferences, tvUserInformation, tvZipCodeAndStore);
    }
    // getResourceName turns the int id into a name of the form package:id/entry, for example
    // package:id/tvPodPass when that lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    // An absent view is reported as NullPointerException, with the fixed prefix followed by that
    // name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
