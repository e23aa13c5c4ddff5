/*
 * Gives typed access to the three views of the special_offer_coming_soon_bottom_sheet layout: a
 * close image, a title and a message. bind walks them in the order btnClose, tvTitle, tvMessage,
 * stops at the first one not found and reports that one's id. Otherwise it wraps the
 * ConstraintLayout root and the three views in a holder whose fields are final.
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

/** View binding for layout special_offer_coming_soon_bottom_sheet. */
public final class SpecialOfferComingSoonBottomSheetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvMessage;

  private SpecialOfferComingSoonBottomSheetBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView btnClose, @NonNull TextView tvTitle, @NonNull TextView tvMessage) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.tvTitle = tvTitle;
    this.tvMessage = tvMessage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SpecialOfferComingSoonBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form for a detached view: with no parent, the root's layout_ attributes are not
    // turned into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpecialOfferComingSoonBottomSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.special_offer_coming_soon_bottom_sheet, parent, false);
    if (attachToParent) {
      // Attaching after inflation, instead of letting the inflater do it, keeps the inflated root
      // rather than the parent as the view passed to bind.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpecialOfferComingSoonBottomSheetBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnClose;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvMessage;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      // Reached only after all three lookups succeeded; a root that is not a ConstraintLayout
      // fails the cast here.
      return new SpecialOfferComingSoonBottomSheetBinding((ConstraintLayout) rootView, btnClose, tvTitle, tvMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
