/*
 * Gives typed access to the seven required views of an item_special_offers tile. Inflate produces
 * the tree and hands it to bind. Bind searches for each child by id, in field order, and either
 * builds the binding through the private constructor or throws naming the first id not found. The
 * binding keeps only references, with the root ConstraintLayout returned by getRoot.
 */
package com.welvozo.squishedpea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.welvozo.squishedpea.R;

/** View binding for layout item_special_offers. */
public final class ItemSpecialOffersBinding implements ViewBinding {
  /**
   * Root of the inflated tree. Bind's cast means it has to be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout found inside the root, distinct from the root itself.
   */
  @NonNull
  public final ConstraintLayout activatedTileBackground;

  @NonNull
  public final ImageView activatedTileIcon;

  @NonNull
  public final TextView activatedTileStatus;

  @NonNull
  public final TextView activatedTileTitle;

  /**
   * Also a nested ConstraintLayout. Bind's generic lookup returns whatever view carries this id,
   * so a different widget type there would fail on assignment.
   */
  @NonNull
  public final ConstraintLayout clActivatedTileCountdownBy;

  @NonNull
  public final TextView txtActivatedTileUseDateUseBy;

  @NonNull
  public final ImageView imgActivatedTileSpecialOfferProductUseBy;

  /**
   * Private and unchecked. Bind is the only caller and guarantees every argument is non-null.
   */
  private ItemSpecialOffersBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout activatedTileBackground, @NonNull ImageView activatedTileIcon, @NonNull TextView activatedTileStatus, @NonNull TextView activatedTileTitle, @NonNull ConstraintLayout clActivatedTileCountdownBy, @NonNull TextView txtActivatedTileUseDateUseBy, @NonNull ImageView imgActivatedTileSpecialOfferProductUseBy) {
    this.rootView = rootView;
    this.activatedTileBackground = activatedTileBackground;
    this.activatedTileIcon = activatedTileIcon;
    this.activatedTileStatus = activatedTileStatus;
    this.activatedTileTitle = activatedTileTitle;
    this.clActivatedTileCountdownBy = clActivatedTileCountdownBy;
    this.txtActivatedTileUseDateUseBy = txtActivatedTileUseDateUseBy;
    this.imgActivatedTileSpecialOfferProductUseBy = imgActivatedTileSpecialOfferProductUseBy;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root stored at construction. It is the same instance on every call.
    return rootView;
  }

  @NonNull
  public static ItemSpecialOffersBinding inflate(@NonNull LayoutInflater inflater) {
    // No container is given, so the root gets no layout params from a parent and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSpecialOffersBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attach is forced to false so the parent only shapes layout params. Adding the root is done
    // separately below.
    View root = inflater.inflate(R.layout.item_special_offers, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true. Otherwise this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSpecialOffersBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so the error path after it can still read the last id
    // tried.
    int id;
    // Each lookup assigns id first, and a null result jumps out past the return. The thrown
    // message therefore names the first missing view. For example, with the icon found but the
    // status text missing, id ends at R.id.activatedTileStatus.
    missingId: {
      id = R.id.activatedTileBackground;
      ConstraintLayout activatedTileBackground = ViewBindings.findChildViewById(rootView, id);
      if (activatedTileBackground == null) {
        break missingId;
      }

      id = R.id.activatedTileIcon;
      ImageView activatedTileIcon = ViewBindings.findChildViewById(rootView, id);
      if (activatedTileIcon == null) {
        break missingId;
      }

      id = R.id.activatedTileStatus;
      TextView activatedTileStatus = ViewBindings.findChildViewById(rootView, id);
      if (activatedTileStatus == null) {
        break missingId;
      }

      id = R.id.activatedTileTitle;
      TextView activatedTileTitle = ViewBindings.findChildViewById(rootView, id);
      if (activatedTileTitle == null) {
        break missingId;
      }

      id = R.id.clActivatedTileCountdownBy;
      ConstraintLayout clActivatedTileCountdownBy = ViewBindings.findChildViewById(rootView, id);
      if (clActivatedTileCountdownBy == null) {
        break missingId;
      }

      id = R.id.txtActivatedTileUseDateUseBy;
      TextView txtActivatedTileUseDateUseBy = ViewBindings.findChildViewById(rootView, id);
      if (txtActivatedTileUseDateUseBy == null) {
        break missingId;
      }

      // Last lookup. Only when it succeeds is the binding built.
      id = R.id.imgActivatedTileSpecialOfferProductUseBy;
      ImageView imgActivatedTileSpecialOfferProductUseBy = ViewBindings.findChildViewById(rootView, id);
      if (imgActivatedTileSpecialOfferProductUseBy == null) {
        break missingId;
      }

      // Reached only after all seven views were found. The root itself must be a ConstraintLayout.
      return new ItemSpecialOffersBinding((ConstraintLayout) rootView, activatedTileBackground, activatedTileIcon, activatedTileStatus, activatedTileTitle, clActivatedTileCountdownBy, txtActivatedTileUseDateUseBy, imgActivatedTileSpecialOfferProductUseBy);
    }
    // Converts the failing numeric id into its resource name for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
