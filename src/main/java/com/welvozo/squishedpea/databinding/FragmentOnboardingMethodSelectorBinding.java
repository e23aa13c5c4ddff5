/*
 * Binds the onboarding shopping-method screen under a LinearLayout root: three radio buttons, six
 * image buttons, a NestedScrollView, four text views and two plain View spacers, with no included
 * layouts. inflate builds fragment_onboarding_method_selector and hands it to bind. bind looks up
 * all sixteen views in the order the fields are declared and fails on the first missing one. A
 * binding returned by bind therefore has every field set; the public constructor skips those
 * checks.
 */
package com.welvozo.squishedpea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.welvozo.squishedpea.R;

/**
 * The onboarding shopping-method screen (layout fragment_onboarding_method_selector): delivery,
 * pickup or both, each as an icon, a label and a radio button.
 */
public final class FragmentOnboardingMethodSelectorBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final RadioButton filterBtnBoth;

  public final RadioButton filterBtnDelivery;

  public final RadioButton filterBtnPickup;

  public final ImageButton ibBoth;

  public final ImageButton ibCross;

  public final ImageButton ibDelivery;

  public final ImageButton ibFilterDelivery;

  public final ImageButton ibFilterPickup;

  public final ImageButton ibPickUp;

  public final NestedScrollView nestedScrollViewStoreMap;

  public final TextView tvBoth;

  public final TextView tvDelivery;

  public final TextView tvPickUp;

  public final TextView tvTitle;

  /**
   * Declared as plain View, so only View methods such as visibility and background are available
   * without a cast.
   */
  public final View viewBottomTransparent;

  public final View viewTopTransparent;

  /**
   * Assigns the two spacer fields first, then the rest; each line is an independent store into a
   * final field, so the order changes nothing.
   */
  public FragmentOnboardingMethodSelectorBinding(LinearLayout rootView, RadioButton filterBtnBoth, RadioButton filterBtnDelivery, RadioButton filterBtnPickup, ImageButton ibBoth, ImageButton ibCross, ImageButton ibDelivery, ImageButton ibFilterDelivery, ImageButton ibFilterPickup, ImageButton ibPickUp, NestedScrollView nestedScrollViewStoreMap, TextView tvBoth, TextView tvDelivery, TextView tvPickUp, TextView tvTitle, View viewBottomTransparent, View viewTopTransparent) {
    this.viewTopTransparent = viewTopTransparent;
    this.viewBottomTransparent = viewBottomTransparent;
    this.rootView = rootView;
    this.filterBtnBoth = filterBtnBoth;
    this.filterBtnDelivery = filterBtnDelivery;
    this.filterBtnPickup = filterBtnPickup;
    this.ibBoth = ibBoth;
    this.ibCross = ibCross;
    this.ibDelivery = ibDelivery;
    this.ibFilterDelivery = ibFilterDelivery;
    this.ibFilterPickup = ibFilterPickup;
    this.ibPickUp = ibPickUp;
    this.nestedScrollViewStoreMap = nestedScrollViewStoreMap;
    this.tvBoth = tvBoth;
    this.tvDelivery = tvDelivery;
    this.tvPickUp = tvPickUp;
    this.tvTitle = tvTitle;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static FragmentOnboardingMethodSelectorBinding inflate(LayoutInflater inflater) {
    // Without a parent the root stays detached and its layout_ attributes are not applied from any
    // container.
    return inflate(inflater, null, false);
  }

  public static FragmentOnboardingMethodSelectorBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // parent informs layout params only; attachment follows below, and attachToParent true with a
    // null parent throws at addView.
    View root = inflater.inflate(R.layout.fragment_onboarding_method_selector, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentOnboardingMethodSelectorBinding bind(View rootView) {
    // The variable below is used to avoid a redundant lookup in the error message.
    int id;
    // id is reassigned before every lookup, so when the block is left early it holds the ID of the
    // view that was not found.
    missingId: {
      id = R.id.filterBtnBoth;
      // The generic lookup casts to RadioButton on assignment; a view with this ID of another
      // class throws ClassCastException instead of the missing-view error.
      RadioButton filterBtnBoth = ViewBindings.findChildViewById(rootView, id);
      if (filterBtnBoth == null) {
        break missingId;
      }

      id = R.id.filterBtnDelivery;
      RadioButton filterBtnDelivery = ViewBindings.findChildViewById(rootView, id);
      if (filterBtnDelivery == null) {
        break missingId;
      }

      id = R.id.filterBtnPickup;
      RadioButton filterBtnPickup = ViewBindings.findChildViewById(rootView, id);
      if (filterBtnPickup == null) {
        break missingId;
      }

      id = R.id.ibBoth;
      ImageButton ibBoth = ViewBindings.findChildViewById(rootView, id);
      if (ibBoth == null) {
        break missingId;
      }

      id = R.id.ibCross;
      ImageButton ibCross = ViewBindings.findChildViewById(rootView, id);
      if (ibCross == null) {
        break missingId;
      }

      id = R.id.ibDelivery;
      ImageButton ibDelivery = ViewBindings.findChildViewById(rootView, id);
      if (ibDelivery == null) {
        break missingId;
      }

      id = R.id.ibFilterDelivery;
      ImageButton ibFilterDelivery = ViewBindings.findChildViewById(rootView, id);
      if (ibFilterDelivery == null) {
        break missingId;
      }

      id = R.id.ibFilterPickup;
      ImageButton ibFilterPickup = ViewBindings.findChildViewById(rootView, id);
      if (ibFilterPickup == null) {
        break missingId;
      }

      id = R.id.ibPickUp;
      ImageButton ibPickUp = ViewBindings.findChildViewById(rootView, id);
      if (ibPickUp == null) {
        break missingId;
      }

      id = R.id.nestedScrollViewStoreMap;
      // The scroll view is bound like any other child; nothing here touches its children or scroll
      // state.
      NestedScrollView nestedScrollViewStoreMap = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollViewStoreMap == null) {
        break missingId;
      }

      id = R.id.tvBoth;
      TextView tvBoth = ViewBindings.findChildViewById(rootView, id);
      if (tvBoth == null) {
        break missingId;
      }

      id = R.id.tvDelivery;
      TextView tvDelivery = ViewBindings.findChildViewById(rootView, id);
      if (tvDelivery == null) {
        break missingId;
      }

      id = R.id.tvPickUp;
      TextView tvPickUp = ViewBindings.findChildViewById(rootView, id);
      if (tvPickUp == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The two spacers are required even though they are plain Views: if either is missing,
      // binding stops just as it would for a button.
      id = R.id.viewBottomTransparent;
      View viewBottomTransparent = ViewBindings.findChildViewById(rootView, id);
      if (viewBottomTransparent == null) {
        break missingId;
      }

      id = R.id.viewTopTransparent;
      View viewTopTransparent = ViewBindings.findChildViewById(rootView, id);
      if (viewTopTransparent == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order, which matches the lookup order above;
      // the root must be a LinearLayout for the cast to succeed.
      return new FragmentOnboardingMethodSelectorBinding((LinearLayout) rootView, filterBtnBoth, filterBtnDelivery, filterBtnPickup, ibBoth, ibCross, ibDelivery, ibFilterDelivery, ibFilterPickup, ibPickUp, nestedScrollViewStoreMap, tvBoth, tvDelivery, tvPickUp, tvTitle, viewBottomTransparent, viewTopTransparent);
    }
    // Example: if tvPickUp is absent, the twelve lookups before it pass and id is left at
    // R.id.tvPickUp, so the exception message ends with that ID's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
