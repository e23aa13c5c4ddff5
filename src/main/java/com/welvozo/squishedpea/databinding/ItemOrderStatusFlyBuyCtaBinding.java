/*
 * Gives typed access to an order status card's views: icon, title, details and two buttons on a
 * LinearLayout root. inflate creates the card and passes its root to bind, which finds the five
 * children by id in that order and throws a NullPointerException naming the first one absent. The
 * constructor is public, and no member carries nullability marks.
 */
package com.welvozo.squishedpea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.welvozo.squishedpea.R;

/**
 * FlyBuy check-in card of the order status screen: icon, title, details and the two buttons (layout item_order_status_fly_buy_cta).
 */
public final class ItemOrderStatusFlyBuyCtaBinding implements ViewBinding {
  /**
   * The view bind received, cast to LinearLayout; getRoot hands back this same object.
   */
  private final LinearLayout rootView;

  public final ImageView flybuyIcon;

  public final TextView flybuyTitle;

  public final TextView flybuyDetails;

  public final Button btnFlybuyIAmOnMyWay;

  public final Button btnFlybuyIHaveArrived;

  /**
   * Public, so callers may build a binding from views obtained another way; it stores them as
   * given, without bind's lookups or checks.
   */
  public ItemOrderStatusFlyBuyCtaBinding(LinearLayout rootView, ImageView flybuyIcon, TextView flybuyTitle, TextView flybuyDetails, Button btnFlybuyIAmOnMyWay, Button btnFlybuyIHaveArrived) {
    this.rootView = rootView;
    this.flybuyIcon = flybuyIcon;
    this.flybuyTitle = flybuyTitle;
    this.flybuyDetails = flybuyDetails;
    this.btnFlybuyIAmOnMyWay = btnFlybuyIAmOnMyWay;
    this.btnFlybuyIHaveArrived = btnFlybuyIHaveArrived;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ItemOrderStatusFlyBuyCtaBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemOrderStatusFlyBuyCtaBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so this returns the new card for bind; adding it afterwards needs parent
    // to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_order_status_fly_buy_cta, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemOrderStatusFlyBuyCtaBinding bind(View rootView) {
    // The variable below is used to avoid a redundant lookup in the error message.
    int id;
    missingId: {
      id = R.id.flybuyIcon;
      ImageView flybuyIcon = ViewBindings.findChildViewById(rootView, id);
      if (flybuyIcon == null) {
        break missingId;
      }

      id = R.id.flybuyTitle;
      TextView flybuyTitle = ViewBindings.findChildViewById(rootView, id);
      if (flybuyTitle == null) {
        break missingId;
      }

      id = R.id.flybuyDetails;
      TextView flybuyDetails = ViewBindings.findChildViewById(rootView, id);
      if (flybuyDetails == null) {
        break missingId;
      }

      // The buttons come last, so a card missing both flybuyDetails and a button reports
      // flybuyDetails.
      id = R.id.btnFlybuyIAmOnMyWay;
      Button btnFlybuyIAmOnMyWay = ViewBindings.findChildViewById(rootView, id);
      if (btnFlybuyIAmOnMyWay == null) {
        break missingId;
      }

      id = R.id.btnFlybuyIHaveArrived;
      Button btnFlybuyIHaveArrived = ViewBindings.findChildViewById(rootView, id);
      if (btnFlybuyIHaveArrived == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here.
      return new ItemOrderStatusFlyBuyCtaBinding((LinearLayout) rootView, flybuyIcon, flybuyTitle, flybuyDetails, btnFlybuyIAmOnMyWay, btnFlybuyIHaveArrived);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message ends with the resource name of the failed id, of the form package:id/entry.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
