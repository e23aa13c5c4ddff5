/*
 * Binds the loyalty card view and the text and marker views under it to typed fields below a
 * ConstraintLayout root. These are a card, a prompt, and two rows that each hold a date text, a
 * points text and a plain View. inflate loads the layout and passes the root to bind. bind looks
 * up all eight children in order and builds the binding only when each is found. A missing child
 * ends in an exception naming its id.
 */
package com.welvozo.squishedpea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.welvozo.squishedpea.R;

/** View binding for layout layout_loyalty_card. */
public final class LayoutLoyaltyCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * CardView from the AndroidX cardview library; the layout must use that class or a subclass
   * under this id.
   */
  @NonNull
  public final CardView cvLoyaltyCard;

  @NonNull
  public final TextView tvLoyaltyCardPrompt;

  @NonNull
  public final TextView tvExpireDateLineOne;

  @NonNull
  public final TextView tvPointsExpireLineOne;

  /**
   * Typed as plain View, so any view class under this id is accepted, and callers get only View
   * methods without a cast.
   */
  @NonNull
  public final View vPointsExpireLineOne;

  @NonNull
  public final TextView tvExpireDateLineTwo;

  @NonNull
  public final TextView tvPointsExpireLineTwo;

  /**
   * The second row's plain View, found last; it is reported missing only when the other seven were
   * found.
   */
  @NonNull
  public final View vPointsExpireLineTwo;

  /**
   * Parameters follow the lookup order in bind: card, prompt, then the first row's date, points
   * and view, then the same three for the second row.
   */
  private LayoutLoyaltyCardBinding(@NonNull ConstraintLayout rootView, @NonNull CardView cvLoyaltyCard, @NonNull TextView tvLoyaltyCardPrompt, @NonNull TextView tvExpireDateLineOne, @NonNull TextView tvPointsExpireLineOne, @NonNull View vPointsExpireLineOne, @NonNull TextView tvExpireDateLineTwo, @NonNull TextView tvPointsExpireLineTwo, @NonNull View vPointsExpireLineTwo) {
    this.rootView = rootView;
    this.cvLoyaltyCard = cvLoyaltyCard;
    this.tvLoyaltyCardPrompt = tvLoyaltyCardPrompt;
    this.tvExpireDateLineOne = tvExpireDateLineOne;
    this.tvPointsExpireLineOne = tvPointsExpireLineOne;
    this.vPointsExpireLineOne = vPointsExpireLineOne;
    this.tvExpireDateLineTwo = tvExpireDateLineTwo;
    this.tvPointsExpireLineTwo = tvPointsExpireLineTwo;
    this.vPointsExpireLineTwo = vPointsExpireLineTwo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLoyaltyCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLoyaltyCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating without attaching makes the layout root the returned view while a given parent
    // still sets its layout params.
    View root = inflater.inflate(R.layout.layout_loyalty_card, parent, false);
    // addView requires a non-null parent when the flag is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLoyaltyCardBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so a break always leaves it on the failing view. A missing
    // tvPointsExpireLineOne, for example, reports that id and skips the four remaining lookups.
    missingId: {
      id = R.id.cvLoyaltyCard;
      CardView cvLoyaltyCard = ViewBindings.findChildViewById(rootView, id);
      if (cvLoyaltyCard == null) {
        break missingId;
      }

      id = R.id.tvLoyaltyCardPrompt;
      TextView tvLoyaltyCardPrompt = ViewBindings.findChildViewById(rootView, id);
      if (tvLoyaltyCardPrompt == null) {
        break missingId;
      }

      id = R.id.tvExpireDateLineOne;
      TextView tvExpireDateLineOne = ViewBindings.findChildViewById(rootView, id);
      if (tvExpireDateLineOne == null) {
        break missingId;
      }

      id = R.id.tvPointsExpireLineOne;
      TextView tvPointsExpireLineOne = ViewBindings.findChildViewById(rootView, id);
      if (tvPointsExpireLineOne == null) {
        break missingId;
      }

      // A plain View lookup cannot fail on type, only on absence.
      id = R.id.vPointsExpireLineOne;
      View vPointsExpireLineOne = ViewBindings.findChildViewById(rootView, id);
      if (vPointsExpireLineOne == null) {
        break missingId;
      }

      id = R.id.tvExpireDateLineTwo;
      TextView tvExpireDateLineTwo = ViewBindings.findChildViewById(rootView, id);
      if (tvExpireDateLineTwo == null) {
        break missingId;
      }

      id = R.id.tvPointsExpireLineTwo;
      TextView tvPointsExpireLineTwo = ViewBindings.findChildViewById(rootView, id);
      if (tvPointsExpireLineTwo == null) {
        break missingId;
      }

      id = R.id.vPointsExpireLineTwo;
      View vPointsExpireLineTwo = ViewBindings.findChildViewById(rootView, id);
      if (vPointsExpireLineTwo == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded; the root cast throws ClassCastException if
      // the root is not a ConstraintLayout.
      return new LayoutLoyaltyCardBinding((ConstraintLayout) rootView, cvLoyaltyCard, tvLoyaltyCardPrompt, tvExpireDateLineOne, tvPointsExpireLineOne, vPointsExpireLineOne, tvExpireDateLineTwo, tvPointsExpireLineTwo, vPointsExpireLineTwo);
    }
    // Turns the failing id into a name ending in id/<entry> for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
