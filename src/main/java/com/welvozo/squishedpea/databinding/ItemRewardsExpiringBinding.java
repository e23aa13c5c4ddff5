/*
 * Gives typed, non-null access to two text views of an inflated item_rewards_expiring layout with
 * a LinearLayout root. inflate builds the tree and calls bind, which finds both views by id and
 * constructs the binding, or throws naming the first view that is missing.
 */
package com.welvozo.squishedpea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.welvozo.squishedpea.R;

/** View binding for layout item_rewards_expiring: one expiring reward: its date and amount. */
public final class ItemRewardsExpiringBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView expiryText;

  @NonNull
  public final TextView amountText;

  private ItemRewardsExpiringBinding(@NonNull LinearLayout rootView, @NonNull TextView expiryText, @NonNull TextView amountText) {
    this.rootView = rootView;
    this.expiryText = expiryText;
    this.amountText = amountText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRewardsExpiringBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRewardsExpiringBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is kept false so the returned view is the item's root, not parent; attaching,
    // if asked, happens next and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_rewards_expiring, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRewardsExpiringBinding bind(@NonNull View rootView) {
    int id;
    // expiryText is sought first, then amountText; id tracks whichever search is under way.
    missingId: {
      id = R.id.expiryText;
      TextView expiryText = ViewBindings.findChildViewById(rootView, id);
      if (expiryText == null) {
        break missingId;
      }

      id = R.id.amountText;
      TextView amountText = ViewBindings.findChildViewById(rootView, id);
      if (amountText == null) {
        break missingId;
      }

      return new ItemRewardsExpiringBinding((LinearLayout) rootView, expiryText, amountText);
    }
    // Example: if only amountText is missing, expiryText is found, id stays R.id.amountText, and
    // the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
