/*
 * Gives typed access to the in-app review dialog's title, message and three answer buttons.
 * inflate creates the views from dialog_in_app_review, optionally attaches them, and passes the
 * root to bind. bind resolves the five children in declaration order and builds the binding only
 * after every one is found. The binding keeps no state beyond these final references, so it
 * applies only to the view tree it was built from.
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

/** View binding for layout dialog_in_app_review. */
public final class DialogInAppReviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView contentTitle;

  @NonNull
  public final TextView contentMessage;

  /**
   * No click listeners are set in this class. The code showing the dialog attaches its own
   * handlers to buttonYes, buttonNotNow and buttonNo.
   */
  @NonNull
  public final Button buttonYes;

  @NonNull
  public final Button buttonNotNow;

  @NonNull
  public final Button buttonNo;

  private DialogInAppReviewBinding(@NonNull LinearLayout rootView, @NonNull TextView contentTitle, @NonNull TextView contentMessage, @NonNull Button buttonYes, @NonNull Button buttonNotNow, @NonNull Button buttonNo) {
    this.rootView = rootView;
    this.contentTitle = contentTitle;
    this.contentMessage = contentMessage;
    this.buttonYes = buttonYes;
    this.buttonNotNow = buttonNotNow;
    this.buttonNo = buttonNo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogInAppReviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogInAppReviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The false flag keeps the inflater from attaching. Attachment happens on the next lines, so
    // the binding's root and the view added to parent are the same object.
    View root = inflater.inflate(R.layout.dialog_in_app_review, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInAppReviewBinding bind(@NonNull View rootView) {
    // Holds the ID currently being looked up. It is read after the labeled block to build the
    // error message for whichever lookup failed.
    int id;
    missingId: {
      id = R.id.contentTitle;
      TextView contentTitle = ViewBindings.findChildViewById(rootView, id);
      if (contentTitle == null) {
        break missingId;
      }

      id = R.id.contentMessage;
      TextView contentMessage = ViewBindings.findChildViewById(rootView, id);
      if (contentMessage == null) {
        break missingId;
      }

      id = R.id.buttonYes;
      Button buttonYes = ViewBindings.findChildViewById(rootView, id);
      if (buttonYes == null) {
        break missingId;
      }

      id = R.id.buttonNotNow;
      Button buttonNotNow = ViewBindings.findChildViewById(rootView, id);
      if (buttonNotNow == null) {
        break missingId;
      }

      // Last check. If every view except buttonNo is present, the four earlier lookups succeed and
      // the exception names R.id.buttonNo's resource.
      id = R.id.buttonNo;
      Button buttonNo = ViewBindings.findChildViewById(rootView, id);
      if (buttonNo == null) {
        break missingId;
      }

      return new DialogInAppReviewBinding((LinearLayout) rootView, contentTitle, contentMessage, buttonYes, buttonNotNow, buttonNo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
