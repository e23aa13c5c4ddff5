/*
 * Wraps the top bar layout's inflated views so callers reach its title text and save button
 * through final typed fields instead of repeated lookups. Both inflate overloads end in bind,
 * which finds each required child under the root and builds the binding; getRoot returns the root
 * view to place on screen.
 */
package com.welvozo.squishedpea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.welvozo.squishedpea.R;

/** View binding for layout layout_weekly_ads_filter_toolbar: the weekly ad filter screen's top bar: title and save button. */
public final class LayoutWeeklyAdsFilterToolbarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView txTitleMessage;

  @NonNull
  public final Button btnSave;

  private LayoutWeeklyAdsFilterToolbarBinding(@NonNull LinearLayout rootView, @NonNull TextView txTitleMessage, @NonNull Button btnSave) {
    this.rootView = rootView;
    this.txTitleMessage = txTitleMessage;
    this.btnSave = btnSave;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutWeeklyAdsFilterToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutWeeklyAdsFilterToolbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating detached keeps root as the layout's own view, because LayoutInflater returns the
    // parent when attaching; parent still supplies the layout params.
    View root = inflater.inflate(R.layout.layout_weekly_ads_filter_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutWeeklyAdsFilterToolbarBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this block with id still naming that lookup, so a missing save
    // button reports R.id.btnSave.
    missingId: {
      id = R.id.txTitleMessage;
      TextView txTitleMessage = ViewBindings.findChildViewById(rootView, id);
      if (txTitleMessage == null) {
        break missingId;
      }

      id = R.id.btnSave;
      Button btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a LinearLayout.
      return new LayoutWeeklyAdsFilterToolbarBinding((LinearLayout) rootView, txTitleMessage, btnSave);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
