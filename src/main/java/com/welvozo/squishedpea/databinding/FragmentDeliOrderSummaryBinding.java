/*
 * Binds the views of layout fragment_deli_order_summary so callers can reach them without ID
 * lookups. Two included sections, the pickup details and the total price card, come back as nested
 * bindings; the rest come back as their concrete widget types. inflate builds the hierarchy and
 * hands its root to bind, and bind checks the nine children in order and throws for the first
 * missing one. The total price card is reachable under two field names that hold the same object,
 * while pickUpInfo stays null in every instance.
 */
package com.welvozo.squishedpea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.welvozo.squishedpea.R;
import com.welvozo.squishedpea.customviews.edittext.PhoneNumberEditText;

/**
 * Deli order summary screen (layout fragment_deli_order_summary): pickup details, cart rows, tips, phone and the place-order button.
 */
public final class FragmentDeliOrderSummaryBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  /**
   * Nested binding of the included section found under ID pickupAddressTime.
   */
  public final DeliPickupAddressTimeBinding pickupAddressTime;

  public final RecyclerView rvCartItems;

  public final CheckBox cbLiveOrderTip;

  public final TextView tvLiveOrderTip;

  public final CheckBox cbDriverTip;

  /**
   * Typed as the app's PhoneNumberEditText, so the view with ID etPhone must be of that class; a
   * view of another class there makes bind fail with ClassCastException.
   */
  public final PhoneNumberEditText etPhone;

  public final TextView tvPhoneError;

  public final DeliCardTotalPriceBinding cardTotalPrice;

  public final ProgressBar progressBar;

  /** The total price card, under the name the summary's observer reads it by. */
  public final DeliCardTotalPriceBinding totalPriceSection;

  /** A separate pick-up info section: this layout has none (the pickup details are in pickupAddressTime). */
  public final DeliPickupAddressTimeBinding pickUpInfo = null;

  public FragmentDeliOrderSummaryBinding(ConstraintLayout rootView, DeliPickupAddressTimeBinding pickupAddressTime, RecyclerView rvCartItems, CheckBox cbLiveOrderTip, TextView tvLiveOrderTip, CheckBox cbDriverTip, PhoneNumberEditText etPhone, TextView tvPhoneError, DeliCardTotalPriceBinding cardTotalPrice, ProgressBar progressBar) {
    this.rootView = rootView;
    this.pickupAddressTime = pickupAddressTime;
    this.rvCartItems = rvCartItems;
    this.cbLiveOrderTip = cbLiveOrderTip;
    this.tvLiveOrderTip = tvLiveOrderTip;
    this.cbDriverTip = cbDriverTip;
    this.etPhone = etPhone;
    this.tvPhoneError = tvPhoneError;
    this.cardTotalPrice = cardTotalPrice;
    this.progressBar = progressBar;
    // totalPriceSection is not a separate lookup: it receives the very binding passed as
    // cardTotalPrice, so both names reach the same views.
    this.totalPriceSection = cardTotalPrice;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static FragmentDeliOrderSummaryBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentDeliOrderSummaryBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the layout root. The parent, if given, only provides
    // layout params until the view is added below.
    View root = inflater.inflate(R.layout.fragment_deli_order_summary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentDeliOrderSummaryBinding bind(View rootView) {
    // The variable below is used to avoid a redundant lookup in the error message.
    int id;
    missingId: {
      id = R.id.pickupAddressTime;
      View pickupAddressTime = ViewBindings.findChildViewById(rootView, id);
      if (pickupAddressTime == null) {
        break missingId;
      }
      DeliPickupAddressTimeBinding binding_pickupAddressTime = DeliPickupAddressTimeBinding.bind(pickupAddressTime);

      id = R.id.rvCartItems;
      RecyclerView rvCartItems = ViewBindings.findChildViewById(rootView, id);
      if (rvCartItems == null) {
        break missingId;
      }

      id = R.id.cbLiveOrderTip;
      CheckBox cbLiveOrderTip = ViewBindings.findChildViewById(rootView, id);
      if (cbLiveOrderTip == null) {
        break missingId;
      }

      id = R.id.tvLiveOrderTip;
      TextView tvLiveOrderTip = ViewBindings.findChildViewById(rootView, id);
      if (tvLiveOrderTip == null) {
        break missingId;
      }

      id = R.id.cbDriverTip;
      CheckBox cbDriverTip = ViewBindings.findChildViewById(rootView, id);
      if (cbDriverTip == null) {
        break missingId;
      }

      id = R.id.etPhone;
      PhoneNumberEditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.tvPhoneError;
      TextView tvPhoneError = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneError == null) {
        break missingId;
      }

      // Found as a plain View because it is the root of an included layout; the next line wraps it
      // in its own binding.
      id = R.id.cardTotalPrice;
      View cardTotalPrice = ViewBindings.findChildViewById(rootView, id);
      if (cardTotalPrice == null) {
        break missingId;
      }
      DeliCardTotalPriceBinding binding_cardTotalPrice = DeliCardTotalPriceBinding.bind(cardTotalPrice);

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeed. The root is cast to ConstraintLayout, the
      // layout's top-level type.
      return new FragmentDeliOrderSummaryBinding((ConstraintLayout) rootView, binding_pickupAddressTime, rvCartItems, cbLiveOrderTip, tvLiveOrderTip, cbDriverTip, etPhone, tvPhoneError, binding_cardTotalPrice, progressBar);
    }
    // id holds the ID that failed, for example R.id.tvPhoneError if only the error text is
    // missing, and getResourceName turns it into readable text for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
