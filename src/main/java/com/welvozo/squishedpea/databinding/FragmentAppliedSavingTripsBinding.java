/*
 * Gives typed access to the fragment_applied_saving_trips layout: a toolbar bound through its own
 * included-layout binding, a text view for the savings total, and the list view of trips. Callers
 * either inflate the layout here or pass an already inflated root to bind. bind checks the three
 * children in order and throws with the resource name of the first missing id.
 */
package com.welvozo.squishedpea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.welvozo.squishedpea.R;

/** View binding for layout fragment_applied_saving_trips. */
public final class FragmentAppliedSavingTripsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LayoutToolbarBinding toolbar;

  @NonNull
  public final TextView tvAppliedSavingsTotal;

  @NonNull
  public final ListView lvAppliedSavingTrips;

  private FragmentAppliedSavingTripsBinding(@NonNull LinearLayout rootView, @NonNull LayoutToolbarBinding toolbar,
      @NonNull TextView tvAppliedSavingsTotal, @NonNull ListView lvAppliedSavingTrips) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.tvAppliedSavingsTotal = tvAppliedSavingsTotal;
    this.lvAppliedSavingTrips = lvAppliedSavingTrips;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAppliedSavingTripsBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the layout_ attributes on the XML root are not applied, because the
    // inflater has no parent layout parameters to build them from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAppliedSavingTripsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent supplies layout parameters while the view stays detached. addView then attaches
    // it only when asked, which requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_applied_saving_trips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAppliedSavingTripsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The toolbar id points at the root of an included layout, so the found view is handed to
      // that layout's binding rather than stored directly.
      LayoutToolbarBinding binding_toolbar = LayoutToolbarBinding.bind(toolbar);

      id = R.id.tvAppliedSavingsTotal;
      TextView tvAppliedSavingsTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvAppliedSavingsTotal == null) {
        break missingId;
      }

      id = R.id.lvAppliedSavingTrips;
      // The generic lookup casts to the declared type at assignment, so a view with this id but of
      // another class throws ClassCastException instead of breaking out.
      ListView lvAppliedSavingTrips = ViewBindings.findChildViewById(rootView, id);
      if (lvAppliedSavingTrips == null) {
        break missingId;
      }

      // Requires the root to be a LinearLayout, or the cast throws ClassCastException.
      return new FragmentAppliedSavingTripsBinding((LinearLayout) rootView, binding_toolbar, tvAppliedSavingsTotal, lvAppliedSavingTrips);
    }
    // Reached only through a break, so id still holds the id of the lookup that found nothing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
