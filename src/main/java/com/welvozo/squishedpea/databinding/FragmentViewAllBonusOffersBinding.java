/*
 * Binds the bonus-offer list layout. Its ConstraintLayout root holds a close toolbar and a
 * progress layout, both as nested bindings, plus a description text and a RecyclerView. inflate
 * creates the root and bind resolves the four children by id in order. bind wraps the two included
 * layouts and throws naming the first missing id before any instance exists.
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

/** View binding for layout fragment_view_all_bonus_offers. */
public final class FragmentViewAllBonusOffersBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Nested binding for an included toolbar; its own views live inside it.
   */
  @NonNull
  public final ToolbarCloseBinding toolbar;

  @NonNull
  public final TextView tvBonusDescription;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Despite its name, this field is a ProgressLayoutBinding for an included layout rather than a
   * progress view itself.
   */
  @NonNull
  public final ProgressLayoutBinding progressBar;

  private FragmentViewAllBonusOffersBinding(@NonNull ConstraintLayout rootView, @NonNull ToolbarCloseBinding toolbar, @NonNull TextView tvBonusDescription, @NonNull RecyclerView recyclerView, @NonNull ProgressLayoutBinding progressBar) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.tvBonusDescription = tvBonusDescription;
    this.recyclerView = recyclerView;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentViewAllBonusOffersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentViewAllBonusOffersBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot false returns the layout's root for bind; when attachToParent is true, the
    // non-null parent is added to below.
    View root = inflater.inflate(R.layout.fragment_view_all_bonus_offers, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentViewAllBonusOffersBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the last lookup attempted, so a break reports exactly the view that was
    // missing.
    missingId: {
      // The toolbar comes first. If both it and the recycler view are absent, the toolbar is
      // named.
      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarCloseBinding binding_toolbar = ToolbarCloseBinding.bind(toolbar);

      id = R.id.tvBonusDescription;
      TextView tvBonusDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvBonusDescription == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Found as a plain View and then wrapped, since its children are resolved by
      // ProgressLayoutBinding.
      id = R.id.progressBar;
      View progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }
      ProgressLayoutBinding binding_progressBar = ProgressLayoutBinding.bind(progressBar);

      // The root must be a ConstraintLayout here, unlike the LinearLayout roots of the other
      // bindings; otherwise the cast throws ClassCastException.
      return new FragmentViewAllBonusOffersBinding((ConstraintLayout) rootView, binding_toolbar, tvBonusDescription, recyclerView, binding_progressBar);
    }
    // getResourceName yields the full resource name for the message and throws
    // Resources.NotFoundException for an unknown id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
