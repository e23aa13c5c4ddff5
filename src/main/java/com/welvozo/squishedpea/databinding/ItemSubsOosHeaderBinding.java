/*
 * Inflates the item_subs_oos_header layout for a RecyclerView and binds three divider views and
 * two text views under a ConstraintLayout root. Lookups run in a fixed order inside a labeled
 * block. The first null result breaks out, and the id recorded just before it names the missing
 * view in a NullPointerException. The Group with id groupSubsOos must also be present before the
 * binding is built.
 */
package com.welvozo.squishedpea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.welvozo.squishedpea.R;

public final class ItemSubsOosHeaderBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final View firstDivider;

  public final View secondDivider;

  public final View thirdDivider;

  public final TextView tvSubstitutionsDesc;

  public final TextView tvHeader;

  public ItemSubsOosHeaderBinding(ConstraintLayout rootView,
      View firstDivider, View secondDivider, View thirdDivider,
      TextView tvSubstitutionsDesc, TextView tvHeader) {
    this.rootView = rootView;
    this.firstDivider = firstDivider;
    this.secondDivider = secondDivider;
    this.thirdDivider = thirdDivider;
    this.tvSubstitutionsDesc = tvSubstitutionsDesc;
    this.tvHeader = tvHeader;
  }

  public static ItemSubsOosHeaderBinding inflate(LayoutInflater inflater, RecyclerView parent) {
    // false leaves the view detached for the RecyclerView to attach, and parent only contributes
    // layout parameters.
    View rootView = inflater.inflate(R.layout.item_subs_oos_header, parent, false);
    int id;
    missingId: {
      id = R.id.firstDivider;
      View firstDivider = ViewBindings.findChildViewById(rootView, R.id.firstDivider);
      if (firstDivider == null) {
        break missingId;
      }

      id = R.id.secondDivider;
      View secondDivider = ViewBindings.findChildViewById(rootView, R.id.secondDivider);
      if (secondDivider == null) {
        break missingId;
      }

      id = R.id.thirdDivider;
      View thirdDivider = ViewBindings.findChildViewById(rootView, R.id.thirdDivider);
      if (thirdDivider == null) {
        break missingId;
      }

      id = R.id.groupSubsOos;
      // A ConstraintLayout Group is a View in the hierarchy, so it is found like any other child.
      Group group = ViewBindings.findChildViewById(rootView, R.id.groupSubsOos);
      if (group == null) {
        break missingId;
      }

      id = R.id.tvSubstitutionsDesc;
      // The local names differ from the fields: this view is stored as tvSubstitutionsDesc and the
      // next as tvHeader, matching the constructor's argument order.
      TextView subtitleText = ViewBindings.findChildViewById(rootView, R.id.tvSubstitutionsDesc);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.tvHeader;
      TextView titleText = ViewBindings.findChildViewById(rootView, R.id.tvHeader);
      if (titleText == null) {
        break missingId;
      }

      return new ItemSubsOosHeaderBinding((ConstraintLayout) rootView, firstDivider,
          secondDivider, thirdDivider, subtitleText, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  public final View getRoot() {
    return rootView;
  }
}
