/*
 * Holds typed references to the six required children of the fragment_savings_history layout: two
 * RecyclerViews, a container ConstraintLayout, and three included layouts wrapped in their own
 * bindings. Both inflate overloads end in bind. bind resolves each id in a fixed order and either
 * returns a fully populated instance or throws on the first missing id, so no field is null once
 * constructed.
 */
package com.welvozo.squishedpea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.welvozo.squishedpea.R;

/** View binding for layout fragment_savings_history. */
public final class FragmentSavingsHistoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LayoutToolbarBinding toolbar;

  @NonNull
  public final RecyclerView periodRecycler;

  @NonNull
  public final ConstraintLayout containerSuccessState;

  @NonNull
  public final RecyclerView savingsRecycler;

  @NonNull
  public final LayoutSavingsEmptyStateBinding emptyView;

  @NonNull
  public final ProgressLayoutBinding progressBar;

  private FragmentSavingsHistoryBinding(@NonNull ConstraintLayout rootView, @NonNull LayoutToolbarBinding toolbar, @NonNull RecyclerView periodRecycler, @NonNull ConstraintLayout containerSuccessState, @NonNull RecyclerView savingsRecycler, @NonNull LayoutSavingsEmptyStateBinding emptyView, @NonNull ProgressLayoutBinding progressBar) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.periodRecycler = periodRecycler;
    this.containerSuccessState = containerSuccessState;
    this.savingsRecycler = savingsRecycler;
    this.emptyView = emptyView;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSavingsHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form inflates without a parent. The root therefore gets no parent layout
    // params and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSavingsHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_savings_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSavingsHistoryBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block with id still set to the view just
    // tried, so the code after the block names exactly that view. For example, if toolbar resolves
    // but periodRecycler does not, the message names periodRecycler and the four later lookups
    // never run.
    missingId: {
      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Included layouts are found as plain Views and then handed to their own binding's bind,
      // which checks that layout's children. A failure inside it is thrown from here, before any
      // later id is tried.
      LayoutToolbarBinding binding_toolbar = LayoutToolbarBinding.bind(toolbar);

      id = R.id.periodRecycler;
      // findChildViewById is generic, so the result is cast to RecyclerView on assignment. A view
      // with this id but another class throws ClassCastException instead of breaking out.
      RecyclerView periodRecycler = ViewBindings.findChildViewById(rootView, id);
      if (periodRecycler == null) {
        break missingId;
      }

      id = R.id.containerSuccessState;
      ConstraintLayout containerSuccessState = ViewBindings.findChildViewById(rootView, id);
      if (containerSuccessState == null) {
        break missingId;
      }

      id = R.id.savingsRecycler;
      RecyclerView savingsRecycler = ViewBindings.findChildViewById(rootView, id);
      if (savingsRecycler == null) {
        break missingId;
      }

      id = R.id.emptyView;
      View emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }
      LayoutSavingsEmptyStateBinding binding_emptyView = LayoutSavingsEmptyStateBinding.bind(emptyView);

      id = R.id.progressBar;
      View progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }
      ProgressLayoutBinding binding_progressBar = ProgressLayoutBinding.bind(progressBar);

      return new FragmentSavingsHistoryBinding((ConstraintLayout) rootView, binding_toolbar, periodRecycler, containerSuccessState, savingsRecycler, binding_emptyView, binding_progressBar);
    }
    // Reached only through a break, with id holding the first id that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
