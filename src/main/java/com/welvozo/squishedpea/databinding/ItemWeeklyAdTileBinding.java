/*
 * Holds typed references to the five views of a weekly ad flyer tile under its LinearLayout root:
 * two nested containers, a title, a thumbnail and a validity text. inflate creates the view tree
 * and hands it to bind. bind looks each view up beneath the root in a fixed order and builds the
 * holder only when all five are found. The fields are final and set once, so a holder stays tied
 * to the tree it was bound to.
 */
package com.welvozo.squishedpea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.welvozo.squishedpea.R;

/** View binding for layout item_weekly_ad_tile: a weekly ad flyer tile: title, thumbnail and validity. */
public final class ItemWeeklyAdTileBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout laySubRoot;

  @NonNull
  public final LinearLayout layContent;

  @NonNull
  public final TextView tvWeeklyAdTitle;

  @NonNull
  public final ImageView imgWeeklyAdThumbnail;

  @NonNull
  public final TextView tvWeeklyAdValidity;

  private ItemWeeklyAdTileBinding(@NonNull LinearLayout rootView, @NonNull ConstraintLayout laySubRoot, @NonNull LinearLayout layContent, @NonNull TextView tvWeeklyAdTitle, @NonNull ImageView imgWeeklyAdThumbnail, @NonNull TextView tvWeeklyAdValidity) {
    this.rootView = rootView;
    this.laySubRoot = laySubRoot;
    this.layContent = layContent;
    this.tvWeeklyAdTitle = tvWeeklyAdTitle;
    this.imgWeeklyAdThumbnail = imgWeeklyAdThumbnail;
    this.tvWeeklyAdValidity = tvWeeklyAdValidity;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWeeklyAdTileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWeeklyAdTileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater gets parent only for layout params, and the explicit addView does the
    // attaching. A null parent with attachToParent true therefore throws at addView.
    View root = inflater.inflate(R.layout.item_weekly_ad_tile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWeeklyAdTileBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so a break leaves id on the first view not
    // found. For example, with both the title and the thumbnail absent, the message names
    // tvWeeklyAdTitle, because the search stops there.
    missingId: {
      id = R.id.laySubRoot;
      ConstraintLayout laySubRoot = ViewBindings.findChildViewById(rootView, id);
      if (laySubRoot == null) {
        break missingId;
      }

      id = R.id.layContent;
      LinearLayout layContent = ViewBindings.findChildViewById(rootView, id);
      if (layContent == null) {
        break missingId;
      }

      id = R.id.tvWeeklyAdTitle;
      TextView tvWeeklyAdTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvWeeklyAdTitle == null) {
        break missingId;
      }

      id = R.id.imgWeeklyAdThumbnail;
      ImageView imgWeeklyAdThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (imgWeeklyAdThumbnail == null) {
        break missingId;
      }

      id = R.id.tvWeeklyAdValidity;
      TextView tvWeeklyAdValidity = ViewBindings.findChildViewById(rootView, id);
      if (tvWeeklyAdValidity == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root view passed in is not a LinearLayout.
      return new ItemWeeklyAdTileBinding((LinearLayout) rootView, laySubRoot, layContent, tvWeeklyAdTitle, imgWeeklyAdThumbnail, tvWeeklyAdValidity);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
