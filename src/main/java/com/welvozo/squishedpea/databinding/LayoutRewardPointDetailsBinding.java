/*
 * Binds a layout rooted in a ConstraintLayout that holds a points TextView and a RecyclerView, and
 * gives callers typed references to both. The inflate overloads end in bind. bind looks up points
 * and then pointsList, and builds the binding only if both are found. Otherwise it throws an
 * exception naming the first missing ID.
 */
package com.welvozo.squishedpea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.welvozo.squishedpea.R;

/** View binding for layout layout_reward_point_details. */
public final class LayoutRewardPointDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView points;

  /**
   * Holds only the reference; the binding sets no adapter or layout manager, and a RecyclerView
   * shows no rows until the caller sets both.
   */
  @NonNull
  public final RecyclerView pointsList;

  private LayoutRewardPointDetailsBinding(@NonNull ConstraintLayout rootView, @NonNull TextView points, @NonNull RecyclerView pointsList) {
    this.rootView = rootView;
    this.points = points;
    this.pointsList = pointsList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRewardPointDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent-derived layout params and the caller
    // must attach it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRewardPointDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is used only for the root's layout params and attaching happens below;
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.layout_reward_point_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRewardPointDetailsBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order points, then pointsList. If points is present but pointsList is
    // not, the break leaves id at R.id.pointsList, and that name goes into the message.
    missingId: {
      id = R.id.points;
      TextView points = ViewBindings.findChildViewById(rootView, id);
      if (points == null) {
        break missingId;
      }

      id = R.id.pointsList;
      RecyclerView pointsList = ViewBindings.findChildViewById(rootView, id);
      if (pointsList == null) {
        break missingId;
      }

      // The root is cast last, only after both children were found; a root of another type throws
      // ClassCastException here.
      return new LayoutRewardPointDetailsBinding((ConstraintLayout) rootView, points, pointsList);
    }
    // Resolves the failing numeric ID to its resource name so the exception message can be read.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
