/*
 * Binds the weekly ad detail layout. Its LinearLayout root holds three included layouts (a basic
 * toolbar, a details info card and a qualifying-product loading state), each held as its own
 * binding, plus a RecyclerView of qualifying products. bind finds each child by id, wraps the
 * included ones right after their null checks, and builds the instance only when all four are
 * present. Otherwise it throws a NullPointerException naming the first missing id.
 */
package com.welvozo.squishedpea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.welvozo.squishedpea.R;

/** View binding for layout fragment_weekly_ad_detail: the weekly ad details screen: toolbar, details card, qualifying-products loading state and the qualifying products. */
public final class FragmentWeeklyAdDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each of the first three fields is a nested binding, so callers reach the card's and toolbar's
   * children through it.
   */
  @NonNull
  public final ToolbarBasicBinding toolbarBasic;

  @NonNull
  public final CardWeeklyAdDetailsInfoBinding cardWeeklyAdDetailsInfo;

  /**
   * Held apart from the RecyclerView, so callers can show or hide the loading state independently
   * of the list.
   */
  @NonNull
  public final LayoutQualifyingProductLoadingBinding qualifyingProductLoadingState;

  @NonNull
  public final RecyclerView rvQualifyingProducts;

  private FragmentWeeklyAdDetailBinding(@NonNull LinearLayout rootView, @NonNull ToolbarBasicBinding toolbarBasic, @NonNull CardWeeklyAdDetailsInfoBinding cardWeeklyAdDetailsInfo, @NonNull LayoutQualifyingProductLoadingBinding qualifyingProductLoadingState, @NonNull RecyclerView rvQualifyingProducts) {
    this.rootView = rootView;
    this.toolbarBasic = toolbarBasic;
    this.cardWeeklyAdDetailsInfo = cardWeeklyAdDetailsInfo;
    this.qualifyingProductLoadingState = qualifyingProductLoadingState;
    this.rvQualifyingProducts = rvQualifyingProducts;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWeeklyAdDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWeeklyAdDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // With attachToRoot false the result is the layout's root, which bind needs. The parent only
    // provides layout params unless attachToParent adds it below.
    View root = inflater.inflate(R.layout.fragment_weekly_ad_detail, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true fails here with NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWeeklyAdDetailBinding bind(@NonNull View rootView) {
    int id;
    // A break from any check jumps to the error code with id left at the failed lookup.
    missingId: {
      id = R.id.toolbarBasic;
      // The raw view and its binding use different local names, so the binding can take the
      // field's name when passed to the constructor.
      View toolbarBasicView = ViewBindings.findChildViewById(rootView, id);
      if (toolbarBasicView == null) {
        break missingId;
      }
      ToolbarBasicBinding toolbarBasic = ToolbarBasicBinding.bind(toolbarBasicView);

      id = R.id.cardWeeklyAdDetailsInfo;
      View cardWeeklyAdDetailsInfoView = ViewBindings.findChildViewById(rootView, id);
      if (cardWeeklyAdDetailsInfoView == null) {
        break missingId;
      }
      // The nested bind runs before the later lookups, so an error inside the card's layout
      // surfaces before the RecyclerView is checked.
      CardWeeklyAdDetailsInfoBinding cardWeeklyAdDetailsInfo = CardWeeklyAdDetailsInfoBinding.bind(cardWeeklyAdDetailsInfoView);

      // Checked after the card, so a layout missing both the card and this state reports the card.
      id = R.id.qualifyingProductLoadingState;
      View qualifyingProductLoadingStateView = ViewBindings.findChildViewById(rootView, id);
      if (qualifyingProductLoadingStateView == null) {
        break missingId;
      }
      LayoutQualifyingProductLoadingBinding qualifyingProductLoadingState = LayoutQualifyingProductLoadingBinding.bind(qualifyingProductLoadingStateView);

      id = R.id.rvQualifyingProducts;
      RecyclerView rvQualifyingProducts = ViewBindings.findChildViewById(rootView, id);
      if (rvQualifyingProducts == null) {
        break missingId;
      }

      // The cast runs last and throws ClassCastException unless the root is a LinearLayout.
      return new FragmentWeeklyAdDetailBinding((LinearLayout) rootView, toolbarBasic, cardWeeklyAdDetailsInfo, qualifyingProductLoadingState, rvQualifyingProducts);
    }
    // The failed numeric id is turned into its resource name; an id these resources do not know
    // raises Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
