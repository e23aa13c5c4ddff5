/*
 * Binds fragment_bonus_offer_details: a CoordinatorLayout root holding an offer toolbar, a loading
 * card, a RecyclerView and two bottom-sheet layouts. Four of the five children are included
 * layouts. bind finds each one's root view by id and wraps it in that layout's binding as soon as
 * it is found; only recyclerView is stored as a plain view. Every child is required. The first
 * missing id stops the lookups and is reported by resource name in a NullPointerException.
 */
package com.welvozo.squishedpea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.welvozo.squishedpea.R;

/** View binding for layout fragment_bonus_offer_details. */
public final class FragmentBonusOfferDetailsBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ToolbarOfferDetailsBinding toolbar;

  @NonNull
  public final LayoutLoadingCardBinding qualifyingLoadingCard;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final BottomSheetShareOfferBinding bottomSheet;

  /**
   * Separate from bottomSheet: a BonusBottomsheetBinding wrapping the view whose id is
   * R.id.bottomsheetBinding.
   */
  @NonNull
  public final BonusBottomsheetBinding bottomsheetBinding;

  /**
   * Private, so every instance comes from bind with all five children present.
   */
  private FragmentBonusOfferDetailsBinding(@NonNull CoordinatorLayout rootView, @NonNull ToolbarOfferDetailsBinding toolbar, @NonNull LayoutLoadingCardBinding qualifyingLoadingCard, @NonNull RecyclerView recyclerView, @NonNull BottomSheetShareOfferBinding bottomSheet, @NonNull BonusBottomsheetBinding bottomsheetBinding) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.qualifyingLoadingCard = qualifyingLoadingCard;
    this.recyclerView = recyclerView;
    this.bottomSheet = bottomSheet;
    this.bottomsheetBinding = bottomsheetBinding;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    // Narrowed to CoordinatorLayout by the covariant override.
    return rootView;
  }

  @NonNull
  public static FragmentBonusOfferDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBonusOfferDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is used only for layout parameters, and the view is attached by addView only when
    // requested. That case needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_bonus_offer_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBonusOfferDetailsBinding bind(@NonNull View rootView) {
    int id;
    // For example, if the view under R.id.bottomSheet is missing, the toolbar and loading card
    // bindings have already been built and recyclerView found. id then names bottomSheet in the
    // exception, and bottomsheetBinding is never searched.
    missingId: {
      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Wrapped as soon as it is found, before the loading card lookup, so this nested binding is
      // created even when a later child is missing.
      ToolbarOfferDetailsBinding binding_toolbar = ToolbarOfferDetailsBinding.bind(toolbar);

      id = R.id.qualifyingLoadingCard;
      View qualifyingLoadingCard = ViewBindings.findChildViewById(rootView, id);
      if (qualifyingLoadingCard == null) {
        break missingId;
      }
      LayoutLoadingCardBinding binding_qualifyingLoadingCard = LayoutLoadingCardBinding.bind(qualifyingLoadingCard);

      id = R.id.recyclerView;
      // Cast to RecyclerView on assignment, so a view of another class under this id throws
      // ClassCastException instead of taking the break.
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.bottomSheet;
      View bottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheet == null) {
        break missingId;
      }
      BottomSheetShareOfferBinding binding_bottomSheet = BottomSheetShareOfferBinding.bind(bottomSheet);

      id = R.id.bottomsheetBinding;
      View bottomsheetBinding = ViewBindings.findChildViewById(rootView, id);
      if (bottomsheetBinding == null) {
        break missingId;
      }
      BonusBottomsheetBinding binding_bottomsheetBinding = BonusBottomsheetBinding.bind(bottomsheetBinding);

      // The root must be a CoordinatorLayout, or the cast throws ClassCastException.
      return new FragmentBonusOfferDetailsBinding((CoordinatorLayout) rootView, binding_toolbar, binding_qualifyingLoadingCard, recyclerView, binding_bottomSheet, binding_bottomsheetBinding);
    }
    // Reached only through a break, so id holds the id of the first lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
