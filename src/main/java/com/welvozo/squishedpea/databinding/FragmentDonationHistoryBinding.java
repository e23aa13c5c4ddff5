/*
 * Binds the donation history layout, a LinearLayout root holding a close toolbar, a progress bar,
 * a RecyclerView and a button. Inflation and binding follow one path: inflate builds the tree
 * without attaching, optionally adds it to the parent, and calls bind. bind checks the four
 * children in order and throws a NullPointerException naming the first id it cannot find.
 */
package com.welvozo.squishedpea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.welvozo.squishedpea.R;

/** View binding for layout fragment_donation_history: the donation history screen. */
public final class FragmentDonationHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A nested binding built from the included toolbar view, not the toolbar view itself.
   */
  @NonNull
  public final ToolbarCloseBinding toolbar;

  @NonNull
  public final ProgressBar donationHistoryProgressbar;

  @NonNull
  public final RecyclerView rvDonationHistory;

  @NonNull
  public final Button button;

  /**
   * Private, so instances come only from bind, which guarantees every argument is non-null.
   */
  private FragmentDonationHistoryBinding(@NonNull LinearLayout rootView, @NonNull ToolbarCloseBinding toolbar, @NonNull ProgressBar donationHistoryProgressbar, @NonNull RecyclerView rvDonationHistory, @NonNull Button button) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.donationHistoryProgressbar = donationHistoryProgressbar;
    this.rvDonationHistory = rvDonationHistory;
    this.button = button;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDonationHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDonationHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing parent while keeping attachToRoot false lets the inflater size the root for that
    // parent but still return the layout's own root, which bind casts to LinearLayout.
    View root = inflater.inflate(R.layout.fragment_donation_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDonationHistoryBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id of the most recent lookup, so after a break it names the view that
    // was not found.
    missingId: {
      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Bound as soon as the toolbar is found, before the later lookups.
      ToolbarCloseBinding binding_toolbar = ToolbarCloseBinding.bind(toolbar);

      id = R.id.donationHistoryProgressbar;
      ProgressBar donationHistoryProgressbar = ViewBindings.findChildViewById(rootView, id);
      if (donationHistoryProgressbar == null) {
        break missingId;
      }

      id = R.id.rvDonationHistory;
      RecyclerView rvDonationHistory = ViewBindings.findChildViewById(rootView, id);
      if (rvDonationHistory == null) {
        break missingId;
      }

      id = R.id.button;
      Button button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root class throws
      // ClassCastException here.
      return new FragmentDonationHistoryBinding((LinearLayout) rootView, binding_toolbar, donationHistoryProgressbar, rvDonationHistory, button);
    }
    // Converts the missing id to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
