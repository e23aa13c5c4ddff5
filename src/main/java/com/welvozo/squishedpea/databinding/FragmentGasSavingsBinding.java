/*
 * Binds the fragment_gas_savings layout. Three regions (layout, progressBar, toolbar) are included
 * layouts wrapped in their own bindings; the rest are plain widgets: balance and points texts, a
 * spinner, a redeem button, and the per-visit maximum texts. bind checks each id in order and
 * binds an included layout as soon as its view is found. It builds the instance only when all nine
 * lookups succeed; otherwise it throws a NullPointerException naming the first missing id. The
 * inflate overloads only create the tree and defer to bind.
 */
package com.welvozo.squishedpea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.welvozo.squishedpea.R;

/** View binding for layout fragment_gas_savings. */
public final class FragmentGasSavingsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView balanceText;

  @NonNull
  public final Button btnRedeem;

  /**
   * Binding of the included view under R.id.layout, not the view itself; that include's views are
   * reached through this nested binding.
   */
  @NonNull
  public final GasSavingsLayoutBinding layout;

  @NonNull
  public final TextView layoutMaximumSavingsPerVisitReached;

  @NonNull
  public final TextView pointsText;

  /**
   * Also a nested binding: the progressBar id marks an included layout here, so a
   * ProgressLayoutBinding is stored, not a ProgressBar.
   */
  @NonNull
  public final ProgressLayoutBinding progressBar;

  @NonNull
  public final Spinner spinner;

  /**
   * Nested ToolbarCloseBinding built from the view under the toolbar id.
   */
  @NonNull
  public final ToolbarCloseBinding toolbar;

  @NonNull
  public final TextView tvMaxSavingPerVisit;

  private FragmentGasSavingsBinding(@NonNull LinearLayout rootView, @NonNull TextView balanceText,
      @NonNull Button btnRedeem, @NonNull GasSavingsLayoutBinding layout,
      @NonNull TextView layoutMaximumSavingsPerVisitReached, @NonNull TextView pointsText,
      @NonNull ProgressLayoutBinding progressBar, @NonNull Spinner spinner,
      @NonNull ToolbarCloseBinding toolbar, @NonNull TextView tvMaxSavingPerVisit) {
    this.rootView = rootView;
    this.balanceText = balanceText;
    this.btnRedeem = btnRedeem;
    this.layout = layout;
    this.layoutMaximumSavingsPerVisitReached = layoutMaximumSavingsPerVisitReached;
    this.pointsText = pointsText;
    this.progressBar = progressBar;
    this.spinner = spinner;
    this.toolbar = toolbar;
    this.tvMaxSavingPerVisit = tvMaxSavingPerVisit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGasSavingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGasSavingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated unattached so the root itself is returned. Attaching, when asked, follows below and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_gas_savings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGasSavingsBinding bind(@NonNull View rootView) {
    // Set before each lookup, so on a break it still holds the id that failed.
    int id;
    missingId: {
      id = R.id.balanceText;
      TextView balanceText = ViewBindings.findChildViewById(rootView, id);
      if (balanceText == null) {
        break missingId;
      }

      id = R.id.btnRedeem;
      Button btnRedeem = ViewBindings.findChildViewById(rootView, id);
      if (btnRedeem == null) {
        break missingId;
      }

      id = R.id.layout;
      // Looked up as a plain View because only the nested binding uses it; the next step wraps it.
      View layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }
      GasSavingsLayoutBinding binding_layout = GasSavingsLayoutBinding.bind(layout);

      id = R.id.layoutMaximumSavingsPerVisitReached;
      TextView layoutMaximumSavingsPerVisitReached = ViewBindings.findChildViewById(rootView, id);
      if (layoutMaximumSavingsPerVisitReached == null) {
        break missingId;
      }

      id = R.id.pointsText;
      TextView pointsText = ViewBindings.findChildViewById(rootView, id);
      if (pointsText == null) {
        break missingId;
      }

      id = R.id.progressBar;
      View progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }
      ProgressLayoutBinding binding_progressBar = ProgressLayoutBinding.bind(progressBar);

      id = R.id.spinner;
      Spinner spinner = ViewBindings.findChildViewById(rootView, id);
      if (spinner == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarCloseBinding binding_toolbar = ToolbarCloseBinding.bind(toolbar);

      id = R.id.tvMaxSavingPerVisit;
      TextView tvMaxSavingPerVisit = ViewBindings.findChildViewById(rootView, id);
      if (tvMaxSavingPerVisit == null) {
        break missingId;
      }

      // Reached only when all nine views exist. The nested bindings are passed in place of their
      // root views.
      return new FragmentGasSavingsBinding((LinearLayout) rootView, balanceText, btnRedeem, binding_layout,
          layoutMaximumSavingsPerVisitReached, pointsText, binding_progressBar, spinner, binding_toolbar,
          tvMaxSavingPerVisit);
    }
    // Example: a layout without tvMaxSavingPerVisit passes the first eight checks and lands here
    // with id equal to R.id.tvMaxSavingPerVisit.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
