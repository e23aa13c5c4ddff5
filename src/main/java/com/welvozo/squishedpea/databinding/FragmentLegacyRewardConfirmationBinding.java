/*
 * Binds the fragment_legacy_reward_confirmation layout to a toolbar include, an image, body text,
 * two buttons and two separate progress includes. bind resolves these seven children in field
 * order and builds the binding only once all are found. The first missing id ends the lookup with
 * a NullPointerException carrying that id's resource name. The inflate overloads only create the
 * tree, optionally add it to a parent, and pass its root to bind.
 */
package com.welvozo.squishedpea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.welvozo.squishedpea.R;

/** View binding for layout fragment_legacy_reward_confirmation. */
public final class FragmentLegacyRewardConfirmationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A nested binding for the included close-title toolbar, built in bind from the view under
   * R.id.toolbar.
   */
  @NonNull
  public final ToolbarCloseTitleBinding toolbar;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView bodyText;

  @NonNull
  public final Button primaryButton;

  @NonNull
  public final Button secondaryButton;

  /**
   * Both this and progressLayout are ProgressLayoutBinding instances, each built from the view
   * under its own id, so they wrap two different included views.
   */
  @NonNull
  public final ProgressLayoutBinding progressBar;

  @NonNull
  public final ProgressLayoutBinding progressLayout;

  private FragmentLegacyRewardConfirmationBinding(@NonNull ConstraintLayout rootView, @NonNull ToolbarCloseTitleBinding toolbar, @NonNull ImageView image, @NonNull TextView bodyText, @NonNull Button primaryButton, @NonNull Button secondaryButton, @NonNull ProgressLayoutBinding progressBar, @NonNull ProgressLayoutBinding progressLayout) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.image = image;
    this.bodyText = bodyText;
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.progressBar = progressBar;
    this.progressLayout = progressLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLegacyRewardConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLegacyRewardConfirmationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attach stays false so root is the ConstraintLayout itself rather than the parent. A non-null
    // parent is needed only when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_legacy_reward_confirmation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLegacyRewardConfirmationBinding bind(@NonNull View rootView) {
    int id;
    // A break from any check below jumps past the return to the exception, with id left at the
    // failing lookup.
    missingId: {
      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarCloseTitleBinding binding_toolbar = ToolbarCloseTitleBinding.bind(toolbar);

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.bodyText;
      TextView bodyText = ViewBindings.findChildViewById(rootView, id);
      if (bodyText == null) {
        break missingId;
      }

      id = R.id.primaryButton;
      Button primaryButton = ViewBindings.findChildViewById(rootView, id);
      if (primaryButton == null) {
        break missingId;
      }

      id = R.id.secondaryButton;
      Button secondaryButton = ViewBindings.findChildViewById(rootView, id);
      if (secondaryButton == null) {
        break missingId;
      }

      id = R.id.progressBar;
      View progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }
      // Wrapping happens only after the null check, so ProgressLayoutBinding.bind never receives a
      // missing view.
      ProgressLayoutBinding binding_progressBar = ProgressLayoutBinding.bind(progressBar);

      id = R.id.progressLayout;
      View progressLayout = ViewBindings.findChildViewById(rootView, id);
      if (progressLayout == null) {
        break missingId;
      }
      ProgressLayoutBinding binding_progressLayout = ProgressLayoutBinding.bind(progressLayout);

      // The root must be a ConstraintLayout for this cast to succeed.
      return new FragmentLegacyRewardConfirmationBinding((ConstraintLayout) rootView, binding_toolbar, image, bodyText, primaryButton, secondaryButton, binding_progressBar, binding_progressLayout);
    }
    // For example, if secondaryButton is missing, id is R.id.secondaryButton, the message names
    // it, and neither progress include is ever looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
