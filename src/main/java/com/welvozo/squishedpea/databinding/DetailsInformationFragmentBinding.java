/*
 * Binds the details_information_fragment layout: a LinearLayout root holding an included toolbar,
 * a progress bar and four included info cards. inflate creates the tree and hands it to bind. bind
 * looks up the six IDs in order, wraps each included view in its own binding, and throws naming
 * the first ID not found. The four card fields share one binding type, but each is bound to a
 * different root view.
 */
package com.welvozo.squishedpea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.welvozo.squishedpea.R;

/**
 * A product's details screen: the toolbar, the progress bar and the detail, country of origin, manufacturer and phone cards.
 */
public final class DetailsInformationFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LayoutToolbarBinding toolbarBinding;

  @NonNull
  public final ProgressBar pbDetails;

  /**
   * One of four instances of the same card binding; which card a field holds depends only on the
   * ID used to look it up.
   */
  @NonNull
  public final DetailsExtendedInfoCardBinding detailCard;

  @NonNull
  public final DetailsExtendedInfoCardBinding countryOfOriginCard;

  @NonNull
  public final DetailsExtendedInfoCardBinding manufacturerNameCard;

  @NonNull
  public final DetailsExtendedInfoCardBinding manufacturerPhoneCard;

  /**
   * Private, so every instance comes from bind with all six views found.
   */
  private DetailsInformationFragmentBinding(@NonNull LinearLayout rootView, @NonNull LayoutToolbarBinding toolbarBinding, @NonNull ProgressBar pbDetails, @NonNull DetailsExtendedInfoCardBinding detailCard, @NonNull DetailsExtendedInfoCardBinding countryOfOriginCard, @NonNull DetailsExtendedInfoCardBinding manufacturerNameCard, @NonNull DetailsExtendedInfoCardBinding manufacturerPhoneCard) {
    this.rootView = rootView;
    this.toolbarBinding = toolbarBinding;
    this.pbDetails = pbDetails;
    this.detailCard = detailCard;
    this.countryOfOriginCard = countryOfOriginCard;
    this.manufacturerNameCard = manufacturerNameCard;
    this.manufacturerPhoneCard = manufacturerPhoneCard;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DetailsInformationFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not applied against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DetailsInformationFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached keeps the result as the screen's own root for bind; attaching inside
    // inflate would return parent instead.
    View root = inflater.inflate(R.layout.details_information_fragment, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DetailsInformationFragmentBinding bind(@NonNull View rootView) {
    // The variable below is used to avoid a redundant lookup in the error message.
    int id;
    missingId: {
      id = R.id.toolbarBinding;
      // The toolbar is an included layout, so its view is found as a plain View and then wrapped.
      View toolbarBindingView = ViewBindings.findChildViewById(rootView, id);
      if (toolbarBindingView == null) {
        break missingId;
      }
      // The toolbar's own binding reaches its inner views.
      LayoutToolbarBinding toolbarBinding = LayoutToolbarBinding.bind(toolbarBindingView);

      id = R.id.pbDetails;
      // Assigned straight to ProgressBar; a view of another type under this ID throws
      // ClassCastException.
      ProgressBar pbDetails = ViewBindings.findChildViewById(rootView, id);
      if (pbDetails == null) {
        break missingId;
      }

      id = R.id.detailCard;
      View detailCardView = ViewBindings.findChildViewById(rootView, id);
      if (detailCardView == null) {
        break missingId;
      }
      // Each card's view goes to the same bind method, and each call gets a different root view.
      DetailsExtendedInfoCardBinding detailCard = DetailsExtendedInfoCardBinding.bind(detailCardView);

      id = R.id.countryOfOriginCard;
      View countryOfOriginCardView = ViewBindings.findChildViewById(rootView, id);
      if (countryOfOriginCardView == null) {
        break missingId;
      }
      DetailsExtendedInfoCardBinding countryOfOriginCard = DetailsExtendedInfoCardBinding.bind(countryOfOriginCardView);

      id = R.id.manufacturerNameCard;
      View manufacturerNameCardView = ViewBindings.findChildViewById(rootView, id);
      if (manufacturerNameCardView == null) {
        break missingId;
      }
      DetailsExtendedInfoCardBinding manufacturerNameCard = DetailsExtendedInfoCardBinding.bind(manufacturerNameCardView);

      id = R.id.manufacturerPhoneCard;
      View manufacturerPhoneCardView = ViewBindings.findChildViewById(rootView, id);
      if (manufacturerPhoneCardView == null) {
        break missingId;
      }
      DetailsExtendedInfoCardBinding manufacturerPhoneCard = DetailsExtendedInfoCardBinding.bind(manufacturerPhoneCardView);

      // Reached only when all six IDs were found; the root cast requires a LinearLayout.
      return new DetailsInformationFragmentBinding((LinearLayout) rootView, toolbarBinding, pbDetails, detailCard, countryOfOriginCard, manufacturerNameCard, manufacturerPhoneCard);
    }
    // Example: if the toolbar, progress bar and detail card are found but the country card is
    // missing, id is R.id.countryOfOriginCard and the message names it. The manufacturer cards are
    // never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
